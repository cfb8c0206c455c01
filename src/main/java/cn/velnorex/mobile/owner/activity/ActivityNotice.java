package cn.velnorex.mobile.owner.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 到期提醒
 */
public class ActivityNotice extends FragmentActivity {
}
