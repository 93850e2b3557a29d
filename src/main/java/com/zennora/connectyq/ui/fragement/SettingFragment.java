/*
 * Shows the settings page: an info ad and the app's version, plus three rows that each open a
 * separate activity. The rows lead to the user agreement, the privacy policy and help with issues.
 * The host activity is not finished, so Back returns here from each of them.
 */
package com.zennora.connectyq.ui.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.by.zhangying.adhelper.ADHelper;
import com.zennora.connectyq.R;
import com.zennora.connectyq.ad.activity.PrivacyPolicyActivity;
import com.zennora.connectyq.ad.activity.UserAgreementActivity;
import com.zennora.connectyq.ui.activity.IssueHelpActivity;
import com.zennora.connectyq.ui.base.BaseFragment;
import com.zennora.connectyq.util.Tool;

public class SettingFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.ll_user)
    RelativeLayout llUser;
    @BindView(R.id.ll_yinsi)
    RelativeLayout llYinsi;
    @BindView(R.id.frame_ad)
    FrameLayout frameAd;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.ll_issue)
    RelativeLayout llIssue;

    @Override
    protected int getContentId() {
        return R.layout.fragment_setting;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both the ad and the version text are set once in initData and not updated later by this
        // class.
        ADHelper.getInstance().showInfoAD(getActivity(), frameAd, 20);
        tvVersionCode.setText(Tool.getVersionCode(getContext()));


    }


    @OnClick({R.id.ll_user, R.id.ll_yinsi, R.id.ll_issue})
    public void onViewClicked(View view) {
        // Each case builds an explicit intent from the fragment's context; an id outside the three
        // bound rows does nothing.
        switch (view.getId()) {
            case R.id.ll_user:
                Intent userIntent = new Intent(getContext(), UserAgreementActivity.class);
                startActivity(userIntent);

                break;
            case R.id.ll_yinsi:
                Intent yinsiIntent = new Intent(getContext(), PrivacyPolicyActivity.class);
                startActivity(yinsiIntent);

                break;
            case R.id.ll_issue:
                Intent issueIntent = new Intent(getContext(), IssueHelpActivity.class);
                startActivity(issueIntent);

                break;
        }
    }
}
