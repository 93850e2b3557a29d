/*
 * Connects SafeFragment to its inflated layout by looking up the start button and 24 other views
 * by id and storing each in the matching fragment field. Clicks on the start button are sent to
 * onViewClicked. unbind clears all 25 fields and the one listener, and can run only once per
 * binding.
 */
package com.zennora.connectyq.ui.fragement;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennora.connectyq.R;

public class SafeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, which is how a repeated unbind is detected.
   */
  private SafeFragment target;

  /**
   * The only view that gets a listener, so it is the only view kept for detaching in unbind.
   */
  private View btnStartView;

  public SafeFragment_ViewBinding(final SafeFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method tied to this id and appears in the error
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'start' and method 'onViewClicked'");
    target.start = Utils.castView(view, R.id.btn_start, "field 'start'", Button.class);
    btnStartView = view;
    // Taps are debounced and forwarded without the view, because onViewClicked takes no argument
    // and only this button calls it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // These two icons carry the spinning animation during the check and are then set to the
    // finished drawable.
    target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'ivOnline'", ImageView.class);
    target.ivSafe = Utils.findRequiredViewAsType(source, R.id.iv_safe, "field 'ivSafe'", ImageView.class);
    // Each detail row is bound as a text view plus its enclosing layout; the placeholder icons for
    // the rows are bound separately below.
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.layoutWifiName = Utils.findRequiredViewAsType(source, R.id.layout_wifi_name, "field 'layoutWifiName'", RelativeLayout.class);
    target.tvWifiStrength = Utils.findRequiredViewAsType(source, R.id.tv_wifi_strength, "field 'tvWifiStrength'", TextView.class);
    target.layoutWifiStrength = Utils.findRequiredViewAsType(source, R.id.layout_wifi_strength, "field 'layoutWifiStrength'", RelativeLayout.class);
    target.tvWifiEncryptionType = Utils.findRequiredViewAsType(source, R.id.tv_wifi_encryption_type, "field 'tvWifiEncryptionType'", TextView.class);
    target.layoutWifiEncryptionType = Utils.findRequiredViewAsType(source, R.id.layout_wifi_encryption_type, "field 'layoutWifiEncryptionType'", RelativeLayout.class);
    target.tvWifiMbps = Utils.findRequiredViewAsType(source, R.id.tv_wifi_Mbps, "field 'tvWifiMbps'", TextView.class);
    target.layoutWifiMbps = Utils.findRequiredViewAsType(source, R.id.layout_wifi_Mbps, "field 'layoutWifiMbps'", RelativeLayout.class);
    target.tvWifiIp = Utils.findRequiredViewAsType(source, R.id.tv_wifi_ip, "field 'tvWifiIp'", TextView.class);
    target.layoutWifiIp = Utils.findRequiredViewAsType(source, R.id.layout_wifi_ip, "field 'layoutWifiIp'", RelativeLayout.class);
    target.tvWifiMac = Utils.findRequiredViewAsType(source, R.id.tv_wifi_mac, "field 'tvWifiMac'", TextView.class);
    target.layoutWifiMac = Utils.findRequiredViewAsType(source, R.id.layout_wifi_mac, "field 'layoutWifiMac'", RelativeLayout.class);
    target.layoutNetDetail = Utils.findRequiredViewAsType(source, R.id.layout_net_detail, "field 'layoutNetDetail'", LinearLayout.class);
    // The ad helper fills this container with an info ad.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'adContainer'", FrameLayout.class);
    target.ivWifiName = Utils.findRequiredViewAsType(source, R.id.iv_wifi_name, "field 'ivWifiName'", ImageView.class);
    target.ivWifiStrength = Utils.findRequiredViewAsType(source, R.id.iv_wifi_strength, "field 'ivWifiStrength'", ImageView.class);
    target.ivWifiEncryptionType = Utils.findRequiredViewAsType(source, R.id.iv_wifi_encryption_type, "field 'ivWifiEncryptionType'", ImageView.class);
    target.ivWifiIp = Utils.findRequiredViewAsType(source, R.id.iv_wifi_ip, "field 'ivWifiIp'", ImageView.class);
    target.ivWifiMbps = Utils.findRequiredViewAsType(source, R.id.iv_wifi_Mbps, "field 'ivWifiMbps'", ImageView.class);
    target.ivWifiMac = Utils.findRequiredViewAsType(source, R.id.iv_wifi_mac, "field 'ivWifiMac'", ImageView.class);
    // tv_hint is bound to the field tvSuccess, which is shown when the check chain ends while
    // llHint is hidden.
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvSuccess'", TextView.class);
  }

  @Override
  public void unbind() {
    SafeFragment target = this.target;
    // Reading target into a local and checking it for null makes a second unbind throw rather than
    // clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start = null;
    target.ivOnline = null;
    target.ivSafe = null;
    target.tvWifiName = null;
    target.layoutWifiName = null;
    target.tvWifiStrength = null;
    target.layoutWifiStrength = null;
    target.tvWifiEncryptionType = null;
    target.layoutWifiEncryptionType = null;
    target.tvWifiMbps = null;
    target.layoutWifiMbps = null;
    target.tvWifiIp = null;
    target.layoutWifiIp = null;
    target.tvWifiMac = null;
    target.layoutWifiMac = null;
    target.layoutNetDetail = null;
    target.adContainer = null;
    target.ivWifiName = null;
    target.ivWifiStrength = null;
    target.ivWifiEncryptionType = null;
    target.ivWifiIp = null;
    target.ivWifiMbps = null;
    target.ivWifiMac = null;
    target.llHint = null;
    target.tvSuccess = null;

    // Detaching the listener stops the button from calling a fragment whose bindings are gone.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
