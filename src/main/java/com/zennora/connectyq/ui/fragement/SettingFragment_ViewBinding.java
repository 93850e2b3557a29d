/*
 * Binds the settings screen's views into the fragment's fields: three clickable rows, a version
 * text view and an ad container. Clicks on all three rows go through debounced listeners to the
 * fragment's single onViewClicked, which tells them apart by view id. The constructor needs the
 * inflated view tree, and unbind undoes the bindings and may run only once.
 */
package com.zennora.connectyq.ui.fragement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennora.connectyq.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * The three row views are kept so that unbind can remove their click listeners after the
   * target's fields are cleared.
   */
  private View yinsiView;
  private View userView;
  private View issueView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView fails if the layout has no view with this id, so the layout
    // and this binding must stay in step.
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "field 'llYinsi' and method 'onViewClicked'");
    target.llYinsi = Utils.castView(view, R.id.ll_yinsi, "field 'llYinsi'", RelativeLayout.class);
    yinsiView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", RelativeLayout.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_issue, "field 'llIssue' and method 'onViewClicked'");
    target.llIssue = Utils.castView(view, R.id.ll_issue, "field 'llIssue'", RelativeLayout.class);
    issueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Clearing target first makes a second unbind call fail here rather than touch views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llYinsi = null;
    target.llUser = null;
    target.llIssue = null;
    target.tvVersionCode = null;
    target.frameAd = null;

    // Removing the listeners stops the row views from keeping a reference to the fragment through
    // the anonymous listeners.
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    userView.setOnClickListener(null);
    userView = null;
    issueView.setOnClickListener(null);
    issueView = null;
  }
}
