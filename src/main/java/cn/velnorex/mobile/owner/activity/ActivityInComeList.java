package cn.velnorex.mobile.owner.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 累计收益
 */
public class ActivityInComeList extends FragmentActivity {
}
