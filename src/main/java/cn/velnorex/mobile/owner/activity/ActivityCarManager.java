package cn.velnorex.mobile.owner.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 车辆管理
 */
public class ActivityCarManager extends FragmentActivity {
}
