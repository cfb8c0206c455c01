/*
 * Shows per-trip report rows for the stored car on a chosen date, with a no-data text in place of
 * the list when nothing comes back. Picking a date in the embedded selector runs loadData, which
 * sends "carId" from preferences and the date through HttpUtil. The shared listener takes the
 * response's "body" object and parses its "results" value with Gson into BehaviorEachReportVO
 * items. It then shows either the list or the no-data text. The host activity is cast to
 * ActivityBehavior for loading-state switches and for showing a "result" message.
 */
package cn.velnorex.mobile.owner.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.velnorex.heicheobd.R;
import cn.velnorex.mobile.owner.activity.ActivityBehavior;
import cn.velnorex.mobile.owner.adapter.BehaviorEachAdapter;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.BehaviorEachReportVO;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewEachBehavior extends LinearLayout {

    /**
     * Tag for both log calls in the success callback.
     */
    private final String TAG = "ViewEachBehavior";

    private LinearLayout view_loading;
    private ListView lv_behavior;
    /**
     * Toggled against lv_behavior in success, so exactly one of the two is visible after a parsed
     * "results" value.
     */
    private TextView tv_not_data;

    /**
     * State codes given to viewSwitch: 1 in loadData, 2 in success, 3 in failed.
     */
    private static final int DATA_LOAD_ING = 1;
    private static final int DATA_LOAD_COMPLETE = 2;
    private static final int DATA_LOAD_FAIL = 3;
    private Context mContext;
    private Activity activity;
    private Fragment fragment;

    /**
     * Handed to the selector in each inflating constructor, so a picked date reloads through
     * loadData.
     */
    private ViewSelectDate.OnSelectDate onSelectDate = new ViewSelectDate.OnSelectDate() {
        @Override
        public void reloadDatas(String selectDate) {
            loadData(selectDate);
        }
    };

    /**
     * Only stores the context, so no views exist and activity is unset.
     */
    public ViewEachBehavior(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The fragment's activity is captured here, at construction time.
     */
    public ViewEachBehavior(Context context, Fragment fragment) {
        super(context);
        mContext = context;
        this.fragment = fragment;
        this.activity = fragment.getActivity();

        // Inflated without a parent and attached to this layout by the addView at the end of the
        // constructor.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_each_behavior, null);
        view_loading = (LinearLayout) view.findViewById(R.id.view_loading);
        lv_behavior = (ListView) view.findViewById(R.id.lvBehavior);
        tv_not_data = (TextView) view.findViewById(R.id.tv_not_data);
        LinearLayout ll_select_date = (LinearLayout) view.findViewById(R.id.ll_select_date);
        ll_select_date.addView(new ViewSelectDate(mContext, onSelectDate, true, true));

        addView(view);
    }

    /**
     * loadData and both callbacks cast activity to ActivityBehavior; this constructor sets it, and
     * the fragment one takes the fragment's activity.
     */
    public ViewEachBehavior(Context context, Activity activity) {
        super(context);
        mContext = context;
        this.activity = activity;

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_each_behavior, null);
        view_loading = (LinearLayout) view.findViewById(R.id.view_loading);
        lv_behavior = (ListView) view.findViewById(R.id.lvBehavior);
        tv_not_data = (TextView) view.findViewById(R.id.tv_not_data);
        LinearLayout ll_select_date = (LinearLayout) view.findViewById(R.id.ll_select_date);
        ll_select_date.addView(new ViewSelectDate(mContext, onSelectDate, true, true));

        addView(view);
    }


    /**
     * A single listener for all requests; it reads the view fields when each response arrives.
     */
    private HttpUtil.RequestListener listener = new HttpUtil.RequestListener() {

        @Override
        public void success(String response) {
            ((ActivityBehavior) activity).viewSwitch(view_loading, lv_behavior, DATA_LOAD_COMPLETE);

            // The complete state is already set, so any parse failure below is only logged and the
            // views stay as they were.
            try {
                JSONObject obj = new JSONObject(response);
                // The payload sits under "body"; if that key is missing, getJSONObject throws
                // JSONException and nothing on screen changes.
                obj = obj.getJSONObject("body");

                // "result" is a message shown through the activity.
                if (obj.has("results")) {
                    Gson gson = new Gson();
                    // getString returns the array's JSON text for Gson, so {"body":{"results":[]}}
                    // yields an empty list, and a JSON null yields "null", which Gson turns into
                    // null.
                    String datas = obj.getString("results");
                    List<BehaviorEachReportVO> list = gson.fromJson(datas, new TypeToken<List<BehaviorEachReportVO>>() {}.getType());

                    // Both null and empty take the else branch, e.g. "results":[] hides the list
                    // and shows tv_not_data.
                    if (list != null && list.size() > 0) {
                        lv_behavior.setVisibility(View.VISIBLE);
                        tv_not_data.setVisibility(View.GONE);

                        lv_behavior.setAdapter(new BehaviorEachAdapter(mContext, list));

                    } else {
                        // The old adapter is not cleared here; the list is only hidden.
                        lv_behavior.setVisibility(View.GONE);
                        tv_not_data.setVisibility(View.VISIBLE);
                    }

                } else if (obj.has("result")) {
                    ((ActivityBehavior) activity).showErrorMsg(obj.getString("result"));
                }
            } catch (JSONException e) {
                // JSON errors and anything else, such as a Gson parse failure, are only logged.
                Log.e(TAG, "loadData() Exception: " + e.getMessage());
            } catch (Exception e) {
                Log.e(TAG, "loadData() Exception: " + e.getMessage());
            }
        }

        // On failure only the state changes; the list and the no-data text keep their last
        // visibility.
        @Override
        public void failed(Throwable error) {
            ((ActivityBehavior) activity).viewSwitch(view_loading, lv_behavior, DATA_LOAD_FAIL);
        }
    };


    /**
     * Needs an instance built with an activity or fragment for the ActivityBehavior cast and the
     * views; the date is sent as "rq".
     */
    public void loadData(String date) {
        ((ActivityBehavior) activity).viewSwitch(view_loading, lv_behavior, DATA_LOAD_ING);

        String carId = UtilPreference.getStringValue(mContext, "carId");

        // vType goes to HttpUtil.getVirtual together with the URL and parameters.
        int vType = 4;// 即时分析 4
        String url = "http://api.example/appCurrentData.do";
        RequestParams params = new RequestParams();
        params.add("carId", carId);
        params.add("rq", date);
        HttpUtil.getVirtual(mContext, vType, url, params, listener);
    }
}
