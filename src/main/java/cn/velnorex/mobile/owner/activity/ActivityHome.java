/*
 * Home screen that puts a ViewSubMenu in the header and forwards bottom tab clicks to it by
 * position.
 */
package cn.velnorex.mobile.owner.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import cn.velnorex.heicheobd.R;
import cn.velnorex.mobile.owner.widget.ViewSubMenu;

/**
 * 主界面：顶部标题栏（ViewSubMenu），内容区，底部四个标签 首页 / 服务 / 消息 / 我的
 */
public class ActivityHome extends FragmentActivity {

	private ViewSubMenu subMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		subMenu = new ViewSubMenu(this, getSupportFragmentManager());
		((ViewGroup) findViewById(R.id.fl_header)).addView(subMenu);
		// Index 0 is shown before any click, so the first tab is selected at start.
		subMenu.showSubMenu(0);
		ViewGroup tabs = (ViewGroup) findViewById(R.id.ll_tabs);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			// A tab's child position is the index passed on, so the tab order in the layout
			// decides which page each tab opens.
			final int index = i;
			tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					subMenu.showSubMenu(index);
				}
			});
		}
	}
}
