/*
 * A date stepper whose label is its only state. The previous and next buttons parse the shown
 * text, move it one day or one month through StringUtil, write it back and pass the new text to
 * OnSelectDate.reloadDatas. In day mode, tapping the label opens a DatePickerDialog whose result
 * is formatted as year-month-day and follows the same path: label first, then callback. The label
 * starts at today or the current month, and nothing calls back until the user acts.
 */
package cn.velnorex.mobile.owner.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velnorex.heicheobd.R;
import cn.velnorex.mobile.owner.util.StringUtil;

import java.util.Calendar;
import java.util.Date;

public class ViewSelectDate extends LinearLayout implements OnClickListener {
    /**
     * Chooses day steps with a picker (true) or month steps with a "yyyy-MM" label (false); it
     * must match the label format, because the calculators parse that text.
     */
    private boolean isDayFormat = true;
    private TextView tv_current_date;
    static final int DATE_DIALOG_ID = 0;

    private OnSelectDate onSelectDate;
    private boolean isHeader = true;
    private Context mContext;

    /**
     * Used when inflating from XML; it builds no children and sets no callback, so only the other
     * constructors give a working stepper.
     */
    public ViewSelectDate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectDate{
        public void reloadDatas(String selectDate);
    }
    ImageButton ib_pre_date,ib_next_date;
    public ViewSelectDate(Context context, OnSelectDate onSelectDate,
                          boolean isDayFormat, boolean isHeader, boolean isCommon) {
        super(context);
        mContext = context;
        this.isHeader = isHeader;
        View view;
        // The header layout is used whatever isCommon is; isCommon only picks between the two
        // footer layouts.
        if(this.isHeader){
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_date_select, null);
        }else if(isCommon){
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_date_select_footer_with_common, null);
        }else{
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_date_select_footer, null);
        }
        this.isDayFormat = isDayFormat;
        this.onSelectDate = onSelectDate;
        ib_pre_date = (ImageButton) view.findViewById(R.id.ib_pre_date);
        ib_pre_date.setOnClickListener(this);
        ib_next_date = (ImageButton) view.findViewById(R.id.ib_next_date);
        ib_next_date.setOnClickListener(this);
        tv_current_date = (TextView) view.findViewById(R.id.tv_current_date);
        tv_current_date.setOnClickListener(this);
        if(isDayFormat){
            // Both starting labels come from the device clock, and the first reload uses whatever
            // date the user steps to from there.
            tv_current_date.setText(StringUtil.getCurrentDate());
        }else{
            Date curDate = new Date(System.currentTimeMillis());
            tv_current_date.setText(StringUtil.getDate(curDate,"yyyy-MM"));
        }
        addView(view);
    }

    public ViewSelectDate(Context context,OnSelectDate onSelectDate,
                          boolean isDayFormat, boolean isHeader) {
        this(context,onSelectDate,isDayFormat,isHeader,false);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.ib_pre_date:
                String current = tv_current_date.getText().toString();
                String date;
                if(isDayFormat){
                    date = StringUtil.dayCalculate(current, -1);
                }else{
                    date = StringUtil.monthCalculate(current,-1);
                }
                tv_current_date.setText(date);
                // The label is set before the callback, so a receiver that reads the view already
                // sees the new text.
                onSelectDate.reloadDatas(date);
                break;
            case R.id.tv_current_date:
                // In month mode a tap on the label does nothing.
                if(isDayFormat){
                    Calendar c = Calendar.getInstance();
                    // The picker opens on today's date, not on the shown label; Calendar.MONTH is
                    // zero-based, as DatePickerDialog also expects.
                    DatePickerDialog dpd = new DatePickerDialog(mContext, mDateSetListener,c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                            c.get(Calendar.DAY_OF_MONTH));
                    dpd.show();
                }
                break;
            case R.id.ib_next_date:
                String shownDate = tv_current_date.getText().toString();
                String nextDate;
                if(isDayFormat){
                    nextDate = StringUtil.dayCalculate(shownDate, 1);
                }else{
                    nextDate = StringUtil.monthCalculate(shownDate,1);
                }
                tv_current_date.setText(nextDate);
                onSelectDate.reloadDatas(nextDate);
                break;
        }

    }
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    String selectMonth;
                    String selectDay;
                    // monthOfYear is zero-based, so it is raised by one and padded to two digits:
                    // 2 becomes "03" and day 7 becomes "07", while 15 stays "15".
                    if((monthOfYear+1)<10){
                        selectMonth = "0"+(monthOfYear+1);
                    }else{
                        selectMonth = StringUtil.valueOf(monthOfYear+1);
                    }
                    if(dayOfMonth<10){
                        selectDay = "0"+dayOfMonth;
                    }else{
                        selectDay = StringUtil.valueOf(dayOfMonth);
                    }
                    // For example monthOfYear 2 and dayOfMonth 7 give year + "-03-07"; this text
                    // becomes the label that later prev and next steps parse.
                    String selectDate = year + "-" + selectMonth + "-"+selectDay;
                    tv_current_date.setText(selectDate);
                    onSelectDate.reloadDatas(selectDate);
                }
            } ;
}
