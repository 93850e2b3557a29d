package com.zennora.connectyq.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zennora.connectyq.ui.entity.WiFi;
import com.zennora.connectyq.ui.event.WifiInfoEvent;
import com.zennora.connectyq.ui.fragement.SafeFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the network check for the WiFi handed as the "wifi" extra.
 */
public class NetSafeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SafeFragment())
                    .commitNow();
        }
    }

    /**
     * SafeFragment registers with EventBus when its view is made, which is by the end of
     * onStart, so the WiFi is posted after it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().post(new WifiInfoEvent((WiFi) getIntent().getSerializableExtra("wifi")));
    }
}
