package cn.velnorex.mobile.owner.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 车管家
 */
public class ActivityCarHouseKeeper extends FragmentActivity {
}
