/*
 * Runs the first-run guide as a three-page pager. Each page is a new GuideFragment that learns its
 * index through the "type" argument. Any GuideEvent posted on the default EventBus advances the
 * pager by one page. The activity registers after the adapter is set and unregisters in onDestroy,
 * so it handles events for its whole life, even while another screen covers it.
 */
package com.zennora.connectyq.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.zennora.connectyq.R;
import com.zennora.connectyq.ui.event.GuideEvent;
import com.zennora.connectyq.ui.fragement.GuideFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The first-run guide: three GuideFragment pages, of type 0, 1 and 2. A GuideEvent moves to the
 * next page.
 */
public class GuideActivity extends AppCompatActivity {
    private static final int PAGES = 3;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        pager = findViewById(R.id.guide_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle arguments = new Bundle();
                // Pages receive their index as "type", 0 to 2.
                arguments.putInt("type", position);
                Fragment page = new GuideFragment();
                page.setArguments(arguments);
                return page;
            }

            @Override
            public int getCount() {
                return PAGES;
            }
        });
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideEvent(GuideEvent event) {
        // ViewPager clamps the index to the last page, so an event on page 2 asks for 3 and stays
        // on page 2.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
