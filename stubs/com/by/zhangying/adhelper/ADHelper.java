package com.by.zhangying.adhelper;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad service's helper, which is not rebuilt here: it shows no ad. Only the
 * members this app calls. A video "finishes" at once, so its callback runs straight away.
 */
public class ADHelper {
    private static final ADHelper INSTANCE = new ADHelper();

    public static ADHelper getInstance() {
        return INSTANCE;
    }

    public void showScreenAD(Activity activity) {
    }

    public void showInfoAD(Activity activity, FrameLayout container, int margin) {
    }

    public void showLeftInfoAD(Activity activity, FrameLayout container, int margin) {
    }

    public void destroyInfoAD() {
    }

    public void showVideoAD(Activity activity, OnVideoFinishListener listener) {
        listener.onVideoFinish();
    }

    public interface OnVideoFinishListener {
        void onVideoFinish();
    }
}
