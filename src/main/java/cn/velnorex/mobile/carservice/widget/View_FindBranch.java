/*
 * Lists service branches of one type, fetched from the server when the view is built and again on
 * reloadDatas. The response's body.results array is decoded into FindBranchVO objects, which fill
 * a list shared with the adapter, so replacing the list's contents and notifying the adapter
 * refreshes the screen. notifyUpdate swaps in an edited branch by id without another request.
 */
package cn.velnorex.mobile.carservice.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.velnorex.heicheobd.service.R;
import cn.velnorex.mobile.carservice.http.HttpUtil;
import cn.velnorex.mobile.carservice.model.FindBranchVO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 网点列表（按类型）
 */
public class View_FindBranch extends LinearLayout {

    /**
     * Log tag for request and parse errors.
     */
    private final String TAG = "View_FindBranch";

    /**
     * Sent as the type query parameter on every load.
     */
    private final int type;
    /**
     * Handed to the adapter at construction, so rows are changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private final List<FindBranchVO> branches = new ArrayList<FindBranchVO>();
    private final BranchAdapter adapter;

    public View_FindBranch(Context context, Fragment fragment, int type) {
        super(context);
        this.type = type;
        // Inflating against this view without attaching reads the layout's size attributes as
        // LinearLayout params before the list is added as the only child.
        ListView lv = (ListView) LayoutInflater.from(context).inflate(R.layout.view_find_branch, this, false);
        adapter = new BranchAdapter();
        lv.setAdapter(adapter);
        addView(lv);
        // The first load starts in the constructor, so rows appear only after the response
        // arrives.
        reloadDatas();
    }

    /**
     * 重新加载网点
     */
    public void reloadDatas() {
        RequestParams params = new RequestParams();
        params.add("type", String.valueOf(type));
        HttpUtil.get("http://api.example/appFindBranch.do", params, new HttpUtil.RequestListener() {

            @Override
            public void success(String response) {
                try {
                    // Parsing runs before clear, so a malformed response only logs and leaves the
                    // old rows on screen.
                    String datas = new JSONObject(response).getJSONObject("body").getString("results");
                    List<FindBranchVO> list = new Gson().fromJson(datas, new TypeToken<List<FindBranchVO>>() {}.getType());
                    branches.clear();
                    branches.addAll(list);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e(TAG, "reloadDatas() Exception: " + e.getMessage());
                }
            }

            @Override
            public void failed(Throwable error) {
                Log.e(TAG, "reloadDatas() failed: " + error);
            }
        });
    }

    /**
     * 用修改后的网点替换列表中 id 相同的一项
     */
    public void notifyUpdate(FindBranchVO vo) {
        for (int i = 0; i < branches.size(); i++) {
            // Every row with a matching id is replaced. If none matches, the list stays the same,
            // but the adapter is still notified.
            if (branches.get(i).getId().equals(vo.getId())) {
                branches.set(i, vo);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class BranchAdapter extends ArrayAdapter<FindBranchVO> {

        BranchAdapter() {
            // Resource 0 is passed because getView inflates its own row layout.
            super(View_FindBranch.this.getContext(), 0, branches);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and all three text fields are rewritten on each bind, so
            // no stale text remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_find_branch, parent, false);
            }
            FindBranchVO branch = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_branch_name)).setText(branch.getName());
            ((TextView) convertView.findViewById(R.id.tv_branch_addr)).setText(branch.getAddr());
            ((TextView) convertView.findViewById(R.id.tv_branch_tele)).setText(branch.getTele());
            return convertView;
        }
    }
}
