package cn.velnorex.mobile.carservice.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 我的订单
 */
public class ActivityMyOrderList extends FragmentActivity {
}
