package cn.velnorex.mobile.owner.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 设置
 */
public class ActivityMoreMenu extends FragmentActivity {
}
