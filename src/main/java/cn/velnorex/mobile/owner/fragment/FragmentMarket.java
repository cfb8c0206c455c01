/*
 * Loads one page of news items for the stored agent, shows them in a ListView, and opens a detail
 * screen when one is tapped. onActivityCreated binds the views and reads agentId, then
 * loadSaleData builds the parameters and hands them to the network overload of loadDatas. That
 * overload switches to the loading view, sends the GET request, and parses the "rows" array as
 * NewMarketVO items. The list overload of loadDatas then wraps those items in an AdapterNew with
 * type 0. The click listener reads the item and its type back from the row views' tags and passes
 * them as JSON to ActivityNewDetail.
 */
package cn.velnorex.mobile.owner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.velnorex.heicheobd.R;
import cn.velnorex.mobile.owner.activity.ActivityNewDetail;
import cn.velnorex.mobile.owner.adapter.AdapterNew;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.NewMarketVO;
import cn.velnorex.mobile.owner.model.NewSaleVO;
import cn.velnorex.mobile.owner.model.NewVO;
import cn.velnorex.mobile.owner.util.GsonUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentMarket extends AbstractFragment {

	private final String TAG = FragmentMarket.class.getSimpleName();

	ListView lv_new;
	private TextView tv_not_data;
	private String agentId;
	private View view_loading;
	/**
	 * Replaced on each successful response by the parsed rows.
	 */
	private List<NewVO> list = new ArrayList<NewVO>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		return inflater.inflate(R.layout.view_listview, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		lv_new = (ListView) fragment.findViewById(R.id.lv_new);
		lv_new.setOnItemClickListener(myOnItemClickListener);
		agentId = UtilPreference.getStringValue(mContext, "agentId");
		view_loading = fragment.findViewById(R.id.view_loading);
		tv_not_data = findTextViewById(R.id.tv_not_data);
		loadSaleData();
	}

	/**
	 * 加载数据
	 * 
	 * @param list
	 */
	private void loadDatas(List<NewVO> list, int newType) {
		// Each call installs a new adapter, so the list shown is fully replaced each time.
		lv_new.setAdapter(new AdapterNew(mContext, list, lv_new, newType));
	}

	@Override
	public void onResume() {
		Log.d(TAG, "onResume()");
		super.onResume();
	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy()");
		super.onDestroy();
	}

	/**
	 * 加载资讯资料(服务资讯)
	 */
	private void loadSaleData() {
		Log.d(TAG, "加载数据...");
		// 接口地址
		String url = "http://api.carowner.example/appQBandMarket.do";
		// 封装请求数据
		RequestParams params = new RequestParams();
		// Asks for page 1 with up to 50 rows; no other page is requested.
		params.add("page", "1");
		params.add("rows", "50");
		params.add("tIds", "3");
		params.add("agentId", agentId);// 品牌ID
		// 加载数据
		loadDatas(url, params);
	}

	/**
	 * 加载资讯资料
	 */
	private void loadDatas(String url, RequestParams params) {
		viewSwitch(view_loading, lv_new, 1);
		HttpUtil.get(url, params, new HttpUtil.RequestListener() {

			@Override
			public void success(String response) {
				// The view switch happens before parsing, so it runs even when the response cannot
				// be parsed.
				viewSwitch(view_loading, lv_new, 2);
				try {
					JSONObject result = new JSONObject(response);
					// getJSONArray throws when "rows" is missing or is not an array, which lands
					// in the catch and is only logged.
					JSONArray datas = result.getJSONArray("rows");
					if (datas != null && datas.length() > 0) {
						String results = result.getString("rows");
						Gson gson = new Gson();
						list = gson.fromJson(results, new TypeToken<List<NewMarketVO>>() {
						}.getType());
						// Type 0 tells the adapter the rows are market items; the click listener
						// uses the same value to pick NewMarketVO.
						loadDatas(list, 0);
						tv_not_data.setVisibility(View.GONE);
					} else {
						// An empty array shows the "no data" text and keeps any earlier adapter.
						tv_not_data.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					Log.e(TAG, "loadDatas() Exception: " + e.getMessage());
				}
			}

			@Override
			public void failed(Throwable error) {
				viewSwitch(view_loading, lv_new, 3);
				showErrorMsg("服务器繁忙，请稍候再试");
				error.printStackTrace();
			}
		});
	}

	private AdapterView.OnItemClickListener myOnItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			TextView tv_data = (TextView) view.findViewById(R.id.tv_title);
			TextView tv_type = (TextView) view.findViewById(R.id.tv_time);
			// The item type comes from the tag on the row's tv_time view, and the item itself
			// comes from the tag on tv_title.
			int new_type = (Integer) tv_type.getTag();
			Log.i("ViewNew", "选择资讯类型:" + new_type);
			String data = "";
			// Type 0 is serialized as NewMarketVO and type 1 as NewSaleVO. Any other type sends an
			// empty "dataStr".
			if (new_type == 0) {
				NewMarketVO vo = (NewMarketVO) tv_data.getTag();
				data = GsonUtil.getInstance().convertObjectToJsonString(vo);
			}
			if (new_type == 1) {
				NewSaleVO vo = (NewSaleVO) tv_data.getTag();
				data = GsonUtil.getInstance().convertObjectToJsonString(vo);
			}
			Log.i("ViewNew", "进入资讯详情页面:" + data);
			Intent intent = new Intent(mContext, ActivityNewDetail.class);
			intent.putExtra("dataStr", data);
			intent.putExtra("new_type", new_type);
			mContext.startActivity(intent);
		}
	};
}
