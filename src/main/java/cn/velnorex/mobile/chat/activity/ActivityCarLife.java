/*
 * Hosts FragmentMarket full-screen. It is added only on a fresh start, because after recreation
 * the fragment manager restores the existing one.
 */
package cn.velnorex.mobile.chat.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.velnorex.mobile.owner.fragment.FragmentMarket;

/**
 * 车生活：头条资讯
 */
public class ActivityCarLife extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentMarket()).commit();
		}
	}
}
