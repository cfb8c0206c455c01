/*
 * Checks the news list in ActivityCarLife for the stored agentId, the detail screen a tapped row
 * opens, and ViewNew fed items directly, including its empty state.
 */
package cn.velnorex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.velnorex.heicheobd.R;
import cn.velnorex.mobile.chat.activity.ActivityCarLife;
import cn.velnorex.mobile.owner.activity.ActivityNewDetail;
import cn.velnorex.mobile.owner.model.NewSaleVO;
import cn.velnorex.mobile.owner.model.NewVO;
import cn.velnorex.mobile.owner.widget.ViewNew;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MarketTest extends AppTest {

    /**
     * Only the first two records have agentId 7 and tId 3; the tId 4 and agentId 8 records must be
     * filtered out.
     */
    private static final String NEWS = "{news:["
            + "{agentId:'7',tId:'3',title:'冬季服务月',time:'2026-12-01',content:'到店保养享八折'},"
            + "{agentId:'7',tId:'3',title:'新款车型到店',time:'2026-11-15',content:'欢迎试驾'},"
            + "{agentId:'7',tId:'4',title:'另一类资讯',time:'2026-11-12',content:'-'},"
            + "{agentId:'8',tId:'3',title:'别家经销商',time:'2026-11-10',content:'-'}]}";

    /** ActivityCarLife as the home page's 车生活 entry opens it. */
    private ActivityCarLife carLife(String agentId) throws Exception {
        return open(home(NEWS, "carId", "1001", "agentId", agentId), R.id.tv_my_friends, ActivityCarLife.class);
    }

    /** Taps the first row and opens the detail screen it asks for. */
    private static String openFirst(Activity activity, ListView list) {
        // performItemClick needs a row view, so the adapter builds one for position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityNewDetail.class.getName(), detail.getComponent().getClassName());
        // The detail screen is built from the recorded intent, and its whole content view is
        // flattened to text.
        ActivityNewDetail screen = Robolectric.buildActivity(ActivityNewDetail.class, detail).setup().get();
        return texts(screen.findViewById(android.R.id.content));
    }

    @Test
    public void carLifeShowsTheAgentsNewsAndOpensOne() throws Exception {
        ActivityCarLife carLife = carLife("7");
        View root = carLife.findViewById(android.R.id.content);
        waitFor(() -> texts(root).contains("新款车型到店"));
        // List rows show the title and time only; the content appears on the detail screen.
        assertEquals("冬季服务月\n2026-12-01\n新款车型到店\n2026-11-15\n", texts(root));
        assertEquals("冬季服务月\n2026-12-01\n到店保养享八折\n", openFirst(carLife, (ListView) carLife.findViewById(R.id.lv_new)));
    }

    @Test
    public void agentWithoutNewsShowsNoData() throws Exception {
        // Agent 9 has no news, so loading must end with the empty text and no spinner.
        ActivityCarLife carLife = carLife("9");
        waitFor(() -> carLife.findViewById(R.id.tv_not_data).isShown());
        assertFalse(carLife.findViewById(R.id.view_loading).isShown());
    }

    @Test
    public void viewNewListsHandedItemsOrNoData() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // ViewNew is used without a server: the items are handed in through loadDatas.
        ViewNew view = new ViewNew(activity);
        activity.setContentView(view);
        List<NewVO> items = new ArrayList<NewVO>();
        // The item is a NewSaleVO filled by Gson, since NewVO has no setters.
        items.add(new Gson().fromJson("{title:'限时促销',time:'2026-12-10',content:'全场九折'}", NewSaleVO.class));
        view.loadDatas(items, 1);
        ListView list = (ListView) view.findViewById(R.id.lv_new);
        assertEquals("限时促销\n2026-12-10\n全场九折\n", openFirst(activity, list));

        // An empty list hides the ListView and shows tv_not_data instead.
        view.loadDatas(new ArrayList<NewVO>(), 1);
        assertTrue(view.findViewById(R.id.tv_not_data).isShown());
        assertFalse(list.isShown());
    }
}
