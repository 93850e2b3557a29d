/*
 * Picks the first screen from one stored flag: while Constant.IS_FIRST_START reads false, which is
 * also the default on a fresh install, it stores true and opens the guide; otherwise it opens the
 * main screen.
 */
package com.zennora.connectyq.ad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zennora.connectyq.ad.util.SharedPreUtils;
import com.zennora.connectyq.ui.activity.GuideActivity;
import com.zennora.connectyq.ui.activity.MainActivity;
import com.zennora.connectyq.util.Constant;

/**
 * The app's start: the guide on the first start, the main screen after it.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreUtils preferences = SharedPreUtils.getInstance();
        if (preferences.getBoolean(Constant.IS_FIRST_START, false)) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            // Stored before the guide opens, so every later start reads true.
            preferences.putBoolean(Constant.IS_FIRST_START, true);
            startActivity(new Intent(this, GuideActivity.class));
        }
        // Finished so that Back from the next screen leaves the app instead of returning here.
        finish();
    }
}
