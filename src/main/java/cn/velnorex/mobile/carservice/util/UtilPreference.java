/*
 * Reads string values from the app's default shared preferences; a missing key returns null, not
 * an empty string.
 */
package cn.velnorex.mobile.carservice.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 读取登录时保存的配置（carId、userId、agentId 等）
 */
public class UtilPreference {

    public static String getStringValue(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
