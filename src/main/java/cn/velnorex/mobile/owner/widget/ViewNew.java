/*
 * Shows a list of news items of one type, or a "no data" text when the list is empty, and opens a
 * detail screen on tap. loadDatas builds a fresh AdapterNew each time; the click listener then
 * reads the clicked row's view tags to recover the item, serializes it to JSON with Gson and sends
 * it with its type to ActivityNewDetail.
 */
package cn.velnorex.mobile.owner.widget;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.velnorex.heicheobd.R;
import cn.velnorex.mobile.owner.activity.ActivityNewDetail;
import cn.velnorex.mobile.owner.adapter.AdapterNew;
import cn.velnorex.mobile.owner.model.NewMarketVO;
import cn.velnorex.mobile.owner.model.NewSaleVO;
import cn.velnorex.mobile.owner.model.NewVO;
import cn.velnorex.mobile.owner.util.GsonUtil;

import java.util.List;

public class ViewNew extends LinearLayout {
    private ListView lv_new;
    private Context mContext;
    private TextView tv_not_data;
    public ViewNew(Context context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_new, null);
        lv_new = (ListView)view.findViewById(R.id.lv_new);
        lv_new.setOnItemClickListener(myOnItemClickListener);
        tv_not_data = (TextView) view.findViewById(R.id.tv_not_data);
        addView(view);
    }
    public void loadDatas(List<NewVO> list,int newType){
        // The adapter also receives the ListView itself; list must be non-null because its size
        // picks which of the two views is shown.
        lv_new.setAdapter(new AdapterNew(mContext,list,lv_new,newType));
        if(list.size()>0){
            tv_not_data.setVisibility(View.GONE);
            lv_new.setVisibility(View.VISIBLE);
        }else{
            tv_not_data.setVisibility(View.VISIBLE);
            lv_new.setVisibility(View.GONE);
        }
    }

    private AdapterView.OnItemClickListener myOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            TextView tv_data = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_type = (TextView) view.findViewById(R.id.tv_time);
            // The row's tv_time tag must hold a non-null Integer, or unboxing throws; tv_title's
            // tag must hold the item object of that type, or the cast below throws.
            int new_type = (Integer) tv_type.getTag();
            Log.i("ViewNew", "选择资讯类型:" + new_type);
            String data = "";
            // Type 0 is read as a NewMarketVO and 1 as a NewSaleVO; any other type leaves data as
            // "" and the detail screen still opens.
            if(new_type==0){
                NewMarketVO vo = (NewMarketVO)tv_data.getTag();
                data = GsonUtil.getInstance().convertObjectToJsonString(vo);
            }
            if(new_type==1){
                NewSaleVO vo = (NewSaleVO)tv_data.getTag();
                data = GsonUtil.getInstance().convertObjectToJsonString(vo);
            }
            Log.i("ViewNew", "进入资讯详情页面:" + data);
            Intent intent = new Intent(mContext, ActivityNewDetail.class);
            // The detail screen receives the item only as a JSON string, so it must parse it back
            // according to the new_type extra.
            intent.putExtra("dataStr", data);
            intent.putExtra("new_type",new_type);
            mContext.startActivity(intent);

        }
    };

}
