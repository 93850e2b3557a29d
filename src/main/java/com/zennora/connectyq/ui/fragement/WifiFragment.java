/*
 * Shows the current Wi-Fi connection and a list of nearby networks, and lets the user turn Wi-Fi
 * on, rescan, run a safety check or open a network's detail screen. EventBus events for Wi-Fi
 * enabled, connected, disabled and disconnected, and the rescan click, mostly post
 * HANDLER_FIND_LIST with a delay instead of refreshing at once. The handler then re-reads the
 * connection before rebuilding the list. The Wi-Fi receiver and the EventBus registration are set
 * up in initData and released in onDestroy, together with pending messages and any progress
 * dialog. The handlers share state through fields and through the static Constant.isWifiConnection
 * and Constants.WIFI.
 */
package com.zennora.connectyq.ui.fragement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.by.zhangying.adhelper.ADHelper;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.zennora.connectyq.R;
import com.zennora.connectyq.ad.util.Constants;
import com.zennora.connectyq.ad.util.SharedPreUtils;
import com.zennora.connectyq.receiver.WifiStateChangedReceiver;
import com.zennora.connectyq.ui.activity.NetSafeActivity;
import com.zennora.connectyq.ui.activity.WifiDetailActivity;
import com.zennora.connectyq.ui.adapter.WifiListAdapter;
import com.zennora.connectyq.ui.base.BaseFragment;
import com.zennora.connectyq.ui.entity.WiFi;
import com.zennora.connectyq.ui.eventBus.WifiConnection;
import com.zennora.connectyq.ui.eventBus.WifiDisabled;
import com.zennora.connectyq.ui.eventBus.WifiDisconnection;
import com.zennora.connectyq.ui.eventBus.WifiEnabled;
import com.zennora.connectyq.util.Constant;
import com.zennora.connectyq.util.LogUtil;
import com.zennora.connectyq.util.ReceiverUtil;
import com.zennora.connectyq.util.WifiUtils;
import com.zennora.connectyq.view.dialog.LookMoreDialog;
import com.zennora.connectyq.view.dialog.UploadStateDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiFragment extends BaseFragment {


    TextView tvWifiName;
    TextView tvWifiStatus;
    TextView tvWifiSpeed;
    LinearLayout tvWifiCheckSafe;
    RecyclerView recyclerView;
    LinearLayout layoutWifiClose;
    TextView tvRecyclerHint;

    Button btnOpenWifi;

    /**
     * Holds the raw result of the latest scan, and it is replaced on each list refresh.
     */
    List<ScanResult> resultList;


    //刷新wifi列表的消息
    private final int HANDLER_FIND_LIST = 3;


    private WifiUtils mWifiUtils;//wifi翰工具
    private WifiInfo mConnectionInfo = null;//连接的wifi
    private WifiStateChangedReceiver mWifiStateChangedReceiver;
    private UploadStateDialog mUploadStateDialog;
    /**
     * Stores the link speed only to show it as text in tvWifiSpeed.
     */
    private int connectSpeed;//连接的速度

    /**
     * Holds the connected network's name without quotes, set in updateConnectionWifi and cleared
     * to an empty string when Wi-Fi is turned off. updateWifiList and the item click handler
     * compare scan names against it.
     */
    private String connectSsid;//连接的wifiname
    /**
     * Points to the scan entry whose SSID equals connectSsid, or is null when the latest scan had
     * no such entry. It decides whether a built WiFi takes its level, name and type from the scan
     * or from fixed values.
     */
    private ScanResult mScanResult;//获得Scanreasult
    private WifiListAdapter mWifiListAdapter;
    TextView tvWifiLookDetail;
    /**
     * Set true once Wi-Fi is reported off, so that later disconnect events schedule no refresh.
     * The next enable event sets it false again.
     */
    private boolean isClose = false;
    /**
     * Serves as the adapter's data and as the list the item click handler indexes. updateWifiList
     * replaces it with a new list and passes that list to the adapter, so click positions match
     * the rows shown.
     */
    private ArrayList<WiFi> wiFiList = new ArrayList<>();
    /**
     * Holds the WiFi built most recently for the connected network. initConnect, the safety check,
     * the detail dialog and updateWifiList all overwrite it.
     */
    private WiFi wifi;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registers the Wi-Fi broadcast receiver and EventBus here, paired with the unregistration
        // in onDestroy. EventBus calls the receiverBus methods only after this registration.
        ReceiverUtil.registerReceiverForWIFI(getContext());
        EventBus.getDefault().register(this);
        mWifiUtils = WifiUtils.getInstance(getContext());

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // When Wi-Fi is off, the "Wi-Fi closed" layout with the open button is shown. It is hidden
        // again only by the enable event.
        if (mWifiUtils.isWIFIEnable()) {
            LogUtil.showLogcat("wifi可用");
        } else {
            layoutWifiClose.setVisibility(View.VISIBLE);
        }
        // initConnect runs before any handler message has called updateConnectionWifi.
        // mConnectionInfo starts null, so on a fresh fragment this builds no WiFi.
        initConnect();
        initAdapter();
    }

    /**
     * This builds the WiFi the same way as the safety-check and detail handlers, so keep the three
     * in step. Without a matching scan result, level 40, TYPE_WPA2 and connectSsid are used. While no
     * connection has been read, nothing is built.
     */
    private void initConnect() {
        if (mConnectionInfo != null){
            wifi = new WiFi();
            if (mScanResult == null){
                wifi.setLevel(40);
                wifi.setType(WifiUtils.TYPE_WPA2);
                wifi.setWifiName(connectSsid);
            }else {
                wifi.setLevel(mScanResult.level);
                wifi.setWifiName(mScanResult.SSID);
                wifi.setType(WifiUtils.getInstance(getContext()).getEncryptType(mScanResult));
            }
            wifi.setConnection(true);
            // The link speed is in Mbps, and WifiInfo.getIpAddress returns the IPv4 address packed
            // into an int.
            wifi.setSpeed(mConnectionInfo.getLinkSpeed());
            wifi.setIp(mConnectionInfo.getIpAddress());
            wifi.setMac(mConnectionInfo.getMacAddress());

        }
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_wifi;
    }

    /**
     * A single click handler for several views, chosen by view id. Ids not listed here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open_wifi://开启wifi
                // From Android M on, Wi-Fi scan results require a location permission. Wi-Fi is
                // switched on only after ACCESS_COARSE_LOCATION is granted, and older versions
                // skip the request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    SoulPermission.getInstance().checkAndRequestPermissions(
                            Permissions.build(android.Manifest.permission.ACCESS_COARSE_LOCATION),
                            new CheckRequestPermissionsListener() {
                                @Override
                                public void onAllPermissionOk(Permission[] allPermissions) {

                                    // The progress dialog opens only if enableWIFI reports
                                    // success. The WifiEnabled event later closes it and opens the
                                    // search dialog.
                                    if (mWifiUtils.enableWIFI()) {
                                        showUpload("正在开启WiFi");
                                    }
                                }

                                @Override
                                public void onPermissionDenied(Permission[] refusedPermissions) {


                                    // shouldShowRequestPermissionRationale returns false once the
                                    // user has blocked further requests. In that case the system
                                    // dialog will not appear again, so this dialog offers the
                                    // app's settings page instead.
                                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                        new AlertDialog.Builder(getActivity())
                                                .setTitle("权限设置")
                                                .setMessage("获取存储权限失败，将导致部分功能无法正常使用，需要到设置页面手动授权")
                                                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                        // The package URI sends
                                                        // ACTION_APPLICATION_DETAILS_SETTINGS to this app's
                                                        // own details page.
                                                        Uri uri = Uri.fromParts("package", getContext().getApplicationContext().getPackageName(), null);
                                                        intent.setData(uri);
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
                                                })
                                                .show();
                                    }
                                }
                            });

                } else {
                    if (mWifiUtils.enableWIFI()) {
                        showUpload("正在开启WiFi");
                    }
                }
                break;
            case R.id.ll_wifi_check_safe://网络检测
                // Without a read connection there is nothing to check, so only a toast is shown.
                if (mConnectionInfo != null){
                    wifi = new WiFi();
                    if (mScanResult == null){
                        wifi.setLevel(40);
                        wifi.setType(WifiUtils.TYPE_WPA2);
                        wifi.setWifiName(connectSsid);
                    }else {
                        wifi.setLevel(mScanResult.level);
                        wifi.setWifiName(mScanResult.SSID);
                        wifi.setType(WifiUtils.getInstance(getContext()).getEncryptType(mScanResult));
                    }
                    wifi.setConnection(true);
                    wifi.setSpeed(mConnectionInfo.getLinkSpeed());
                    wifi.setIp(mConnectionInfo.getIpAddress());
                    wifi.setMac(mConnectionInfo.getMacAddress());
                    Intent securityCheckerIntent = new Intent(getContext(), NetSafeActivity.class);
                    securityCheckerIntent.putExtra("wifi",wifi);
                    // The WiFi is passed both as an intent extra and through the static
                    // Constants.WIFI, so readers of either one get the same object.
                    Constants.WIFI = wifi;
                    startActivity(securityCheckerIntent);
                }else {
                    Toast.makeText(getContext(),"请连接WiFi",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_recycler_hint://重新搜索wifi
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    SoulPermission.getInstance().checkAndRequestPermissions(
                            Permissions.build(android.Manifest.permission.ACCESS_COARSE_LOCATION),
                            new CheckRequestPermissionsListener() {
                                @Override
                                public void onAllPermissionOk(Permission[] allPermissions) {
                                    // A rescan starts only while the hint shows the no-list text
                                    // that updateWifiList sets. Any other hint text makes the tap
                                    // do nothing.
                                    if (tvRecyclerHint.getText().toString().equals(getResources().getString(R.string.no_wifi_list))) {
                                        showUpload("努力搜索中...");
                                        // The 4000 ms wait gives the system time to finish a scan
                                        // before the handler reads the results. The dialog is
                                        // closed by updateWifiList when the message arrives.
                                        mHandler.sendEmptyMessageDelayed(HANDLER_FIND_LIST, 4000);
                                    }
                                }

                                @Override
                                public void onPermissionDenied(Permission[] refusedPermissions) {


                                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                        new AlertDialog.Builder(getActivity())
                                                .setTitle("权限设置")
                                                .setMessage("获取存储权限失败，将导致部分功能无法正常使用，需要到设置页面手动授权")
                                                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                        Uri uri = Uri.fromParts("package", getContext().getApplicationContext().getPackageName(), null);
                                                        intent.setData(uri);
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
                                                })
                                                .show();
                                    }
                                }
                            });

                } else {
                    if (tvRecyclerHint.getText().toString().equals(getResources().getString(R.string.no_wifi_list))) {
                        showUpload("努力搜索中...");
                        mHandler.sendEmptyMessageDelayed(HANDLER_FIND_LIST, 4000);
                    }
                }
                break;
            case R.id.tv_wifi_look_detail:
                /**查看更多*/
                LookMoreDialog moreDialog = new LookMoreDialog(getActivity(), "是否立即查看网络详情?", new LookMoreDialog.OnClickListener() {
                    @Override
                    public void onSure() {
                        // The WiFi is built inside the ad's completion callback, so
                        // mConnectionInfo is checked at that moment, not when the user confirmed.
                        // A disconnect during the ad leads to the toast.
                        ADHelper.getInstance().showVideoAD(getActivity(),() -> {
                            if (mConnectionInfo != null) {
                                wifi = new WiFi();
                                if (mScanResult == null) {
                                    wifi.setLevel(40);
                                    wifi.setType(WifiUtils.TYPE_WPA2);
                                    wifi.setWifiName(connectSsid);
                                } else {
                                    wifi.setLevel(mScanResult.level);
                                    wifi.setWifiName(mScanResult.SSID);
                                    wifi.setType(WifiUtils.getInstance(getContext()).getEncryptType(mScanResult));
                                }
                                wifi.setConnection(true);
                                wifi.setSpeed(mConnectionInfo.getLinkSpeed());
                                wifi.setIp(mConnectionInfo.getIpAddress());
                                wifi.setMac(mConnectionInfo.getMacAddress());
                                Constants.WIFI = wifi;
                                openWifiDetailActivity(wifi);
                            } else {
                                Toast.makeText(getContext(), "请连接WiFi", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                moreDialog.show();
                break;
        }
    }

    /**
     * wifi完全开启
     *
     * @param wifiEnabled
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(WifiEnabled wifiEnabled) {
        LogUtil.showLogcat("WifiActivity WIFI完全开启");
        // isClose is cleared first so that disconnect events are again allowed to schedule
        // refreshes.
        isClose = false;
        // Any open dialog is closed before the new one opens. showUpload overwrites
        // mUploadStateDialog, so a dialog still open there could no longer be closed by
        // hideUpload.
        hideUpload();
        showUpload("正在搜索附近热点信息");
        layoutWifiClose.setVisibility(View.GONE);
        // Waits 3000 ms so the newly enabled radio can gather scan results before the handler
        // refreshes the connection and the list.
        mHandler.sendEmptyMessageDelayed(HANDLER_FIND_LIST, 3000);

    }

    /**
     * wifi已连接
     *
     * @param wifiConnection
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(WifiConnection wifiConnection) {
        LogUtil.showLogcat("WifiActivity WIFI已连接--------------------");
        hideUpload();
        // A connection changes connectSsid, and with it which scan entry becomes the connected
        // row, so the whole list is rebuilt.
        mHandler.sendEmptyMessageDelayed(HANDLER_FIND_LIST, 3000);
    }

    /**
     * wifi完全关闭
     *
     * @param wifiDisabled
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(WifiDisabled wifiDisabled) {
        LogUtil.showLogcat("WifiActivity WIFI完全关闭");
        hideUpload();
        // The list object itself is cleared, and it is the same list the adapter holds. So
        // notifyDataSetChanged shows an empty list without a call to setWiFiList.
        wiFiList.clear();
        mWifiListAdapter.notifyDataSetChanged();
        isClose = true;
        tvRecyclerHint.setVisibility(View.GONE);
        tvWifiName.setText("WIFI名称");
        tvWifiStatus.setText("未连接");
        // Clearing mConnectionInfo makes the safety check and detail dialog show the "connect"
        // toast. Setting connectSsid to an empty string means no scan entry can match it, since
        // empty SSIDs are skipped anyway.
        mConnectionInfo = null;
        connectSsid = "";
        layoutWifiClose.setVisibility(View.VISIBLE);
    }

    /**
     * wifi断开连接
     *
     * @param wifiDisconnection
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(WifiDisconnection wifiDisconnection) {
        // The shared flag is cleared before the isClose check, so it is false after any
        // disconnect, even while Wi-Fi is off.
        Constant.isWifiConnection = false;
        if (isClose) {
            return;
        }
        LogUtil.showLogcat("WifiActivity WIFI断开连接");
        // After a disconnect the next refresh finds no live connection. The list then has no
        // connected row and the hint shows the no-list text.
        mHandler.sendEmptyMessageDelayed(HANDLER_FIND_LIST, 3000);
    }


    /***
     * 获取wifi List
     ***/
    private void updateWifiList() {

        resultList = mWifiUtils.startScanWifi();
        LogUtil.showLogcat("resultList = " + resultList.size());
        hideUpload();
        wiFiList = new ArrayList<>();
        // Only this scan may supply the connected network's result.
        mScanResult = null;
        //获取周围wifi信息
        if (resultList != null && resultList.size() > 0) {
            tvRecyclerHint.setVisibility(View.INVISIBLE);
            // Each non-empty SSID except the connected one becomes its own row, so an SSID seen
            // from several access points appears once per scan result. If the connected SSID
            // appears more than once, mScanResult ends up holding the last match.
            for (ScanResult result : resultList) {

                String ssid = result.SSID;
                if (TextUtils.isEmpty(ssid)) {
                    continue;
                }
                LogUtil.showLogcat("ssid = " + ssid);
                if (!ssid.equals(connectSsid)) {
                    int level = result.level;
                    int encryptType = WifiUtils.getInstance(getContext()).getEncryptType(result);
                    WiFi wifi = new WiFi();
                    wifi.setLevel(level);
                    wifi.setWifiName(ssid);
                    wifi.setConnection(false);
                    wifi.setType(encryptType);
                    wiFiList.add(wifi);
                } else {
                    mScanResult = result;
                }
            }
        }
        // The connected row uses a fixed level 40 and TYPE_WPA2 rather than the scan values. Without
        // a connection, the hint shows the no-list text, and only that text lets a hint click
        // start a rescan.
        if (mConnectionInfo != null && Constant.isWifiConnection) {
            wifi = new WiFi();
            wifi.setLevel(40);
            wifi.setType(WifiUtils.TYPE_WPA2);
            wifi.setConnection(true);
            wifi.setWifiName(connectSsid);
            wiFiList.add(wifi);
        } else {
            tvRecyclerHint.setText(R.string.no_wifi_list);
            tvRecyclerHint.setVisibility(View.VISIBLE);
        }
        // The adapter receives the new list, and the fragment's wiFiList now points to the same
        // object for click lookups.
        mWifiListAdapter.setWiFiList(wiFiList);
        mWifiListAdapter.notifyDataSetChanged();
    }


    /***
     * update mConnectionInfo
     ***/
    private void updateConnectionWifi() {

        // getConnectionInfo can return data while the shared flag says there is no connection. In
        // that case the else branch discards it, so every later builder sees no connection.
        mConnectionInfo = mWifiUtils.getConnectionInfo();
        if (mConnectionInfo != null && Constant.isWifiConnection) {
            LogUtil.showLogcat("mConnectionInfo != null");
            tvWifiStatus.setText("WIFI已连接");
            connectSsid = mConnectionInfo.getSSID();
            // getSSID wraps a readable name in double quotes, so then the first and last characters
            // are cut. For example, "\"Cafe\"" (6 chars) becomes substring(1, 5) = "Cafe". A hex or
            // unknown SSID comes without quotes and is kept whole. connectSsid must be unquoted to
            // match ScanResult.SSID in updateWifiList.
            if (connectSsid.startsWith("\"") && connectSsid.endsWith("\"")) {
                connectSsid = connectSsid.substring(1, connectSsid.length() - 1);
            }
            tvWifiName.setText(connectSsid);

            connectSpeed = mConnectionInfo.getLinkSpeed();
            Log.e("TAG", "updateConnectionWifi: " + connectSpeed);
            // Shown as the raw link-speed number followed by "Mbps", for example 72 gives
            // "72Mbps".
            tvWifiSpeed.setText(connectSpeed + "Mbps");
        } else {
            LogUtil.showLogcat("mConnectionInfo == null");
            // connectSsid keeps its previous value here. Only the WifiDisabled event clears it.
            mConnectionInfo = null;
            tvWifiStatus.setText("未连接");
            tvWifiName.setText("WiFi名称");
        }
    }

    /***
     * 显示等待
     ***/
    private void showUpload(String hint) {
        // The dialog is shown only when the IS_FIRST_START preference is stored as true. The
        // default is false, so when it is unset every call returns without showing anything.
        if (!SharedPreUtils.getInstance().getBoolean(Constant.IS_FIRST_START,false)){
            return;
        }
        // A new dialog replaces the field without closing an earlier one, so callers that may
        // already have a dialog open call hideUpload first.
        mUploadStateDialog = new UploadStateDialog(getContext(), hint);
        mUploadStateDialog.show();
    }

    private void hideUpload() {
        // This is safe to call whether or not a dialog exists, and it always drops the reference
        // so a later showUpload starts fresh.
        if (mUploadStateDialog != null) {
            if (mUploadStateDialog.isShowing()) {
                mUploadStateDialog.dismiss();
            }
            mUploadStateDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending delayed refreshes are removed first, so a HANDLER_FIND_LIST queued 3000 or 4000
        // ms earlier cannot touch views or the adapter after destroy.
        mHandler.removeCallbacksAndMessages(null);
        hideUpload();
        EventBus.getDefault().unregister(this);
        ReceiverUtil.unRegisterReceiverForWIFI(getContext());
    }


    private void initAdapter() {
        mWifiListAdapter = new WifiListAdapter(getContext(), wiFiList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mWifiListAdapter);
        mWifiListAdapter.setOnItemClickListener((position) -> {
            //进入详情界面
            if (wiFiList.get(position).getWifiName().equals(connectSsid)) {
                Toast.makeText(getContext(), "已连接此WIFI", Toast.LENGTH_SHORT).show();

            } else {
                // The size check does not protect position itself. get(position) on the line above
                // already ran on the same list.
                if (wiFiList.size() > 0) {
                    openWifiDetailActivity(wiFiList.get(position));
                }
            }
        });
    }

    private void openWifiDetailActivity(WiFi wifi) {
        Intent intent = new Intent(getContext(), WifiDetailActivity.class);
        intent.putExtra("wifi", wifi);
        startActivity(intent);
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the fragment. The receiverBus methods post here with a delay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case HANDLER_FIND_LIST:
                    // If Wi-Fi was turned off during the wait, the refresh is skipped and the list
                    // keeps whatever the disable event left.
                    if (mWifiUtils.isWIFIEnable()) {
                        // The connection must be read first, because updateWifiList uses the new
                        // connectSsid to pick out the connected network and mConnectionInfo to
                        // decide whether to add its row.
                        updateConnectionWifi();
                        updateWifiList();
                    }
                    break;
            }
        }
    };
}
