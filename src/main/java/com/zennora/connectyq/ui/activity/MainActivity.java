/*
 * Hosts three tab fragments in one container and switches between them by hiding and showing,
 * never replacing. onCreate reuses fragments that the FragmentManager restored under their
 * class-name tags and creates only the missing ones. It then checks the WiFi tab, which fires
 * onCheckedChanged to show that fragment and hide the other two.
 */
package com.zennora.connectyq.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.zennora.connectyq.R;
import com.zennora.connectyq.ui.fragement.CleanFragment;
import com.zennora.connectyq.ui.fragement.SettingFragment;
import com.zennora.connectyq.ui.fragement.WifiFragment;

/**
 * The main screen: a bar of three tabs, each showing its fragment. All three stay added, so a
 * scan or the WiFi receiver goes on while another tab shows.
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * The order must match the children of the main_tabs RadioGroup, because onCheckedChanged
     * pairs fragment i with child i.
     */
    private static final Class<?>[] TABS = {WifiFragment.class, CleanFragment.class, SettingFragment.class};
    private final Fragment[] fragments = new Fragment[TABS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            String tag = TABS[i].getName();
            // After a configuration change the manager has already re-added these fragments, so
            // finding them by tag keeps duplicates from being added.
            fragments[i] = manager.findFragmentByTag(tag);
            if (fragments[i] == null) {
                fragments[i] = Fragment.instantiate(this, tag);
                transaction.add(R.id.main_content, fragments[i], tag);
            }
        }
        // commitNow makes every fragment present before the check below shows or hides them.
        transaction.commitNow();
        RadioGroup tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(this);
        tabs.check(R.id.tab_wifi);
    }

    @Override
    public void onCheckedChanged(RadioGroup tabs, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Each tab's fragment is shown or hidden in a single transaction, so exactly one is
            // visible.
            if (tabs.getChildAt(i).getId() == checkedId) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNow();
    }
}
