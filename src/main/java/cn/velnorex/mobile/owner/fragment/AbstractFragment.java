/*
 * Base for owner-side fragments that adds a static loading/content switch, which activities can
 * also call.
 */
package cn.velnorex.mobile.owner.fragment;

import android.view.View;

/**
 * 车主端Fragment基类
 */
public abstract class AbstractFragment extends cn.velnorex.mobile.carservice.fragment.AbstractFragment {

	/**
	 * 1 加载中：显示 loading，隐藏内容；2 加载完成：隐藏 loading，显示内容；3 加载失败：两者都隐藏
	 */
	public static void viewSwitch(View loading, View content, int state) {
		loading.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
		// Any state other than 1 or 2, such as 0, hides both views.
		content.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
	}
}
