/*
 * Builds the car accessories (DIY) home screen. It fetches a product list once, puts the
 * recommendType "1" items into a scrolling image strip, and uses the recommendType "2" items to
 * set the pictures of five category tiles. Product types 1–5 map to decoration, refit, vehicle
 * electronics, maintenance and wear parts. A tap on a tile, either its layout or its picture,
 * opens the category list with the matching title and productType. The cart and order links open
 * their own screens. The views are bound before the request is sent, because the response callback
 * writes into them.
 */
package cn.velnorex.mobile.carservice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velnorex.heicheobd.service.R;
import cn.velnorex.mobile.carservice.activity.ActivityMyOrderList;
import cn.velnorex.mobile.carservice.activity.ActivityProductCategoryList;
import cn.velnorex.mobile.carservice.activity.ActivityShoppingCartList;
import cn.velnorex.mobile.carservice.http.HttpUtil;
import cn.velnorex.mobile.carservice.model.ProductVO;
import cn.velnorex.mobile.carservice.util.StringUtil;
import cn.velnorex.mobile.carservice.widget.ViewProductImg;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * （汽车DIY）Fragment 
 *
 */
public class FragmentCarDiy extends AbstractFragment implements View.OnClickListener{

    private final String TAG = "FragmentCarDiy";

    private TextView shoppingCart,my;
    /**
     * One picture per category tile, matched to productType 1 to 5 in initData.
     */
    private ImageView iv_decoration,iv_refit,iv_vehicle_electronic,iv_maintain,iv_easy_damaged;
    private LinearLayout ll_product_img;

    /**
     * Null until a response is parsed; initData does nothing while it is null.
     */
    private List<ProductVO> list;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        return inflater.inflate(R.layout.fragment_car_diy, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // initView must precede loadData, since the callback draws into the views bound there.
        initView();

        loadData();
    }
    private void initView() {
        ll_product_img = (LinearLayout)fragment.findViewById(R.id.ll_product_img);
        shoppingCart = findTextViewById(R.id.tv_shoppingcar);
        shoppingCart.setOnClickListener(this);
        my = findTextViewById(R.id.tv_my);
        my.setOnClickListener(this);
        // The tile layouts get their click listener here. Each tile's picture gets one only once a
        // matching product arrives in initData.
        findLayoutById(R.id.ll_product_decoration).setOnClickListener(this);
        iv_decoration = findImageViewById(R.id.iv_decoration);

        findLayoutById(R.id.ll_product_refit).setOnClickListener(this);
        iv_refit = findImageViewById(R.id.iv_refit);

        findLayoutById(R.id.ll_product_vehicle_electronic).setOnClickListener(this);
        iv_vehicle_electronic = findImageViewById(R.id.iv_vehicle_electronic);

        findLayoutById(R.id.ll_product_maintain).setOnClickListener(this);
        iv_maintain = findImageViewById(R.id.iv_maintain);

        findLayoutById(R.id.ll_product_easy_damaged).setOnClickListener(this);
        iv_easy_damaged = findImageViewById(R.id.iv_easy_damaged);
    }


    /**
     * 加载DIY商品数据
     */
    private void loadData() {
        String url = "http://api.example/appDIY.do";
        RequestParams params = new RequestParams();
        // The request is sent with empty params; the result comes back through listener.
        HttpUtil.get(url, params, listener);
    }

    private HttpUtil.RequestListener listener = new HttpUtil.RequestListener() {

        @Override
        public void success(String response) {

            try {
                // The expected envelope is {"body":{"results":[...]}}. A missing key throws
                // JSONException, which is logged, and then nothing is drawn.
                JSONObject resultsJson = new JSONObject(response);
                JSONObject body = resultsJson.getJSONObject("body");
                // results is read back as JSON text so that Gson can map it to a typed list in the
                // next step.
                String datas = body.getString("results");

                Gson gson = new Gson();
                list = gson.fromJson(datas, new TypeToken<List<ProductVO>>() {}.getType());

                initData();
            } catch (JSONException e) {
                Log.e(TAG, "loadDatas() Exception: " + e.getMessage());
            } catch (Exception e) {
                Log.e(TAG, "loadDatas() Exception: " + e.getMessage());
            }

        }

        @Override
        public void failed(Throwable error) {
            // A failed request only shows a message; the tiles keep their layout defaults.
            showProgress("抱歉,数据加载失败了!");
        }
    };

