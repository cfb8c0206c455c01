package cn.velnorex.mobile.carservice.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 购物车
 */
public class ActivityShoppingCartList extends FragmentActivity {
}
