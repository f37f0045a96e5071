/*
 * Adds a calendar event of the user's own. hicriTarih converts the DatePicker's day into Umm
 * al-Qura Hijri fields, which label the picker as the date changes and fill the row on save.
 * Saving needs a non-empty title. The row goes into the NewEvents table of the Hijri database,
 * then a local "reloadGrid" broadcast is sent and the screen closes.
 */
package com.welroza.akramedia;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.welroza.akramedia.UtilsClass.HijriDataBaseHandler;
import com.whinc.widget.fontview.FontTextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;

/**
 * Adds the user's own event to the NewEvents table. The day is picked on the miladi calendar and
 * stored as its Umm al-Qura Hijri date (NewMonth 1 to 12, NewDay, StartTime "yyyy-MM-dd 00:00"
 * Hijri). TimeFormat "1" marks the row as the user's, so ActivityEventDetail offers to delete it.
 * After saving, "reloadGrid" refreshes ActivityEtkinlikFragment.
 */
public class ActivityNewEvent extends BaseActivity {

    EditText edtBaslik, edtDetay, edtLink;
    DatePicker datePicker;
    FontTextView txtHicri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_event_layout);

        edtBaslik = findViewById(R.id.edtEventBaslik);
        edtDetay = findViewById(R.id.edtEventDetay);
        edtLink = findViewById(R.id.edtEventLink);
        datePicker = findViewById(R.id.datePickerEvent);
        txtHicri = findViewById(R.id.txtEventHicri);
        Button btnKaydet = findViewById(R.id.btnEventKaydet);

        Calendar cal = Calendar.getInstance();
        // Starts on today's date; each change relabels the Hijri date from the picker's current
        // values.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        txtHicri.setText(hicriTarih()[0]);
                    }
                });
        // The listener only fires on later changes, so the label for the starting day is set here.
        txtHicri.setText(hicriTarih()[0]);

        btnKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String baslik = edtBaslik.getText().toString().trim();
                // Only the title is required; details and link may be stored empty.
                if (baslik.isEmpty()) {
                    Toast.makeText(ActivityNewEvent.this, "Etkinlik başlığı girmelisiniz", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    String[] hicri = hicriTarih();
                    ContentValues values = new ContentValues();
                    // A random id for each row, so two events with the same title and day stay
                    // separate.
                    values.put("UniqeID", UUID.randomUUID().toString());
                    values.put("Title", baslik);
                    values.put("Details", edtDetay.getText().toString().trim());
                    values.put("Link", edtLink.getText().toString().trim());
                    values.put("StartTime", hicri[1]);
                    values.put("TimeFormat", "1");
                    values.put("NewMonth", hicri[2]);
                    values.put("NewDay", hicri[3]);

                    HijriDataBaseHandler hijriDataBaseHandler = new HijriDataBaseHandler(ActivityNewEvent.this);
                    // The table comes with the asset copy; the copy keeps an existing file.
                    hijriDataBaseHandler.CopyDataBaseFromAsset();
                    hijriDataBaseHandler.openDataBase();
                    // Inserted through the writable database of the handler just opened, which is
                    // closed right after.
                    hijriDataBaseHandler.getWritableDatabase().insert("NewEvents", null, values);
                    hijriDataBaseHandler.close();

                    // A local broadcast, so only receivers registered with LocalBroadcastManager
                    // in this app get it.
                    LocalBroadcastManager.getInstance(ActivityNewEvent.this).sendBroadcast(new Intent("reloadGrid"));
                    Toast.makeText(ActivityNewEvent.this, "Etkinlik eklendi", Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /** {shown text, StartTime, NewMonth, NewDay} of the picked day's Hijri date. */
    private String[] hicriTarih() {
        // DatePicker months are 0-based, like GregorianCalendar's, so getMonth() passes straight
        // through.
        GregorianCalendar gCal = new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        UmmalquraCalendar uCal = new UmmalquraCalendar();
        uCal.setTime(gCal.getTime());
        int yil = uCal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based here too, so one is added to store months 1 to 12.
        int ay = uCal.get(Calendar.MONTH) + 1;
        int gun = uCal.get(Calendar.DAY_OF_MONTH);
        // Locale.US keeps ASCII digits in the padded StartTime whatever the device locale is;
        // month 3 and day 7 are written as "03" and "07".
        return new String[]{
                "Hicri: " + gun + "." + ay + "." + yil,
                String.format(Locale.US, "%04d-%02d-%02d 00:00", yil, ay, gun),
                String.valueOf(ay),
                String.valueOf(gun)};
    }
}