    private void initData() {
        if(list != null){
            // Collects the recommendType "1" products for the image strip; other values are
            // ignored.
            List<ProductVO> ads = new ArrayList<ProductVO>();
            for (ProductVO p : list){

                if("1".equals(p.getRecommendType())){
                    ads.add(p);
                }else if("2".equals(p.getRecommendType())){
                    // productType is turned into an int; any value other than 1 to 5 matches no
                    // case, and the product is skipped. If several products share a type, the last
                    // one overwrites the earlier ones' picture and tag.
                    int productType = StringUtil.getInt(p.getProductType());
                    switch (productType) {
                        case 1:
                            // The title image path is relative, so the server base is prefixed.
                            // The same url variable is reused by the later cases.
                            String url = "http://api.example"+ p.getTitleImg();
                            ImageLoader.getInstance().displayImage(url, iv_decoration);
                            iv_decoration.setTag(p);
                            // this is the fragment, so a tap on the picture reaches onClick and is
                            // routed by view id, the same way as the surrounding layout.
                            iv_decoration.setOnClickListener(this);
                            break;
                        case 2:
                            url = "http://api.example"+ p.getTitleImg();
                            ImageLoader.getInstance().displayImage(url, iv_refit);
                            iv_refit.setTag(p);
                            iv_refit.setOnClickListener(this);
                            break;
                        case 3:
                            url = "http://api.example"+ p.getTitleImg();
                            ImageLoader.getInstance().displayImage(url, iv_vehicle_electronic);
                            iv_vehicle_electronic.setTag(p);
                            iv_vehicle_electronic.setOnClickListener(this);
                            break;
                        case 4:
                            url = "http://api.example"+ p.getTitleImg();
                            ImageLoader.getInstance().displayImage(url, iv_maintain);
                            iv_maintain.setTag(p);
                            iv_maintain.setOnClickListener(this);
                            break;
                        case 5:
                            url = "http://api.example"+ p.getTitleImg();
                            ImageLoader.getInstance().displayImage(url, iv_easy_damaged);
                            iv_easy_damaged.setTag(p);
                            iv_easy_damaged.setOnClickListener(this);
                            break;
                    }
                }

            }
            // The strip is built even when no product qualifies, in which case its list is empty.
            ViewProductImg view = new ViewProductImg(mContext,ads,true);
            // addView appends, so each successful load adds another strip.
            ll_product_img.addView(view);
        }

    }


    @Override
    public void onClick(View v) {
        // Views are routed purely by id. Each category passes productType as the string "1" to
        // "5", matching the numbers used in initData.
        int i = v.getId();
        if (i == R.id.tv_shoppingcar) {
            Intent intent = new Intent(mContext, ActivityShoppingCartList.class);
            startActivity(intent);

        } else if (i == R.id.tv_my) {
            Intent intent = new Intent(mContext, ActivityMyOrderList.class);
            startActivity(intent);

        } else if (i == R.id.ll_product_decoration
                || i == R.id.iv_decoration) {
            Intent intent = new Intent(mContext, ActivityProductCategoryList.class);

            intent.putExtra("title", "内饰精品类");
            intent.putExtra("productType", "1");// 1是内饰，2是外部
            startActivity(intent);

        } else if (i == R.id.ll_product_refit
                || i == R.id.iv_refit) {
            Intent intent = new Intent(mContext, ActivityProductCategoryList.class);

            intent.putExtra("title", "外部改装类");
            intent.putExtra("productType", "2");// 1是内饰，2是外部
            startActivity(intent);

        } else if (i == R.id.ll_product_vehicle_electronic
                || i == R.id.iv_vehicle_electronic) {
            Intent intent = new Intent(mContext, ActivityProductCategoryList.class);

            intent.putExtra("title", "车载电子产品");
            intent.putExtra("productType", "3");
            startActivity(intent);

        } else if (i == R.id.ll_product_maintain
                || i == R.id.iv_maintain) {
            Intent intent = new Intent(mContext, ActivityProductCategoryList.class);

            intent.putExtra("title", "养护产品");
            intent.putExtra("productType", "4");
            startActivity(intent);

        } else if (i == R.id.ll_product_easy_damaged
                || i == R.id.iv_easy_damaged) {
            Intent intent = new Intent(mContext, ActivityProductCategoryList.class);
            intent.putExtra("title", "易损易耗品");
            intent.putExtra("productType", "5");
            startActivity(intent);

        }
    }
}
