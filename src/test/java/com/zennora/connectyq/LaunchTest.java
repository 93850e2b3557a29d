/*
 * Launches the app twice: the first start must open the guide and the second, in the same test,
 * the main screen, so the first start leaves behind state that changes the route. On the main
 * screen it checks three tabs, the WiFi tab checked and colored, and prints the screen text.
 */
package com.zennora.connectyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.content.ContextCompat;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zennora.connectyq.ui.activity.GuideActivity;
import com.zennora.connectyq.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command runs this test: it prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstStartShowsTheGuideAndALaterStartTheMainScreen() {
        AppFlow.follow(AppFlow.launch(), GuideActivity.class);

        MainActivity main = AppFlow.follow(AppFlow.launch(), MainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        assertEquals(3, tabs.getChildCount());
        RadioButton wifiTab = main.findViewById(R.id.tab_wifi);
        RadioButton cleanTab = main.findViewById(R.id.tab_clean);
        assertTrue(wifiTab.isChecked());
        assertEquals(ContextCompat.getColor(main, R.color.menu_navi_check), wifiTab.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.gray), cleanTab.getCurrentTextColor());

        // The printed text shows the main screen's content to whoever runs this test.
        String screen = AppFlow.screenText(main.getWindow().getDecorView());
        System.out.println("== " + main.getClass().getSimpleName() + " shows:\n" + screen);
        assertTrue(screen, screen.contains("WiFi名称") && screen.contains("清理") && screen.contains("设置"));
    }
}
