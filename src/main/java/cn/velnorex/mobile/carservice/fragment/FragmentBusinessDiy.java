/*
 * Shows one dealer's retail page: contact details, an image strip and a list of promotion items,
 * with buttons to navigate, call or order. onActivityCreated reads the dealer id from preferences,
 * binds the views, then sends a GET request. The response callback parses a BusinessVO, fills the
 * phone, address and images, and hands its rows to the list adapter. The parsed businessVO and ads
 * fields are shared by the callback, the click handler and the adapter. The views must be bound
 * before the request is sent, because the callback writes into them.
 */
package cn.velnorex.mobile.carservice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.velnorex.heicheobd.service.R;
import cn.velnorex.mobile.carservice.activity.ActivityBusinessOrder;
import cn.velnorex.mobile.carservice.activity.ActivityWebView;
import cn.velnorex.mobile.carservice.http.HttpUtil;
import cn.velnorex.mobile.carservice.model.BusinessADVO;
import cn.velnorex.mobile.carservice.model.BusinessVO;
import cn.velnorex.mobile.carservice.util.LocationUtil;
import cn.velnorex.mobile.carservice.util.NavigationUtil;
import cn.velnorex.mobile.carservice.util.StringUtil;
import cn.velnorex.mobile.carservice.util.UtilPreference;
import cn.velnorex.mobile.carservice.util.ViewUtil;
import cn.velnorex.mobile.carservice.widget.AZUtil;
import cn.velnorex.mobile.carservice.widget.ViewProductImg;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 经销商零售中心Fragment
 */
public class FragmentBusinessDiy extends AbstractFragment implements View.OnClickListener{

    private final String TAG = "FragmentBusinessDiy";


    private LinearLayout ll_product_img;
    private Button btn_navigation;// 导航
    private Button btn_call;
    private Button btn_ordermsg;

    private String agentId;// 经销商id

    private TextView tv_tele;// 经销商电话
    private TextView tv_address;// 经销商地址

