/*
 * Robolectric tests of the store screen. The first test serves four products, starts ActivityStore
 * and waits for the banner to fill. It then clicks each entry view and checks the target activity
 * and extras of the intent that the click started. The second test stops the server before launch
 * and checks the message shown when loading fails.
 */
package cn.velnorex.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ViewGroup;

import cn.velnorex.heicheobd.service.R;
import cn.velnorex.mobile.carservice.activity.ActivityMyOrderList;
import cn.velnorex.mobile.carservice.activity.ActivityProductCategoryList;
import cn.velnorex.mobile.carservice.activity.ActivityShoppingCartList;
import cn.velnorex.mobile.chat.activity.ActivityStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StoreTest extends AppTest {

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so each tap reads only what
     * its own click started. If the click starts nothing, the result is null and the caller's
     * getComponent throws.
     */
    private static Intent tap(ActivityStore store, int id) {
        store.findViewById(id).performClick();
        return shadowOf(store).getNextStartedActivity();
    }

    private static void assertCategory(Intent intent, String productType, String title) {
        assertEquals(ActivityProductCategoryList.class.getName(), intent.getComponent().getClassName());
        assertEquals(productType, intent.getStringExtra("productType"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void shopShowsRecommendedProductsAndOpensCategories() throws Exception {
        // There are two products for each recommendType. The banner's first page is expected to
        // hold two of them.
        serve("{products:[{recommendType:'1',productType:'1',titleImg:'/p/seat.png'},"
                + "{recommendType:'1',productType:'3',titleImg:'/p/recorder.png'},"
                + "{recommendType:'2',productType:'2',titleImg:'/p/spoiler.png'},"
                + "{recommendType:'2',productType:'5',titleImg:'/p/wiper.png'}]}");
        ActivityStore store = Robolectric.setupActivity(ActivityStore.class);
        ViewGroup banner = (ViewGroup) store.findViewById(R.id.ll_product_img);
        // The products arrive asynchronously, so the banner's children are checked only after the
        // condition holds.
        waitFor(() -> banner.getChildCount() > 0);
        // The banner's first child wraps a container whose children are the products shown on that
        // page.
        assertEquals(2, ((ViewGroup) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getChildCount());

        assertCategory(tap(store, R.id.iv_refit), "2", "外部改装类");
        assertCategory(tap(store, R.id.iv_easy_damaged), "5", "易损易耗品");
        // No served product has productType 4, so each view's extras are fixed per view and are
        // not taken from the served list.
        assertCategory(tap(store, R.id.ll_product_maintain), "4", "养护产品");
        assertCategory(tap(store, R.id.ll_product_decoration), "1", "内饰精品类");
        assertEquals(ActivityShoppingCartList.class.getName(), tap(store, R.id.tv_shoppingcar).getComponent().getClassName());
        assertEquals(ActivityMyOrderList.class.getName(), tap(store, R.id.tv_my).getComponent().getClassName());
    }

    @Test
    public void failedLoadIsReported() throws Exception {
        serve("{}");
        // The server must stop before setupActivity so that the store's first request fails.
        server.stop();
        Robolectric.setupActivity(ActivityStore.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The cast assumes the failure is shown in a ProgressDialog; any other dialog type would
        // make this throw ClassCastException.
        assertEquals("抱歉,数据加载失败了!", shadowOf((ProgressDialog) dialog).getMessage());
    }
}
