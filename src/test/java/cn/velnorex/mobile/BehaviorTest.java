/*
 * Drives the driving-behavior screen against two trips dated today: the day tab's totals, the
 * month tab's per-day mileage, the per-trip list, date stepping and the date picker, plus one
 * toast per tab when no car is stored. It also checks StringUtil's date steps directly. Finally it
 * builds the three behavior views for a fragment and checks that stepping back either loads rows
 * or shows the empty text.
 */
package cn.velnorex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.velnorex.heicheobd.R;
import cn.velnorex.mobile.owner.activity.ActivityBehavior;
import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.widget.ViewDayBehavior;
import cn.velnorex.mobile.owner.widget.ViewEachBehavior;
import cn.velnorex.mobile.owner.widget.ViewMonthBehavior;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A tall screen, so that both trips' rows are laid out. */
@Config(qualifiers = "h1500dp")
public class BehaviorTest extends AppTest {

    /**
     * Trips carry today's date so that the day tab, which opens on today, finds them.
     */
    private static final String TODAY = LocalDate.now().toString();

    /**
     * Builds one trip record; only start, end, mileage and top speed vary, so both trips share oil
     * 1.5 and fee 11.4.
     */
    private static String trip(String start, String end, String mile, String maxSpeed) {
        return "{carId:'1001',startTime:'" + TODAY + " " + start + ":00',endTime:'" + TODAY + " " + end + ":00',"
                + "feetime:'35分钟',idleTime:'4分钟',avgOil:'8.2',avgSpeed:'36',maxSpeed:'" + maxSpeed + "',"
                + "driverMile:'" + mile + "',oil:'1.5',oilFee:'11.4'}";
    }

    /** ActivityBehavior as the home page's 驾驶行为 entry opens it, on its day tab. */
    private ActivityBehavior behavior(String... signIn) throws Exception {
        // Two trips: 21.3 km at up to 82 km/h, and 0.8 km at up to 30 km/h.
        String trips = "{trips:[" + trip("08:05", "08:40", "21.3", "82") + "," + trip("18:10", "18:14", "0.8", "30") + "]}";
        return open(home(trips, signIn), R.id.tv_behavior, ActivityBehavior.class);
    }

    /**
     * Clicks the index-th tab and returns the index-th child of fl_behavior, which relies on the
     * tabs and the pages sharing one order.
     */
    private static View tab(ActivityBehavior behavior, int index) {
        ((ViewGroup) behavior.findViewById(R.id.ll_behavior_tabs)).getChildAt(index).performClick();
        return ((ViewGroup) behavior.findViewById(R.id.fl_behavior)).getChildAt(index);
    }

    @Test
    public void dayMonthAndPerTripViewsShowTheServerData() throws Exception {
        ActivityBehavior behavior = behavior("carId", "1001");
        View day = ((ViewGroup) behavior.findViewById(R.id.fl_behavior)).getChildAt(0);
        waitFor(() -> texts(day).contains("最高速度"));
        // Day totals are sums over both trips: 21.3 + 0.8 = 22.1 km, 1.5 + 1.5 = 3.0 L and 11.4 +
        // 11.4 = 22.8 yuan; the top speed is the larger of the two, 82.
        assertEquals(TODAY + "\n行程\n2次\n行驶里程\n22.1公里\n耗油量\n3.0升\n油费金额\n22.8元\n最高速度\n82km/h\n", texts(day));

        day.findViewById(R.id.ib_pre_date).performClick();
        String yesterday = LocalDate.now().minusDays(1).toString();
        ListView rows = (ListView) day.findViewById(R.id.lvBehavior);
        // Yesterday has no trips, so once the list empties only the date header is still visible.
        waitFor(() -> rows.getAdapter().getCount() == 0);
        assertEquals(yesterday + "\n", texts(day));

        View month = tab(behavior, 1);
        waitFor(() -> texts(month).contains("公里"));
        // The month header is the first seven characters of TODAY, in yyyy-MM form, followed by
        // today's row with its 22.1 km.
        assertEquals(TODAY.substring(0, 7) + "\n" + TODAY + "\n22.1公里\n", texts(month));

        View each = tab(behavior, 2);
        waitFor(() -> texts(each).contains("18:10"));
        String trips = texts(each);
        assertTrue(trips, trips.startsWith(TODAY + "\n08:05——08:40\n行驶时长\n35分钟\n怠速时长\n4分钟\n平均油耗\n8.2\n"));
        assertTrue(trips, trips.contains("行驶里程\n21.3公里\n耗油量\n1.5升\n油费金额\n11.4元\n18:10——18:14\n"));
        // The 0.8 km trip is shown as 小于1公里 rather than as its number.
        assertTrue(trips, trips.endsWith("行驶里程\n小于1公里\n耗油量\n1.5升\n油费金额\n11.4元\n"));
        assertFalse(day.isShown());

        each.findViewById(R.id.ib_next_date).performClick();
        // Stepping forward from today reaches a day without trips, so the empty text replaces the
        // list.
        waitFor(() -> each.findViewById(R.id.tv_not_data).isShown());
        assertFalse(each.findViewById(R.id.lvBehavior).isShown());
    }

