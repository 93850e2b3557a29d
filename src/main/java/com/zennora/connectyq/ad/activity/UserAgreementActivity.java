/*
 * Shows the user agreement text under its title through the shared text page.
 */
package com.zennora.connectyq.ad.activity;

import com.zennora.connectyq.R;
import com.zennora.connectyq.ui.base.TextPageActivity;

public class UserAgreementActivity extends TextPageActivity {

    public UserAgreementActivity() {
        super(R.string.user_agreement, R.string.user_agreement_text);
    }
}
