/*
 * Hosts four tabs whose fragments are swapped by a FragmentTab. The FragmentManager constructor
 * inflates the menu, registers the tags "homepage", "service", "message" and "mine" with their
 * fragment classes, and keeps four RelativeLayouts in subMenu in that same order.
 * showSubMenu(index) selects the fragment for that tag and then leaves only the matching layout
 * visible. resetSelect separately remembers one selected layout and moves its "sub_menu_selected"
 * marker to it.
 */
package cn.velnorex.mobile.owner.widget;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velnorex.heicheobd.R;
import cn.velnorex.mobile.carservice.fragment.FragmentBusinessDiy;
import cn.velnorex.mobile.owner.fragment.FragmentAlarms;
import cn.velnorex.mobile.owner.fragment.FragmentHomePage;
import cn.velnorex.mobile.owner.fragment.FragmentMore;
import cn.velnorex.mobile.owner.fragmenttab.FragmentTab;
import cn.velnorex.mobile.owner.fragmenttab.TabItemImpl;

public class ViewSubMenu extends LinearLayout implements OnClickListener {
    private Context mContext;
    private FragmentTab mFragmentTab;
    /**
     * Indexes 0 to 3 must stay in the same order as the tags used in showSubMenu and initView.
     */
    private View[] subMenu = new View[4];
    private RelativeLayout selectTab;
    /**
     * Neither this nor the next constructor sets up the fragment host or subMenu, so showSubMenu
     * needs the FragmentManager constructor.
     */
    public ViewSubMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewSubMenu(Context context) {
        super(context);
    }

    public ViewSubMenu(Context context,FragmentManager mFragmentManager) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_sub_menu, null);
        addView(view);
        mFragmentTab = new FragmentTab(mFragmentManager);
        subMenu[0] = findRelativeLayoutById(view,R.id.rl_homepage);
        subMenu[1] = findRelativeLayoutById(view,R.id.rl_service);
        subMenu[2] = findRelativeLayoutById(view,R.id.rl_message);
        subMenu[3] = findRelativeLayoutById(view,R.id.rl_mine);
        // Tabs are registered inside the constructor, so they exist before any outside call to
        // showSubMenu.
        initView(view);
    }

    public void showSubMenu(int tabIndex){
        switch (tabIndex){
            case 0:
                mFragmentTab.selectTab("homepage");
                break;
            case 1:
                mFragmentTab.selectTab("service");
                break;
            case 2:
                mFragmentTab.selectTab("message");
                break;
            case 3:
                mFragmentTab.selectTab("mine");
                break;
        }
        // An index outside 0 to 3 selects no fragment and hides all four layouts.
        for (int index = 0;index<subMenu.length;index++){
            if(index!=tabIndex){
                // GONE removes the layout from measuring, unlike the INVISIBLE that resetSelect
                // uses.
                subMenu[index].setVisibility(GONE);
            }else {
                subMenu[index].setVisibility(VISIBLE);
            }
        }
    }

    private void initView(View view){

        mFragmentTab.addTabItem(new TabItemImpl<>(mContext, "homepage", FragmentHomePage.class));
        mFragmentTab.addTabItem(new TabItemImpl<>(mContext, "service", FragmentBusinessDiy.class));
        mFragmentTab.addTabItem(new TabItemImpl<>(mContext, "message", FragmentAlarms.class));
        mFragmentTab.addTabItem(new TabItemImpl<>(mContext, "mine", FragmentMore.class));
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
    private void resetSelect(View v){
        // v must contain a child tagged "sub_menu_selected", or findViewWithTag returns null and
        // this throws.
        v.findViewWithTag("sub_menu_selected").setVisibility(View.VISIBLE);
        if(selectTab!=null&&!selectTab.equals(v)){
            // INVISIBLE hides the old marker while keeping its space, so the old tab's layout does
            // not shift.
            selectTab.findViewWithTag("sub_menu_selected").setVisibility(View.INVISIBLE);
        }
        // v must be a RelativeLayout for this cast to succeed.
        selectTab = (RelativeLayout) v;
    }
    private TextView findTextViewById(View view,int id ){
        return (TextView)view.findViewById(id);
    }
    private ImageView findImageViewById(View view,int id){
        return (ImageView)view.findViewById(id);
    }
    private LinearLayout findLayoutById(View view,int id){
        return (LinearLayout)view.findViewById(id);
    }
    private RelativeLayout findRelativeLayoutById(View view,int id){
        return (RelativeLayout)view.findViewById(id);
    }
}
