/*
 * Follows the first-run guide from launch. The guide's pager holds three pages, each posted
 * GuideEvent turns one page, and the start button on the last page finishes the guide. Buttons are
 * read per page fragment by its type argument, not by pager position. After the start tap the test
 * follows the launcher activity on to the main screen.
 */
package com.zennora.connectyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.zennora.connectyq.ad.activity.LauncherActivity;
import com.zennora.connectyq.ui.activity.GuideActivity;
import com.zennora.connectyq.ui.activity.MainActivity;
import com.zennora.connectyq.ui.event.GuideEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first-run guide, from the first start to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    /** The page of the given type, as its buttons show: "start next", "start", "next" or "". */
    private static String buttons(GuideActivity guide, int type) {
        // Pages are matched on their type argument, so the page of that type must exist with a
        // view; if none matches, the loop falls through to the AssertionError.
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("type") == type) {
                View view = page.getView();
                // The trailing space after start is trimmed when next is hidden, giving start
                // alone; with neither visible the result is the empty string.
                return ((view.findViewById(R.id.iv_start).getVisibility() == View.VISIBLE ? "start " : "")
                        + (view.findViewById(R.id.iv_next).getVisibility() == View.VISIBLE ? "next" : "")).trim();
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    @Test
    public void pagesShowTheirButtonsEventsTurnThePageAndStartOpensTheMainScreen() {
        GuideActivity guide = AppFlow.follow(AppFlow.launch(), GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // The first page shows neither button.
        assertEquals("", buttons(guide, 0));

        // Each posted event moves the pager one page forward, and the idle lets the change settle
        // before the position is read.
        EventBus.getDefault().post(new GuideEvent());
        AppFlow.idle(1000);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("next", buttons(guide, 1));
        EventBus.getDefault().post(new GuideEvent());
        AppFlow.idle(1000);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("start", buttons(guide, 2));

        // The start button is taken from the page whose type is 2, the last one.
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("type") == 2) {
                ImageView start = page.getView().findViewById(R.id.iv_start);
                // the start button shows its own image, with its word, not next's
                assertEquals(R.drawable.guide_start, shadowOf(start.getDrawable()).getCreatedFromResId());
                AppFlow.click(start);
            }
        }
        // Tapping start finishes the guide, and the activity it started is the launcher, which in
        // turn opens the main screen.
        assertTrue(guide.isFinishing());
        MainActivity main = AppFlow.follow(AppFlow.follow(guide, LauncherActivity.class), MainActivity.class);
        assertTrue(main.findViewById(R.id.main_tabs).isShown());
    }
}
