/*
 * Binds a list of BehaviorEachReportVO trip records to rows of an AdapterView. getView inflates
 * item_each_behavior only for new rows, caches its nine TextViews in a ViewHolder kept as the
 * row's tag, then fills them from the record at that position. A null list is treated as empty
 * everywhere.
 */
package cn.velnorex.mobile.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.velnorex.heicheobd.R;
import cn.velnorex.mobile.owner.model.BehaviorEachReportVO;
import cn.velnorex.mobile.owner.util.StringUtil;

import java.util.List;

/**
 * 单次行为数据
 */
public class BehaviorEachAdapter extends BaseAdapter {
	
	private Context context;

	private LayoutInflater mInflater;

	/**
	 * Held by reference, not copied, so edits to the caller's list show only after
	 * notifyDataSetChanged is called on this adapter.
	 */
	private List<BehaviorEachReportVO> list;

	public BehaviorEachAdapter(Context context, List<BehaviorEachReportVO> list) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// With a non-null list, an out-of-range position throws from List.get rather than
		// returning null.
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return list == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Passing a null parent means the root layout_* size attributes of item_each_behavior
			// are not applied to the row.
			convertView = mInflater.inflate(R.layout.item_each_behavior, null);
			holder.behavior_time = (TextView) convertView.findViewById(R.id.behavior_time);
			holder.onway_val = (TextView) convertView.findViewById(R.id.onway_val);
			holder.delay_val = (TextView) convertView.findViewById(R.id.delay_val);
			holder.useoil_val = (TextView) convertView.findViewById(R.id.useoil_val);
			holder.avg_speed_val = (TextView) convertView.findViewById(R.id.avg_speed_val);
			holder.high_speed_val = (TextView) convertView.findViewById(R.id.high_speed_val);

			holder.tv_driver_mileage = (TextView) convertView.findViewById(R.id.tv_driver_mileage);
			holder.tv_use_oil = (TextView) convertView.findViewById(R.id.tv_use_oil);
			holder.tv_oil_money = (TextView) convertView.findViewById(R.id.tv_oil_money);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries the holder set above, so the findViewById lookups run
			// once per row view, not once per bind.
			holder  =(ViewHolder) convertView.getTag();		
		}
		
		if (list != null && list.size() > 0) {		
			BehaviorEachReportVO item = list.get(position);
			// Both ends go through StringUtil.getTime and are joined with a double dash into one
			// range string.
			String start = StringUtil.getTime(item.getStartTime());
			String end = StringUtil.getTime(item.getEndTime());
			String time_range = start + "——" + end;
			
			holder.behavior_time.setText(time_range);
			holder.onway_val.setText(item.getFeetime());
			holder.delay_val.setText(item.getIdleTime());
			holder.useoil_val.setText(item.getAvgOil());
			
			holder.avg_speed_val.setText(item.getAvgSpeed());
			holder.high_speed_val.setText(item.getMaxSpeed());

			// A parsed value below 1, such as 0.6, shows the fixed under-one-kilometre label; 1.0
			// or 12.3 is shown as the original text plus the unit.
			float mile = StringUtil.getFloat(item.getDriverMile());
			if (mile >= 1) {
				holder.tv_driver_mileage.setText("行驶里程" + "\n" + item.getDriverMile() + "公里");
			} else {
				holder.tv_driver_mileage.setText("行驶里程" + "\n" + "小于1公里");
			}

			// Fuel and cost values are shown as received, with only a label line and a unit
			// appended.
			holder.tv_use_oil.setText("耗油量" + "\n" + item.getOil() + "升");
			holder.tv_oil_money.setText("油费金额" + "\n" + item.getOilFee() + "元");
		}
		
		return convertView;
	}

	private static final class ViewHolder {
		TextView behavior_time;
		TextView onway_val;
		TextView delay_val;
		TextView useoil_val;
		TextView avg_speed_val;
		TextView high_speed_val;

		TextView tv_driver_mileage;
		TextView tv_use_oil;
		TextView tv_oil_money;
	}
	
}
