package cn.velnorex.mobile.owner.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 添加车辆
 */
public class ActivityAddOrUpdateCar extends FragmentActivity {
}
