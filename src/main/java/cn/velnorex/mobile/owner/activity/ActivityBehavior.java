/*
 * Shows driving-behavior data under three tabs: day, month and single trips. On first selection,
 * each tab's view is created, loaded for today and added to one container. After that it is only
 * shown or hidden, so switching tabs never reloads data.
 */
package cn.velnorex.mobile.owner.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.velnorex.heicheobd.R;
import cn.velnorex.mobile.owner.fragment.AbstractFragment;
import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.widget.ViewDayBehavior;
import cn.velnorex.mobile.owner.widget.ViewEachBehavior;
import cn.velnorex.mobile.owner.widget.ViewMonthBehavior;

/**
 * 驾驶行为：日 / 月 / 单次 三个标签，每个视图第一次显示时加载今天的数据
 */
public class ActivityBehavior extends FragmentActivity {

	private ViewGroup container;
	/**
	 * Indexed by tab position, so the tab row must have at most three children.
	 */
	private final View[] views = new View[3];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_behavior);
		container = (ViewGroup) findViewById(R.id.fl_behavior);
		ViewGroup tabs = (ViewGroup) findViewById(R.id.ll_behavior_tabs);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			// Copied to a final local so each listener keeps its own index.
			final int index = i;
			tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showTab(index);
				}
			});
		}
		showTab(0);
	}

	private void showTab(int index) {
		if (views[index] == null) {
			String today = StringUtil.getCurrentDate();
			if (index == 0) {
				ViewDayBehavior day = new ViewDayBehavior(this, this);
				day.loadData(today);
				views[0] = day;
			} else if (index == 1) {
				ViewMonthBehavior month = new ViewMonthBehavior(this, this);
				// The month view gets only the first seven characters of today's string.
				month.loadData(today.substring(0, 7));
				views[1] = month;
			} else {
				ViewEachBehavior each = new ViewEachBehavior(this, this);
				each.loadData(today);
				views[2] = each;
			}
			// Each view is added to the container once; later selections only change visibility.
			container.addView(views[index]);
		}
		// Every created view except the selected one is hidden, and tabs never opened stay null
		// and are skipped.
		for (int i = 0; i < views.length; i++) {
			if (views[i] != null) {
				views[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
			}
		}
	}

	public void viewSwitch(View loading, View content, int state) {
		AbstractFragment.viewSwitch(loading, content, state);
	}

	public void showErrorMsg(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
