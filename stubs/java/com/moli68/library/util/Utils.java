// Stand-in for the vendor SDK com.moli68.library (no registry serves it): empty checks, network
// state, and a device id that stays the same (kept with SpUtils).
package com.moli68.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

public class Utils {
    private static final String DEVICE_SP = "mo_device_id";

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getDevice(Context context) {
        return deviceId();
    }

    // 第一次用到时生成，之后一直不变
    static String deviceId() {
        String id = SpUtils.getInstance().getString(DEVICE_SP);
        if (isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SpUtils.getInstance().putString(DEVICE_SP, id);
        }
        return id;
    }
}
