/*
 * Part of the stand-in content server (see StubServer): the answers the portal computes rather than stores —
 * prayer times (adhan), Gregorian/Hijri conversion (java.time's Umm al-Qura HijrahDate), weather and currency for
 * the nearest city / today, and the chatbot of http://chatbot.example/services/ops.cshtml?op=bot.
 */
package stubserver;

import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer.Res;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

/**
 * Serves the portal's computed answers: api picks the case by name, and chatbot is called on its
 * own. Weather and prayer times both use nearest, which picks a city from StubServer.data by
 * great-circle distance. Prayer times take the exact requested point for the times and only the
 * zone and names from that city. The chatbot keeps each device's last matched node in chatState,
 * so the fallback answer depends on earlier calls from the same device.
 */
final class Calc {

    /** Days of prayer times returned, starting today. */
    private static final int DAYS = 30;
    /** İşrak is taken as 45 minutes after sunrise. */
    private static final int ISRAK_AFTER_SUNRISE = 45;
    /**
     * Maps a deviceid to the pkID of the last node that device matched; it is filled only by
     * chatbot and is never cleared.
     */
    private static final Map<String, String> chatState = new HashMap<>();

    private Calc() {
    }

    /**
     * Unknown names give null rather than a response. Numeric fields are read through num, so text
     * that is not an integer throws NumberFormatException.
     */
    static Res api(String name, StubServer.Req q) {
        switch (name) {
            case "namazvakti":
                return namazvakti(q);
            case "hicritarih": {
                LocalDate day = LocalDate.of(num(q, "yil"), num(q, "ay"), num(q, "gun"));
                String[] t = {"nsaat", "ndakika", "ssaat", "sdakika"};
                // Only the two hour fields are tested for emptiness, so once both are present the
                // minute fields must parse too. For example, n = 18:30 (1110 min) and s = 19:05
                // (1145 min) move the date one day ahead; an equal time counts as after.
                if (!q.get(t[0]).isEmpty() && !q.get(t[2]).isEmpty()
                        && num(q, t[2]) * 60 + num(q, t[3]) >= num(q, t[0]) * 60 + num(q, t[1])) {
                    day = day.plusDays(1);      // after akşam the Hijri day has already turned
                }
                // HijrahDate.from converts with the Umm al-Qura calendar, which throws
                // DateTimeException for dates outside its supported range.
                HijrahDate h = HijrahDate.from(day);
                JsonObject o = obj("hicrigun", String.valueOf(h.get(ChronoField.DAY_OF_MONTH)));
                o.addProperty("hicriay", String.valueOf(h.get(ChronoField.MONTH_OF_YEAR)));
                o.addProperty("hicriyil", String.valueOf(h.get(ChronoField.YEAR)));
                return ok(o);
            }
            case "miladitarih": {
                // Starts at day 1 of the Hijri month and adds gun-1 days, so a day past the
                // month's end rolls over instead of failing. For example, gun 31 in a 29-day month
                // gives day 2 of the next month.
                LocalDate day = LocalDate.from(HijrahDate.of(num(q, "yil"), num(q, "ay"), 1)
                        .plus(num(q, "gun") - 1, ChronoUnit.DAYS));
                return ok(obj("miladitarih", day.format(DateTimeFormatter.ofPattern("d.M.yyyy")) + " 00:00:00"));
            }
            case "havadurumu": {
                JsonObject city = nearest(q);
                JsonObject hava = city.getAsJsonObject("hava");
                // The stored weather must hold at least five entries in next, or next.get(i)
                // throws.
                JsonObject o = obj("iconD", "http://openweathermap.org/img/w/" + str(hava.get("icon")) + ".png");
                o.addProperty("toolTipD", str(hava.get("descr")));
                o.addProperty("descr", str(hava.get("descr")));
                o.addProperty("nem", "%" + str(hava.get("nem")));
                o.addProperty("temp", str(hava.get("temp")) + "°C");
                JsonArray next = hava.getAsJsonArray("next");
                for (int i = 0; i < 5; i++) {
                    o.addProperty("next" + (i + 1), str(next.get(i)));
                }
                o.addProperty("ulke", str(city.get("ulke")));
                o.addProperty("sehir", str(city.get("sehir")));
                return ok(o);
            }
            case "doviz": {
                String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
                JsonArray rates = StubServer.list("doviz");
                // Overwrites the tarih of each rate with today's date on every call.
                rates.forEach(e -> e.getAsJsonObject().addProperty("tarih", today));
                JsonObject o = new JsonObject();
                o.add("dovizbilgileri", rates);
                return ok(o);
            }
            default:
                return null;
        }
    }

    private static int num(StubServer.Req q, String key) {
        return Integer.parseInt(q.get(key).trim());
    }

    private static double coordinate(StubServer.Req q, String key, double fallback) {
        // Accepts a decimal comma, so "41,5" reads as 41.5. A blank value gives the fallback.
        String v = q.get(key).trim().replace(',', '.');
        return v.isEmpty() ? fallback : Double.parseDouble(v);
    }

