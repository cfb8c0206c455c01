/*
 * Shows the car owner's home page: three animated money counters, a grid of shortcuts to other
 * screens, and an ad banner. onActivityCreated reads the stored carId and userId, wires the views,
 * offers to add a car when none is stored, and then sends two GET requests. Their listeners parse
 * the JSON "body" and fill the balance, total-income and daily-income counters. onClick routes
 * taps to activities, and two shortcuts first pass through an OBD-binding check. onResume sets the
 * host activity's title from the stored plate number.
 */
package cn.velnorex.mobile.owner.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velnorex.heicheobd.R;
import cn.velnorex.mobile.carservice.activity.ActivityRegulation;
import cn.velnorex.mobile.carservice.http.HttpUtil;
import cn.velnorex.mobile.chat.activity.ActivityCarLife;
import cn.velnorex.mobile.chat.activity.ActivityStore;
import cn.velnorex.mobile.owner.activity.ActivityAddOrUpdateCar;
import cn.velnorex.mobile.owner.activity.ActivityBehavior;
import cn.velnorex.mobile.owner.activity.ActivityCarHouseKeeper;
import cn.velnorex.mobile.owner.activity.ActivityCarManager;
import cn.velnorex.mobile.owner.activity.ActivityCarTrace;
import cn.velnorex.mobile.owner.activity.ActivityDialyInCome;
import cn.velnorex.mobile.owner.activity.ActivityInComeList;
import cn.velnorex.mobile.owner.activity.ActivityMoreMenu;
import cn.velnorex.mobile.owner.activity.ActivityNavigator;
import cn.velnorex.mobile.owner.activity.ActivityNotice;
import cn.velnorex.mobile.owner.activity.ActivityPublicWeb;
import cn.velnorex.mobile.owner.activity.ActivityRefuel;
import cn.velnorex.mobile.owner.model.ScoreHistoryVO;
import cn.velnorex.mobile.owner.model.ScoreVO;
import cn.velnorex.mobile.owner.util.AlertUtils;
import cn.velnorex.mobile.owner.util.GsonUtil;
import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;
import cn.velnorex.mobile.owner.widget.ADBannerView;
import cn.velnorex.mobile.owner.widget.CountView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页
 */
public class FragmentHomePage extends AbstractFragment implements View.OnClickListener {
	private final String TAG = FragmentHomePage.class.getSimpleName();

