/*
 * Sets the order of fragment view setup: inflate the subclass layout, bind its views with
 * ButterKnife, then call initData and then initWidget, which do nothing by default.
 */
package com.zennora.connectyq.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates getContentId(), binds its views, then runs initData before initWidget.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentId(), container, false);
        ButterKnife.bind(this, view);
        // Data comes first so that initWidget can fill views from it; both run again each time the
        // view is recreated.
        initData(savedInstanceState);
        initWidget(savedInstanceState);
        return view;
    }

    protected abstract int getContentId();

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget(Bundle savedInstanceState) {
    }
}
