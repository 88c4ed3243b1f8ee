// Stand-in for material-calendarview 2.0.x (only 1.4.x is served), written for this project.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A month of days in a grid of weeks (Sunday first) under a title with arrows to the previous and
 * next month. Days between the minimum and maximum date can be tapped to select them; decorators
 * style the days they accept.
 */
public class MaterialCalendarView extends LinearLayout {

    /** Shows the days of the neighbouring months that fill the first and last week. */
    public static final int SHOW_ALL = 1;

    /**
     * The selection circle is always this fixed colour in this stub, whatever the theme; the
     * library takes its default selection colour from the theme's accent colour.
     */
    private static final int SELECTED_COLOR = Color.rgb(63, 81, 181);

    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private LocalDate minimumDate, maximumDate;
    private CalendarDay selectedDate;
    private int showOtherDates;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private OnMonthChangedListener monthChangedListener;
    private OnDateSelectedListener dateSelectedListener;
    private final TextView previous, title, next;
    private final TextView[] cells = new TextView[42];

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = row();
        previous = cell(header, "\u2039", 22);
        title = cell(header, "", 16);
        next = cell(header, "\u203A", 22);
        ((LayoutParams) title.getLayoutParams()).weight = 5;
        previous.setOnClickListener(v -> changeMonth(-1));
        next.setOnClickListener(v -> changeMonth(1));
        LinearLayout weekDays = row();
        for (int i = 0; i < 7; i++) {
            cell(weekDays, DayOfWeek.SUNDAY.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()), 12);
        }
        for (int week = 0; week < 6; week++) {
            LinearLayout days = row();
            for (int i = 0; i < 7; i++) {
                TextView day = cell(days, "", 14);
                day.setOnClickListener(v -> dayTapped((LocalDate) v.getTag()));
                cells[week * 7 + i] = day;
            }
        }
        render();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(LinearLayout row, String text, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
        row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    /** Any non-zero flag (SHOW_ALL) also shows the neighbouring months' days, greyed. */
    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        render();
    }

    /** Selects date without telling the listener. */
    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        render();
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthChangedListener = listener;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public State state() {
        return new State();
    }

    private boolean inRange(LocalDate date) {
        return (minimumDate == null || !date.isBefore(minimumDate)) && (maximumDate == null || !date.isAfter(maximumDate));
    }

    private void changeMonth(int months) {
        month = month.plusMonths(months);
        render();
        if (monthChangedListener != null) {
            monthChangedListener.onMonthChanged(this, CalendarDay.from(month));
        }
    }

    private void dayTapped(LocalDate date) {
        selectedDate = CalendarDay.from(date);
        render();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(this, selectedDate, true);
        }
    }

    /** Fills the title, arrows and day cells for the shown month. */
    private void render() {
        title.setText(month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        boolean canGoBack = minimumDate == null || !month.minusDays(1).isBefore(minimumDate);
        boolean canGoOn = maximumDate == null || !month.plusMonths(1).isAfter(maximumDate);
        previous.setEnabled(canGoBack);
        previous.setAlpha(canGoBack ? 1f : 0.3f);
        next.setEnabled(canGoOn);
        next.setAlpha(canGoOn ? 1f : 0.3f);
        // The grid always starts on the Sunday on or before the 1st. For example, if the 1st is a
        // Wednesday, getValue() is 3 and 3 % 7 steps back three days; if the 1st is a Sunday,
        // getValue() is 7, giving 0. The library instead takes the first day of the week from the
        // locale, and it can be changed there.
        LocalDate first = month.minusDays(month.getDayOfWeek().getValue() % 7);
        for (int i = 0; i < cells.length; i++) {
            LocalDate date = first.plusDays(i);
            CalendarDay day = CalendarDay.from(date);
            boolean inMonth = date.getMonthValue() == month.getMonthValue();
            boolean shown = inMonth || showOtherDates != 0;
            boolean enabled = shown && inRange(date);
            TextView cell = cells[i];
            cell.setTag(date);
            cell.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            cell.setEnabled(enabled);
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString text = new SpannableString(String.valueOf(date.getDayOfMonth()));
            for (Object span : facade.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cell.setText(text);
            boolean selected = day.equals(selectedDate);
            cell.setTextColor(selected ? Color.WHITE : inMonth && enabled ? Color.BLACK : Color.LTGRAY);
            if (selected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(SELECTED_COLOR);
                cell.setBackground(circle);
            } else {
                cell.setBackground(null);
            }
        }
    }

    /** The calendar's current bounds; edit() changes them. */
    public class State {

        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    /** New bounds, applied by commit(). */
    public class StateBuilder {

        private LocalDate minimum = minimumDate, maximum = maximumDate;

        public StateBuilder setMinimumDate(LocalDate date) {
            minimum = date;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            maximum = day == null ? null : day.getDate();
            return this;
        }

        /** Applies the bounds and moves the shown month inside them. */
        public void commit() {
            minimumDate = minimum;
            maximumDate = maximum;
            if (minimumDate != null && month.isBefore(minimumDate.withDayOfMonth(1))) {
                month = minimumDate.withDayOfMonth(1);
            }
            if (maximumDate != null && month.isAfter(maximumDate)) {
                month = maximumDate.withDayOfMonth(1);
            }
            render();
        }
    }
}