    private ListView lv;
    /**
     * Null until a response parses; onClick checks it before starting navigation.
     */
    private BusinessVO businessVO;
    /**
     * Starts empty so the adapter never sees null before the first load; it is replaced wholesale
     * by the response rows.
     */
    private List<BusinessADVO> ads = new ArrayList<BusinessADVO>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        return inflater.inflate(R.layout.fragment_business_diy, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        //获取经销商id
        agentId = UtilPreference.getStringValue(mContext, "agentId");

        // initView has to run first, because the response listener writes into tv_tele,
        // tv_address, ll_product_img and lv.
        initView();
        loadData();
    }
    private void initView() {

        ll_product_img = (LinearLayout)fragment.findViewById(R.id.ll_product_img);

        btn_navigation = findButtonById(R.id.btn_navigation);
        btn_navigation.setOnClickListener(this);

        btn_call = findButtonById(R.id.btn_call);
        btn_call.setOnClickListener(this);

        btn_ordermsg = findButtonById(R.id.btn_ordermsg);
        btn_ordermsg.setOnClickListener(this);

        tv_tele = findTextViewById(R.id.tv_tele);
        tv_address = findTextViewById(R.id.tv_address);
        lv = (ListView)fragment.findViewById(R.id.lv_businessdiy);
    }
    /**
     * 加载经销商数据
     */
    private void loadData() {
        String url = "http://api.example/appBusi.do";
        RequestParams params = new RequestParams();
        // The dealer id is sent as busiId; it is whatever was last stored under "agentId".
        params.add("busiId", agentId);

        // The call returns at once; the result arrives later through listener.success or
        // listener.failed.
        HttpUtil.get(url, params, listener);
    }
    private HttpUtil.RequestListener listener = new HttpUtil.RequestListener() {

        @Override
        public void success(String response) {

            try {
                Gson gson = new Gson();
                // The whole response body is mapped onto BusinessVO. Any parse or binding error
                // below is caught and only logged, so the screen keeps whatever it showed before.
                businessVO = gson.fromJson(response, new TypeToken<BusinessVO>() {
                }.getType());

                // Fills the header views before the rows are read, so contact details appear even
                // if building the list fails.
                initData();

                ads = businessVO.getRows();

                // A new adapter is created on each successful load; it reads the ads field rather
                // than a copy.
                lv.setAdapter(new MyListviewAdapter());
                // Must follow setAdapter, since the height is derived from the rows the adapter
                // now supplies.
                ViewUtil.setListViewHeightBasedOnChildren(lv,FragmentBusinessDiy.this.getActivity());

            } catch (Exception e) {
                Log.e(TAG, "loadDatas() Exception: " + e.getMessage());
            }

        }

        @Override
        public void failed(Throwable error) {
            // A failed request only shows a message; nothing retries the load.
            showProgress("抱歉,数据加载失败了!");
        }
    };
    private void initData() {
        if(businessVO != null){
            


            // The server can send the literal text "null" in any case; such values are skipped and
            // the layout's default text stays.
            if(!"null".equalsIgnoreCase(businessVO.getTele())) {
                tv_tele.setText(businessVO.getTele());
            }
            if(!"null".equalsIgnoreCase(businessVO.getAddr())) {
                tv_address.setText(businessVO.getAddr());
            }

            List<String> images = new ArrayList<String>();
            // file_path holds comma-separated image paths, e.g. "a.jpg,b.jpg" gives two entries. A
            // blank value leaves the list empty, but the image view is still added.
            if(!StringUtil.isBlank(businessVO.getFile_path())){
                String[] imageUrl = businessVO.getFile_path().split(",");
                Collections.addAll(images,imageUrl);
            }
            ViewProductImg view = new ViewProductImg(mContext,images);
            // addView appends, so every successful load adds one more image strip to the
            // container.
            ll_product_img.addView(view);


        }else{
            showErrorMsg("该经销商不存在");
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_navigation) {
            if (businessVO != null) {
                // Only the destination (lat, lon, address) is passed; the start arguments are left
                // null.
                NavigationUtil.getInstance(getActivity()).navigate(null, null,
                        null, businessVO.getLat(), businessVO.getLon(),
                        businessVO.getAddr());
            } else {
                showErrorMsg("找不到经销商信息");
            }

        } else if (i == R.id.btn_call) {
            // The number is read back from the TextView rather than from businessVO, so it is
            // whatever initData wrote there, or the layout default.
            String phone = findTextViewById(R.id.tv_tele).getText().toString();
            if(!StringUtil.isBlank(phone)) {
                Log.d(TAG, "calling " + phone);
                AZUtil.telephone(mContext, phone);
            }else{
                showErrorMsg("经销商未设置联系电话");
            }

        }else if(i == R.id.btn_ordermsg){
            Intent intent = new Intent(mContext, ActivityBusinessOrder.class);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        // Starts a location request on every resume, before the superclass handles the resume.
        LocationUtil.getInstance(mContext).startLocation(false);
        super.onResume();
    }
    @Override
    public void onDestroy() {
        // Releases the shared navigation instance that the navigation button used.
        NavigationUtil.getInstance(getActivity()).onDestroy();
        super.onDestroy();
    }
    /**
     * Binds each BusinessADVO to an item_ads row, using a tag-held Item to avoid repeated
     * findViewById calls.
     */
    class MyListviewAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return ads == null?0:ads.size();
        }

        @Override
        public Object getItem(int position) {
            return ads != null?ads.get(position):null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = null;
            // A new row is inflated only when there is no recycled view. A recycled view already
            // carries its Item in the tag.
            if(convertView == null){
                item = new Item();
                convertView = LayoutInflater.from(FragmentBusinessDiy.this.getActivity()).inflate(R.layout.item_ads, null);
                item.iv_ads = (ImageView) convertView.findViewById(R.id.iv_ads_product);
                item.tv_title = (TextView) convertView.findViewById(R.id.tv_ads_product_title);
                item.tv_time = (TextView)convertView.findViewById(R.id.tv_ads_time);
                convertView.setTag(item);
            }else{
                item = (Item) convertView.getTag();
            }
            final BusinessADVO vo = ads.get(position);

            item.tv_title.setText(vo.getTitle());

            item.tv_time.setText(vo.getTime());

            // The image path is relative, so the server base is prefixed before loading it into
            // the row image.
            ImageLoader.getInstance().displayImage("http://api.example"+vo.getFile_path(), item.iv_ads);

            // The listener is set again on every bind, so a recycled row opens the item now shown
            // in it and not the one it first held.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ActivityWebView.class);
                    // The item's content field is passed to the web view as the page URL, under a
                    // fixed title.
                    String url = vo.getContent();
                    intent.putExtra("title", "详情");
                    intent.putExtra("desc_url", url);
                    startActivity(intent);
                }
            });

            return convertView;
        }
        class Item{

            private TextView tv_title,tv_time;
            private ImageView iv_ads;

        }

    }
}
