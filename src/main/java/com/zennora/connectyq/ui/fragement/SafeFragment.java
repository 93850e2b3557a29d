/*
 * Runs a timed, animated check of the current Wi-Fi connection and then reveals its details row by
 * row. A tap on the start button spins the first icon and posts message 0 to mHandler. Each
 * message schedules the next, so the whole check is one chain of delayed messages; it ends by
 * restoring the button and showing a success hint and a screen ad. receiverBus, fed by EventBus,
 * separately fills the encryption row when the event's network matches the connected SSID.
 * onDestroy drops pending messages and releases the bus and ad registrations made in initData.
 */
package com.zennora.connectyq.ui.fragement;

import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;
import com.zennora.connectyq.R;
import com.zennora.connectyq.ui.base.BaseFragment;
import com.zennora.connectyq.ui.entity.WiFi;
import com.zennora.connectyq.ui.event.WifiInfoEvent;
import com.zennora.connectyq.util.Constant;
import com.zennora.connectyq.util.LogUtil;
import com.zennora.connectyq.util.WifiUtils;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SafeFragment extends BaseFragment {
    @BindView(R.id.btn_start)
    Button start;
    @BindView(R.id.iv_online)
    ImageView ivOnline;
    @BindView(R.id.iv_safe)
    ImageView ivSafe;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.layout_wifi_name)
    RelativeLayout layoutWifiName;
    @BindView(R.id.tv_wifi_strength)
    TextView tvWifiStrength;
    @BindView(R.id.layout_wifi_strength)
    RelativeLayout layoutWifiStrength;
    @BindView(R.id.tv_wifi_encryption_type)
    TextView tvWifiEncryptionType;
    @BindView(R.id.layout_wifi_encryption_type)
    RelativeLayout layoutWifiEncryptionType;
    @BindView(R.id.tv_wifi_Mbps)
    TextView tvWifiMbps;
    @BindView(R.id.layout_wifi_Mbps)
    RelativeLayout layoutWifiMbps;
    @BindView(R.id.tv_wifi_ip)
    TextView tvWifiIp;
    @BindView(R.id.layout_wifi_ip)
    RelativeLayout layoutWifiIp;
    @BindView(R.id.tv_wifi_mac)
    TextView tvWifiMac;
    @BindView(R.id.layout_wifi_mac)
    RelativeLayout layoutWifiMac;
    @BindView(R.id.layout_net_detail)
    LinearLayout layoutNetDetail;
    @BindView(R.id.frame_ad)
    FrameLayout adContainer;
    @BindView(R.id.iv_wifi_name)
    ImageView ivWifiName;
    @BindView(R.id.iv_wifi_strength)
    ImageView ivWifiStrength;
    @BindView(R.id.iv_wifi_encryption_type)
    ImageView ivWifiEncryptionType;
    @BindView(R.id.iv_wifi_ip)
    ImageView ivWifiIp;
    @BindView(R.id.iv_wifi_Mbps)
    ImageView ivWifiMbps;
    @BindView(R.id.iv_wifi_mac)
    ImageView ivWifiMac;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_hint)
    TextView tvSuccess;

    /**
     * Shared instance used both for the connection info and for formatting the encryption and IP
     * values.
     */
    private WifiUtils mWifiUtils;
    private WiFi wifi;
    /**
     * Refreshed at the start of every handler message, so each detail row shows the connection as
     * it is when that row appears.
     */
    WifiInfo wifiInfo;

    /**
     * One animation instance serves both check icons in turn; case 0 clears it from the first icon
     * before starting it on the second.
     */
    private RotateAnimation rotateAnimation;

    @Override
    protected int getContentId() {
        return R.layout.fragment_safe;
    }

    @Override

    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mWifiUtils = WifiUtils.getInstance(getContext());
        // Registering is what lets receiverBus get WifiInfoEvent posts; it is matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // A full turn around the view's centre every 800 ms, linear and repeating until
        // clearAnimation is called.
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(800);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        // Puts an info ad into adContainer; onDestroy calls destroyInfoAD for it.
        ADHelper.getInstance().showInfoAD(getActivity(),adContainer,10);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing every pending message stops a running check chain from touching views after
            // the fragment is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        EventBus.getDefault().unregister(this);
        ADHelper.getInstance().destroyInfoAD();

    }

    @OnClick({R.id.btn_start})
    public void onViewClicked() {
        // Constant.isWifiConnection is read as a static flag; while it is false a tap only shows a
        // toast and no check starts.
        if (!Constant.isWifiConnection) {
            Toast.makeText(getContext(), "请连接一个Wifi", Toast.LENGTH_SHORT).show();
        } else if (!start.getText().toString().equals("正在检测中")) {
            // A check already running ignores the tap, so only one message chain runs.

            start.setText("正在检测中");
            ivOnline.startAnimation(rotateAnimation);
            // createRandom gives 2 to 9, so the first step fires after 2000 to 9000 ms.
            mHandler.sendEmptyMessageDelayed(0, createRandom() * 1000);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(WifiInfoEvent e) {
        wifi = e.getWiFi();
        LogUtil.showLogcat("SafeFragment WIFI已连接");
        // The SSID is taken from the live connection, not from the event, so that the two sources
        // can be compared below.
        String connectSsid = mWifiUtils.getConnectionInfo().getSSID();
        // A readable SSID is reported wrapped in quotes; a hex or unknown one comes without them
        if (connectSsid.startsWith("\"") && connectSsid.endsWith("\"")) {
            connectSsid = connectSsid.substring(1, connectSsid.length() - 1);
        }
        String wifiName = wifi.getWifiName();
        LogUtil.showLogcat("connectSsid = " + connectSsid);
        LogUtil.showLogcat("wifiName = " + wifiName);
        // Only a matching network updates the encryption text; row 3 of the handler chain reveals
        // that text but does not set it.
        if (connectSsid.equals(wifiName)) {
            tvWifiEncryptionType.setText(WifiUtils.getInstance(getContext()).getEncrypt(wifi.getType()));
        }
    }

    // what 0/1 finish the two check animations, what 2 starts and what 3 steps through the detail rows (obj = row)
    private Handler mHandler = new Handler() {
        // Runs on the looper of the thread that built the fragment, and each step posts the next
        // one itself, so one tap gives one linear sequence. The total time is two random waits
        // plus 5 s (1 s, 1 s and six 500 ms steps). For example, waits of 2 s and 9 s make the
        // check finish 16 s after the tap.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            wifiInfo = mWifiUtils.getConnectionInfo();
            switch (msg.what) {
                case 0:
                    ivOnline.clearAnimation();
                    ivOnline.setImageResource(R.drawable.icon_check_rorate_over);
                    ivSafe.startAnimation(rotateAnimation);
                    mHandler.sendEmptyMessageDelayed(1, createRandom() * 1000);
                    break;
                case 1:
                    ivSafe.clearAnimation();
                    ivSafe.setImageResource(R.drawable.icon_check_rorate_over);
                    mHandler.sendEmptyMessageDelayed(2, 1000);
                    break;
                case 2:
                    // Reuses the local msg name for a fresh message; obj carries the row number, 1
                    // to 7, that case 3 switches on.
                    msg = mHandler.obtainMessage();
                    msg.obj = 1;
                    msg.what = 3;
                    mHandler.sendMessageDelayed(msg, 1000);

                    break;
                case 3:
                    // Each row hides its placeholder icon, shows its text and posts the next row
                    // 500 ms later; row 7 posts nothing, which ends the chain.
                    switch ((int) msg.obj) {
                        case 1:
                            ivWifiName.setVisibility(View.GONE);
                            tvWifiName.setVisibility(View.VISIBLE);
                            tvWifiName.setText(wifiInfo.getSSID());
                            Log.e("TAG", "initConnect: >>>>>>>>>>>22222222222222222222");
                            msg = mHandler.obtainMessage();
                            msg.obj = 2;
                            msg.what = 3;
                            mHandler.sendMessageDelayed(msg, 500);
                            break;
                        case 2:
                            ivWifiStrength.setVisibility(View.GONE);
                            tvWifiStrength.setVisibility(View.VISIBLE);
                            setWifiStrength(tvWifiStrength, wifiInfo.getRssi());
                            msg = mHandler.obtainMessage();
                            msg.obj = 3;
                            msg.what = 3;
                            mHandler.sendMessageDelayed(msg, 500);
                            break;
                        case 3:

                            ivWifiEncryptionType.setVisibility(View.GONE);
                            tvWifiEncryptionType.setVisibility(View.VISIBLE);
                            msg = mHandler.obtainMessage();
                            msg.obj = 4;
                            msg.what = 3;
                            mHandler.sendMessageDelayed(msg, 500);
                            break;
                        case 4:

                            ivWifiMbps.setVisibility(View.GONE);
                            tvWifiMbps.setVisibility(View.VISIBLE);
                            // getLinkSpeed is already in Mbps, so the number is shown unchanged
                            // with the unit appended.
                            tvWifiMbps.setText(wifiInfo.getLinkSpeed() + "Mbps");
                            msg = mHandler.obtainMessage();
                            msg.obj = 5;
                            msg.what = 3;
                            mHandler.sendMessageDelayed(msg, 500);
                            break;
                        case 5:

                            ivWifiIp.setVisibility(View.GONE);
                            tvWifiIp.setVisibility(View.VISIBLE);
                            // getIpAddress returns the IPv4 address packed into an int, which is
                            // passed through intToIp for display.
                            tvWifiIp.setText(WifiUtils.getInstance(getContext()).intToIp(wifiInfo.getIpAddress()));
                            msg = mHandler.obtainMessage();
                            msg.obj = 6;
                            msg.what = 3;
                            mHandler.sendMessageDelayed(msg, 500);
                            break;
                        case 6:

                            ivWifiMac.setVisibility(View.GONE);
                            tvWifiMac.setVisibility(View.VISIBLE);
                            tvWifiMac.setText(wifiInfo.getMacAddress());
                            msg = mHandler.obtainMessage();
                            msg.obj = 7;
                            msg.what = 3;
                            mHandler.sendMessageDelayed(msg, 500);
                            break;
                        case 7:

                            // Restoring the idle label allows a new check, because onViewClicked
                            // starts one only when the label is not the running text.
                            start.setText("开始检测");
                            // Both icons go back to the un-ticked drawable, so the next run starts
                            // with the same look as the first.
                            ivOnline.setImageResource(R.drawable.icon_check_rorate);
                            ivSafe.setImageResource(R.drawable.icon_check_rorate);
                            llHint.setVisibility(View.GONE);
                            tvSuccess.setVisibility(View.VISIBLE);
                            ADHelper.getInstance().showScreenAD(getActivity());

                            break;
                    }
                    break;
            }
        }
    };


    /**
     * Returns 2 to 9 inclusive: nextInt(8) yields 0 to 7 and 2 is added, so a draw of 5 becomes 7,
     * a 7000 ms wait.
     */
    private int createRandom() {
        Random random = new Random();
        return random.nextInt(8) + 2;
    }

    /**
     * Sorts the signal into six bands by its absolute value, and the first threshold passed wins.
     * For example, -65 gives 65, which fails >100, >80 and >70 and passes >60, so it gets the
     * fourth label. A value of -45 passes none of the thresholds and gets the final else label.
     */
    private void setWifiStrength(TextView textView, int rssi) {
        if (Math.abs(rssi) > 100) {
            textView.setText("信号差");
        } else if (Math.abs(rssi) > 80) {
            textView.setText("信号较弱");
        } else if (Math.abs(rssi) > 70) {
            textView.setText("信号弱");
        } else if (Math.abs(rssi) > 60) {
            textView.setText("信号一般");
        } else if (Math.abs(rssi) > 50) {
            textView.setText("信号较强");
        } else {
            textView.setText("信号强");
        }
    }


}
