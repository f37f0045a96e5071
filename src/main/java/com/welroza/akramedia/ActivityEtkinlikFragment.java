/*
 * Shows a Hijri (Umm al-Qura) month as a Monday-first grid, with the events stored for one
 * selected day listed underneath. onCreateView converts today's date to the Hijri calendar, wires
 * the arrow buttons and a "reloadGrid" local broadcast, then calls createCalendar. createCalendar
 * fills calendarDays with blank lead cells and day cells, flags the days that have events, and
 * installs the grid adapter and its click listener. The uCal field carries the shown month between
 * arrow clicks, while year, month and day keep today's Hijri date. The first build, a grid click
 * and the broadcast each query the NewEvents table by 1-based month and day, then show either the
 * event list or the warning panel.
 */
package com.welroza.akramedia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.welroza.akramedia.Adapters.CalenderGridAdapters;
import com.welroza.akramedia.Adapters.NewEventAdapters;
import com.welroza.akramedia.Model.ObjCalenderModel;
import com.welroza.akramedia.UtilsClass.HijriDataBaseHandler;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class ActivityEtkinlikFragment extends Fragment {

    public ActivityEtkinlikFragment() {
    }

    ImageButton imgNext, imgPrev;
    GridView gridview;
    FontTextView txtTarihHicri;
    /**
     * Holds the month currently on screen. The arrow handlers read it and move it to day 1 of the
     * next or previous month, and createCalendar reads its month length.
     */
    Calendar uCal;
    /**
     * Today's Hijri year, 0-based month and day of month, set once in onCreateView. createCalendar
     * compares against them to find the today cell and the initial selection.
     */
    int year, month, day = 0;
    HijriDataBaseHandler hijriDatabase;
    /**
     * One entry per grid cell: firstDay blank cells with day "0" and an empty title, then one cell
     * per day of the month. Cells store the month 0-based, as Calendar does.
     */
    ArrayList<ObjCalenderModel> calendarDays = new ArrayList<>();
    /**
     * Events for the selected cell. Each query replaces this list with its result rather than
     * filling it in place.
     */
    ArrayList<ObjCalenderModel> arrEventList = new ArrayList<>();
    RecyclerView lstEvents;
    TextView etkinliklerTitle;
    /**
     * Panel shown instead of lstEvents whenever the selected day has no events.
     */
    LinearLayout lnrUyari;
    /**
     * Selection state: -1 means no cell is selected, -2 means the initial selection is still to be
     * made, and any other value is a grid position into calendarDays. Wherever the -2 case is
     * handled, it is replaced by today's grid position (leading blank cells + day - 1) before use.
     */
    int customselectedDay = -1;


    /**
     * No arguments are put in a bundle, so the fragment derives all its state from the current
     * date when its view is built.
     */
    public static ActivityEtkinlikFragment newInstance() {
        ActivityEtkinlikFragment fragment = new ActivityEtkinlikFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null if inflation throws, in which case the catch below lets the method return
        // null.
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.activity_etkinlik_layout, container, false);

            imgNext = rootView.findViewById(R.id.btnNextCalendar);
            imgPrev = rootView.findViewById(R.id.btnPrevCalendar);

            gridview = rootView.findViewById(R.id.CalendergridviewGrid);
            txtTarihHicri = rootView.findViewById(R.id.txtTarihHicri);
            lstEvents = rootView.findViewById(R.id.lstEvents);
            lnrUyari = rootView.findViewById(R.id.lnrUyari);
            etkinliklerTitle = rootView.findViewById(R.id.etkinliklerTitle);


            // -2 makes the first createCalendar choose the initial selection. The arrow buttons set
            // -1 so that later months open with nothing selected.
            customselectedDay = -2;

            // The Gregorian calendar is rebuilt from year, month and day only, so the converted
            // Hijri date starts at local midnight with no time of day carried over.
            Calendar cal = Calendar.getInstance();
            GregorianCalendar gCal = new GregorianCalendar(cal.get(cal.YEAR), cal.get(cal.MONTH), cal.get(cal.DAY_OF_MONTH));

            uCal = new UmmalquraCalendar();
            uCal.setTime(gCal.getTime());

            year = uCal.get(Calendar.YEAR);
            month = uCal.get(Calendar.MONTH);
            day = uCal.get(Calendar.DAY_OF_MONTH);


            // Advances one month: from month 11 it wraps to month 0 of the next year, otherwise
            // only the month goes up by one.
            imgNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the selection so the new month opens with no chosen cell.
                    customselectedDay = -1;
                    int year_cur = uCal.get(Calendar.YEAR);
                    int month_cur = uCal.get(Calendar.MONTH);
                    int day_cur = uCal.get(Calendar.DAY_OF_MONTH);

                    if (month_cur == 11) {
                        // clear() drops every field before the three sets, so stale fields cannot
                        // win when the calendar recomputes. The day of month is set to 1, which
                        // every month has.
                        uCal.clear();
                        uCal.set(Calendar.YEAR, year_cur + 1);
                        uCal.set(Calendar.MONTH, 0);
                        uCal.set(Calendar.DAY_OF_MONTH, 1);
                        createCalendar(uCal.get(Calendar.YEAR), uCal.get(Calendar.MONTH));

                    } else {
                        uCal.clear();
                        uCal.set(Calendar.YEAR, year_cur);
                        uCal.set(Calendar.MONTH, month_cur + 1);
                        uCal.set(Calendar.DAY_OF_MONTH, 1);
                        createCalendar(uCal.get(Calendar.YEAR), uCal.get(Calendar.MONTH));

                    }
                }
            });

            // Steps back one month: from month 0 it wraps to month 11 of the previous year,
            // otherwise only the month goes down by one.
            imgPrev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customselectedDay = -1;
                    int year_cur = uCal.get(Calendar.YEAR);
                    int month_cur = uCal.get(Calendar.MONTH);
                    int day_cur = uCal.get(Calendar.DAY_OF_MONTH);

                    if (month_cur == 0) {
                        uCal.clear();
                        uCal.set(Calendar.YEAR, year_cur - 1);
                        uCal.set(Calendar.MONTH, 11);
                        uCal.set(Calendar.DAY_OF_MONTH, 1);
                        createCalendar(uCal.get(Calendar.YEAR), uCal.get(Calendar.MONTH));

                    } else {
                        uCal.clear();
                        uCal.set(Calendar.YEAR, year_cur);
                        uCal.set(Calendar.MONTH, month_cur - 1);
                        uCal.set(Calendar.DAY_OF_MONTH, 1);
                        createCalendar(uCal.get(Calendar.YEAR), uCal.get(Calendar.MONTH));

                    }
                }
            });
            // arrEventList is empty on a new instance, so the first view starts with the warning
            // panel. createCalendar below then runs the query for the initial selection and may
            // switch to the list.
            if (arrEventList.size() == 0) {
                lstEvents.setVisibility(View.GONE);
                lnrUyari.setVisibility(View.VISIBLE);
            } else {
                lnrUyari.setVisibility(View.GONE);
                lstEvents.setVisibility(View.VISIBLE);
                NewEventAdapters adapter = new NewEventAdapters(getContext(), arrEventList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                lstEvents.setLayoutManager(layoutManager);
                lstEvents.setItemAnimator(new DefaultItemAnimator());
                lstEvents.setAdapter(adapter);
            }
            // Runs after uCal and customselectedDay are set, since it reads uCal for the month
            // length and customselectedDay for the initial selection.
            createCalendar(year, month);

            // Registered on the local broadcast manager under the action "reloadGrid" and removed
            // again in onDestroyView.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(reloadReceiver,
                    new IntentFilter("reloadGrid"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return rootView;
    }

    /**
     * Reloads the event list for the currently selected cell, first resolving the pending -2 state
     * with the same position rule as createCalendar. With -1 the list lookup throws and the catch
     * leaves the views as they were.
     */
    BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (customselectedDay == -2) {
                    customselectedDay = returnFirstDay(year, month) + day - 1;
                }
                int mo = Integer.parseInt(calendarDays.get(customselectedDay).getNewMouth()) + 1;
                // The title reads "Etkinlikler - DD.MM.YEAR". The stored month is 0-based, so a
                // cell with month 8 and day 5 shows as 05.09 followed by the year.
                etkinliklerTitle.setText("Etkinlikler - " + returnDayMonthVal(calendarDays.get(customselectedDay).getNewDay()) + "." + returnDayMonthVal(String.valueOf(mo)) + "." + calendarDays.get(customselectedDay).getNewYear());
                arrEventList.clear();
                String strMounth = String.valueOf(Integer.parseInt(calendarDays.get(customselectedDay).getNewMouth()) + 1);
                // The query matches month and day only, so it lists events with that day and month
                // whatever the shown year.
                arrEventList = hijriDatabase.getAllEvents("select * from NewEvents where NewMonth = '" + strMounth + "' and NewDay = '" + calendarDays.get(customselectedDay).getNewDay() + "'");
                if (arrEventList.size() == 0) {
                    lstEvents.setVisibility(View.GONE);
                    lnrUyari.setVisibility(View.VISIBLE);
                } else {
                    lnrUyari.setVisibility(View.GONE);
                    lstEvents.setVisibility(View.VISIBLE);
                    NewEventAdapters adapter = new NewEventAdapters(getContext(), arrEventList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    lstEvents.setLayoutManager(layoutManager);
                    lstEvents.setItemAnimator(new DefaultItemAnimator());
                    lstEvents.setAdapter(adapter);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };


    // Number of empty cells before the first day of the month in a Monday-first grid
    public int returnFirstDay(int year, int month) {
        // Each valid month index from 0 to 11 passes through unchanged, and any other value falls
        // back to month 0.
        int goMonth = 0;
        if (month == 0) {
            goMonth = 0;
        } else if (month == 1) {
            goMonth = 1;
        } else if (month == 2) {
            goMonth = 2;
        } else if (month == 3) {
            goMonth = 3;
        } else if (month == 4) {
            goMonth = 4;
        } else if (month == 5) {
            goMonth = 5;
        } else if (month == 6) {
            goMonth = 6;
        } else if (month == 7) {
            goMonth = 7;
        } else if (month == 8) {
            goMonth = 8;
        } else if (month == 9) {
            goMonth = 9;
        } else if (month == 10) {
            goMonth = 10;
        } else if (month == 11) {
            goMonth = 11;
        }

        UmmalquraCalendar ucCal = new UmmalquraCalendar(year, goMonth, 1);

        // The weekday of day 1 is read as an English long name, so the comparisons below do not
        // depend on the device locale. Example: a month starting on Thursday returns 3, so three
        // blank cells precede day 1.
        String dayName = ucCal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);

        if (dayName.equals("Monday")) {
            return 0;
        } else if (dayName.equals("Tuesday")) {
            return 1;
        } else if (dayName.equals("Wednesday")) {
            return 2;
        } else if (dayName.equals("Thursday")) {
            return 3;
        } else if (dayName.equals("Friday")) {
            return 4;
        } else if (dayName.equals("Saturday")) {
            return 5;
        } else if (dayName.equals("Sunday")) {
            return 6;
        }

        // Reached only if the name matches none of the seven, which gives no leading blanks.
        return 0;
    }


    /**
     * Rebuilds calendarDays for the given Hijri year and 0-based month, flags days that have
     * events, resolves a pending initial selection, and installs a fresh grid adapter and click
     * listener. A non-numeric day in an event row throws NumberFormatException out of this method.
     */
    public void createCalendar(int year, int month) {
        int firstDay = returnFirstDay(year, month);
        // Today's day of month, marked only when the shown month is the current one.
        int thisDayIs = (year == this.year && month == this.month) ? day : 0;
        txtTarihHicri.setText(returnMomth(year, month));
        // The handler is opened on the first build and kept in the field that the receiver and
        // click handler query.
        if (hijriDatabase == null) {
            hijriDatabase = new HijriDataBaseHandler(getContext());
            hijriDatabase.openDataBase();
        }

        ArrayList<ObjCalenderModel> arrAllEventList = new ArrayList<>();
        String strMounth = String.valueOf(month + 1);
        // Loads every event of the month (1-based in the table) once, so the loop below can flag
        // days without a query per cell.
        arrAllEventList = hijriDatabase.getAllEvents("select * from NewEvents where NewMonth = '" + strMounth + "'");
        calendarDays.clear();


        for (int i = 0; i < firstDay; i++) {
            ObjCalenderModel obj = new ObjCalenderModel();
            obj.setEventOk(false);
            obj.setTitle("");
            obj.setNewYear(String.valueOf(year));
            obj.setNewMouth(String.valueOf(month));
            obj.setNewDay("0");
            obj.setToday(false);
            calendarDays.add(obj);
        }

        // uCal holds the shown month at each call made in this class, so this count matches the
        // year and month arguments.
        int ayGunSayisi = UmmalquraCalendar.lengthOfMonth(uCal.get(Calendar.YEAR), uCal.get(Calendar.MONTH));
        for (int i = 0; i < ayGunSayisi; i++) {
            ObjCalenderModel obj = new ObjCalenderModel();
            obj.setEventOk(false);
            obj.setNewDay(String.valueOf(i + 1));
            obj.setTitle(String.valueOf(i + 1));
            obj.setNewYear(String.valueOf(year));
            obj.setNewMouth(String.valueOf(month));
            // When thisDayIs is 0 the check becomes i == -1, which no index meets, so other months
            // mark no today cell.
            if (i == thisDayIs - 1) {
                obj.setToday(true);
            } else {
                obj.setToday(false);
            }
            calendarDays.add(obj);
        }

        // Compares every cell with every event of the month, and flags a cell when its day number
        // equals the event's NewDay. Blank cells, whose day is "0", are skipped.
        for (int i = 0; i < calendarDays.size(); i++) {
            ObjCalenderModel obj = calendarDays.get(i);
            for (int j = 0; j < arrAllEventList.size(); j++) {
                int tempDay = 0;
                Log.e("asdasdasd", String.valueOf(i));
                Log.e("asdasdasd", String.valueOf(j));
                Log.e("asdasdasd", arrAllEventList.get(j).getNewDay());
                tempDay = Integer.parseInt(arrAllEventList.get(j).getNewDay());


                if (obj.getNewDay().length() != 0 && !obj.getNewDay().equals("0")) {
                    if (Integer.parseInt(obj.getNewDay()) == tempDay) {
                        calendarDays.get(i).setEventOk(true);
                    }
                }
            }
        }
        // Resolves the initial selection to today's cell. With 3 blank cells and day 15, the
        // position is 3 + 15 - 1 = 17, the cell holding 15. This runs only on the first build,
        // when the shown month is today's.
        if (customselectedDay == -2) {
            customselectedDay = firstDay + day - 1;
            int mo = Integer.parseInt(calendarDays.get(customselectedDay).getNewMouth()) + 1;
            etkinliklerTitle.setText("Etkinlikler - " + returnDayMonthVal(calendarDays.get(customselectedDay).getNewDay()) + "." + returnDayMonthVal(String.valueOf(mo)) + "." + calendarDays.get(customselectedDay).getNewYear());
            arrEventList.clear();
            strMounth = String.valueOf(Integer.parseInt(calendarDays.get(customselectedDay).getNewMouth()) + 1);
            arrEventList = hijriDatabase.getAllEvents("select * from NewEvents where NewMonth = '" + strMounth + "' and NewDay = '" + calendarDays.get(customselectedDay).getNewDay() + "'");
            if (arrEventList.size() == 0) {
                lstEvents.setVisibility(View.GONE);
                lnrUyari.setVisibility(View.VISIBLE);
            } else {
                lnrUyari.setVisibility(View.GONE);
                lstEvents.setVisibility(View.VISIBLE);
                NewEventAdapters adapter = new NewEventAdapters(getContext(), arrEventList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                lstEvents.setLayoutManager(layoutManager);
                lstEvents.setItemAnimator(new DefaultItemAnimator());
                lstEvents.setAdapter(adapter);
            }
        }
        // The adapter receives the selected position along with the cells, and a new adapter
        // replaces the previous one on every build.
        CalenderGridAdapters gridAdapter = new CalenderGridAdapters(getContext(), calendarDays, customselectedDay);
        gridview.setAdapter(gridAdapter);

        // Each click stores the position, reloads that day's events and rebuilds the grid adapter
        // with the new selection. Clicking a blank cell queries day "0", and the day part of the
        // title comes out empty because returnDayMonthVal("0") returns "".
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                customselectedDay = position;
                int mo = Integer.parseInt(calendarDays.get(position).getNewMouth()) + 1;

                Log.e("sqwe", String.valueOf(position));
                etkinliklerTitle.setText("Etkinlikler - " + returnDayMonthVal(calendarDays.get(position).getNewDay()) + "." + returnDayMonthVal(String.valueOf(mo)) + "." + calendarDays.get(position).getNewYear());
                arrEventList.clear();
                String strMounth = String.valueOf(Integer.parseInt(calendarDays.get(position).getNewMouth()) + 1);
                arrEventList = hijriDatabase.getAllEvents("select * from NewEvents where NewMonth = '" + strMounth + "' and NewDay = '" + calendarDays.get(position).getNewDay() + "'");
                Log.e("asd", String.valueOf(arrEventList.size()));

                if (arrEventList.size() == 0) {
                    lstEvents.setVisibility(View.GONE);
                    lnrUyari.setVisibility(View.VISIBLE);
                } else {
                    lnrUyari.setVisibility(View.GONE);
                    lstEvents.setVisibility(View.VISIBLE);
                    NewEventAdapters adapter = new NewEventAdapters(getContext(), arrEventList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    lstEvents.setLayoutManager(layoutManager);
                    lstEvents.setItemAnimator(new DefaultItemAnimator());
                    lstEvents.setAdapter(adapter);
                }

                CalenderGridAdapters gridAdapter = new CalenderGridAdapters(getContext(), calendarDays, customselectedDay);
                gridview.setAdapter(gridAdapter);
            }
        });
    }

    /**
     * Maps a 0-based Hijri month index to its Turkish name followed by the year; for example, 8
     * gives "Ramazan " plus the year. An index outside 0 to 11 gives an empty string.
     */
    public String returnMomth(int year, int month) {
        if (month == 0) {
            return "Muharrem " + year;
        } else if (month == 1) {
            return "Safer " + year;
        } else if (month == 2) {
            return "Rebiülevvel " + year;
        } else if (month == 3) {
            return "Rebiülahir " + year;
        } else if (month == 4) {
            return "Cemaziyelevvel " + year;
        } else if (month == 5) {
            return "Cemaziyelahir " + year;
        } else if (month == 6) {
            return "Recep " + year;
        } else if (month == 7) {
            return "Şaban " + year;
        } else if (month == 8) {
            return "Ramazan " + year;
        } else if (month == 9) {
            return "Şevval " + year;
        } else if (month == 10) {
            return "Zilkade " + year;
        } else if (month == 11) {
            return "Zilhicce " + year;
        } else {
            return "";
        }
    }

    /**
     * Pads "1" to "9" to two digits, so "7" becomes "07", and returns values of 10 or more
     * unchanged. Any other value below 10, such as "0", gives an empty string, and a non-numeric
     * value throws NumberFormatException.
     */
    private String returnDayMonthVal(String value) {
        int ch = Integer.parseInt(value);
        if (ch < 10) {
            if (value.equals("1")) {
                return "01";
            } else if (value.equals("2")) {
                return "02";
            } else if (value.equals("3")) {
                return "03";
            } else if (value.equals("4")) {
                return "04";
            } else if (value.equals("5")) {
                return "05";
            } else if (value.equals("6")) {
                return "06";
            } else if (value.equals("7")) {
                return "07";
            } else if (value.equals("8")) {
                return "08";
            } else if (value.equals("9")) {
                return "09";
            } else {
                return "";
            }
        } else {
            return value;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver added in onCreateView before the view goes away, so later
        // broadcasts no longer reach the released views.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(reloadReceiver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
