package cn.velnorex.mobile.carservice.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 违章查询
 */
public class ActivityRegulation extends FragmentActivity {
}
