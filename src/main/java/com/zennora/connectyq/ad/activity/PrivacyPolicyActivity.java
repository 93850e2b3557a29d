/*
 * Shows the privacy policy text under its title through the shared text page.
 */
package com.zennora.connectyq.ad.activity;

import com.zennora.connectyq.R;
import com.zennora.connectyq.ui.base.TextPageActivity;

public class PrivacyPolicyActivity extends TextPageActivity {

    public PrivacyPolicyActivity() {
        super(R.string.privacy_policy, R.string.privacy_policy_text);
    }
}
