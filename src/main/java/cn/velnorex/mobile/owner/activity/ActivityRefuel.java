package cn.velnorex.mobile.owner.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 费用管理
 */
public class ActivityRefuel extends FragmentActivity {
}
