/*
 * Switches tab pages in the fl_content container. A single transaction hides every created page
 * except the chosen one, and shows the chosen page or creates it the first time.
 */
package cn.velnorex.mobile.owner.fragmenttab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.velnorex.heicheobd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 在 ActivityHome 的内容区切换标签页：选中的显示，其余隐藏
 */
public class FragmentTab {

	private final FragmentManager fragmentManager;
	private final List<TabItemImpl<?>> items = new ArrayList<TabItemImpl<?>>();

	public FragmentTab(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	public void addTabItem(TabItemImpl<?> item) {
		items.add(item);
	}

	public void selectTab(String tag) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		for (TabItemImpl<?> item : items) {
			Fragment fragment = item.getFragment();
			// Tabs whose fragment was never created are skipped, and a tag that matches no item
			// hides all pages.
			if (!item.getTag().equals(tag)) {
				if (fragment != null) {
					transaction.hide(fragment);
				}
			} else if (fragment == null) {
				// The new fragment is added under its tag and cached in the item, so later
				// selections show it instead of adding it again.
				transaction.add(R.id.fl_content, item.createFragment(), tag);
			} else {
				transaction.show(fragment);
			}
		}
		transaction.commit();
	}
}
