/*
 * Shows one day's records for the stored car in a list, with a loading panel and a date selector
 * above it. Each date picked in the selector calls loadData, which reads "carId" from preferences
 * and sends a request through HttpUtil with that date. The request's single listener then fills
 * the list from the response's "results" array. The host activity is cast to ActivityBehavior to
 * switch the loading state before the request and in both callbacks, and to show a server message.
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

import cn.velnorex.heicheobd.R;
import cn.velnorex.mobile.owner.activity.ActivityBehavior;
import cn.velnorex.mobile.owner.adapter.BehaviorAdapter;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewDayBehavior extends LinearLayout {

    /**
     * Tag for both log calls in the success callback.
     */
    private final String TAG = "ViewDayBehavior";

    private LinearLayout view_loading;
    private ListView lv_behavior;

    /**
     * State codes given to viewSwitch as its third argument: 1 in loadData before the request, 2
     * in success, 3 in failed.
     */
    private static final int DATA_LOAD_ING = 1;
    private static final int DATA_LOAD_COMPLETE = 2;
    private static final int DATA_LOAD_FAIL = 3;
    private Context mContext;
    private Activity activity;
    private Fragment fragment;


    /**
     * Passed to the selector that each inflating constructor builds, so every date picked there
     * reruns loadData with that date string.
     */
    private ViewSelectDate.OnSelectDate onSelectDate = new ViewSelectDate.OnSelectDate() {
        @Override
        public void reloadDatas(String selectDate) {
            loadData(selectDate);
        }
    };

    /**
     * Only stores the context: nothing is inflated, and view_loading, lv_behavior and activity
     * stay unassigned.
     */
    public ViewDayBehavior(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Takes the host activity from the fragment once, at construction.
     */
    public ViewDayBehavior(Context context, Fragment fragment) {
        super(context);
        mContext = context;
        this.fragment = fragment;
        this.activity = fragment.getActivity();

        // Inflated with no parent and added as this layout's child at the end of the constructor,
        // which is what puts it on screen.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_day_behavior, null);
        view_loading = (LinearLayout) view.findViewById(R.id.view_loading);
        lv_behavior = (ListView) view.findViewById(R.id.lvBehavior);
        LinearLayout ll_select_date = (LinearLayout) view.findViewById(R.id.ll_select_date);
        ll_select_date.addView(new ViewSelectDate(mContext, onSelectDate, true, true));

        addView(view);
    }

    /**
     * loadData and both callbacks cast activity to ActivityBehavior; this constructor sets it, and
     * the fragment one takes the fragment's activity.
     */
    public ViewDayBehavior(Context context, Activity activity) {
        super(context);
        mContext = context;
        this.activity = activity;

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_day_behavior, null);
        view_loading = (LinearLayout) view.findViewById(R.id.view_loading);
        lv_behavior = (ListView) view.findViewById(R.id.lvBehavior);
        LinearLayout ll_select_date = (LinearLayout) view.findViewById(R.id.ll_select_date);
        ll_select_date.addView(new ViewSelectDate(mContext, onSelectDate, true, true));

        addView(view);
    }

    /**
     * One listener serves every loadData call and reads view_loading and lv_behavior when the
     * response arrives.
     */
    private HttpUtil.RequestListener listener = new HttpUtil.RequestListener() {

        @Override
        public void success(String response) {
            ((ActivityBehavior) activity).viewSwitch(view_loading, lv_behavior, DATA_LOAD_COMPLETE);

            // The complete state is set before parsing, so bad JSON is only logged and the list
            // keeps the previous date's adapter.
            try {
                JSONObject result = new JSONObject(response);

                // "results" is checked first; "result" is a message shown through the activity.
                if (result.has("results")) {
                    // getJSONArray throws JSONException if "results" is not an array, which lands
                    // in the first catch.
                    JSONArray list = result.getJSONArray("results");
                    // An empty array gets an empty adapter too, so the earlier date's rows go.
                    lv_behavior.setAdapter(new BehaviorAdapter(mContext, list));
                } else if (result.has("result")) {
                    ((ActivityBehavior) activity).showErrorMsg(result.getString("result"));
                }
            } catch (JSONException e) {
                // Parse errors and any other exception, such as one thrown while building the
                // adapter, are only logged.
                Log.e(TAG, "loadData() Exception: " + e.getMessage());
            } catch (Exception e) {
                Log.e(TAG, "loadData() Exception: " + e.getMessage());
            }
        }

        // On failure only the state changes; the list keeps whatever adapter it had.
        @Override
        public void failed(Throwable error) {
            ((ActivityBehavior) activity).viewSwitch(view_loading, lv_behavior, DATA_LOAD_FAIL);
        }
    };


    /**
     * Call only on an instance built with an activity or fragment, since it uses the
     * ActivityBehavior cast and the inflated views; the date goes out as "rq".
     */
    public void loadData(String date) {
        ((ActivityBehavior) activity).viewSwitch(view_loading, lv_behavior, DATA_LOAD_ING);

        String carId = UtilPreference.getStringValue(mContext, "carId");

        // vType is handed unchanged to HttpUtil.getVirtual along with the URL and parameters.
        int vType = 3;// 日数据 3
        String url = "http://api.example/appDayData.do";
        RequestParams params = new RequestParams();
        params.add("carId", carId);
        params.add("rq", date);
        HttpUtil.getVirtual(mContext, vType, url, params, listener);
    }
}