    @Test
    public void withoutACarEachViewShowsTheServerMessage() throws Exception {
        // No carId is stored, so each of the three tabs raises one toast as it loads, counted 1, 2
        // and 3.
        ActivityBehavior behavior = behavior();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        tab(behavior, 1);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        tab(behavior, 2);
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("请先添加车辆", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dateStepsCrossMonthAndYearEnds() {
        assertEquals("2027-01-01", StringUtil.dayCalculate("2026-12-31", 1));
        assertEquals("2024-02-29", StringUtil.dayCalculate("2024-03-01", -1));
        assertEquals("2025-12", StringUtil.monthCalculate("2026-01", -1));
        assertEquals("2027-01", StringUtil.monthCalculate("2026-12", 1));
        assertEquals("08:05", StringUtil.getTime("2026-12-15 08:05:00"));
        // Text that does not parse as a full date-time comes back unchanged.
        assertEquals("未知", StringUtil.getTime("未知"));
    }

    @Test
    public void datePickerReloadsThePickedDay() throws Exception {
        ActivityBehavior behavior = behavior("carId", "1001");
        View day = ((ViewGroup) behavior.findViewById(R.id.fl_behavior)).getChildAt(0);
        waitFor(() -> texts(day).contains("最高速度"));
        day.findViewById(R.id.tv_current_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 shows as 03 in the header.
        picker.updateDate(2026, 2, 7);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ListView rows = (ListView) day.findViewById(R.id.lvBehavior);
        // The picked day has no trips, so the list empties after the reload.
        waitFor(() -> rows.getAdapter().getCount() == 0);
        assertEquals("2026-03-07", ((TextView) day.findViewById(R.id.tv_current_date)).getText().toString());
    }

    /** The day, month and per-trip views built for a fragment of the screen load the date stepped to. */
    @Test
    public void viewsBuiltForAFragmentLoadTheSteppedDate() throws Exception {
        ActivityBehavior behavior = behavior("carId", "1001");
        // An empty Fragment without a view only gives the views a host; commitNow attaches it
        // before they are built.
        Fragment fragment = new Fragment();
        behavior.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        ViewGroup container = (ViewGroup) behavior.findViewById(R.id.fl_behavior);
        for (View view : new View[] {new ViewDayBehavior(behavior, fragment),
                new ViewMonthBehavior(behavior, fragment), new ViewEachBehavior(behavior, fragment)}) {
            container.addView(view);
            view.findViewById(R.id.ib_pre_date).performClick();
            // Loading is over once view_loading is hidden; then either the list or, where the view
            // has one, the empty text must be shown.
            waitFor(() -> !view.findViewById(R.id.view_loading).isShown());
            View rows = view.findViewById(R.id.lvBehavior);
            View noData = view.findViewById(R.id.tv_not_data);
            // noData may be null, because not every view contains tv_not_data.
            assertTrue(rows.isShown() || noData != null && noData.isShown());
        }
    }
}
