package cn.velnorex.mobile.carservice.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 商品分类列表
 */
public class ActivityProductCategoryList extends FragmentActivity {
}
