/*
 * Horizontal scrolling strip of square images loaded from server paths, built either from raw
 * paths or from products' title images. Every image goes through addImage into one inner
 * LinearLayout.
 */
package cn.velnorex.mobile.carservice.widget;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.velnorex.mobile.carservice.model.ProductVO;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Collections;
import java.util.List;

/**
 * 横向图片条：图片路径为服务器上的路径
 */
public class ViewProductImg extends HorizontalScrollView {

    private LinearLayout strip;

    public ViewProductImg(Context context, List<String> imagePaths) {
        super(context);
        strip = new LinearLayout(context);
        addView(strip);
        for (String path : imagePaths) {
            addImage(path);
        }
    }

    /**
     * 商品图片条，取每个商品的 titleImg
     */
    public ViewProductImg(Context context, List<ProductVO> products, boolean isProduct) {
        // This delegates with an empty list so the strip exists before products are added. The
        // boolean only keeps this overload distinct, because both list types erase to List.
        this(context, Collections.<String>emptyList());
        for (ProductVO product : products) {
            addImage(product.getTitleImg());
        }
    }

    private void addImage(String path) {
        // The side is 120 dp converted to pixels, for example 240 px at density 2.0, and the cast
        // drops any fraction.
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        strip.addView(image, new LinearLayout.LayoutParams(size, size));
        // The image loader must already be initialized, which OwnerApplication does at startup.
        ImageLoader.getInstance().displayImage("http://api.example" + path, image);
    }
}
