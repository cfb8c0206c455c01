/*
 * Base fragment that caches its root view and host context once the activity exists, then offers
 * typed view lookups plus toast and progress-dialog helpers built on those cached values. Every
 * helper reads the cached fields, so subclasses may only call them after onActivityCreated has
 * run.
 */
package cn.velnorex.mobile.carservice.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Fragment基类：根视图、上下文与常用查找方法
 */
public abstract class AbstractFragment extends Fragment {

    protected View fragment;
    protected Context mContext;
    protected Fragment mFragment;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here only if the subclass returned a view from onCreateView, and the
        // find methods dereference it directly.
        fragment = getView();
        mContext = getActivity();
        // A subclass that assigned mFragment earlier keeps its own value; otherwise the field
        // points at this fragment.
        if (mFragment == null) {
            mFragment = this;
        }
    }

    /**
     * Each lookup casts the found view, so a view of another type throws ClassCastException, while
     * an id that is not found returns null.
     */
    protected Button findButtonById(int id) {
        return (Button) fragment.findViewById(id);
    }

    protected TextView findTextViewById(int id) {
        return (TextView) fragment.findViewById(id);
    }

    protected LinearLayout findLayoutById(int id) {
        return (LinearLayout) fragment.findViewById(id);
    }

    protected ImageView findImageViewById(int id) {
        return (ImageView) fragment.findViewById(id);
    }

    protected void showErrorMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showProgress(String msg) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setMessage(msg);
        dialog.setCancelable(true);
        dialog.show();
    }
}
