package cn.velnorex.mobile.owner.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 每天收益
 */
public class ActivityDialyInCome extends FragmentActivity {
}
