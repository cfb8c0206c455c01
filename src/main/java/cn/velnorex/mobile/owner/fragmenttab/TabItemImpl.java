/*
 * Holds one tab's tag and fragment class, creating the fragment by class name on request and
 * caching it.
 */
package cn.velnorex.mobile.owner.fragmenttab;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * 一个标签：标签名与其Fragment类，Fragment在第一次选中时创建
 */
public class TabItemImpl<T extends Fragment> {

	private final Context context;
	private final String tag;
	private final Class<T> fragmentClass;
	private T fragment;

	public TabItemImpl(Context context, String tag, Class<T> fragmentClass) {
		this.context = context;
		this.tag = tag;
		this.fragmentClass = fragmentClass;
	}

	public String getTag() {
		return tag;
	}

	public T getFragment() {
		return fragment;
	}

	public T createFragment() {
		// Fragment.instantiate needs a public no-argument constructor. Each call replaces the
		// cached fragment, which FragmentTab avoids by calling this only while getFragment is
		// null.
		fragment = fragmentClass.cast(Fragment.instantiate(context, fragmentClass.getName()));
		return fragment;
	}
}
