/*
 * Runs a storage scan-and-clean screen: one tap starts a background walk of external storage that
 * collects files ending in ".apk", and a later tap deletes them and plays a progress animation.
 * The main-thread Handler sits at the centre. The scan thread posts message 1, which chains
 * messages 2 through 7 with fixed delays to reveal one category at a time. The clean step starts a
 * Timer that posts message 0 until progress passes 100, and then messages 9 and 8 finish the run.
 * progress, packageList and stopThread are shared by initData, the handler, the scan thread and
 * onDestroy, and onDestroy stops the timer, the scan and any pending messages.
 */
package com.zennora.connectyq.ui.fragement;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.by.zhangying.adhelper.ADHelper;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.zennora.connectyq.R;
import com.zennora.connectyq.ui.base.BaseFragment;
import com.zennora.connectyq.ui.entity.Package;
import com.zennora.connectyq.util.LogUtil;
import com.zennora.connectyq.util.Tool;
import com.zennora.connectyq.view.CircularProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

/**
 * Scan-and-clean screen. The button text doubles as its state: "开始扫描" starts a scan, "立即清理"
 * deletes what was found, and "正在扫描中" or "正在清理中" ignores taps.
 */
public class CleanFragment extends BaseFragment {
    /**
     * Bound by ButterKnife in onCreateView through CleanFragment_ViewBinding and set back to null
     * in onDestroyView, so these fields can be used only while the view exists.
     */
    @BindView(R.id.pb)
    CircularProgressView mProgressbar;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_hit)
    TextView mTvHit;
    @BindView(R.id.btn_cleanAll)
    Button btnCleanAll;

    @BindView(R.id.tv_apk_title)
    TextView tvApkTitle;
    @BindView(R.id.iv_apk)
    ImageView ivApk;
    @BindView(R.id.tv_apk)
    TextView tvApk;
    @BindView(R.id.tv_ad_title)
    TextView tvAdTitle;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.tv_cache_title)
    TextView tvCacheTitle;
    @BindView(R.id.iv_cache)
    ImageView ivCache;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_uninstall_title)
    TextView tvUninstallTitle;
    @BindView(R.id.iv_uninstall)
    ImageView ivUninstall;
    @BindView(R.id.tv_uninstall)
    TextView tvUninstall;
    @BindView(R.id.frame_ad)
    FrameLayout frameAd;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.tv_clean_hint)
    TextView tvCleanHint;
    @BindView(R.id.gif_clean)
    GifImageView ivGifClean;
    @BindView(R.id.gif_clean_finish)
    GifImageView ivGifCleanFinish;

    /**
     * Created by startClearAnimation and dropped by cancelTimer; a cancelled java.util.Timer
     * cannot schedule again, so it is set back to null and the next clean builds a fresh one.
     */
    private Timer mTimer;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder1;
    Unbinder unbinder;
    /**
     * Score shown on the ring and in the text. initData seeds it, message 0 raises it during a
     * clean, and it is lowered just before message 9 shows the final value.
     */
    private int progress;
    /**
     * One instance shared by all four category icons, built in initData.
     */
    private RotateAnimation rotateAnimation;

    /**
     * Created without a Looper, so it runs on the looper of the thread that constructs the
     * fragment; the scan thread and the timer thread reach the views only through messages to it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the view is gone its fields are unbound, so late messages are dropped.
            if (getView() == null) {
                return;
            }
            // Scan chain: 1, 2, 3, 4, 5, 6, 7, each step revealing one category or spinning the
            // next icon. Clean chain: repeated 0 from the timer, then 9, then 8.
            switch (msg.what) {
                case 0:
                    // Example: progress 99 plus an increment of 2 gives 101, which takes the
                    // branch below. The display is pinned at 100, progress is lowered by
                    // Tool.createRandomNum(5, 8) to get the final figure, the timer stops, and
                    // message 9 shows that figure 1.5 s later.
                    progress += Tool.createRandomNum(2, 2);
                    if (progress > 100) {
                        progress = 100;
                        mProgressbar.setProgress(progress);
                        mTvProgress.setText(progress + "");
                        progress -= Tool.createRandomNum(5, 8);
                        // Stops the timer so it schedules no further ticks.
                        cancelTimer();
                        mHandler.sendEmptyMessageDelayed(9,1500);
                    } else {
                        mTvProgress.setText(progress + "");
                        mProgressbar.setProgress(progress);
                    }
                    break;
                case 1:
                    // Sums the byte lengths of every file the scan collected; an empty list gives
                    // 0. This runs only after the scan thread has finished adding to packageList,
                    // because message 1 is the scan's last step.
                    long totalSize = 0;
                    for (int i = 0; i < packageList.size(); i++) {
                        File file = packageList.get(i).getFile();
                        long length = file.length();
                        LogUtil.showLogcat(file.getAbsolutePath() + "  " + file.length());
                        totalSize += length;
                    }
                    String totalSizeString = Tool.bytes2kb(totalSize);
                    ivApk.clearAnimation();
                    ivApk.setVisibility(View.INVISIBLE);
                    tvApk.setText(totalSizeString);
                    tvApk.setVisibility(View.VISIBLE);
                    tvApkTitle.setTextColor(getResources().getColor(R.color.menu_navi_check));
                    // Each reveal waits 1 s before the next icon spins, and each spin lasts a
                    // fixed delay (5 s, 7 s, 5 s) before its size appears.
                    mHandler.sendEmptyMessageDelayed(2, 1000);
                    break;
                case 2:
                    ivAd.startAnimation(rotateAnimation);
                    mHandler.sendEmptyMessageDelayed(3, 5 * 1000);
                    break;
                case 3:
                    // The ad, cache and uninstall rows show whatever Tool.getRandomBytes returns,
                    // formatted by Tool.bytes2kb; only the apk row is computed from scanned files.
                    String totalAdSizeString = Tool.bytes2kb(Tool.getRandomBytes());
                    ivAd.clearAnimation();
                    ivAd.setVisibility(View.INVISIBLE);
                    tvAd.setText(totalAdSizeString);
                    tvAd.setVisibility(View.VISIBLE);
                    tvAdTitle.setTextColor(getResources().getColor(R.color.text_green));
                    mHandler.sendEmptyMessageDelayed(4, 1000);
                    break;
                case 4:
                    ivCache.startAnimation(rotateAnimation);
                    mHandler.sendEmptyMessageDelayed(5, 7 * 1000);
                    break;
                case 5:
                    String totalCacheSizeString = Tool.bytes2kb(Tool.getRandomBytes());
                    ivCache.clearAnimation();
                    ivCache.setVisibility(View.INVISIBLE);
                    tvCache.setText(totalCacheSizeString);
                    tvCache.setVisibility(View.VISIBLE);
                    tvCacheTitle.setTextColor(getResources().getColor(R.color.text_green));
                    mHandler.sendEmptyMessageDelayed(6, 1000);
                    break;
                case 6:
                    ivUninstall.startAnimation(rotateAnimation);
                    mHandler.sendEmptyMessageDelayed(7, 5 * 1000);
                    break;
                case 7:
                    String totalUninstallSizeString = Tool.bytes2kb(Tool.getRandomBytes());
                    ivUninstall.clearAnimation();
                    ivUninstall.setVisibility(View.INVISIBLE);
                    tvUninstall.setText(totalUninstallSizeString);
                    tvUninstall.setVisibility(View.VISIBLE);
                    tvUninstallTitle.setTextColor(getResources().getColor(R.color.text_green));
                    // Last scan step: the new label makes the next tap in onViewClicked take the
                    // clean branch.
                    btnCleanAll.setText("立即清理");
                    break;
                case 8:
                    // Returns all four rows to their idle look and swaps the cleaning GIF for the
                    // finished one; the size texts were already blanked when the clean started.
                    ivCache.clearAnimation();
                    ivUninstall.clearAnimation();
                    ivAd.clearAnimation();
                    ivApk.clearAnimation();
                    ivCache.setVisibility(View.VISIBLE);
                    ivUninstall.setVisibility(View.VISIBLE);
                    ivAd.setVisibility(View.VISIBLE);
                    ivApk.setVisibility(View.VISIBLE);
                    tvUninstallTitle.setTextColor(getResources().getColor(R.color.gray));
                    tvCacheTitle.setTextColor(getResources().getColor(R.color.gray));
                    tvAdTitle.setTextColor(getResources().getColor(R.color.gray));
                    tvApkTitle.setTextColor(getResources().getColor(R.color.gray));

                    ivGifClean.setVisibility(View.GONE);
                    ivGifCleanFinish.setVisibility(View.VISIBLE);

                    // Runs once per clean, after the finish GIF is made visible.
                    ADHelper.getInstance().showScreenAD(getActivity());
                    break;
                case 9:
                    // progress here is 100 minus the amount taken off in message 0.
                    mTvProgress.setText(progress + "");
                    mProgressbar.setProgress(progress);
                    mTvHit.setText("清理完成，手机很健康");
                    // The label goes back to the scan state, so the next tap starts a new scan.
                    btnCleanAll.setText("开始扫描");
                    mHandler.sendEmptyMessage(8);
                    break;
            }
        }
    };

    @Override
    protected int getContentId() {
        return R.layout.fragment_clean;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Must run before any tap, because both branches of onViewClicked start rotateAnimation.
        initAnimation();
        // The four checks split the score into bands that do not overlap: below 60, 60–69, 70–85
        // and above 85. For example, 65 selects R.string.danger and 88 selects R.string.safe.
        int random = Tool.createRandomNum(40, 95);
        // The same starting value is the base that message 0 counts up from during a clean.
        progress = random;
        mProgressbar.setProgress(random);
        mTvProgress.setText(random + "");
        if (random < 60)
            mTvHit.setText(R.string.cation_more);
        if (random >= 60 && random < 70)
            mTvHit.setText(R.string.danger);
        if (random >= 70 && random <= 85)
            mTvHit.setText(R.string.caton);
        if (random > 85)
            mTvHit.setText(R.string.safe);

        // Fills frameAd, so it needs the views bound in onCreateView.
        ADHelper.getInstance().showLeftInfoAD(getActivity(), frameAd, 12);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment builds the view; binding it here sets every @BindView field and the
        // button's click listener.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);

        return view;
    }

    public void onViewClicked() {
        // From API 23 storage access is granted at run time, so the scan or clean runs only from
        // the permission callback. Older versions grant it at install and go straight to the same
        // steps.
        if (Build.VERSION.SDK_INT >= 23) {
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            // The label is read once, before either branch changes it, so one tap
                            // runs at most one branch. "正在扫描中" and "正在清理中" match neither branch.
                            String btnText = btnCleanAll.getText().toString();
                            if (btnText.equals("开始扫描")) {
                                btnCleanAll.setText("正在扫描中");
                                ivApk.startAnimation(rotateAnimation);
                                // The walk runs off the main thread and reports back only through
                                // message 1.
                                new Thread(new ScanRunnable()).start();
                            }
                            if (btnText.equals("立即清理")) {
                                btnCleanAll.setText("正在清理中");
                                tvAd.setText("");
                                tvApk.setText("");
                                tvCache.setText("");
                                tvUninstall.setText("");
                                ivApk.startAnimation(rotateAnimation);
                                ivAd.startAnimation(rotateAnimation);
                                ivCache.startAnimation(rotateAnimation);
                                ivUninstall.startAnimation(rotateAnimation);
                                ivClean.setVisibility(View.GONE);
                                tvCleanHint.setVisibility(View.GONE);
                                ivGifClean.setVisibility(View.VISIBLE);
                                // Deletion runs here, on the thread that delivers the callback,
                                // before the progress animation starts. The exists check skips
                                // files removed since the scan. The list is not cleared here; the
                                // next scan clears and refills it.
                                for (int i = 0; i < packageList.size(); i++) {
                                    File file = packageList.get(i).getFile();
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                                startClearAnimation();
                            }
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            // The settings dialog appears only when the system would not show a
                            // rationale. Otherwise the denial ends without a dialog, and the next
                            // tap asks again.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("权限设置")
                                        .setMessage("获取存储权限失败，将导致部分功能无法正常使用，需要到设置页面手动授权")
                                        .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // 跳转到应用设置界面
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                // Opens this app's own details page in system
                                                // settings, where storage access can be granted by
                                                // hand.
                                                intent.setData(Uri.fromParts("package", getActivity().getApplicationContext().getPackageName(), null));
                                                startActivity(intent);

                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                            }
                                        }).show();
                            }
                        }
                    });
        } else {
            // Same two branches as onAllPermissionOk; a change to one must be copied to the other.
            String btnText = btnCleanAll.getText().toString();
            if (btnText.equals("开始扫描")) {
                btnCleanAll.setText("正在扫描中");
                ivApk.startAnimation(rotateAnimation);
                new Thread(new ScanRunnable()).start();
            }
            if (btnText.equals("立即清理")) {
                btnCleanAll.setText("正在清理中");
                tvAd.setText("");
                tvApk.setText("");
                tvCache.setText("");
                tvUninstall.setText("");
                ivApk.startAnimation(rotateAnimation);
                ivAd.startAnimation(rotateAnimation);
                ivCache.startAnimation(rotateAnimation);
                ivUninstall.startAnimation(rotateAnimation);
                ivClean.setVisibility(View.GONE);
                tvCleanHint.setVisibility(View.GONE);
                ivGifClean.setVisibility(View.VISIBLE);
                for (int i = 0; i < packageList.size(); i++) {
                    File file = packageList.get(i).getFile();
                    if (file.exists()) {
                        file.delete();
                    }
                }
                startClearAnimation();
            }
        }
    }


    private void initAnimation() {
        // One full turn about the view's centre every 800 ms at a steady speed, repeating until
        // clearAnimation; fillAfter keeps the last frame.
        rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(800);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Inner class, so it reads the fragment's packageList, packages and stopThread directly.
     */
    class ScanRunnable implements Runnable {
        @Override
        public void run() {
            // A new scan starts from an empty list, so nothing from an earlier scan is counted.
            packageList.clear();
            // Only the top-level entries of the external storage root are looped over here;
            // checkFile walks each one.
            File file = new File(Environment.getExternalStorageDirectory().toString());
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    // stopThread is volatile, so when onDestroy sets it to true on the main
                    // thread, this loop sees it and stops at the next entry.
                    if (stopThread) {
                        break;
                    }
                    checkFile(files[i]);
                }
            }
            // Message 1 is sent unless the fragment stopped the walk. A root that cannot be
            // listed ends the scan with nothing found.
            Handler handler = mHandler;
            if (!stopThread && handler != null) {
                handler.obtainMessage(1).sendToTarget();
            }
        }

        /**
         * Depth-first walk. listFiles returns an array for a directory and null otherwise (or on
         * an I/O error), so non-null means recurse and null means test the entry as a file.
         */
        private void checkFile(File file) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (stopThread) {
                        break;
                    }
                    checkFile(files[i]);
                }
            } else {
                if (file.isFile()) {
                    // The suffix starts at the last dot: "a.b.apk" gives ".apk", and "readme" has
                    // no dot and is skipped. The comparison is case sensitive, so ".APK" does not
                    // match.
                    int dot = file.getName().lastIndexOf(".");
                    if ((dot > -1) && (dot < (file.getName().length()))) {
                        if (!stopThread) {
                            String suffix = file.getName().substring(dot, file.getName().length());
                            if (suffix.equals(packages[0])) {
                                Package p = new Package();
                                p.setCheck(false);
                                p.setFile(file);
                                // Added from the scan thread; message 1 reads the list later on
                                // the handler's thread.
                                packageList.add(p);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Ticks start after 200 ms and repeat every 500 ms, each posting message 0; the handler
     * cancels the timer once progress passes 100.
     */
    private void startClearAnimation() {
        mTvHit.setText("优化中请稍后");
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // onDestroy may null the handler while this runs on the timer thread.
                Handler handler = mHandler;
                // A null handler means onDestroy has run, so the tick is skipped.
                if (handler != null) {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        }, 200, 500);
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the @BindView fields are null, which is why the handler checks getView first.
        unbinder1.unbind();
    }

    /**
     * Filled by ScanRunnable, summed by message 1 and deleted from in onViewClicked.
     */
    private List<Package> packageList = new ArrayList<>();
    /**
     * checkFile compares only the first entry.
     */
    private String[] packages = {".apk"};
    /**
     * Written on the main thread and read on the scan thread; volatile makes the write visible
     * there without locking.
     */
    private volatile boolean stopThread = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Order matters. The timer is cancelled first so it posts no more ticks, then the scan is
        // told to stop, then pending messages are dropped and the handler is set to null so late
        // posts from either thread are skipped.
        cancelTimer();
        // Stop a running scan before the handler goes away
        stopThread = true;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
