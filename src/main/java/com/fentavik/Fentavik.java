/*
 * Reads the app's version name, version code and UMENG_CHANNEL meta-data through qhta.qhtActivity,
 * so that field must be set first. A missing package throws NameNotFoundException to the caller.
 */
package com.fentavik;

import android.content.pm.PackageManager;

import cn.fentavik.qhta.qhta;

/** The game's version and channel, as the manifest gives them. */
public class Fentavik {
    public static String android_get_game_version() throws PackageManager.NameNotFoundException {
        return qhta.qhtActivity.getPackageManager().getPackageInfo(qhta.qhtActivity.getPackageName(), 0).versionName;
    }

    public static String android_get_game_code() throws PackageManager.NameNotFoundException {
        // versionCode is an int turned into text, so code 1 gives "1".
        return String.valueOf(qhta.qhtActivity.getPackageManager().getPackageInfo(qhta.qhtActivity.getPackageName(), 0).versionCode);
    }

    public static String android_get_umeng_channel() throws PackageManager.NameNotFoundException {
        return qhta.qhtActivity.getPackageManager().getApplicationInfo(qhta.qhtActivity.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
    }
}
