/*
 * Lets the user pick a start and end date in one of three modes (type 0 day, 1 month, 2 year) and
 * hands the range back to the calling activity as a result Intent with the extras "to", "from"
 * (both yyyy-MM-dd) and "type". Each picker writes two things together: display text into the
 * from/to EditText and a yyyy-MM-dd copy into finalFromDate/finalToDate. The submit check reads
 * both the text and the copies. Changing the radio choice clears all four, so a range is picked in
 * one mode only. Month and year pickers widen a pick to the first day of the period for "from",
 * and to the period's last day, or today for the current period, for "to".
 */
package com.ixrino.circulation.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixrino.circulation.R;
import com.twinkle94.monthyearpicker.picker.MonthOnly;
import com.twinkle94.monthyearpicker.picker.YearMonthPickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ChartActivity extends Activity {

    Button submit;
    private DatePickerDialog datePickerDialog;
    /**
     * Display pattern dd/MM/yyyy, used only in day mode; getDaysBetweenDates parses the text
     * written with it.
     */
    private SimpleDateFormat dateFormatter1;
    /**
     * yyyy-MM-dd, the pattern of finalToDate/finalFromDate and of every value getDate returns.
     */
    private SimpleDateFormat dateFormatter2;
    private RadioGroup radioGroup;
    private RadioButton day, month, year;
    private EditText to,from;
    /**
     * Today's date parts, refreshed each time a picker opens; the month and year callbacks compare
     * the pick against them. In showMonthTo nmonth is replaced by the 1-based month, and elsewhere
     * it holds the 0-based Calendar.MONTH.
     */
    private int nmonth,nyear,nday;
    /**
     * Selected mode: 0 day, 1 month, 2 year; it is returned as the "type" extra and picks which
     * dialog the from/to fields open.
     */
    int type=0;
    /**
     * yyyy-MM-dd form of the chosen dates; empty until picked and after each mode change, and
     * these, not the field text, are returned.
     */
    String finalToDate="";
    String finalFromDate="";



    /**
     * @param date1 date 1
     * @param date2 date 2
     * @return difference in days between two dates
     */
    public static long getDaysBetweenDates(String date1, String date2) {
        // Parses both strings as dd/MM/yyyy, the pattern day mode writes into the fields, and
        // counts days from date1 to date2, e.g. 01/03/2024 to 15/03/2024 gives 14.
        SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        long difference = 0;

        // On a parse failure the trace is printed and difference stays 0, which passes the
        // caller's days<=30 test.
        try {
            difference = getUnitBetweenDates(dates.parse(date1), dates.parse(date2), TimeUnit.DAYS);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return difference;
    }


    /**
     * TimeUnit.convert truncates toward zero, so 47 hours gives 1 day, and a start after the end
     * gives a negative count.
     */
    private static long getUnitBetweenDates(Date startDate, Date endDate, TimeUnit unit) {
        long timeDiff = endDate.getTime() - startDate.getTime();
        return unit.convert(timeDiff, TimeUnit.MILLISECONDS);
    }

    /**
     * Re-formats OurDate from pattern s into yyyy-MM-dd, e.g. "31-12-2023" with "dd-MM-yyyy" gives
     * "2023-12-31". Returns null if either argument is null, throws ParseException if the text
     * does not match s, and needs dateFormatter2, which onCreate creates.
     */
    public String getDate(String OurDate, String s) throws ParseException {
        String OurDate1;
        if (OurDate!=null) {
            if (s != null) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(s);
                Date value = formatter.parse(OurDate);
                OurDate1 = dateFormatter2.format(value);
                return OurDate1;
            }
        }
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getdate);
        radioGroup = findViewById(R.id.rg);

        dateFormatter1 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        dateFormatter2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // Every branch clears both fields and both stored dates; any checked id other than daywise
        // or monthwise counts as year mode.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.daywise)
                {
                    type=0;
                    finalToDate="";
                    finalFromDate="";
                    from.setText("");
                    to.setText("");
                    Toast.makeText(getApplicationContext(), "choice: daywise",
                            Toast.LENGTH_SHORT).show();
                }

                else
                if (checkedId == R.id.monthwise)
                {
                    finalToDate="";
                    finalFromDate="";
                    from.setText("");
                    to.setText("");
                    type=1;
                    Toast.makeText(getApplicationContext(), "choice: monthwise",
                            Toast.LENGTH_SHORT).show();
                }
                else
                {
                    type=2;
                    finalToDate="";
                    finalFromDate="";
                    from.setText("");
                    to.setText("");
                    Toast.makeText(getApplicationContext(), "choice: year",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The radio listener above uses to and from; they are looked up here, before any user
        // check change can reach it.
        day =  findViewById(R.id.daywise);
        month =  findViewById(R.id.monthwise);
        year =  findViewById(R.id.yearwise);
        to =  findViewById(R.id.to);
        from =  findViewById(R.id.from);
        submit =  findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: both fields filled, then end strictly after start, then the
                // span limit in day mode. Removing the dashes turns yyyy-MM-dd into a comparable
                // number, e.g. 2024-03-15 becomes 20240315, and equal dates are refused as well.
                if(to.getText().toString().trim().equals("") || from.getText().toString().trim().equals(""))
                    Toast.makeText(ChartActivity.this, "please select 'to' and 'from' date", Toast.LENGTH_LONG).show();
                else if (Integer.parseInt(finalToDate.replaceAll("-",""))<=Integer.parseInt(finalFromDate.replaceAll("-","")))
                    Toast.makeText(ChartActivity.this, "Start-date can not be more than end-date", Toast.LENGTH_LONG).show();
                else {
                    if (type==0){
                        // Uses the dd/MM/yyyy field text, not the stored copies; up to 30 days
                        // passes, e.g. 01/03 to 31/03 gives 30 and is accepted, while 01/03 to
                        // 01/04 gives 31 and shows the toast.
                        long days = getDaysBetweenDates(from.getText().toString(),to.getText().toString());

                        if (days<=30) {
                            Intent in = new Intent();
                            in.putExtra("to", finalToDate);
                            in.putExtra("from", finalFromDate);
                            in.putExtra("type", type);
                            // The result is set before finish() so the caller receives it when
                            // this activity closes.
                            setResult(RESULT_OK, in);
                            finish();
                        }else{
                            Toast.makeText(ChartActivity.this, "Day range can not be more than 31 days", Toast.LENGTH_LONG).show();
                        }
                    }else {
                        // Month and year ranges have no span limit.
                        Intent in = new Intent();
                        in.putExtra("to", finalToDate);
                        in.putExtra("from", finalFromDate);
                        in.putExtra("type", type);
                        setResult(RESULT_OK, in);
                        finish();
                    }
                }

            }
        });
        to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Day mode opens a calendar dialog; the other modes open the month or year pickers
                // below.
                if (type==0) {
                    final Calendar endCalendar = Calendar.getInstance();
                    nyear = endCalendar.get(Calendar.YEAR);
                    nmonth = endCalendar.get(Calendar.MONTH);
                    nday=endCalendar.get(Calendar.DAY_OF_MONTH);
                    datePickerDialog = new DatePickerDialog(ChartActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            Calendar newDate = Calendar.getInstance();
                            newDate.set(year, monthOfYear, dayOfMonth);
                            to.setText(dateFormatter1.format(newDate.getTime()));
                            // Same date in yyyy-MM-dd, kept for the submit comparison and the
                            // result.
                            finalToDate = dateFormatter2.format(newDate.getTime());
                        }
                    }, nyear, nday, nmonth);
                    datePickerDialog.getDatePicker().updateDate(nyear, nmonth, nday);
                    // Caps the picker at the current time so no future day can be chosen.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog.show();
                }else
                    if (type==1)
                        showMonthTo();
                    else
                        showYearTo();
            }
        });

        // Mirrors the "to" listener but fills the start field and finalFromDate.
        from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type==0) {
                    final Calendar endCalendar = Calendar.getInstance();
                    nyear = endCalendar.get(Calendar.YEAR);
                    nmonth = endCalendar.get(Calendar.MONTH);
                    nday=endCalendar.get(Calendar.DAY_OF_MONTH);
                    datePickerDialog = new DatePickerDialog(ChartActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            Calendar newDate = Calendar.getInstance();
                            newDate.set(year, monthOfYear, dayOfMonth);
                            from.setText(dateFormatter1.format(newDate.getTime()));
                            finalFromDate = dateFormatter2.format(newDate.getTime());
                        }
                    }, nyear, nday, nmonth);
                    datePickerDialog.getDatePicker().updateDate(nyear, nmonth, nday);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog.show();
                }else
                if (type==1)
                    showMonthFrom();
                else
                    showYearFrom();
            }
        });

    }

    /**
     * Year-mode end date: a past year ends on 31-12 of that year, and the current or a later year
     * ends today, e.g. picking 2022 gives "31-12-2022" and finalToDate "2022-12-31".
     */
    void showYearTo(){
        final Calendar c = Calendar.getInstance();
        nyear = c.get(Calendar.YEAR);
        nmonth = c.get(Calendar.MONTH);
        nday = c.get(Calendar.DAY_OF_MONTH);

        YearMonthPickerDialog dialog= new YearMonthPickerDialog(this, c, new YearMonthPickerDialog.OnDateSetListener() {
            @Override
            public void onYearMonthSet(int year, int month) {
                final Calendar c1 = Calendar.getInstance();
                c1.set(Calendar.YEAR,year);
                c1.set(Calendar.MONTH,month);
                String STR_DATE_Selected = "dd-MM-yyyy";
                SimpleDateFormat format_selected = new SimpleDateFormat(STR_DATE_Selected);

                String after_format_selected = format_selected.format(c1.getTime()); // You will get selected Date in given Date format

                SimpleDateFormat format1 = new SimpleDateFormat("yyyy");
                String selectedYear = format1.format(c1.getTime());
                int toYear = Integer.parseInt(selectedYear);
                // nyear was read when the dialog opened, so only a strictly earlier year takes its
                // full-year end.
                if (toYear<nyear){
                    after_format_selected = "31-12-"+selectedYear;
                    to.setText(after_format_selected);
                } else {
                    STR_DATE_Selected = "dd-MM-yyyy";
                    format_selected = new SimpleDateFormat(STR_DATE_Selected);

                    // c is the Calendar taken when the dialog opened, so this writes today's date.
                    after_format_selected = format_selected.format(c.getTime());
                    to.setText(after_format_selected);
                }
                // The field text is parsed back as dd-MM-yyyy; on a ParseException finalToDate
                // keeps its old value and only the trace is printed.
                try {
                    finalToDate = getDate(to.getText().toString().trim(),"dd-MM-yyyy");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        dialog.show();
    }

    /**
     * Year-mode start date: always the first of January of the picked year, e.g. 2021 gives
     * "01-01-2021" and finalFromDate "2021-01-01".
     */
    void showYearFrom(){
        final Calendar c = Calendar.getInstance();
        nyear = c.get(Calendar.YEAR);
        nmonth = c.get(Calendar.MONTH);
        nday = c.get(Calendar.DAY_OF_MONTH);

        YearMonthPickerDialog dialog = new YearMonthPickerDialog(this, c, new YearMonthPickerDialog.OnDateSetListener() {
            @Override
            public void onYearMonthSet(int year, int month) {
                // This local c shadows the outer one; only its year is read below.
                final Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR,year);
                c.set(Calendar.MONTH,month);
                SimpleDateFormat format_selected = new SimpleDateFormat("yyyy");
                String after_format_selected = format_selected.format(c.getTime()); // You will get selected Date in given Date format
                from.setText("01-01-"+after_format_selected);
                try {
                    finalFromDate = getDate(from.getText().toString().trim(),"dd-MM-yyyy");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();

    }

    void showMonthTo(){
        final Calendar c = Calendar.getInstance();
        nyear = c.get(Calendar.YEAR);
        nmonth = c.get(Calendar.MONTH);
        nday = c.get(Calendar.DAY_OF_MONTH);
        // Replaces the 0-based month with the 1-based "MM" value (March becomes 3) so it compares
        // directly with the picked month's "MM" text.
        nmonth = Integer.parseInt(new SimpleDateFormat("MM").format(c.getTime()));
        MonthOnly dialog;
        dialog = new MonthOnly(this, c, new MonthOnly.OnDateSetListener() {
            @Override
            public void onYearMonthSet(int year, int month) {
                final Calendar c1 = Calendar.getInstance();
                c1.set(Calendar.YEAR,year);
                // From the 1st, so that on the 29th to 31st a shorter month does not roll into the next.
                c1.set(Calendar.DAY_OF_MONTH,1);
                c1.set(Calendar.MONTH,month);

                String STR_DATE_Selected = "dd-MM-yyyy";
                SimpleDateFormat format_selected = new SimpleDateFormat(STR_DATE_Selected);
                String after_format_selected = format_selected.format(c1.getTime());
                // Splits dd-MM-yyyy into day, month, year; the month is lowered by 1 because
                // Calendar months start at 0.
                String last[] = after_format_selected.split("-");
                Calendar calendar = Calendar.getInstance();
                calendar.set(Integer.parseInt(last[2]),Integer.parseInt(last[1])-1,Integer.parseInt(last[0]));
                // getActualMaximum gives the month's real length, e.g. 29 for February 2024 or 30
                // for April.
                int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, lastDay);
                STR_DATE_Selected = "dd-MM-yyyy";
                format_selected = new SimpleDateFormat(STR_DATE_Selected);
                after_format_selected = format_selected.format(calendar.getTime());
                String selectedMonth = new SimpleDateFormat("MM").format(c1.getTime());
                String selectedYear = new SimpleDateFormat("yyyy").format(c1.getTime());
                // The last day of the month is used for an earlier month of the current year, or
                // for any month of an earlier year. Every other
                // choice gives today.
                if (Integer.parseInt(selectedMonth) < nmonth && Integer.parseInt(selectedYear) == nyear) {
                    to.setText(after_format_selected);
                } else if (Integer.parseInt(selectedYear) < nyear) {
                    to.setText(after_format_selected);
                }
                else {
                    // c is today's Calendar, taken when the dialog opened.
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
                    String currentDate = format1.format(c.getTime());
                    to.setText(currentDate);
                }

                try {
                    finalToDate = getDate(to.getText().toString().trim(),"dd-MM-yyyy");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


        });
        dialog.show();
    }

    /**
     * Month-mode start date: the first day of the picked month, stored as dd-MM-yyyy text and as
     * yyyy-MM-dd in finalFromDate.
     */
    void showMonthFrom(){
        final Calendar c = Calendar.getInstance();
        nyear = c.get(Calendar.YEAR);
        nmonth = c.get(Calendar.MONTH);
        nday = c.get(Calendar.DAY_OF_MONTH);

        MonthOnly dialog;
        dialog = new MonthOnly(this, c, new MonthOnly.OnDateSetListener() {
            @Override
            public void onYearMonthSet(int year, int month) {
                final Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR,year);
                // Day 1 is set before the month so the current day of month cannot push a shorter
                // month into the next one.
                c.set(Calendar.DAY_OF_MONTH,1);
                c.set(Calendar.MONTH,month);
                String STR_DATE_Selected = "MM-yyyy";
                SimpleDateFormat format_selected = new SimpleDateFormat(STR_DATE_Selected);
                String after_format_selected = format_selected.format(c.getTime()); // You will get selected Date in given Date format
                // Only month and year are formatted; the fixed "01-" prefix completes the
                // dd-MM-yyyy text that getDate parses.
                from.setText("01-"+after_format_selected);

                try {
                    finalFromDate = getDate(from.getText().toString().trim(),"dd-MM-yyyy");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

}
