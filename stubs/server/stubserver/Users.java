/*
 * Part of the stand-in content server (see StubServer): members, login tokens and the per-member lists the
 * portal keeps (profile, favourites, playlists, history, listen-later, subscriptions, saved cities), in memory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.StubServer.Res;

import static stubserver.StubServer.filter;
import static stubserver.StubServer.find;
import static stubserver.StubServer.media;
import static stubserver.StubServer.mediaOut;
import static stubserver.StubServer.notFound;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.one;
import static stubserver.StubServer.str;
import static stubserver.StubServer.wrap;

final class Users {

    private static final List<JsonObject> members = new ArrayList<>();
    private static final Map<String, JsonObject> byToken = new HashMap<>();
    private static int seq = 1000;

    private Users() {
    }

    static void seed(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            add(e.getAsJsonObject().deepCopy());
        }
    }

    /** A new member gets empty lists and the seeded listen-later and subscription lists. */
    private static void add(JsonObject u) {
        if (!u.has("id")) {
            u.addProperty("id", String.valueOf(++seq));
        }
        if (!u.has("cities")) {
            u.add("cities", new JsonArray());
        }
        for (String list : new String[] {"favs", "lists", "history"}) {
            u.add(list, new JsonArray());
        }
        for (String list : new String[] {"later", "subs"}) {
            JsonArray seeded = StubServer.list(list);
            seeded.forEach(e -> e.getAsJsonObject().add("fkMember", u.get("id")));
            u.add(list, seeded);
        }
        members.add(u);
    }

    private static JsonObject byEmail(String email) {
        for (JsonObject u : members) {
            if (str(u.get("email")).equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    private static Res sonuc(String text) {
        return ok(obj("sonuc", text));
    }

    private static Res legacyOk(String message) {
        JsonObject o = obj("IsError", "0");
        o.addProperty("Message", message);
        return ok(o);
    }

    static Res api(String name, StubServer.Req q) {
        switch (name) {
            case "login": {
                JsonObject u = byEmail(q.first("email", "username"));
                if (u == null || !str(u.get("password")).equals(q.get("password"))) {
                    return StubServer.fail(401, "E-posta adresi veya şifre hatalı");
                }
                String token = UUID.randomUUID().toString();
                byToken.put(token, u);
                JsonObject value = obj("token", token);
                value.add("ID", u.get("id"));
                JsonObject o = obj("adsoyad", (str(u.get("ad")) + " " + str(u.get("soyad"))).trim());
                o.addProperty("token", token);
                o.addProperty("IsError", "0");
                o.addProperty("Message", "");
                o.add("Value", value);
                return ok(o);
            }
            case "register": {
                String email = q.get("email").trim();
                String password = q.first("password", "sifre");
                if (email.isEmpty() || password.isEmpty()) {
                    return StubServer.fail(400, "E-posta adresi ve şifre gerekli");
                }
                if (byEmail(email) != null) {
                    return StubServer.fail(409, "Bu e-posta adresiyle kayıtlı bir üye var");
                }
                JsonObject u = obj("email", email);
                u.addProperty("password", password);
                u.addProperty("ad", q.first("name", "ad"));
                u.addProperty("soyad", q.first("surname", "soyad"));
                u.addProperty("tel", q.first("tel", "telefon"));
                u.addProperty("sehir", q.first("city", "il"));
                u.addProperty("fkkoordinat", q.get("fkkoordinat"));
                JsonObject city = find("cities", "id", q.get("fkkoordinat"));
                u.addProperty("ulke", city != null ? str(city.get("ulke")) : q.get("ulke"));
                u.add("cities", city != null ? one(city.get("id")) : new JsonArray());
                add(u);
                return sonuc("Kaydınız oluşturuldu");
            }
            case "forgotpass":
                return sonuc(byEmail(q.get("email").trim()) != null
                        ? "Şifre yenileme bağlantısı e-posta adresinize gönderildi"
                        : "Bu e-posta adresiyle kayıtlı üye bulunamadı");
            case "sehirkonum": {
                JsonObject city = find("cities", "id", q.first("sehirId", "fklocation"));
                if (city == null) {
                    return notFound();
                }
                JsonObject u = byToken.get(q.token());
                if (u != null) {            // the chosen city becomes the member's first (default) city
                    remove(u.getAsJsonArray("cities"), c -> str(c).equals(str(city.get("id"))));
                    JsonArray cities = one(city.get("id"));
                    cities.addAll(u.getAsJsonArray("cities"));
                    u.add("cities", cities);
                }
                JsonObject o = obj("enlem", str(city.get("enlem")));
                o.addProperty("boylam", str(city.get("boylam")));
                o.addProperty("id", str(city.get("id")));
                return ok(one(o));
            }
            case "listemedyamobil":
                return neighbour(q);
            default:
                break;
        }
        if (!name.startsWith("private/") && !name.equals("removefromlist") && !name.equals("later")
                && !name.equals("subs") && !name.equals("subsil")) {
            return null;
        }
        JsonObject u = byToken.get(q.token());
        if (u == null) {
            return StubServer.fail(401, "Geçersiz giriş bilgileri");
        }
        JsonArray favs = u.getAsJsonArray("favs");
        JsonArray lists = u.getAsJsonArray("lists");
        JsonArray history = u.getAsJsonArray("history");
        switch (name) {
            case "private/profil": {
                JsonObject o = obj("IsError", "0");
                o.addProperty("Message", "");
                for (String k : new String[] {"ad", "soyad", "ulke", "sehir", "email", "tel"}) {
                    o.addProperty(k, str(u.get(k)));
                }
                return ok(o);
            }
            case "private/uyeguncelle": {
                String[][] fields = {{"name", "ad"}, {"surname", "soyad"}, {"tel", "tel"}, {"city", "sehir"},
                        {"ulke", "ulke"}, {"password", "password"}, {"fkkoordinat", "fkkoordinat"}};
                for (String[] f : fields) {
                    if (q.p.containsKey(f[0]) && !(f[1].equals("password") && q.get(f[0]).isEmpty())) {
                        u.addProperty(f[1], q.get(f[0]));
                    }
                }
                return sonuc("Bilgileriniz güncellendi");
            }
            case "private/logout":
                byToken.remove(q.token());
                return sonuc("Çıkış yapıldı");
            case "private/favoriekle": {
                String id = q.first("programid", "item");
                JsonObject m = media(id);
                if (m == null) {
                    return notFound();
                }
                if (filter(favs, o -> str(o.get("fkItem")).equals(str(m.get("pkMedia")))).size() == 0) {
                    JsonObject fav = item(u, m);
                    fav.addProperty("pkFavori", ++seq);
                    fav.addProperty("fkItem", str(m.get("pkMedia")));
                    fav.addProperty("fkType", q.get("tip").isEmpty() ? "3" : q.get("tip"));
                    favs.add(fav);
                }
                return sonuc("Favorilere eklendi");
            }
            case "private/favorisil": {
                String id = q.first("programid", "pkFavori");
                remove(favs, o -> str(o.getAsJsonObject().get("fkItem")).equals(id)
                        || str(o.getAsJsonObject().get("pkFavori")).equals(id));
                return sonuc("Favorilerden çıkarıldı");
            }
            case "private/favoriler":
                return ok(favs);
            case "private/favorikontrol": {
                JsonArray found = filter(favs, o -> str(o.get("fkItem")).equals(q.get("programid")));
                return found.size() > 0 ? ok(found) : StubServer.fail(404, "Favorilerde değil");
            }
            case "private/calmalistesiekle": {
                String title = q.get("listeadi").trim();
                if (title.isEmpty()) {
                    return StubServer.fail(400, "Liste adı gerekli");
                }
                JsonObject l = obj("calmaListesiAdi", title);
                l.addProperty("pkCalmaListesi", ++seq);
                l.addProperty("fkType", q.get("tip").isEmpty() ? "1" : q.get("tip"));
                l.add("fkMember", u.get("id"));
                l.addProperty("eklenmeTarihi", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
                l.addProperty("guid", UUID.randomUUID().toString());
                l.add("items", new JsonArray());
                lists.add(l);
                return sonuc("Liste oluşturuldu");
            }
            case "private/calmalisteleri": {
                JsonArray out = new JsonArray();
                for (JsonElement e : lists) {
                    JsonObject l = e.getAsJsonObject().deepCopy();
                    l.remove("items");
                    l.add("fkmember", l.get("fkMember"));
                    out.add(l);
                }
                if (q.legacy()) {
                    JsonObject value = new JsonObject();
                    value.add("Listeler", out);
                    return wrap(value);
                }
                return ok(out);
            }
            case "private/calmalistesimedyaekle": {
                JsonObject l = playlist(lists, q);
                JsonObject m = media(q.first("fkmedya", "fkMedya", "pkMedia"));
                if (l == null || m == null) {
                    return notFound();
                }
                JsonArray items = l.getAsJsonArray("items");
                if (!items.contains(m.get("pkMedia"))) {
                    items.add(m.get("pkMedia"));
                }
                return sonuc("Listeye eklendi");
            }
            case "private/calmalistesiprogramgetir": {
                JsonObject l = playlist(lists, q);
                if (l == null) {
                    return notFound();
                }
                JsonArray out = new JsonArray();
                for (JsonElement id : l.getAsJsonArray("items")) {
                    JsonObject extra = obj("pkCalmaListesi", str(l.get("pkCalmaListesi")));
                    extra.addProperty("pkCalmaListesiProgram", str(id));
                    extra.addProperty("pkmedia", str(id));
                    extra.addProperty("tip", "3");
                    out.addAll(mediaOut(one(media(str(id))), extra));
                }
                for (JsonElement e : out) {
                    e.getAsJsonObject().add("program", e.getAsJsonObject().get("programName"));
                }
                return ok(out);
            }
            case "private/calmalistesimedyasil": {
                JsonObject l = playlist(lists, q);
                if (l == null) {
                    return notFound();
                }
                String id = q.first("fkMedya", "fkmedya", "pkMedia");
                remove(l.getAsJsonArray("items"), e -> str(e).equals(id));
                return legacyOk("Listeden çıkarıldı");
            }
            case "private/calmalistesiisimdegistir": {
                JsonObject l = playlist(lists, q);
                if (l == null) {
                    return notFound();
                }
                l.addProperty("calmaListesiAdi", q.get("listeadi"));
                return legacyOk("Liste adı değiştirildi");
            }
            case "removefromlist":
            case "private/calmalistesisil": {
                JsonObject l = playlist(lists, q);
                if (l == null) {
                    JsonObject o = obj("IsError", "1");
                    o.addProperty("Message", "Liste bulunamadı");
                    return ok(o);
                }
                remove(lists, e -> e == l);
                return legacyOk("Liste silindi");
            }
            case "private/addplayerhistory": {
                JsonObject m = media(q.first("pkMedia", "pkmedia"));
                if (m == null) {
                    return notFound();
                }
                remove(history, e -> str(e.getAsJsonObject().get("fkMedia")).equals(str(m.get("pkMedia"))));
                JsonObject h = item(u, m);
                h.addProperty("pk", ++seq);
                h.addProperty("fkMedia", str(m.get("pkMedia")));
                JsonArray newestFirst = one(h);
                newestFirst.addAll(history);
                u.add("history", newestFirst);
                return legacyOk("Geçmişe eklendi");
            }
            case "private/gecmis":
                return ok(history);
            case "private/gecmistensil":
                remove(history, e -> str(e.getAsJsonObject().get("pk")).equals(q.get("pk")));
                return sonuc("Geçmişten silindi");
            case "later": {
                JsonObject value = new JsonObject();
                value.add("Laters", u.get("later"));
                return wrap(value);
            }
            case "subs": {
                JsonObject value = new JsonObject();
                value.add("Sub", u.get("subs"));
                return wrap(value);
            }
            case "subsil": {
                String id = q.get("subid");
                remove(u.getAsJsonArray("subs"), e -> str(e.getAsJsonObject().get("pkFavori")).equals(id)
                        || str(e.getAsJsonObject().get("fkItem")).equals(id));
                return legacyOk("Takipten çıkarıldı");
            }
            case "private/uyesehirgetir": {
                JsonArray out = new JsonArray();
                for (JsonElement id : u.getAsJsonArray("cities")) {
                    JsonObject c = find("cities", "id", str(id));
                    JsonObject o = new JsonObject();
                    for (String k : new String[] {"sehir", "ulke", "id", "enlem", "boylam"}) {
                        o.addProperty(k, str(c.get(k)));
                    }
                    o.addProperty("varsayilan", out.size() == 0);
                    out.add(o);
                }
                return ok(out);
            }
            case "private/uyesehirekle": {
                JsonObject c = find("cities", "id", q.get("fklocation"));
                if (c == null) {
                    return notFound();
                }
                if (!u.getAsJsonArray("cities").contains(c.get("id"))) {
                    u.getAsJsonArray("cities").add(c.get("id"));
                }
                return sonuc("Şehir eklendi");
            }
            case "private/uyesehirsil":
                remove(u.getAsJsonArray("cities"), e -> str(e).equals(q.get("fklocation")));
                return sonuc("Şehir silindi");
            default:
                return null;
        }
    }

    /** A favourite or history row for an episode (imageUrl is a path under the image host). */
    private static JsonObject item(JsonObject u, JsonObject m) {
        JsonObject o = obj("title", str(m.get("title")));
        JsonObject program = find("programs", "pkPrograms", str(m.get("fkPrograms")));
        o.addProperty("programName", program == null ? "" : str(program.get("title")));
        o.addProperty("wowzaUrl", str(m.get("wowzaUrl")));
        o.addProperty("imageUrl", "ProgImages/kucuk/" + str(m.get("resim")));
        o.add("fkMember", u.get("id"));
        return o;
    }

    /** A member's playlist by pk (listeID, pkCalmaListesi, listeid) or guid. */
    private static JsonObject playlist(JsonArray lists, StubServer.Req q) {
        String id = q.first("listeID", "pkCalmaListesi", "listeid", "guid");
        for (JsonElement e : lists) {
            JsonObject l = e.getAsJsonObject();
            if (str(l.get("pkCalmaListesi")).equals(id) || str(l.get("guid")).equals(id)) {
                return l;
            }
        }
        return null;
    }

    private static void remove(JsonArray a, java.util.function.Predicate<JsonElement> drop) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (drop.test(a.get(i))) {
                a.remove(i);
            }
        }
    }

    /**
     * The episode next to fkmedya in the list that tip names: 1 playlist (listeid = pkCalmaListesi),
     * 3 program episodes (listeid = fkPrograms), 4 history, 5 favourites. direction 1 = previous, -1 = next.
     */
    private static Res neighbour(StubServer.Req q) {
        List<String> ids = new ArrayList<>();
        String tip = q.get("tip");
        if (tip.equals("3")) {
            for (JsonElement e : StubServer.list("media")) {
                if (str(e.getAsJsonObject().get("fkPrograms")).equals(q.get("listeid"))) {
                    ids.add(str(e.getAsJsonObject().get("pkMedia")));
                }
            }
        } else {
            JsonObject u = byToken.get(q.token());
            if (u == null) {
                return StubServer.fail(401, "Geçersiz giriş bilgileri");
            }
            if (tip.equals("1")) {
                JsonObject l = playlist(u.getAsJsonArray("lists"), q);
                if (l != null) {
                    l.getAsJsonArray("items").forEach(e -> ids.add(str(e)));
                }
            } else if (tip.equals("4") || tip.equals("5")) {
                JsonArray rows = u.getAsJsonArray(tip.equals("4") ? "history" : "favs");
                rows.forEach(e -> ids.add(str(e.getAsJsonObject().get(tip.equals("4") ? "fkMedia" : "fkItem"))));
            }
        }
        int at = ids.indexOf(q.get("fkmedya"));
        int next = at - Integer.parseInt(q.get("direction").isEmpty() ? "-1" : q.get("direction"));
        if (at < 0 || next < 0 || next >= ids.size()) {
            return notFound();
        }
        return ok(mediaOut(one(media(ids.get(next))), null).get(0));
    }
}
