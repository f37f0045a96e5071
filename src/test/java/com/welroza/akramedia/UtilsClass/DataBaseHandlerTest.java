/*
 * Runs one round trip through DataBaseHandler on the Robolectric application. It copies the
 * bundled database, opens it, clears the prayer-time table and adds one day. It then reads all
 * rows with a raw select, checks the fields, clears again and expects no rows. The first
 * deleteFromAll makes the count of one independent of any rows already in the copied database, and
 * close comes last so the reads and deletes work on the open handle.
 */
package com.welroza.akramedia.UtilsClass;

import static org.junit.Assert.assertEquals;


import com.welroza.akramedia.Model.ObjEzanVakitleri;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHandlerTest {

    /** AFCallNamaz's path: the asset database is copied, a day is stored, read back as the screens read it, then cleared. */
    @Test
    public void storesReadsAndDeletesADay() throws Exception {
        DataBaseHandler dbHandler = new DataBaseHandler(RuntimeEnvironment.getApplication());
        dbHandler.CopyDataBaseFromAsset();
        dbHandler.openDataBase();
        ObjEzanVakitleri gun = new ObjEzanVakitleri();
        gun.setSehir("İstanbul");
        gun.setUlke("Türkiye");
        gun.setTarih("17-12-2026");
        gun.setImsak("06:35");
        gun.setGunes("08:10");
        gun.setIsrak("08:55");
        gun.setOgle("13:05");
        gun.setIkindi("15:25");
        gun.setAksam("17:40");
        gun.setYatsi("19:10");
        dbHandler.deleteFromAll();
        dbHandler.addNamazVakitleri(gun);

        // The query names the table directly, so this checks the table name namazvakitleri as well
        // as the mapping of columns back to the getters.
        ArrayList<ObjEzanVakitleri> okunan = dbHandler.getAllEzanValues("select * from namazvakitleri");
        assertEquals(1, okunan.size());
        assertEquals("İstanbul", okunan.get(0).getSehir());
        assertEquals("17-12-2026", okunan.get(0).getTarih());
        assertEquals("06:35", okunan.get(0).getImsak());
        assertEquals("17:40", okunan.get(0).getAksam());
        assertEquals("19:10", okunan.get(0).getYatsi());

        dbHandler.deleteFromAll();
        assertEquals(0, dbHandler.getAllEzanValues("select * from namazvakitleri").size());
        dbHandler.close();
    }
}
