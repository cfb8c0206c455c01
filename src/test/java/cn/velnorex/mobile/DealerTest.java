/*
 * Checks the service tab of ActivityHome for a stored agentId: the dealer's phone, address, photos
 * and ad list, and the intents for an ad, a call, navigation and an order. Dealer 8 stores the
 * text 'null' for phone and address, which must be neither shown nor dialed. An unknown id gives
 * toasts instead of intents.
 */
package cn.velnorex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.velnorex.heicheobd.service.R;
import cn.velnorex.mobile.carservice.activity.ActivityBusinessOrder;
import cn.velnorex.mobile.carservice.activity.ActivityWebView;
import cn.velnorex.mobile.owner.activity.ActivityHome;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DealerTest extends AppTest {

    /**
     * Dealer 7 has two photo paths joined by a comma and two ads; dealer 8 has none of either.
     */
    private static final String DEALERS = "{dealers:["
            + "{id:'7',tele:'0755-26881234',addr:'科技园路1号',lat:'22.5431',lon:'113.9589',file_path:'/d/front.png,/d/hall.png',"
            + "rows:[{title:'冬季保养八折',time:'2026-12-01',file_path:'/ad/1.png',content:'http://api.example/ad/1.html'},"
            + "{title:'新车到店试驾',time:'2026-11-20',file_path:'/ad/2.png',content:'http://api.example/ad/2.html'}]},"
            + "{id:'8',tele:'null',addr:'null',lat:'22.6',lon:'114.0',file_path:'',rows:[]}]}";

    /** The service tab of ActivityHome for the stored dealer. */
    private ActivityHome serviceTab(String agentId) throws Exception {
        // The click that follows selects the second bottom tab, the service tab.
        ActivityHome home = home(DEALERS, "carId", "1001", "agentId", agentId);
        ((ViewGroup) home.findViewById(R.id.ll_tabs)).getChildAt(1).performClick();
        // Idling runs the tab switch posted to the main looper before the caller looks for the
        // tab's views.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void serviceTabShowsTheDealerAndItsAds() throws Exception {
        ActivityHome home = serviceTab("7");
        waitFor(() -> texts(home.findViewById(R.id.lv_businessdiy)).contains("新车到店试驾"));
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("0755-26881234\n科技园路1号\n"));
        assertTrue(shown, shown.contains("冬季保养八折\n2026-12-01\n新车到店试驾\n2026-11-20\n"));
        ViewGroup images = (ViewGroup) ((ViewGroup) home.findViewById(R.id.ll_product_img)).getChildAt(0);
        // The comma-separated file_path becomes two image views inside the first child of
        // ll_product_img's first child.
        assertEquals(2, ((ViewGroup) images.getChildAt(0)).getChildCount());

        ListView ads = (ListView) home.findViewById(R.id.lv_businessdiy);
        // Row 1 is the second ad, whose content URL travels as desc_url with the title 详情.
        ads.getChildAt(1).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), web.getComponent().getClassName());
        assertEquals("详情", web.getStringExtra("title"));
        assertEquals("http://api.example/ad/2.html", web.getStringExtra("desc_url"));

        home.findViewById(R.id.btn_call).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-26881234", dial.getDataString());

        home.findViewById(R.id.btn_navigation).performClick();
        Intent map = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map intent's daddr joins latitude, longitude and the address in parentheses.
        assertEquals("22.5431,113.9589(科技园路1号)", map.getData().getQueryParameter("daddr"));

        home.findViewById(R.id.btn_ordermsg).performClick();
        assertEquals(ActivityBusinessOrder.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dealerWithoutPhoneCannotBeCalled() throws Exception {
        ActivityHome home = serviceTab("8");
        waitFor(() -> ((ListView) home.findViewById(R.id.lv_businessdiy)).getAdapter() != null);
        String shown = texts(home.findViewById(R.id.fl_content));
        // 'null' strings from the server must not reach the screen as the word null.
        assertFalse(shown, shown.contains("null"));
        home.findViewById(R.id.btn_call).performClick();
        // With no phone the tap starts nothing and only shows a toast.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("经销商未设置联系电话", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownDealerIsReported() throws Exception {
        ActivityHome home = serviceTab("99");
        // Id 99 matches no record, so loading ends with the not-found toast.
        waitFor(() -> "该经销商不存在".equals(ShadowToast.getTextOfLatestToast()));
        home.findViewById(R.id.btn_navigation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Navigation without a loaded dealer also starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("找不到经销商信息", ShadowToast.getTextOfLatestToast());
    }
}
