package com.zennora.connectyq;

import android.app.Application;

import com.qw.soul.permission.SoulPermission;
import com.zennora.connectyq.ad.util.SharedPreUtils;

/**
 * Gives the preferences helper the app's context, and lets the permission helper follow the
 * current activity.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreUtils.init(this);
        SoulPermission.init(this);
    }
}
