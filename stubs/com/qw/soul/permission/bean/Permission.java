package com.qw.soul.permission.bean;

/**
 * Stand-in for the permission library's result bean (not served by any registry): one permission
 * and its grant result.
 */
public class Permission {
    public final String permissionName;
    public final int grantResult;

    public Permission(String permissionName, int grantResult) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
    }
}
