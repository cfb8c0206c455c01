/*
 * Binds a list of news items to rows showing title and time. The title view is tagged with the
 * item and the time view with this adapter's news type, so code holding a row's views can recover
 * both.
 */
package cn.velnorex.mobile.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.velnorex.heicheobd.R;
import cn.velnorex.mobile.owner.model.NewVO;

import java.util.List;

/**
 * 资讯列表：tv_title 的 tag 为资讯本身，tv_time 的 tag 为资讯类型（Integer）
 */
public class AdapterNew extends BaseAdapter {

	private LayoutInflater mInflater;
	/**
	 * Held by reference, so changes to the caller's list appear after notifyDataSetChanged.
	 */
	private List<NewVO> list;
	private int newType;

	public AdapterNew(Context context, List<NewVO> list, ListView listView, int newType) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
		this.newType = newType;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an item's id changes whenever it moves in the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_new, parent, false);
		}
		NewVO item = list.get(position);
		TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
		tv_title.setText(item.getTitle());
		// Tags are reset on every bind, so a recycled row never carries a previous item.
		tv_title.setTag(item);
		TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
		tv_time.setText(item.getTime());
		// Every row gets the same type, because one adapter serves one news type.
		tv_time.setTag(Integer.valueOf(newType));
		return convertView;
	}
}