    /** The data's city closest to lt/lg (default 41.00/28.97, as the app's default). */
    private static JsonObject nearest(StubServer.Req q) {
        double lat = Math.toRadians(coordinate(q, "lt", 41.00));
        double lng = Math.toRadians(coordinate(q, "lg", 28.97));
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement e : StubServer.data.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            double cLat = Math.toRadians(Double.parseDouble(str(c.get("enlem"))));
            double cLng = Math.toRadians(Double.parseDouble(str(c.get("boylam"))));
            // Uses the spherical law of cosines. Math.min clamps rounding just above 1, which
            // would otherwise make acos return NaN; since NaN < bestDistance is false, an
            // exact-match city could then never win. The strict < keeps the first of any equally
            // distant cities.
            double d = Math.acos(Math.min(1, Math.sin(lat) * Math.sin(cLat)
                    + Math.cos(lat) * Math.cos(cLat) * Math.cos(lng - cLng)));
            if (d < bestDistance) {
                bestDistance = d;
                best = c;
            }
        }
        return best;
    }

    private static Res namazvakti(StubServer.Req q) {
        JsonObject city = nearest(q);
        Coordinates where = new Coordinates(coordinate(q, "lt", 41.00), coordinate(q, "lg", 28.97));
        // Temkin minutes shift all seven times, including israk. For example, temkin 2 moves imsak
        // from 05:10 to 05:12; a negative value moves times earlier.
        int temkin = q.get("temkin").trim().isEmpty() ? 0 : Integer.parseInt(q.get("temkin").trim());
        ZoneId zone = ZoneId.of(str(city.get("tz")));
        // Fajr 18°, isha 17° below the horizon, asr at the first shadow length (as Diyanet computes them).
        CalculationParameters params = new CalculationParameters(18.0, 17.0);
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm").withZone(zone);
        DateTimeFormatter dmy = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        JsonArray out = new JsonArray();
        // Day 0 is today in the city's zone, not the server's, followed by DAYS consecutive days.
        LocalDate day = LocalDate.now(zone);
        for (int i = 0; i < DAYS; i++, day = day.plusDays(1)) {
            PrayerTimes t = new PrayerTimes(where,
                    new DateComponents(day.getYear(), day.getMonthValue(), day.getDayOfMonth()), params);
            JsonObject o = obj("sehir", str(city.get("sehir")));
            o.addProperty("ulke", str(city.get("ulke")));
            o.addProperty("tarih", day.format(dmy));
            // Must stay index-aligned with keys. Israk is derived, not computed by adhan: for
            // example, sunrise 06:58 gives israk 07:43.
            Date[] times = {t.fajr, t.sunrise, new Date(t.sunrise.getTime() + ISRAK_AFTER_SUNRISE * 60000L),
                    t.dhuhr, t.asr, t.maghrib, t.isha};
            String[] keys = {"imsak", "gunes", "israk", "ogle", "ikindi", "aksam", "yatsi"};
            for (int k = 0; k < keys.length; k++) {
                // Formatted as HH:mm in the nearest city's zone.
                o.addProperty(keys[k], hm.format(times[k].toInstant().plusSeconds(temkin * 60L)));
            }
            out.add(o);
        }
        return ok(out);
    }

    /**
     * Answers typed text by the first node whose keyword it contains, and "|btn|<pkID>" by that node.
     * Unmatched text gets the fallback with the buttons of the device's last node (or the first node).
     */
    static Res chatbot(StubServer.Req q) {
        JsonObject bot = StubServer.data.getAsJsonObject("chatbot");
        JsonArray nodes = bot.getAsJsonArray("nodes");
        String input = q.get("input").trim();
        String device = q.get("deviceid");
        JsonObject node = null;
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            // A button input matches pkID exactly, and the loop does not stop, so the last node
            // with that pkID wins. Typed text keeps the first keyword hit because of the node ==
            // null test.
            if (input.startsWith("|btn|")) {
                if (str(n.get("pkID")).equals(input.substring(5))) {
                    node = n;
                }
            } else {
                for (JsonElement k : n.getAsJsonArray("keywords")) {
                    // Lowercases the input with the Turkish locale, so "İ" becomes "i". Keywords
                    // are compared as stored and match only if written in lower case.
                    if (node == null && input.toLowerCase(StubServer.TR).contains(str(k))) {
                        node = n;
                    }
                }
            }
        }
        JsonObject payload;
        if (node != null) {
            // The device's state moves only on a match; unmatched text leaves it unchanged.
            chatState.put(device, str(node.get("pkID")));
            payload = obj("text", str(node.get("text")));
            // deepCopy keeps the shared data's arrays from becoming part of, and being changed
            // through, the response object.
            payload.add("buttons", node.get("buttons").deepCopy());
        } else {
            JsonObject last = null;
            for (JsonElement e : nodes) {
                // A device with no state is treated as being at pkID "1". Its node's buttons are
                // offered only if there are any; otherwise the first node's buttons are used.
                if (str(e.getAsJsonObject().get("pkID")).equals(chatState.getOrDefault(device, "1"))
                        && e.getAsJsonObject().getAsJsonArray("buttons").size() > 0) {
                    last = e.getAsJsonObject();
                }
            }
            payload = obj("text", str(bot.get("fallback")));
            payload.add("buttons", (last != null ? last : nodes.get(0).getAsJsonObject()).get("buttons").deepCopy());
        }
        // Any button gives button_template; an empty button list gives generic_template.
        JsonObject cevap = obj("type", payload.getAsJsonArray("buttons").size() > 0 ? "button_template" : "generic_template");
        cevap.add("payload", payload);
        JsonObject o = new JsonObject();
        o.add("cevap", cevap);
        return ok(o);
    }
}
