package com.zennora.connectyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennora.connectyq.ad.activity.LauncherActivity;
import com.zennora.connectyq.ui.activity.MainActivity;
import com.zennora.connectyq.util.Constant;

import java.net.InetAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** Test helper: drives the app as a person would, following each screen to the next. */
public final class AppFlow {
    private AppFlow() {
    }

    /** Starts the app from its launcher, with no connection known, as in a fresh process. */
    public static LauncherActivity launch() {
        Constant.isWifiConnection = false;
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /** The first start goes through the guide; this is the start after it. */
    public static MainActivity startMain() {
        // the guide that the first start opens is left unopened
        shadowOf(launch()).getNextStartedActivity();
        return follow(launch(), MainActivity.class);
    }

    /** Opens the screen that the given one started last, checking that it is the expected one. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Connects Robolectric's WiFi to ssid and sends the platform's broadcast, then waits out the refresh. */
    public static void connect(String ssid) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setLinkSpeed(54);
        shadowOf(info).setRssi(-65);
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(info).setMacAddress("02:00:00:aa:bb:cc");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        networkBroadcast(NetworkInfo.State.CONNECTED);
    }

    /** Sends the platform's network-state broadcast, then waits out the WiFi tab's refresh. */
    public static void networkBroadcast(NetworkInfo.State state) {
        NetworkInfo.DetailedState detail = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state)));
        idle(3000);
    }

    /** Answers the request for one permission that the screen made, as the person would. */
    public static void answerPermission(Activity screen, String permission, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Collections.singletonList(permission), Arrays.asList(request.requestedPermissions));
        if (grant) {
            shadowOf(screen.getApplication()).grantPermissions(permission);
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        idle(0);
    }

    /** Taps a view and lets the main thread run, which also re-arms ButterKnife's click debouncing. */
    public static void click(View view) {
        view.performClick();
        idle(0);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text of every shown TextView below root, one per line. */
    public static String screenText(View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