	/**
	 * Read from preferences in onActivityCreated and sent as request parameters, so both must be
	 * loaded before loadData runs.
	 */
	private String carId;
	private String userId;
	/**
	 * Re-read from preferences on every doIsBindOBD call, so a binding made on another screen
	 * takes effect without recreating the fragment.
	 */
	private String isBandObd;
	/**
	 * Holds the score converted to money plus the money field, as computed in initScore.
	 */
	private CountView balance;
	private CountView daily_income;
	private CountView total_income;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		return inflater.inflate(R.layout.fragment_homepage, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The ids must be read before loadData, because both requests put them into their
		// parameters.
		carId = UtilPreference.getStringValue(mContext, "carId");
		userId = UtilPreference.getStringValue(mContext, "userId");
		// Views are bound before the requests go out, so the counters exist when the listeners
		// call initScore and initScoreHistory.
		initViews();
		// The prompt does not stop loading; loadData below still runs with a blank carId.
		if (StringUtil.isBlank(carId)) {
			AlertUtils.alert("提示", "您还没有车辆哦，现在去添加？", mContext, "立即前往", "稍后再说", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					mContext.startActivity(new Intent(mContext, ActivityAddOrUpdateCar.class));
				}
			}, null);
		}
		loadData();
	}

	private void initViews() {
		balance = (CountView) fragment.findViewById(R.id.cv_balance);
		daily_income = (CountView) fragment.findViewById(R.id.cv_daily_income);
		total_income = (CountView) fragment.findViewById(R.id.cv_total_income);
		fragment.findViewById(R.id.ll_daily_income).setOnClickListener(this);
		fragment.findViewById(R.id.ll_total_income).setOnClickListener(this);
		// The settings icon lives in the host activity's layout, not in this fragment's view, so
		// it is looked up through getActivity().
		getActivity().findViewById(R.id.iv_setting).setOnClickListener(this);

		fragment.findViewById(R.id.tv_my_car).setOnClickListener(this);
		fragment.findViewById(R.id.tv_behavior).setOnClickListener(this);
		fragment.findViewById(R.id.tv_my_friends).setOnClickListener(this);
		fragment.findViewById(R.id.tv_car_locus).setOnClickListener(this);
		fragment.findViewById(R.id.tv_navigation).setOnClickListener(this);
		fragment.findViewById(R.id.tv_money).setOnClickListener(this);
		fragment.findViewById(R.id.tv_reminder).setOnClickListener(this);
		fragment.findViewById(R.id.tv_regulations).setOnClickListener(this);

		// 加载广告
		LinearLayout ll_advertis = (LinearLayout) fragment.findViewById(R.id.advertis);
		ADBannerView adView = new ADBannerView(mContext);
		ll_advertis.addView(adView);

	}

	/**
	 * Sends two independent requests; their responses can arrive in either order, and each fills
	 * different counters.
	 */
	private void loadData() {
		loadScore();
		loadScoreHistory();
	}

	/**
	 * 加载分数
	 */
	private void loadScore() {
		String url = "http://api.carowner.example/carplus/score/getScore.do";
		RequestParams params = new RequestParams();
		params.add("carId", carId);
		// The key is spelled "usrId" in both requests, unlike the "userId" preference key.
		params.add("usrId", userId);
		HttpUtil.get(url, params, scoreListener);
	}

	private HttpUtil.RequestListener scoreListener = new HttpUtil.RequestListener() {

		@Override
		public void success(String response) {
			// Any parse failure, including a missing "body" key, is only logged, and the counters
			// keep their previous values.
			try {
				JSONObject result = new JSONObject(response);
				ScoreVO score = (ScoreVO) GsonUtil.getInstance().convertJsonStringToObject(result.getString("body"), ScoreVO.class);
				initScore(score);
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}

		}

		@Override
		public void failed(Throwable error) {
			// A network failure shows a message and leaves the counters unchanged.
			showErrorMsg("服务繁忙，加载数据异常");
		}
	};

	/**
	 * 加载历史分数
	 */
	private void loadScoreHistory() {
		String url = "http://api.carowner.example/carplus/score/getScoreHistory.do";
		RequestParams params = new RequestParams();
		params.add("carId", carId);
		params.add("usrId", userId);
		Calendar calendar = Calendar.getInstance();
		// Asks for yesterday's score, sent as an eight-digit year-month-day string.
		calendar.add(Calendar.DATE, -1);// 前一天
		params.add("scoreDate", StringUtil.getDate(calendar.getTime(), "yyyyMMdd"));
		HttpUtil.get(url, params, scoreHistoryListener);
	}

	private HttpUtil.RequestListener scoreHistoryListener = new HttpUtil.RequestListener() {

		@Override
		public void success(String response) {
			try {
				JSONObject result = new JSONObject(response);
				// "body" must be a JSON array of history entries; only the first is used, in
				// initScoreHistory.
				List<ScoreHistoryVO> scores = (List<ScoreHistoryVO>) GsonUtil.getInstance().convertJsonStringToList(result.getString("body"),
						new TypeToken<List<ScoreHistoryVO>>() {
						}.getType());
				initScoreHistory(scores);
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}

		}

		@Override
		public void failed(Throwable error) {
			showErrorMsg("服务繁忙，加载数据异常");
		}
	};

	/**
	 * 初始化分数
	 * 
	 * @param data
	 */
	private void initScore(ScoreVO data) {
		// A null VO, which Gson gives for a null body, leaves both counters untouched.
		if (data != null) {
			// A score that getFloat cannot turn into a number counts as zero instead of failing.
			Float totalScore = StringUtil.getFloat(data.getTotalScore());
			if (totalScore == null) {
				totalScore = 0.0f;
			}
			// The score is divided by 100 before the money field is added: a total score of "250"
			// with money 3.0 shows 2.5 + 3.0 = 5.5.
			float total = (totalScore / 100) + data.getMoney();
			balance.showNumberWithAnimation(total);
			Float hisScore = StringUtil.getFloat(data.getHisScore());
			if (hisScore == null) {
				hisScore = 0.0f;
			}
			// The historical score uses the same division by 100: "1200" shows 12.0.
			total_income.showNumberWithAnimation(hisScore / 100);
		}
	}

	/**
	 * 初始化历史分数
	 * 
	 * @param datas
	 */
	private void initScoreHistory(List<ScoreHistoryVO> datas) {
		// A null or empty list leaves the daily counter unchanged.
		if (datas != null && datas.size() > 0) {
			ScoreHistoryVO data = datas.get(0);
			Float score = StringUtil.getFloat(data.getScore());
			if (score == null) {
				score = 0.0f;
			}
			// Example: a score of "80" shows 0.8.
			daily_income.showNumberWithAnimation(score / 100);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_behavior:// 驾驶行为
			Log.d(TAG, "驾驶数据");
			startActivity(new Intent(mContext, ActivityBehavior.class));
			break;
		// Car management and the housekeeper both need an OBD device, so they go through
		// doIsBindOBD instead of starting an activity directly.
		case R.id.tv_my_car:// 车辆管理
			doIsBindOBD(v.getId());
			break;
		case R.id.tv_housekeeper:// 车管家
			doIsBindOBD(v.getId());
			break;
		// The wallet, carpool, DIY and insurance cases open no screen; they only show a "coming
		// soon" alert.
		case R.id.tv_my_wallet:// 我的钱包
			Log.d(TAG, "我的钱包");
			AlertUtils.alert("敬请期待", "服务建设中...", mContext, null);
			break;
		case R.id.tv_my_friends:// 车生活
			Log.d(TAG, "我的好友->进入车生活");
			startActivity(new Intent(mContext, ActivityCarLife.class));
			break;
		case R.id.tv_car_locus:// 行车轨迹
			Log.d(TAG, "行车记录");
			startActivity(new Intent(mContext, ActivityCarTrace.class));
			break;
		case R.id.tv_carpool:// 拼车
			Log.d(TAG, "拼车");
			AlertUtils.alert("敬请期待", "服务建设中...", mContext, null);
			break;
		case R.id.tv_diy:// DIY
			Log.d(TAG, "DIY");
			AlertUtils.alert("敬请期待", "服务建设中...", mContext, null);
			break;
		case R.id.tv_regulations:// 违章查询
			Log.d(TAG, "违章查询");
			startActivity(new Intent(mContext, ActivityRegulation.class));
			break;
		case R.id.tv_my_store:// 我的商城
			Log.d(TAG, "我的商城->进入商城");
			startActivity(new Intent(mContext, ActivityStore.class));
			break;
		case R.id.tv_navigation:// 导航服务
			Log.d(TAG, "导航服务->进入导航服务");
			startActivity(new Intent(mContext, ActivityNavigator.class));
			break;
		case R.id.tv_money:// 费用管理
			Log.d(TAG, "费用管理");
			startActivity(new Intent(mContext, ActivityRefuel.class));
			break;
		// The phone-card case opens the generic web activity with a fixed page in the "url" extra
		// and the screen title in the "title" extra.
		case R.id.tv_my_telephone_card:// 我的电话卡
			Log.d(TAG, "我的电话卡");
			mContext.startActivity(new Intent(mContext, ActivityPublicWeb.class).putExtra("url", "http://m.10039.cc/html/index.html")
					.putExtra("title", "我的电话卡"));
			break;
		case R.id.tv_reminder:// 到期提醒
			Log.d(TAG, "到期提醒");
			startActivity(new Intent(mContext, ActivityNotice.class));
			break;
		case R.id.tv_my_insurance:// 我的保险
			Log.d(TAG, "我的保险");
			AlertUtils.alert("敬请期待", "服务建设中...", mContext, null);
			break;
		// The two income rows open the daily-income screen and the income-list screen.
		case R.id.ll_daily_income:
			Log.d(TAG, "每天收益");
			startActivity(new Intent(mContext, ActivityDialyInCome.class));
			break;
		case R.id.ll_total_income:
			Log.d(TAG, "累计收益");
			startActivity(new Intent(mContext, ActivityInComeList.class));
			break;
		case R.id.iv_setting:
			Log.d(TAG, "设置");
			startActivity(new Intent(mContext, ActivityMoreMenu.class));
			break;
		default:
			break;
		}
	}

	/**
	 * 进入某个界面，调用之前要先判断是否已经绑定了OBD设备，否则弹出提示
	 * 
	 * @param resId
	 */
	private void doIsBindOBD(final int resId) {
		isBandObd = UtilPreference.getStringValue(mContext, "isBandObd");
		// Only the stored string "1" counts as bound; a missing or other value shows the confirm
		// dialog.
		if (!"1".equals(isBandObd)) {
			// The first listener does nothing, so that button just closes the dialog. The second
			// listener continues to the chosen screen, so an unbound user can still go on.
			AlertUtils.confirm("提示", "没有绑定OBD设备，请确认你是否已购买OBD设备？", mContext, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			}, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// resId is final so that this inner listener can capture it.
					doSelect(resId);
				}
			});
		} else {
			doSelect(resId);
		}
	}

	/**
	 * 选择
	 * 
	 * @param resId
	 */
	private void doSelect(int resId) {
		// Handles only the two ids that doIsBindOBD receives; any other id does nothing.
		switch (resId) {
		case R.id.tv_my_car:// 车辆管理
			Log.d(TAG, "我的汽车->进入车卫士");
			startActivity(new Intent(mContext, ActivityCarManager.class));
			break;
		case R.id.tv_housekeeper:// 车管家
			Log.d(TAG, "车管家->进入车管家");
			startActivity(new Intent(mContext, ActivityCarHouseKeeper.class));
			break;
		}
	}

	/**
	 * Shows the stored plate number as the title and falls back to "首页" when it is blank.
	 */
	private void initTitle() {
		String chepai = UtilPreference.getStringValue(mContext, "chePai");
		TextView title = (TextView) getActivity().findViewById(R.id.tv_homepage_title);
		if (!StringUtil.isBlank(chepai)) {
			title.setText(chepai);
		} else {
			title.setText("首页");
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "onDestroy()");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so a plate number saved on another screen appears when the user
		// comes back.
		initTitle();
		Log.d(TAG, "onResume()");
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStart() {
		Log.d(TAG, "onStart()");
		super.onStart();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
