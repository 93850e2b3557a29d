/*
 * Connects WifiFragment's view fields to the views of its layout and sends four clicks to the
 * fragment's onViewClicked(View), which tells them apart by the view passed in. The constructor
 * finds each id in source, casts the view to the field's type and assigns it. unbind then nulls
 * every field and click listener, so the fragment stops holding the old view tree. unbind may run
 * only once; a second call throws.
 */
package com.zennora.connectyq.ui.fragement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennora.connectyq.R;

/**
 * Binds WifiFragment's nine view fields and sends clicks on the open button, the check row, the
 * list hint and the detail link to onViewClicked(View).
 */
public class WifiFragment_ViewBinding implements Unbinder {
  private WifiFragment target;

  /**
   * The clickable views are kept here as well, so unbind can still clear their listeners after it
   * has nulled the fragment's fields.
   */
  private View btnOpenWifiView;
  private View llWifiCheckSafeView;
  private View tvRecyclerHintView;
  private View tvWifiLookDetailView;

  public WifiFragment_ViewBinding(final WifiFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at once if the id is missing or the view has another type, and
    // names the field in the message.
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiStatus = Utils.findRequiredViewAsType(source, R.id.tv_wifi_status, "field 'tvWifiStatus'", TextView.class);
    target.tvWifiSpeed = Utils.findRequiredViewAsType(source, R.id.tv_wifi_speed, "field 'tvWifiSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wifi_check_safe, "field 'tvWifiCheckSafe' and method 'onViewClicked'");
    target.tvWifiCheckSafe = Utils.castView(view, R.id.ll_wifi_check_safe, "field 'tvWifiCheckSafe'", LinearLayout.class);
    llWifiCheckSafeView = view;
    // DebouncingOnClickListener drops any further click until the main thread has run again, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutWifiClose = Utils.findRequiredViewAsType(source, R.id.layout_wifi_close, "field 'layoutWifiClose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recycler_hint, "field 'tvRecyclerHint' and method 'onViewClicked'");
    target.tvRecyclerHint = Utils.castView(view, R.id.tv_recycler_hint, "field 'tvRecyclerHint'", TextView.class);
    tvRecyclerHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_wifi, "field 'btnOpenWifi' and method 'onViewClicked'");
    target.btnOpenWifi = Utils.castView(view, R.id.btn_open_wifi, "field 'btnOpenWifi'", Button.class);
    btnOpenWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi_look_detail, "field 'tvWifiLookDetail' and method 'onViewClicked'");
    target.tvWifiLookDetail = Utils.castView(view, R.id.tv_wifi_look_detail, "field 'tvWifiLookDetail'", TextView.class);
    tvWifiLookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WifiFragment target = this.target;
    // target also marks the binding as live; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWifiName = null;
    target.tvWifiStatus = null;
    target.tvWifiSpeed = null;
    target.tvWifiCheckSafe = null;
    target.recyclerView = null;
    target.layoutWifiClose = null;
    target.tvRecyclerHint = null;
    target.btnOpenWifi = null;
    target.tvWifiLookDetail = null;

    // Removing the listeners ends the views' reference to the fragment through these anonymous
    // classes.
    llWifiCheckSafeView.setOnClickListener(null);
    llWifiCheckSafeView = null;
    tvRecyclerHintView.setOnClickListener(null);
    tvRecyclerHintView = null;
    btnOpenWifiView.setOnClickListener(null);
    btnOpenWifiView = null;
    tvWifiLookDetailView.setOnClickListener(null);
    tvWifiLookDetailView = null;
  }
}
