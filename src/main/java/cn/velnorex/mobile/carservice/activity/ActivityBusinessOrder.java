package cn.velnorex.mobile.carservice.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 经销商预约
 */
public class ActivityBusinessOrder extends FragmentActivity {
}
