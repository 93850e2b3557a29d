package com.zennora.connectyq.ui.entity;

import java.io.Serializable;

/**
 * A network as the WiFi screen lists it. It travels in an Intent as the "wifi" extra.
 */
public class WiFi implements Serializable {
    private int level;
    /** One of the WifiUtils.TYPE_* encryption types. */
    private int type;
    private String wifiName;
    private boolean connection;
    /** Link speed in Mbps. */
    private int speed;
    private int ip;
    private String mac;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public boolean isConnection() {
        return connection;
    }

    public void setConnection(boolean connection) {
        this.connection = connection;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getIp() {
        return ip;
    }

    public void setIp(int ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
