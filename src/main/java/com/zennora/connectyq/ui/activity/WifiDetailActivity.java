/*
 * Builds a plain-text summary of the WiFi passed as the "wifi" extra: its name, its signal as bars
 * out of four and its encryption name. Link speed, dotted IP and MAC are added only when that
 * network is the connected one.
 */
package com.zennora.connectyq.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.zennora.connectyq.R;
import com.zennora.connectyq.ui.entity.WiFi;
import com.zennora.connectyq.util.WifiUtils;

/**
 * Shows the details of the WiFi handed as the "wifi" extra.
 */
public class WifiDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        WiFi wifi = (WiFi) getIntent().getSerializableExtra("wifi");
        WifiUtils wifiUtils = WifiUtils.getInstance(this);
        StringBuilder text = new StringBuilder()
                .append("WiFi名称：").append(wifi.getWifiName())
                .append("\n信号强度：").append(wifiUtils.getSignal(wifi.getLevel()))
                .append("\n加密方式：").append(wifiUtils.getEncrypt(wifi.getType()));
        if (wifi.isConnection()) {
            text.append("\n连接速度：").append(wifi.getSpeed()).append("Mbps")
                    .append("\nIP地址：").append(wifiUtils.intToIp(wifi.getIp()))
                    .append("\nMAC地址：").append(wifi.getMac());
        }
        ((TextView) findViewById(R.id.tv_text)).setText(text);
    }
}
