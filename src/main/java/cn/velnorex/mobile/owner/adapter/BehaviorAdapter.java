/*
 * Shows each element of a JSON array as a row with a name and a value, for day and month behavior
 * data.
 */
package cn.velnorex.mobile.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.velnorex.heicheobd.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日、月行为数据：每项显示 name 与 value
 */
public class BehaviorAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private JSONArray list;

	public BehaviorAdapter(Context context, JSONArray list) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		// The count follows the array's current length, so elements added to the same array show
		// up after notifyDataSetChanged.
		return list.length();
	}

	@Override
	public Object getItem(int position) {
		// optJSONObject returns null for a position holding a non-object value.
		return list.optJSONObject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_behavior, parent, false);
		}
		// A missing name or value key shows as empty text, since optString returns an empty string
		// for it.
		JSONObject item = list.optJSONObject(position);
		((TextView) convertView.findViewById(R.id.tv_behavior_name)).setText(item.optString("name"));
		((TextView) convertView.findViewById(R.id.tv_behavior_value)).setText(item.optString("value"));
		return convertView;
	}
}
