/*
 * Tests the network check screen, reached from the WiFi tab while connected to one scanned network
 * named Home. setUp installs that scan result, connects, taps the check row and follows the
 * started NetSafeActivity into the check field that text and image read. One test runs the online
 * check, then the safe check, then reads the connection details; the other drops the connection
 * first and expects only a toast.
 */
package com.zennora.connectyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennora.connectyq.ad.util.Constants;
import com.zennora.connectyq.ui.activity.MainActivity;
import com.zennora.connectyq.ui.activity.NetSafeActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

/** The network check, opened from the WiFi tab's check row. */
@RunWith(RobolectricTestRunner.class)
public class NetSafeTest {
    private MainActivity main;
    private NetSafeActivity check;

    @Before
    public void openTheCheckWhileConnected() throws Exception {
        // Home advertises WPA with TKIP at -65 dBm on 2412 MHz, values the details assertions read
        // back later.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setScanResults(
                Collections.singletonList(ShadowScanResult.newInstance("Home", "00:11:22:33:44:01", "[WPA-PSK-TKIP][ESS]", -65, 2412)));
        main = AppFlow.startMain();
        AppFlow.connect("Home");
        AppFlow.click(main.findViewById(R.id.ll_wifi_check_safe));
        assertEquals("Home", Constants.WIFI.getWifiName());
        check = AppFlow.follow(main, NetSafeActivity.class);
    }

    private String text(int id) {
        TextView view = check.findViewById(id);
        // A hidden view reads as the empty string, so a value not yet revealed and an empty one
        // look the same.
        return view.isShown() ? view.getText().toString() : "";
    }

    private int image(int id) {
        // Identifies an image by the drawable resource it was built from.
        return shadowOf(((ImageView) check.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startRunsBothChecksInTurnThenShowsTheConnection() {
        AppFlow.click(check.findViewById(R.id.btn_start));
        assertEquals("正在检测中", text(R.id.btn_start));
        assertNotNull(check.findViewById(R.id.iv_online).getAnimation());
        // Only the online check spins at first; the safe check's spin starts after it ends.
        assertNull(check.findViewById(R.id.iv_safe).getAnimation());

        // Idles one second at a time until the online icon switches to its finished image.
        while (image(R.id.iv_online) != R.drawable.icon_check_rorate_over) {
            AppFlow.idle(1000);
        }
        assertNotNull(check.findViewById(R.id.iv_safe).getAnimation());
        assertEquals(R.drawable.icon_check_rorate, image(R.id.iv_safe));
        // The WiFi name stays hidden while the safe check runs.
        assertEquals("", text(R.id.tv_wifi_name));

        AppFlow.idle(30_000);
        assertEquals(R.drawable.icon_check_rorate, image(R.id.iv_safe));
        // After 30 more seconds the details show while the safe icon keeps its spinning image; -65
        // dBm is expected to read as the middling strength, and the TKIP capabilities as WPA.
        assertEquals("\"Home\"", text(R.id.tv_wifi_name));
        assertEquals("信号一般", text(R.id.tv_wifi_strength));
        assertEquals("WPA", text(R.id.tv_wifi_encryption_type));
        assertEquals("54Mbps", text(R.id.tv_wifi_Mbps));
        assertEquals("192.168.1.23", text(R.id.tv_wifi_ip));
        assertEquals("02:00:00:aa:bb:cc", text(R.id.tv_wifi_mac));
        assertEquals(View.VISIBLE, check.findViewById(R.id.tv_hint).getVisibility());
        assertEquals(View.GONE, check.findViewById(R.id.ll_hint).getVisibility());
        assertEquals("开始检测", text(R.id.btn_start));
    }

    @Test
    public void afterTheConnectionDropsStartOnlyToasts() {
        AppFlow.networkBroadcast(NetworkInfo.State.DISCONNECTED);
        AppFlow.click(check.findViewById(R.id.btn_start));
        // With no connection the tap only toasts: the label stays on start and the online icon
        // gets no animation.
        assertEquals("请连接一个Wifi", ShadowToast.getTextOfLatestToast());
        assertEquals("开始检测", text(R.id.btn_start));
        assertNull(check.findViewById(R.id.iv_online).getAnimation());
    }
}
