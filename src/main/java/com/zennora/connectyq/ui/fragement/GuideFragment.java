/*
 * Shows one guide page whose buttons depend on a "type" argument. From that page the user either
 * leaves the guide for the launcher screen or announces a move to the next page. Views are bound
 * in onCreateView after the base class inflates the layout, and are read by initData and the click
 * handler. They are released in onDestroyView, so they can only be used between those two
 * callbacks.
 */
package com.zennora.connectyq.ui.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennora.connectyq.R;
import com.zennora.connectyq.ad.activity.LauncherActivity;
import com.zennora.connectyq.ui.base.BaseFragment;
import com.zennora.connectyq.ui.event.GuideEvent;

import org.greenrobot.eventbus.EventBus;

public class GuideFragment extends BaseFragment {

    /**
     * Held from onCreateView so that onDestroyView releases the same bindings; unbinding a second
     * time throws.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_start)
    ImageView ivStart;

    @BindView(R.id.iv_next)
    ImageView ivNext;

    @BindView(R.id.guide_bg)
    RelativeLayout guideBg;


    @Override
    protected int getContentId() {
        return R.layout.fragment_guide;

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);


    }

    @Override

    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getArguments();
        int type = bundle.getInt("type");
        // 0 hides both buttons, 1 shows only next and 2 shows only start; any other value leaves
        // the visibility set in the layout.
        switch (type) {
            case 0:
                ivNext.setVisibility(View.GONE);
                ivStart.setVisibility(View.GONE);
                break;
            case 1:
                ivStart.setVisibility(View.GONE);
                ivNext.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivStart.setVisibility(View.VISIBLE);
                ivNext.setVisibility(View.GONE);
                break;
        }

    }


    @OnClick({R.id.iv_start, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_start:
                Intent intent = new Intent(getContext(), LauncherActivity.class);
                startActivity(intent);
                // Finishing the host activity keeps Back from returning to the guide once the
                // launcher screen is open.
                getActivity().finish();
                break;
            case R.id.iv_next:
                // The page change itself is left to whatever subscribes to GuideEvent on the
                // default bus.
                EventBus.getDefault().post(new GuideEvent());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
