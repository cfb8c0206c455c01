/*
 * Hosts a View_FindBranch inside the decoration container and marks NavigationHistory with flag 2
 * while shown, clearing it when the view is destroyed. Activity results with code 200 are
 * forwarded to the embedded view: request 1 delivers a FindBranchVO to show, and request 2 asks it
 * to reload.
 */
package cn.velnorex.mobile.carservice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.velnorex.heicheobd.service.R;
import cn.velnorex.mobile.carservice.model.FindBranchVO;
import cn.velnorex.mobile.carservice.widget.NavigationHistory;
import cn.velnorex.mobile.carservice.widget.View_FindBranch;

public class FragmentDecoration extends AbstractFragment {
    private final String TAG = "FragmentDecoration";

    private View_FindBranch view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        return inflater.inflate(R.layout.fragment_decoration, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before the superclass call and before initView, which hands mFragment to
        // View_FindBranch.
        mFragment = this;

        super.onActivityCreated(savedInstanceState);

        initView();

        // 设置状态
        NavigationHistory.getInstance().setFlag(2);

    }

    private void initView() {

        LinearLayout ll = findLayoutById(R.id.decoration);
        // Clearing first keeps a recreated view from stacking a second branch view in the
        // container.
        ll.removeAllViews();
        view = new View_FindBranch(mContext, mFragment, 1);
        ll.addView(view);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with setFlag(2) in onActivityCreated, so the history state lasts only as long as
        // this view.
        NavigationHistory.getInstance().onDestroy();
    }


    @Override
    public void onResume() {
        Log.d(TAG, "onResume()");
        super.onResume();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode 200 is acted on; every other result is ignored.
        switch (resultCode) {
            case 200:
                Log.i(TAG, "onActivityResult");
                // 在这里进行内容的处理，比如显示启动该Activity返回的结果
                if (requestCode == 1 && data.getSerializableExtra("object") != null) {
                    FindBranchVO vo = (FindBranchVO) data.getSerializableExtra("object");
                    view.notifyUpdate(vo);
                } else if (requestCode == 2) {
                    view.reloadDatas();
                }

                break;
            default:
                break;
        }
    }
}
