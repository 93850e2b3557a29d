/*
 * Connects CleanFragment's view fields to a given view tree. The constructor looks up each id,
 * stores the view on the fragment and wires the clean button to onViewClicked, and unbind reverses
 * both. CleanFragment.onCreateView reaches the constructor through ButterKnife.bind and
 * onDestroyView calls unbind; each binding can be released only once.
 */
package com.zennora.connectyq.ui.fragement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennora.connectyq.R;
import com.zennora.connectyq.view.CircularProgressView;

import pl.droidsonroids.gif.GifImageView;

public class CleanFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks this binding as already released.
   */
  private CleanFragment target;

  /**
   * Kept only so that unbind can remove the click listener set below.
   */
  private View btnCleanAllView;

  @UiThread
  public CleanFragment_ViewBinding(final CleanFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so the layout must contain every id used here.
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgressbar'", CircularProgressView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvHit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'mTvHit'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cleanAll, "field 'btnCleanAll' and method 'onViewClicked'");
    target.btnCleanAll = Utils.castView(view, R.id.btn_cleanAll, "field 'btnCleanAll'", Button.class);
    btnCleanAllView = view;
    // Clicks pass through DebouncingOnClickListener, which drops quick repeat clicks before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvApkTitle = Utils.findRequiredViewAsType(source, R.id.tv_apk_title, "field 'tvApkTitle'", TextView.class);
    target.ivApk = Utils.findRequiredViewAsType(source, R.id.iv_apk, "field 'ivApk'", ImageView.class);
    target.tvApk = Utils.findRequiredViewAsType(source, R.id.tv_apk, "field 'tvApk'", TextView.class);
    target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
    target.tvCacheTitle = Utils.findRequiredViewAsType(source, R.id.tv_cache_title, "field 'tvCacheTitle'", TextView.class);
    target.ivCache = Utils.findRequiredViewAsType(source, R.id.iv_cache, "field 'ivCache'", ImageView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvUninstallTitle = Utils.findRequiredViewAsType(source, R.id.tv_uninstall_title, "field 'tvUninstallTitle'", TextView.class);
    target.ivUninstall = Utils.findRequiredViewAsType(source, R.id.iv_uninstall, "field 'ivUninstall'", ImageView.class);
    target.tvUninstall = Utils.findRequiredViewAsType(source, R.id.tv_uninstall, "field 'tvUninstall'", TextView.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    target.tvCleanHint = Utils.findRequiredViewAsType(source, R.id.tv_clean_hint, "field 'tvCleanHint'", TextView.class);
    target.ivGifClean = Utils.findRequiredViewAsType(source, R.id.gif_clean, "field 'ivGifClean'", GifImageView.class);
    target.ivGifCleanFinish = Utils.findRequiredViewAsType(source, R.id.gif_clean_finish, "field 'ivGifCleanFinish'", GifImageView.class);
  }

  @Override
  public void unbind() {
    CleanFragment target = this.target;
    // A second call fails at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the fragment's references to the old view tree; CleanFragment's
    // handler checks getView before touching these fields.
    target.mProgressbar = null;
    target.mTvProgress = null;
    target.mTvHit = null;
    target.btnCleanAll = null;
    target.tvApkTitle = null;
    target.ivApk = null;
    target.tvApk = null;
    target.tvAdTitle = null;
    target.ivAd = null;
    target.tvAd = null;
    target.tvCacheTitle = null;
    target.ivCache = null;
    target.tvCache = null;
    target.tvUninstallTitle = null;
    target.ivUninstall = null;
    target.tvUninstall = null;
    target.frameAd = null;
    target.ivClean = null;
    target.tvCleanHint = null;
    target.ivGifClean = null;
    target.ivGifCleanFinish = null;

    // The listener holds target, so removing it stops the button from reaching the fragment.
    btnCleanAllView.setOnClickListener(null);
    btnCleanAllView = null;
  }
}
