package cn.velnorex.mobile.owner.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 行车轨迹
 */
public class ActivityCarTrace extends FragmentActivity {
}
