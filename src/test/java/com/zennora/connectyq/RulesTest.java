/*
 * Checks the pure helpers behind the screens: encryption type from scan capabilities, IP integers
 * to dotted text, byte counts to sized text, and random numbers in an inclusive range.
 */
package com.zennora.connectyq;

import static org.junit.Assert.assertEquals;

import com.zennora.connectyq.util.Tool;
import com.zennora.connectyq.util.WifiUtils;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

/** The rules the screens rest on: encryption, addresses, sizes and random ranges. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void encryptionIsReadFromTheCapabilitiesStrongestFirst() {
        WifiUtils wifi = WifiUtils.getInstance(RuntimeEnvironment.getApplication());
        // Each row pairs capabilities with the expected label; a network listing both WPA and WPA2
        // reads as WPA2, and an RSN-SAE entry also counts as WPA2.
        String[][] cases = {
                {"[WPA-PSK-TKIP][WPA2-PSK-CCMP][ESS]", "WPA2"},
                {"[RSN-SAE-CCMP][ESS]", "WPA2"},
                {"[WPA-PSK-TKIP][ESS]", "WPA"},
                {"[WEP][ESS]", "WEP"},
                {"[ESS]", "无加密"},
        };
        for (String[] c : cases) {
            int type = wifi.getEncryptType(ShadowScanResult.newInstance("n", "00:00:00:00:00:01", c[0], -50, 2412));
            assertEquals(c[0], c[1], wifi.getEncrypt(type));
        }
    }

    @Test
    public void ipIsReadLowByteFirst() {
        WifiUtils wifi = WifiUtils.getInstance(RuntimeEnvironment.getApplication());
        // The int is read lowest byte first: 192 in bits 0 to 7 becomes the first part and 23 in
        // bits 24 to 31 the last; likewise 0x0A0000FF gives 255.0.0.10.
        assertEquals("192.168.1.23", wifi.intToIp(23 << 24 | 1 << 16 | 168 << 8 | 192));
        assertEquals("255.0.0.10", wifi.intToIp(0x0A0000FF));
    }

    @Test
    public void sizesUseTheLargestFittingUnit() {
        // Below 1024 the count stays in bytes without decimals; each step of 1024 moves up one
        // unit with two decimals, e.g. 1536 × 1024 gives 1.50MB, and GB is the top unit, so 2 TB
        // shows as 2048.00GB.
        assertEquals("1023B", Tool.bytes2kb(1023));
        assertEquals("1.00KB", Tool.bytes2kb(1024));
        assertEquals("1.50MB", Tool.bytes2kb(1536 * 1024));
        assertEquals("2.00GB", Tool.bytes2kb(2L * 1024 * 1024 * 1024));
        assertEquals("2048.00GB", Tool.bytes2kb(2L * 1024 * 1024 * 1024 * 1024));
    }

    @Test
    public void randomNumbersIncludeBothEnds() {
        Set<Integer> seen = new HashSet<>();
        // With 1000 draws a missing value is vanishingly unlikely, so the set must hold both ends
        // 5 and 8; equal bounds return that bound.
        for (int i = 0; i < 1000; i++) {
            seen.add(Tool.createRandomNum(5, 8));
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList(5, 6, 7, 8)), seen);
        assertEquals(2, Tool.createRandomNum(2, 2));
    }
}
