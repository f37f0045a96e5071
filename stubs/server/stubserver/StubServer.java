/*
 * Stand-in for the app's content server, which can't be had: the data API at https://portal.example/api/...,
 * the chatbot at http://chatbot.example/services/ops.cshtml?op=bot, and the image and stream hosts named in
 * shared/API.md §1 and §11 (a placeholder PNG for every image, an empty HLS playlist for every stream).
 * It runs in-process on the loopback address, port 443 (TLS, key in target/stub-tls/server.p12) and port 80;
 * the JVM reaches it through its hosts file (stubs/hosts) and trust store. Content: stubs/server/content.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    static final Locale TR = new Locale("tr", "TR");
    private static final Object LOCK = new Object();
    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n"
            + "#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-ENDLIST\n";
    private static final String NEWS_IMAGES = "https://media.example/api/NewsImages/";
    private static final String PROG_IMAGES = "https://media.example/ProgImages/kucuk/";

    static JsonObject data;
    private static byte[] png;
    private static boolean started;
    private static final Map<String, Integer> listenCounts = new HashMap<>();
    private static final List<JsonObject> messages = new ArrayList<>();

    private StubServer() {
    }

    /** Starts both listeners once; later calls do nothing. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/server/content.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
            Users.seed(data);
            BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 8; x++) {
                for (int y = 0; y < 8; y++) {
                    img.setRGB(x, y, new Color(0x5B, 0x8D, 0xB8).getRGB());
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bytes);
            png = bytes.toByteArray();

            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream k = new FileInputStream("target/stub-tls/server.p12")) {
                keys.load(k, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "changeit".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);

            InetAddress loopback = InetAddress.getLoopbackAddress();
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            for (HttpServer s : new HttpServer[] {https, http}) {
                s.createContext("/", StubServer::handle);
                s.setExecutor(pool);
            }
            // The dispatcher threads take the daemon flag of the thread that starts them.
            Thread starter = new Thread(() -> {
                https.start();
                http.start();
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
    }

    /** One request: query, form and JSON body merged into one parameter map; token from X-API-KEY or body. */
    static final class Req {
        final String method;
        final String path;
        final String key;
        final Map<String, String> p = new HashMap<>();

        Req(HttpExchange ex) throws Exception {
            method = ex.getRequestMethod();
            // The request target as sent: getRawPath() would read "//host-like/..." as an authority.
            String raw = ex.getRequestURI().toString();
            int qm = raw.indexOf('?');
            if (qm >= 0) {
                form(raw.substring(qm + 1));
                raw = raw.substring(0, qm);
            }
            raw = raw.replaceAll("/{2,}", "/");
            int amp = raw.indexOf('&');          // getnowplaying&ID=<id>: a literal '&' inside the path
            if (amp >= 0) {
                form(raw.substring(amp + 1));
                raw = raw.substring(0, amp);
            }
            path = URLDecoder.decode(raw, StandardCharsets.UTF_8);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonNull()) {
                        p.put(e.getKey(), str(e.getValue()));
                    }
                }
            } else if (body.contains("=")) {
                form(body);
            }
            key = ex.getRequestHeaders().getFirst("X-API-KEY");
        }

        private void form(String s) {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        String get(String name) {
            return p.getOrDefault(name, "");
        }

        /** The first non-empty one of the named parameters. */
        String first(String... names) {
            for (String n : names) {
                if (!get(n).isEmpty()) {
                    return get(n);
                }
            }
            return "";
        }

        String token() {
            return key != null && !key.isEmpty() ? key : get("token");
        }

        /** Legacy JSONHelper-style calls carry op, or id/token/username in the body. */
        boolean legacy() {
            return p.containsKey("op") || p.containsKey("id") || p.containsKey("token") || p.containsKey("username");
        }
    }

    /** A reply: status, content type, bytes. */
    static final class Res {
        final int status;
        final String type;
        final byte[] body;

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static Res ok(JsonElement json) {
        return new Res(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Res fail(int status, String message) {
        JsonObject o = obj("sonuc", message);
        o.addProperty("IsError", "1");
        o.addProperty("Message", message);
        return new Res(status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Res notFound() {
        return fail(404, "Kayıt bulunamadı");
    }

    private static void handle(HttpExchange ex) {
        Res r;
        try {
            Req q = new Req(ex);
            synchronized (LOCK) {
                r = route(q);
            }
        } catch (Exception e) {
            e.printStackTrace();
            r = fail(400, "Geçersiz istek: " + e.getMessage());
        }
        try {
            ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            ex.getResponseBody().write(r.body);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private static Res route(Req q) {
        String lower = q.path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".m3u8")) {
            return new Res(200, "application/vnd.apple.mpegurl", PLAYLIST.getBytes(StandardCharsets.UTF_8));
        }
        if (lower.matches(".*\\.(png|jpe?g|gif|webp|bmp)$")
                || lower.matches(".*/(progimages|newsimages|oldimages|listegorseller|galeri|img)/.*")) {
            return new Res(200, "image/png", png);
        }
        if (lower.startsWith("/services/ops.cshtml")) {
            return "bot".equals(q.get("op")) ? Calc.chatbot(q) : notFound();
        }
        if (lower.startsWith("/api/")) {
            String name = lower.substring(5);
            Res r = api(name, q);
            if (r == null) {
                r = Users.api(name, q);
            }
            if (r == null) {
                r = Calc.api(name, q);
            }
            return r != null ? r : fail(404, "Bilinmeyen işlem: " + name);
        }
        if ("GET".equals(q.method)) {
            return new Res(200, "text/html; charset=utf-8",
                    "<!DOCTYPE html><html><body></body></html>".getBytes(StandardCharsets.UTF_8));
        }
        return notFound();
    }

    /** Stored content, filtered by the request. */
    private static Res api(String name, Req q) {
        JsonArray news = list("news");
        switch (name) {
            case "getslidernews":
                return ok(filter(news, o -> o.get("slider").getAsBoolean()));
            case "getbanner":
                return ok(list("banners"));
            case "getozelgundem":
                return ok(list("ozelgundem"));
            case "geteditorlist":
                return ok(filter(list("editorlist"), is("cat", q.get("cat"))));
            case "getallcategories":
                return ok(filter(list("programCategories"), o -> o.get("parent").isJsonNull()));
            case "getsubcategories":
                return ok(filter(list("programCategories"), is("parent", q.first("cat", "pk"))));
            case "categoryprograms":
                return ok(filter(list("programs"), is("fkProgramCategories", q.first("cat", "pk"))));
            case "getactualnews":
                return ok(news);
            case "getmncmesajlar":
                return ok(filter(news, o -> o.get("mnc").getAsBoolean()));
            case "getallnewscategories":
                return ok(list("newsCategories"));
            case "getspecialagenda": {
                JsonArray special = filter(news, o -> o.get("ozelHaber").getAsBoolean());
                return q.legacy() ? wrap(legacy(special, NEWS_IMAGES,
                        "Title", "ImageDescription", "pkNews", "ImageUrl", "Guid")) : ok(special);
            }
            case "gettop50news": {
                JsonArray byCat = filter(news, is("fkNewsCategory", q.get("cat")));
                return q.legacy() ? wrap(legacy(byCat, NEWS_IMAGES,
                        "Title", "Description", "pkNews", "ImageUrl", "Guid", "fkNewsCategory")) : ok(byCat);
            }
            case "getvideos":
                return q.legacy() ? wrap(legacy(list("videos"), PROG_IMAGES, "pkVideo", "ImageUrl", "MediaUrl",
                        "Aktif", "fkCategory", "Aciklama", "Title", "wovzaurl")) : ok(list("videos"));
            case "getallgalleries":
                return ok(list("galleries"));
            case "getsocialprojects":
                return ok(list("socialprojects"));
            case "getnewsdetail": {
                String id = q.first("guid", "pk");
                JsonArray found = filter(news, o -> str(o.get("guid")).equals(id) || str(o.get("pkNews")).equals(id));
                return found.size() > 0 ? ok(found) : notFound();
            }
            case "haberarama":
                return ok(filter(news, matches(q.get("metin"), "title", "description")));
            case "mediaarama":
                return ok(mediaOut(filter(list("media"), matches(q.get("metin"), "title", "description")), null));
            case "programmedia":
            case "getmedia": {
                String program = q.first("cat", "pkprogram", "pkPrograms", "fkPrograms", "guid");
                return ok(mediaOut(filter(list("media"), is("fkPrograms", program)), null));
            }
            case "editorlistdetail": {
                JsonObject liste = find("editorlists", "pk", q.first("cat", "fkItem"));
                JsonArray items = new JsonArray();
                if (liste != null) {
                    liste.getAsJsonArray("media").forEach(pk -> items.add(media(str(pk))));
                }
                return ok(mediaOut(items, null));
            }
            case "getmediadetailnew": {
                JsonObject m = media(q.get("guid"));
                return m == null ? notFound() : ok(mediaOut(one(m), null));
            }
            case "getmediadetailfromnews": {
                JsonObject m = media(q.get("guid"));
                return m == null ? notFound() : wrap(legacy(mediaOut(one(m), null), null, "pkMedia", "MediaUrl",
                        "WowzaUrl", "ProgramName", "Title", "MediaGUID", "ImageUrl", "duration", "InsertDttm", "fkPrograms"));
            }
            case "getliveurl": {
                List<JsonElement> radios = new ArrayList<>();
                list("radios").forEach(radios::add);
                radios.sort(Comparator.comparingInt(e -> e.getAsJsonObject().get("pkRadio").getAsInt()));
                JsonArray out = new JsonArray();
                radios.forEach(out::add);
                return ok(out);
            }
            case "ulkeler": {
                JsonArray out = new JsonArray();
                for (JsonElement e : list("cities")) {
                    JsonObject o = obj("ulke", str(e.getAsJsonObject().get("ulke")));
                    if (!out.contains(o)) {
                        out.add(o);
                    }
                }
                return ok(out);
            }
            case "ulkesehirler": {
                JsonArray out = new JsonArray();
                for (JsonElement e : filter(list("cities"), is("ulke", q.get("ulke")))) {
                    JsonObject o = obj("sehir", str(e.getAsJsonObject().get("sehir")));
                    o.addProperty("id", str(e.getAsJsonObject().get("id")));
                    out.add(o);
                }
                return ok(out);
            }
            case "getinternalnotification":
                return ok(data.getAsJsonObject("notification").deepCopy());
            case "addlistencount": {
                String pk = q.first("pkMedia", "pkmedia");
                listenCounts.merge(pk, 1, Integer::sum);
                JsonObject o = obj("pkMedia", pk);
                o.addProperty("count", listenCounts.get(pk));
                return ok(o);
            }
            case "mesajgonder": {
                JsonObject m = obj("isim", q.get("isim"));
                for (String k : new String[] {"email", "programid", "mesaj"}) {
                    m.addProperty(k, q.get(k));
                }
                messages.add(m);
                JsonObject o = obj("durum", "OK");
                o.addProperty("sonuc", "Mesajınız alındı, teşekkür ederiz.");
                return ok(o);
            }
            default:
                return null;
        }
    }

    // ---- helpers shared by the other classes ----

    static JsonArray list(String name) {
        return data.getAsJsonArray(name).deepCopy();
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    static JsonArray filter(JsonArray in, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    /** key equals value; an empty value keeps everything. */
    static Predicate<JsonObject> is(String key, String value) {
        return o -> value.isEmpty() || str(o.get(key)).equals(value);
    }

    /** Any key contains the text; a blank text finds nothing. */
    private static Predicate<JsonObject> matches(String text, String... keys) {
        String t = text.toLowerCase(TR).trim();
        return o -> {
            if (t.isEmpty()) {
                return false;
            }
            for (String k : keys) {
                if (str(o.get(k)).toLowerCase(TR).contains(t)) {
                    return true;
                }
            }
            return false;
        };
    }

    static JsonObject find(String listName, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(listName)) {
            if (str(e.getAsJsonObject().get(key)).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An episode by pkMedia or mediaGUID. */
    static JsonObject media(String id) {
        JsonObject m = find("media", "pkMedia", id);
        return m != null ? m : find("media", "mediaGUID", id);
    }

    /** Episodes in the union of the shapes the media parsers read; extra keys merged in from `extra`. */
    static JsonArray mediaOut(JsonArray media, JsonObject extra) {
        JsonArray out = new JsonArray();
        int sira = 1;
        for (JsonElement e : media) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            JsonObject program = find("programs", "pkPrograms", str(o.get("fkPrograms")));
            o.addProperty("programName", program == null ? "" : str(program.get("title")));
            o.add("fkProgramCategories", program == null ? JsonNull.INSTANCE : program.get("fkProgramCategories"));
            o.add("pkprograms", o.get("fkPrograms"));
            o.add("wowzaurl", o.get("wowzaUrl"));
            o.add("imageUrl", o.get("resim"));
            o.add("image", o.get("resim"));
            o.add("yayinTarihi", o.get("insertDttm"));
            o.add("metin", o.get("description"));
            o.addProperty("sira", sira++);
            if (extra != null) {
                extra.entrySet().forEach(x -> o.add(x.getKey(), x.getValue()));
            }
            out.add(o);
        }
        return out;
    }

    /** Legacy parsers' capitalised keys; each is read from the same key with a lower-case first letter. */
    private static JsonArray legacy(JsonArray in, String imageBase, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject src = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : keys) {
                String v = str(src.get(Character.toLowerCase(k.charAt(0)) + k.substring(1)));
                o.addProperty(k, k.equals("ImageUrl") && imageBase != null ? imageBase + v : v);
            }
            out.add(o);
        }
        return out;
    }

    /** The legacy {"IsError","Message","Value"} wrapper. */
    static Res wrap(JsonElement value) {
        JsonObject o = obj("IsError", "0");
        o.addProperty("Message", "");
        o.add("Value", value);
        return ok(o);
    }
}
