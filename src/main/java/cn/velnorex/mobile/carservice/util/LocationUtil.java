/*
 * Keeps one process-wide GPS listener that records the newest fix, which NavigationUtil reads as a
 * fallback start point. Callers start updates, read getLastLocation, and call stopLocation to end
 * continuous updates.
 */
package cn.velnorex.mobile.carservice.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * 定位：向系统 LocationManager 请求位置，保存最近一次结果
 */
public class LocationUtil implements LocationListener {

    /**
     * Created on the first getInstance call and never replaced, so any context passed by later
     * callers is ignored.
     */
    private static LocationUtil instance;

    private final Context context;
    private final LocationManager manager;
    private Location lastLocation;

    private LocationUtil(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtil getInstance(Context context) {
        if (instance == null) {
            // The application context is stored so the singleton does not keep a caller's activity
            // alive.
            instance = new LocationUtil(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * @param continuous true 持续定位，false 单次定位；无定位权限时不做任何事
     */
    public void startLocation(boolean continuous) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (continuous) {
            // Continuous mode asks for a fix at most every 1000 ms with no minimum distance,
            // delivered on the main thread.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this, Looper.getMainLooper());
        } else {
            // Single mode delivers one fix and then stops by itself.
            manager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        manager.removeUpdates(this);
    }

    /**
     * Null until the first fix arrives.
     */
    public Location getLastLocation() {
        return lastLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
    }
}
