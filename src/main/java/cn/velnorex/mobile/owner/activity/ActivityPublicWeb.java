package cn.velnorex.mobile.owner.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 网页
 */
public class ActivityPublicWeb extends FragmentActivity {
}
