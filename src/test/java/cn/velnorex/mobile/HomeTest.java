/*
 * Covers ActivityHome: the four bottom tabs each showing one fragment and one bar, the score
 * figures and the plate in the title, the add-car prompt without a carId, the OBD check before the
 * car manager, and the screen each home entry starts. The preferences stored before launch choose
 * the case, and assertStarts idles the looper before reading the next started intent.
 */
package cn.velnorex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.velnorex.heicheobd.R;
import cn.velnorex.mobile.carservice.activity.ActivityRegulation;
import cn.velnorex.mobile.chat.activity.ActivityCarLife;
import cn.velnorex.mobile.owner.activity.ActivityAddOrUpdateCar;
import cn.velnorex.mobile.owner.activity.ActivityBehavior;
import cn.velnorex.mobile.owner.activity.ActivityCarManager;
import cn.velnorex.mobile.owner.activity.ActivityCarTrace;
import cn.velnorex.mobile.owner.activity.ActivityDialyInCome;
import cn.velnorex.mobile.owner.activity.ActivityHome;
import cn.velnorex.mobile.owner.activity.ActivityInComeList;
import cn.velnorex.mobile.owner.activity.ActivityMoreMenu;
import cn.velnorex.mobile.owner.activity.ActivityNavigator;
import cn.velnorex.mobile.owner.activity.ActivityNotice;
import cn.velnorex.mobile.owner.activity.ActivityRefuel;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends AppTest {

    /**
     * Reads a TextView's text by id as a plain String for equality checks.
     */
    private static String text(ActivityHome home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static void assertStarts(ActivityHome home, Class<?> screen) {
        // Clicks may post their start to the main looper, so it is drained before the intent is
        // read; getNextStartedActivity also removes that intent, so each call sees a new start.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startShowsTheHomeTabAndEachBottomTabSwitches() throws Exception {
        // {} gives the server no records, since only the tab switching is under test.
        ActivityHome home = home("{}", "carId", "1001");
        int[] bars = {R.id.rl_homepage, R.id.rl_service, R.id.rl_message, R.id.rl_mine};
        String[] tags = {"homepage", "service", "message", "mine"};
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.ll_tabs);
        FragmentManager fragments = home.getSupportFragmentManager();
        // Walking from the last tab down ends on the home tab, which is why the title check below
        // applies; starting at 3 makes every step a real switch away from the home tab shown at
        // launch.
        for (int selected = 3; selected >= 0; selected--) {
            tabs.getChildAt(selected).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 4; i++) {
                assertEquals(i == selected, home.findViewById(bars[i]).getVisibility() == View.VISIBLE);
                Fragment fragment = fragments.findFragmentByTag(tags[i]);
                // A tab counts as showing only when its fragment exists, is added and is not
                // hidden; the other three must fail this test.
                assertEquals(i == selected, fragment != null && fragment.isAdded() && !fragment.isHidden());
            }
        }
        // With no chePai stored, the title stays 首页.
        assertEquals("首页", text(home, R.id.tv_homepage_title));
    }

    @Test
    public void homePageShowsTheServerScoresAndThePlate() throws Exception {
        // The 1002 record belongs to another car and the 900 entry is two days back, so neither
        // may appear.
        ActivityHome home = home("{scores:[{carId:'1001',usrId:'u1',totalScore:'1500',money:3.0,hisScore:'2000'},"
                + "{carId:'1002',usrId:'u1',totalScore:'9900',money:0,hisScore:'9900'}],"
                + "scoreHistory:[{carId:'1001',usrId:'u1',daysAgo:1,score:'250'},{carId:'1001',usrId:'u1',daysAgo:2,score:'900'}]}",
                "carId", "1001", "userId", "u1", "chePai", "粤B12345");
        // The expected figures match 1500 / 100 + 3.0 = 18.00, 2000 / 100 = 20.00 and the
        // one-day-back 250 / 100 = 2.50.
        waitFor(() -> text(home, R.id.cv_balance).equals("18.00") && text(home, R.id.cv_total_income).equals("20.00")
                && text(home, R.id.cv_daily_income).equals("2.50"));
        assertEquals("粤B12345", text(home, R.id.tv_homepage_title));
        // With a car stored, no add-car prompt opens.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withNoCarThePromptLeadsToAddingOne() throws Exception {
        // No carId is stored, so the prompt opens during launch without any click.
        ActivityHome home = home("{}");
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有车辆哦，现在去添加？", shadowOf(prompt).getMessage());
        assertEquals("稍后再说", prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertStarts(home, ActivityAddOrUpdateCar.class);
    }

    @Test
    public void myCarChecksTheObdBindingFirst() throws Exception {
        ActivityHome home = home("{}", "carId", "1001", "isBandObd", "1");
        home.findViewById(R.id.tv_my_car).performClick();
        assertStarts(home, ActivityCarManager.class);

        store("isBandObd", "0");
        home.findViewById(R.id.tv_my_car).performClick();
        // With isBandObd now 0 the tap asks first, and the negative button must start nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.tv_my_car).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().startsWith("没有绑定OBD设备"));
        // Confirming still leads to the car manager.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertStarts(home, ActivityCarManager.class);
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        ActivityHome home = home("{}", "carId", "1001");
        // Each pair is an entry view id and the activity its click must start; assertStarts
        // consumes the intent, so one entry cannot satisfy the next.
        Object[][] entries = {{R.id.tv_behavior, ActivityBehavior.class}, {R.id.tv_my_friends, ActivityCarLife.class},
                {R.id.tv_car_locus, ActivityCarTrace.class}, {R.id.tv_navigation, ActivityNavigator.class},
                {R.id.tv_money, ActivityRefuel.class}, {R.id.tv_reminder, ActivityNotice.class},
                {R.id.tv_regulations, ActivityRegulation.class}, {R.id.ll_daily_income, ActivityDialyInCome.class},
                {R.id.ll_total_income, ActivityInComeList.class}, {R.id.iv_setting, ActivityMoreMenu.class}};
        for (Object[] entry : entries) {
            home.findViewById((Integer) entry[0]).performClick();
            assertStarts(home, (Class<?>) entry[1]);
        }
    }
}
