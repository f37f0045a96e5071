/*
 * Checks that idCompare orders ObjRadyolar by the numeric value of pkCanliyayin: the inputs 10, 9,
 * 1 must come out as 1, 9, 10, where a plain string comparison would give 1, 10, 9.
 */
package com.welroza.akramedia.Utility;

import static org.junit.Assert.assertEquals;

import com.welroza.akramedia.Model.ObjRadyolar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class IdCompareTest {

    /** ActivityRadyo sorts the stations with idCompare: by number, so station 9 comes before station 10. */
    @Test
    public void sortsStationsByNumericId() {
        List<ObjRadyolar> stations = new ArrayList<>();
        // The input starts reversed, so a comparator that changed nothing would fail.
        for (String pk : Arrays.asList("10", "9", "1")) {
            ObjRadyolar radio = new ObjRadyolar();
            radio.setPkCanliyayin(pk);
            stations.add(radio);
        }
        Collections.sort(stations, new idCompare());
        assertEquals("1", stations.get(0).getPkCanliyayin());
        assertEquals("9", stations.get(1).getPkCanliyayin());
        assertEquals("10", stations.get(2).getPkCanliyayin());
    }
}
