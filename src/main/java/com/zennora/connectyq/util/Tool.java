package com.zennora.connectyq.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;
import java.util.Random;

public class Tool {
    private static final Random RANDOM = new Random();

    /** A random whole number from min to max, both included. */
    public static int createRandomNum(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    /** A readable size: B below 1 KB, else KB, MB or GB with two decimals. */
    public static String bytes2kb(long bytes) {
        String[] units = {"KB", "MB", "GB"};
        if (bytes < 1024) {
            return bytes + "B";
        }
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    /** A random size from 1 MB to 100 MB. */
    public static long getRandomBytes() {
        return createRandomNum(1024, 100 * 1024) * 1024L;
    }

    /** The manifest's versionName. */
    public static String getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
