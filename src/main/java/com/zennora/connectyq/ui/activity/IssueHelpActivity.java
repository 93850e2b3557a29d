/*
 * A screen built on TextPageActivity, handed the issue_help and issue_help_text string resources.
 */
package com.zennora.connectyq.ui.activity;

import com.zennora.connectyq.R;
import com.zennora.connectyq.ui.base.TextPageActivity;

public class IssueHelpActivity extends TextPageActivity {

    public IssueHelpActivity() {
        super(R.string.issue_help, R.string.issue_help_text);
    }
}
