/*
 * Drives the clean tab under Robolectric with real files written into emulated external storage.
 * openCleanTab stores the activity in the main field that text and scan read, so it runs before
 * them. Scanning runs off the main thread, so scan mixes real sleeps with idling until the total
 * shows, and later steps follow fixed idle spans. Other tests cover the random starting score and
 * its hint, a detach while steps are queued, and the settings offer after a refused storage
 * permission.
 */
package com.zennora.connectyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.zennora.connectyq.ui.activity.MainActivity;
import com.zennora.connectyq.ui.fragement.CleanFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The clean tab: scanning storage for APK files, deleting them, and its score. */
@RunWith(RobolectricTestRunner.class)
public class CleanTest {
    private MainActivity main;

    private MainActivity openCleanTab() {
        main = AppFlow.startMain();
        AppFlow.click(main.findViewById(R.id.tab_clean));
        // The tab counts as open once the start button is on screen.
        assertTrue(main.findViewById(R.id.btn_cleanAll).isShown());
        return main;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Writes size zero bytes at path, creating missing folders first; an existing file is
     * overwritten, so each file has an exact size.
     */
    private static File file(String path, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Taps start and waits for the scan thread to report its total. */
    private void scan() throws Exception {
        AppFlow.click(main.findViewById(R.id.btn_cleanAll));
        // The label switches to the scanning text at once, before any result arrives.
        assertEquals("正在扫描中", text(R.id.btn_cleanAll));
        // Up to 500 rounds of 10 ms real sleep, about five seconds, give the scan thread time, and
        // idling after each sleep lets its result reach the views. Running out of rounds fails
        // nothing here, so a missed result shows up in the caller's next assertion.
        for (int i = 0; i < 500 && !main.findViewById(R.id.tv_apk).isShown(); i++) {
            Thread.sleep(10);
            AppFlow.idle(0);
        }
    }

    @Test
    public void scanSumsOnlyTheApkFilesAndCleanDeletesThemWhileTheRingRunsUpAndDown() throws Exception {
        // With the permission granted up front, the start tap needs no permission answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File top = file("Download/a.apk", 1000);
        File deep = file("apps/old/b.apk", 3000);
        File other = file("Download/notes.txt", 5000);
        // An upper-case extension, which the test expects to be neither counted nor deleted.
        File upper = file("Download/c.APK", 7000);
        openCleanTab();

        scan();
        // Only a.apk and b.apk count: 1000 + 3000 = 4000 bytes, and 4000 / 1024 = 3.906, shown as
        // 3.91KB; notes.txt and c.APK add nothing.
        assertEquals("3.91KB", text(R.id.tv_apk));
        assertEquals("正在扫描中", text(R.id.btn_cleanAll));
        // The label still reads scanning after the total shows; the uninstall row and the
        // clean-now label are expected only after 21 more seconds of idling.
        AppFlow.idle(21_000);
        assertTrue(main.findViewById(R.id.tv_uninstall).isShown());
        assertEquals("立即清理", text(R.id.btn_cleanAll));

        AppFlow.click(main.findViewById(R.id.btn_cleanAll));
        // The counted files are deleted on the tap itself, before the ring animation runs.
        assertFalse(top.exists() || deep.exists());
        assertTrue(other.exists() && upper.exists());
        assertEquals("优化中请稍后", text(R.id.tv_hit));
        // Every progress text seen is kept, because the ring climbs to 100 and then falls back to
        // a new score, so only the end value is visible afterwards.
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 1000 && !text(R.id.btn_cleanAll).equals("开始扫描"); i++) {
            Thread.sleep(20);
            AppFlow.idle(20);
            shown.add(text(R.id.tv_progress));
        }
        assertTrue(shown.toString(), shown.contains("100"));
        int end = Integer.parseInt(text(R.id.tv_progress));
        // The final score must land between 92 and 95 inclusive.
        assertTrue("ended at " + end, end >= 92 && end <= 95);
        assertEquals("清理完成，手机很健康", text(R.id.tv_hit));
        assertEquals("开始扫描", text(R.id.btn_cleanAll));
        assertEquals(View.VISIBLE, main.findViewById(R.id.gif_clean_finish).getVisibility());
    }

    @Test
    public void rowsStillPendingWhenTheViewGoesAwayTouchNoView() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        file("Download/a.apk", 1000);
        openCleanTab();
        scan();
        Fragment clean = main.getSupportFragmentManager().findFragmentByTag(CleanFragment.class.getName());
        // Detaching removes the fragment's view while its delayed steps are still queued, so the
        // idle below runs them with no view; reattaching builds a fresh view that must show the
        // start label.
        main.getSupportFragmentManager().beginTransaction().detach(clean).commitNow();
        AppFlow.idle(21_000);
        main.getSupportFragmentManager().beginTransaction().attach(clean).commitNow();
        assertEquals("开始扫描", text(R.id.btn_cleanAll));
    }

    @Test
    public void theStartingScorePicksItsHintByRange() {
        Set<Integer> hintsSeen = new HashSet<>();
        // Each new activity draws a random score, so up to 300 screens are built until all four
        // hints appear. The ranges match the app's rule, e.g. 59 gives cation_more, 60 danger, 85
        // caton and 86 safe.
        for (int i = 0; i < 300 && hintsSeen.size() < 4; i++) {
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            main = screen.get();
            int score = Integer.parseInt(text(R.id.tv_progress));
            int hint = score < 60 ? R.string.cation_more : score < 70 ? R.string.danger
                    : score <= 85 ? R.string.caton : R.string.safe;
            assertTrue("score " + score, score >= 40 && score <= 95);
            assertEquals("score " + score, main.getString(hint), text(R.id.tv_hit));
            hintsSeen.add(hint);
            screen.destroy();
        }
        assertEquals(4, hintsSeen.size());
    }

    @Test
    public void refusedStorageOffersTheAppSettingsPage() {
        openCleanTab();
        AppFlow.click(main.findViewById(R.id.btn_cleanAll));
        // Without the permission the tap asks for it; refusing leaves the start label and shows a
        // dialog offering the settings page.
        AppFlow.answerPermission(main, Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        assertEquals("开始扫描", text(R.id.btn_cleanAll));

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        AppFlow.click(offer.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The positive button opens this app's details page in system settings, addressed by a
        // package URI.
        assertEquals("package:com.zennora.connectyq", settings.getDataString());
    }
}
