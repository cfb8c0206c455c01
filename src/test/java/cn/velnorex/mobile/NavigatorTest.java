/*
 * Checks that ActivityNavigator lists only type-1 branches, updates a row from a result carrying a
 * branch, and reloads from the server on another result.
 */
package cn.velnorex.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.velnorex.heicheobd.R;
import cn.velnorex.mobile.carservice.model.FindBranchVO;
import cn.velnorex.mobile.owner.activity.ActivityHome;
import cn.velnorex.mobile.owner.activity.ActivityNavigator;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;

public class NavigatorTest extends AppTest {

    @Test
    public void navigatorListsTheBranchesOfItsTypeAndTakesResults() throws Exception {
        ActivityHome home = home("{branches:[{type:'1',id:'b1',name:'南山服务站',addr:'学府路8号',tele:'0755-1'},"
                + "{type:'1',id:'b2',name:'福田服务站',addr:'深南大道100号',tele:'0755-2'},"
                + "{type:'2',id:'b3',name:'宝安救援点',addr:'新安路3号',tele:'0755-3'}]}", "carId", "1001");
        ActivityNavigator navigator = open(home, R.id.tv_navigation, ActivityNavigator.class);
        View list = navigator.findViewById(android.R.id.content);
        waitFor(() -> texts(list).contains("福田服务站"));
        // b3 is type 2, so it is absent from the list.
        assertEquals("南山服务站\n学府路8号\n0755-1\n福田服务站\n深南大道100号\n0755-2\n", texts(list));

        FindBranchVO moved = new Gson().fromJson("{id:'b1',name:'南山服务站',addr:'科技园路1号',tele:'0755-9'}",
                FindBranchVO.class);
        // Assumes the first fragment of the screen is the branch list.
        Fragment fragment = navigator.getSupportFragmentManager().getFragments().get(0);
        // Request 1 with an object extra replaces the row with the matching id in place, without a
        // reload.
        fragment.onActivityResult(1, 200, new Intent().putExtra("object", moved));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("南山服务站\n科技园路1号\n0755-9\n福田服务站\n深南大道100号\n0755-2\n", texts(list));

        // The record is added to the live server data so that the next reload can return it.
        server.data().getAsJsonArray("branches").add(JsonParser.parseString("{type:'1',id:'b4',name:'罗湖服务站',addr:'-',tele:'-'}"));
        fragment.onActivityResult(2, 200, new Intent());
        waitFor(() -> texts(list).contains("罗湖服务站"));
        // Request 2 refetches: b1 again shows the server's address, so the earlier edit was only
        // local, and b4 comes last.
        assertEquals("南山服务站\n学府路8号\n0755-1\n福田服务站\n深南大道100号\n0755-2\n罗湖服务站\n-\n-\n", texts(list));
    }
}
