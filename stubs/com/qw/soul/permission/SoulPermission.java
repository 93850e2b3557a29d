package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement of the runtime-permission library com.qw.soul.permission, which no
 * registry serves; only the members this app calls, plus init. It checks each permission's real
 * grant state; when some are missing it asks the current activity for them through a headless
 * fragment and reports the answer.
 */
public class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    /** Follows the application's activities, so that a request goes to the one in front. */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                INSTANCE.current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                INSTANCE.current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        FragmentActivity activity = (FragmentActivity) current.get();
        List<String> missing = new ArrayList<>();
        for (String name : permissions.getPermissionsString()) {
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            listener.onAllPermissionOk(granted(permissions.getPermissionsString()));
            return;
        }
        RequestFragment request = new RequestFragment();
        request.names = missing.toArray(new String[0]);
        request.all = permissions.getPermissionsString();
        request.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(request, RequestFragment.TAG).commitNow();
    }

    private static Permission[] granted(String[] names) {
        Permission[] result = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            result[i] = new Permission(names[i], PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }

    /** Asks for the missing permissions once, reports the answer and removes itself. */
    public static class RequestFragment extends Fragment {
        static final String TAG = "soul_permission_request";
        String[] names;
        String[] all;
        CheckRequestPermissionsListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // recreated by the system without its request: nothing left to report to
                getFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            requestPermissions(names, 1);
        }

        /** The answer is read back from the real grant state, which also covers a cancelled request. */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<Permission> refused = new ArrayList<>();
            for (String name : names) {
                int state = ContextCompat.checkSelfPermission(getContext(), name);
                if (state != PackageManager.PERMISSION_GRANTED) {
                    refused.add(new Permission(name, state));
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (refused.isEmpty()) {
                listener.onAllPermissionOk(granted(all));
            } else {
                listener.onPermissionDenied(refused.toArray(new Permission[0]));
            }
        }
    }
}
