/*
 * Builds a driving-directions URI and hands it to whatever app handles ACTION_VIEW, using
 * LocationUtil's last fix when no start point is given. One instance exists per activity, and
 * onDestroy ends location updates and drops it.
 */
package cn.velnorex.mobile.carservice.util;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;

/**
 * 导航：把路线交给手机上的地图应用，逐向导航由地图应用完成
 */
public class NavigationUtil {

    private static NavigationUtil instance;

    private final Activity activity;

    private NavigationUtil(Activity activity) {
        this.activity = activity;
    }

    public static synchronized NavigationUtil getInstance(Activity activity) {
        // A call from a different activity replaces the instance, so startActivity always runs on
        // the latest caller.
        if (instance == null || instance.activity != activity) {
            instance = new NavigationUtil(activity);
        }
        return instance;
    }

    /**
     * 起点为空时取最近一次定位；仍无定位则由地图应用从当前位置出发
     */
    public void navigate(String startLat, String startLon, String startAddr, String endLat, String endLon, String endAddr) {
        Uri.Builder uri = Uri.parse("http://maps.google.com/maps").buildUpon();
        // Both start coordinates are needed; if either is null, the given start is ignored and the
        // last fix, if any, is used instead.
        if (startLat != null && startLon != null) {
            uri.appendQueryParameter("saddr", point(startLat, startLon, startAddr));
        } else {
            Location last = LocationUtil.getInstance(activity).getLastLocation();
            if (last != null) {
                uri.appendQueryParameter("saddr", last.getLatitude() + "," + last.getLongitude());
            }
        }
        uri.appendQueryParameter("daddr", point(endLat, endLon, endAddr));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri.build()));
    }

    private static String point(String lat, String lon, String addr) {
        // For example, lat "1.5", lon "2.5" and addr "Branch" give "1.5,2.5(Branch)", while a null
        // addr gives "1.5,2.5".
        return lat + "," + lon + (addr == null ? "" : "(" + addr + ")");
    }

    public void onDestroy() {
        LocationUtil.getInstance(activity).stopLocation();
        instance = null;
    }
}
