// Stand-in for Android-PickerView's TimePickerView (com.bigkoo:pickerview is not served here): a dialog
// holding the caller's layout, whose WheelViews named year/month/day/hour/min/second pick a date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {
    private static final String[] WHEEL_NAMES = {"year", "month", "day", "hour", "min", "second"};
    private final TimePickerBuilder options;
    private final FrameLayout dialogContainerLayout;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    private final int startYear;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        FrameLayout root = new FrameLayout(context);
        dialogContainerLayout = new FrameLayout(context);
        root.addView(dialogContainerLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = LayoutInflater.from(context).inflate(options.layoutRes, dialogContainerLayout, false);
        dialogContainerLayout.addView(content);
        Calendar cur = options.date != null ? options.date : Calendar.getInstance();
        startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : cur.get(Calendar.YEAR) - 100;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : cur.get(Calendar.YEAR) + 100;
        int[] first = {startYear, 1, 1, 0, 0, 0};
        int[] last = {endYear, 12, 31, 23, 59, 59};
        int[] now = {cur.get(Calendar.YEAR), cur.get(Calendar.MONTH) + 1, cur.get(Calendar.DAY_OF_MONTH),
                cur.get(Calendar.HOUR_OF_DAY), cur.get(Calendar.MINUTE), cur.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            int id = context.getResources().getIdentifier(WHEEL_NAMES[i], "id", context.getPackageName());
            WheelView wheel = id == 0 ? null : (WheelView) content.findViewById(id);
            if (wheel == null) continue;
            List<String> items = new ArrayList<>();
            // Days always run 1 to 31 here, and only the years of startDate and endDate bound the
            // wheels, unlike the library, which fits days to the month and narrows months and days
            // at the range ends.
            for (int v = first[i]; v <= last[i]; v++) items.add(i == 0 ? String.valueOf(v) : String.format("%02d", v));
            wheel.setItems(items);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setCurrentItem(now[i] - first[i]);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
        }
        if (options.customListener != null) options.customListener.customLayout(content);
        // This stub always wraps the picker in a Dialog whatever isDialog says; the library uses a
        // Dialog only when isDialog is true and otherwise attaches the picker to the activity's
        // decor view.
        dialog = new Dialog(context);
        dialog.setContentView(root);
    }

    public ViewGroup getDialogContainerLayout() {
        return dialogContainerLayout;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Reads the wheels and hands the date to the OnTimeSelectListener (days past the month's end roll back to its last day). */
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        int year = wheels[0] != null ? startYear + wheels[0].getCurrentItem() : c.get(Calendar.YEAR);
        int month = wheels[1] != null ? wheels[1].getCurrentItem() : 0;
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        int day = wheels[2] != null ? wheels[2].getCurrentItem() + 1 : 1;
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, wheels[3] != null ? wheels[3].getCurrentItem() : 0);
        c.set(Calendar.MINUTE, wheels[4] != null ? wheels[4].getCurrentItem() : 0);
        c.set(Calendar.SECOND, wheels[5] != null ? wheels[5].getCurrentItem() : 0);
        Date date = c.getTime();
        if (options.listener != null) options.listener.onTimeSelect(date, null);
    }
}
