/*
 * Opens the settings tab, checks the shown version, then taps each row in turn. Every tap is
 * followed to the activity it starts, whose title and body text must match the row's string
 * resources.
 */
package com.zennora.connectyq;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.zennora.connectyq.ad.activity.PrivacyPolicyActivity;
import com.zennora.connectyq.ad.activity.UserAgreementActivity;
import com.zennora.connectyq.ui.activity.IssueHelpActivity;
import com.zennora.connectyq.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings tab: the version, and a page behind each row. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void showsTheVersionAndEachRowOpensItsPage() {
        MainActivity main = AppFlow.startMain();
        AppFlow.click(main.findViewById(R.id.tab_setting));
        assertEquals("1.0.0", ((TextView) main.findViewById(R.id.tv_version_code)).getText().toString());

        // Each row holds the row view ID, the page class it starts, and the title and body string
        // resources.
        Object[][] rows = {
                {R.id.ll_user, UserAgreementActivity.class, R.string.user_agreement, R.string.user_agreement_text},
                {R.id.ll_yinsi, PrivacyPolicyActivity.class, R.string.privacy_policy, R.string.privacy_policy_text},
                {R.id.ll_issue, IssueHelpActivity.class, R.string.issue_help, R.string.issue_help_text},
        };
        for (Object[] row : rows) {
            AppFlow.click(main.findViewById((Integer) row[0]));
            // The table stores classes as Object, so the cast is unchecked.
            @SuppressWarnings("unchecked")
            Activity page = AppFlow.follow(main, (Class<Activity>) row[1]);
            assertEquals(main.getString((Integer) row[2]), page.getTitle().toString());
            assertEquals(main.getString((Integer) row[3]), ((TextView) page.findViewById(R.id.tv_text)).getText().toString());
        }
    }
}
