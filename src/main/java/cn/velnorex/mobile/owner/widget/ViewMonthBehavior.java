/*
 * Shows one month of rows returned by the server for the stored car id, under a month-format date
 * stepper. Each step calls loadData, which asks the host activity to show its loading state and
 * sends the car id and the chosen "yyyy-MM" text through HttpUtil. The shared listener then either
 * swaps in a new BehaviorAdapter or passes a server message back to the host. The host must be an
 * ActivityBehavior, since every state change and error goes through casts to it. Nothing loads on
 * construction, because the stepper only calls back on a click, so the owner must call loadData
 * once for the first month.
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

public class ViewMonthBehavior extends LinearLayout {
    private Context mContext;
    private LinearLayout view_loading;
    private ListView lv_behavior;

    private final String TAG = "ViewMonthBehavior";
    private Activity activity;
    /**
     * The three codes are passed to the host's viewSwitch as the loading, finished and failed
     * states for the loading view and the list.
     */
    private static final int DATA_LOAD_ING = 1;
    private static final int DATA_LOAD_COMPLETE = 2;
    private static final int DATA_LOAD_FAIL = 3;
    private Fragment fragment;

    /**
     * Builds no child views, so view_loading and lv_behavior stay null and only the two-argument
     * constructors can back loadData.
     */
    public ViewMonthBehavior(Context context) {
        super(context);
        mContext = context;

    }

    public ViewMonthBehavior(Context context,Activity activity){
        super(context);
        mContext = context;
        this.activity = activity;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_month_behavior, null);
        view_loading = (LinearLayout) view.findViewById(R.id.view_loading);
        lv_behavior = (ListView)view.findViewById(R.id.lvBehavior);
        LinearLayout ll_select_date = (LinearLayout)view.findViewById(R.id.ll_select_date);
        // false selects month steps with a "yyyy-MM" label and true selects the header layout; the
        // stepper only calls back on user clicks.
        ll_select_date.addView(new ViewSelectDate(mContext, onSelectDate, false, true));
        addView(view);
    }
    public ViewMonthBehavior(Context context,Fragment fragment){
        super(context);
        mContext = context;
        this.fragment = fragment;
        // The activity is taken at construction, so the fragment must already be attached, and
        // this instance keeps that activity afterwards.
        this.activity = fragment.getActivity();
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_month_behavior, null);
        view_loading = (LinearLayout) view.findViewById(R.id.view_loading);
        lv_behavior = (ListView)view.findViewById(R.id.lvBehavior);
        LinearLayout ll_select_date = (LinearLayout)view.findViewById(R.id.ll_select_date);
        ll_select_date.addView(new ViewSelectDate(mContext, onSelectDate, false, true));
        addView(view);
    }


    private ViewSelectDate.OnSelectDate onSelectDate = new ViewSelectDate.OnSelectDate() {

        @Override
        public void reloadDatas(String selectDate) {
            loadData(selectDate);
        }
    };

    public void loadData(String date){
        ((ActivityBehavior)activity).viewSwitch(view_loading,lv_behavior,DATA_LOAD_ING);
        // carId is read from preferences on every call, so a changed car id takes effect on the
        // next date change.
        String carId = UtilPreference.getStringValue(mContext, "carId");
        int vType = 2;
        String url = "http://api.example/appMonthData.do";
        RequestParams params = new RequestParams();
        params.add("carId", carId);
        params.add("rq",date);
        // vType 2 is passed to HttpUtil as given; the reply arrives in listener, which every
        // request shares, so overlapping loads all write into the same list.
        HttpUtil.getVirtual(mContext,vType, url, params, listener);
    }
    private HttpUtil.RequestListener listener = new HttpUtil.RequestListener(){

        @Override
        public void success(String response) {
            ((ActivityBehavior)activity).viewSwitch(view_loading,lv_behavior,DATA_LOAD_COMPLETE);

            try {
                JSONObject result = new JSONObject(response);

                if (result.has("results")) {
                    JSONArray list = result.getJSONArray("results");
                    // An empty array gets an empty adapter too, so the previous rows go.
                    lv_behavior.setAdapter(new BehaviorAdapter(mContext, list));
                }else if(result.has("result")){
                    ((ActivityBehavior) activity).showErrorMsg(result.getString("result"));
                }

            } catch (JSONException e) {
                Log.e(TAG, "loadData() Exception: "+e.getMessage());
            }catch (Exception e) {
                Log.e(TAG, "loadData() Exception: "+e.getMessage());
            }

        }

        @Override
        public void failed(Throwable error) {
            ((ActivityBehavior)activity).viewSwitch(view_loading,lv_behavior,DATA_LOAD_FAIL);
        }

    };
}
