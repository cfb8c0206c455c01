/*
 * Hosts FragmentDecoration full-screen. It is added only on a fresh start, because after
 * recreation the fragment manager restores the existing one.
 */
package cn.velnorex.mobile.owner.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.velnorex.mobile.carservice.fragment.FragmentDecoration;

/**
 * 导航服务：网点查找
 */
public class ActivityNavigator extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentDecoration()).commit();
		}
	}
}
