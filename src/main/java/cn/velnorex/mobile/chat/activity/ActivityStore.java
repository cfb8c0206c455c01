/*
 * Hosts FragmentCarDiy full-screen. It is added only on a fresh start, because after recreation
 * the fragment manager restores the existing one.
 */
package cn.velnorex.mobile.chat.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.velnorex.mobile.carservice.fragment.FragmentCarDiy;

/**
 * 商城：汽车DIY
 */
public class ActivityStore extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentCarDiy()).commit();
		}
	}
}
