/*
 * Tests the WiFi tab against state set on Robolectric's shadow WifiManager: setUp installs three
 * nearby scan results before each test starts the main screen, and WiFi-state and network
 * broadcasts drive the tab. Rows are read by laying out the RecyclerView at a fixed size and
 * joining each row's text, so a whole list compares as one string. The tests cover the connected
 * header and list, a hex SSID, WiFi off, turning WiFi on after a location prompt, the delayed
 * rescan hint, row taps, the detail confirmation and a refused location permission.
 */
package com.zennora.connectyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zennora.connectyq.ui.activity.MainActivity;
import com.zennora.connectyq.ui.activity.WifiDetailActivity;
import com.zennora.connectyq.util.Constant;
import com.zennora.connectyq.view.dialog.UploadStateDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;

/** The WiFi tab, on WiFi state set through Robolectric's WifiManager. */
@RunWith(RobolectricTestRunner.class)
public class WifiScreenTest {
    private Application app;
    private WifiManager manager;
    private ShadowWifiManager wifi;
    /**
     * Home is secured with WPA2 at -50 dBm, Cafe is open at -70 dBm, and the third has an empty
     * name, which the list is expected to skip.
     */
    private final List<ScanResult> nearby = Arrays.asList(
            ShadowScanResult.newInstance("Home", "00:11:22:33:44:01", "[WPA2-PSK-CCMP][ESS]", -50, 2412),
            ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:02", "[ESS]", -70, 2437),
            ShadowScanResult.newInstance("", "00:11:22:33:44:03", "[ESS]", -80, 2462));

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi = shadowOf(manager);
        // Results are set before any test starts the activity, so its first scan already sees
        // them; a test that needs others replaces them before starting.
        wifi.setScanResults(nearby);
    }

    private void wifiStateBroadcast(int state) {
        // The state rides in the EXTRA_WIFI_STATE extra of the platform's state-change action;
        // idling after the send lets the receiver run before the caller asserts.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state));
        AppFlow.idle(0);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Without a measure and layout pass the RecyclerView has no child rows; an exact 480 by
        // 800 box fits every row used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String rows(MainActivity main) {
        RecyclerView list = list(main);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // the signal bars come from the platform's level buckets, which Robolectric does not model
            rows.append(AppFlow.screenText(list.getChildAt(i)).replaceAll("(\\s|信号\\d/4)+", " ").trim()).append('|');
        }
        return rows.toString();
    }

    @Test
    public void connectionAndNearbyNetworksShowAfterTheBroadcasts() throws Exception {
        MainActivity main = AppFlow.startMain();
        AppFlow.connect("Home");
        wifiStateBroadcast(WifiManager.WIFI_STATE_ENABLED);
        // After the enabled broadcast, 3000 ms of idling lets the list fill before rows are read.
        AppFlow.idle(3000);

        assertEquals("Home", text(main, R.id.tv_wifi_name));
        assertEquals("WIFI已连接", text(main, R.id.tv_wifi_status));
        // The header shows the name, the connected status and a 54 Mbps link speed.
        assertEquals("54Mbps", text(main, R.id.tv_wifi_speed));
        // the unnamed network is skipped, the connected one comes last as the connected row
        assertEquals("Cafe 开放|Home 加密 已连接|", rows(main));
        // With rows present the empty-list hint is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_recycler_hint).getVisibility());
    }

    @Test
    public void aNameReportedWithoutQuotesIsShownWhole() {
        MainActivity main = AppFlow.startMain();
        // an SSID that is not UTF-8 comes back as bare hex digits, with no quotes around it
        wifi.setConnectionInfo(new WifiInfo.Builder().setSsid(new byte[]{(byte) 0xca, (byte) 0xfe}).build());
        AppFlow.networkBroadcast(NetworkInfo.State.CONNECTED);
        assertEquals("cafe", text(main, R.id.tv_wifi_name));
    }

    @Test
    public void turningWifiOffEmptiesTheListAndShowsTheClosedLayout() throws Exception {
        MainActivity main = AppFlow.startMain();
        AppFlow.connect("Home");
        wifiStateBroadcast(WifiManager.WIFI_STATE_DISABLED);
        // Turning WiFi off empties the list and sets the not-connected status even though Home was
        // connected.
        assertEquals("", rows(main));
        assertEquals("未连接", text(main, R.id.tv_wifi_status));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_wifi_close).getVisibility());

        // a disconnection after WiFi is off clears the connection flag without a refresh
        AppFlow.networkBroadcast(NetworkInfo.State.DISCONNECTED);
        assertEquals("WIFI名称", text(main, R.id.tv_wifi_name));
        assertFalse(Constant.isWifiConnection);
    }

    @Test
    public void openWifiAsksForLocationTurnsWifiOnAndTheEnabledBroadcastFillsTheList() {
        // WiFi is off before the screen starts, so the closed layout shows from the start.
        manager.setWifiEnabled(false);
        MainActivity main = AppFlow.startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_wifi_close).getVisibility());

        AppFlow.click(main.findViewById(R.id.btn_open_wifi));
        // Opening WiFi needs the coarse location permission; granting it turns WiFi on and shows
        // the waiting dialog.
        AppFlow.answerPermission(main, Manifest.permission.ACCESS_COARSE_LOCATION, true);
        assertTrue(manager.isWifiEnabled());
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof UploadStateDialog && waiting.isShowing());

        wifiStateBroadcast(WifiManager.WIFI_STATE_ENABLED);
        assertEquals(View.GONE, main.findViewById(R.id.layout_wifi_close).getVisibility());
        AppFlow.idle(3000);
        // With no connection no row is marked connected and the unnamed network is still left out;
        // the waiting dialog closes once the list fills.
        assertEquals("Home 加密|Cafe 开放|", rows(main));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutConnectionTheHintRescansAfterFourSeconds() {
        // With location granted up front, the hint tap needs no permission answer.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // An empty scan makes the hint show the no-list text.
        wifi.setScanResults(Collections.<ScanResult>emptyList());
        MainActivity main = AppFlow.startMain();
        AppFlow.networkBroadcast(NetworkInfo.State.DISCONNECTED);
        assertEquals(app.getString(R.string.no_wifi_list), text(main, R.id.tv_recycler_hint));
        assertEquals("", rows(main));

        wifi.setScanResults(nearby);
        AppFlow.click(main.findViewById(R.id.tv_recycler_hint));
        // The rescan is delayed: nothing shows at 3900 ms, and the rows appear once the full 4000
        // ms have passed.
        AppFlow.idle(3900);
        assertEquals("", rows(main));
        AppFlow.idle(100);
        assertEquals("Home 加密|Cafe 开放|", rows(main));
    }

    @Test
    public void tappingANearbyRowOpensItsDetailsAndTheConnectedRowOnlyToasts() throws Exception {
        MainActivity main = AppFlow.startMain();
        AppFlow.connect("Home");

        // Cafe is row 0 and the connected Home row 1; tapping the connected row only toasts and
        // starts nothing.
        AppFlow.click(list(main).getChildAt(1));
        assertEquals("已连接此WIFI", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());

        AppFlow.click(list(main).getChildAt(0));
        WifiDetailActivity detail = AppFlow.follow(main, WifiDetailActivity.class);
        String shown = AppFlow.screenText(detail.findViewById(R.id.tv_text));
        // A nearby network's detail gives its name and encryption but no IP address line.
        assertTrue(shown, shown.contains("WiFi名称：Cafe") && shown.contains("加密方式：无加密"));
        assertTrue(shown, !shown.contains("IP地址"));
    }

    @Test
    public void lookDetailAsksThenShowsTheCurrentConnectionOrAsksToConnect() throws Exception {
        MainActivity main = AppFlow.startMain();
        // Each tap on the detail link goes through a confirmation dialog; without a connection,
        // confirming only toasts.
        AppFlow.click(main.findViewById(R.id.tv_wifi_look_detail));
        sure();
        assertEquals("请连接WiFi", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());

        AppFlow.connect("Home");
        AppFlow.click(main.findViewById(R.id.tv_wifi_look_detail));
        sure();
        WifiDetailActivity detail = AppFlow.follow(main, WifiDetailActivity.class);
        String shown = AppFlow.screenText(detail.findViewById(R.id.tv_text));
        // With Home connected the detail carries the connection's encryption, speed, IP and MAC.
        assertTrue(shown, shown.contains("WiFi名称：Home") && shown.contains("加密方式：WPA2")
                && shown.contains("连接速度：54Mbps") && shown.contains("IP地址：192.168.1.23")
                && shown.contains("MAC地址：02:00:00:aa:bb:cc"));
    }

    private static void sure() {
        // This confirmation is the support-library AlertDialog, while the refused-permission offer
        // is the platform one imported above, so the type is spelled out in full.
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        AppFlow.click(ask.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE));
        assertFalse(ask.isShowing());
    }

    @Test
    public void refusedLocationOffersTheAppSettingsPage() {
        manager.setWifiEnabled(false);
        MainActivity main = AppFlow.startMain();
        AppFlow.click(main.findViewById(R.id.btn_open_wifi));
        AppFlow.answerPermission(main, Manifest.permission.ACCESS_COARSE_LOCATION, false);
        // Refusing the permission leaves WiFi off and shows a platform dialog titled as the
        // permission-settings offer.
        assertFalse(manager.isWifiEnabled());

        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("权限设置", shadowOf(offer).getTitle());
        AppFlow.click(offer.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Its positive button opens this app's details page in system settings, addressed by a
        // package URI.
        assertEquals("package:com.zennora.connectyq", settings.getDataString());
    }
}
