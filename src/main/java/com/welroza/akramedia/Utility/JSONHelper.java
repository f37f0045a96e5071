/*
 * Wraps each server operation in a static method that puts its arguments into a JSONObject under
 * fixed keys. It then passes that object, the caller's url and a numeric code to
 * ServiceHandler.makeServiceCall, and parses the returned string into a JSONObject. Every method
 * follows this shape and keeps no state between calls, since each one makes a fresh
 * ServiceHandler. Any exception thrown while building the parameters, making the call or parsing
 * the reply is caught and printed, and the method then returns null, so callers must null-check
 * the result. The reply is parsed as soon as makeServiceCall returns, so each method blocks until
 * that call finishes.
 */
package com.welroza.akramedia.Utility;

import android.util.Log;

import org.json.JSONObject;

public class JSONHelper {

    /**
     * Sends the text under input together with the device id, and returns the parsed reply or
     * null.
     */
    public static JSONObject ChatBot(String input, String deviceid, String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            // In org.json, putting a null value removes the key instead of failing, so a null
            // argument here or in any method below silently drops that key from the request.
            jOjbectParam.put("input", input);
            jOjbectParam.put("deviceid", deviceid);

            // Writes the outgoing parameters to logcat at error level under the tag string. The
            // chat, program, query, city, country and prayer-time methods do this; the login,
            // register, list, profile and favourite methods do not.
            Log.e("string", jOjbectParam.toString());
            // Every method here passes code 2 except NamazVakitleri, which passes 3.
            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            // If the reply string is not a JSON object, this constructor throws and the catch
            // below leaves jObject null.
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            // Catches every exception type, including runtime ones, so a failure shows up only as
            // a printed stack trace and a null return.
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * The body is the same as ChatBot's, with the same two keys, so the two methods differ only in
     * the url each caller supplies.
     */
    public static JSONObject ChatBotButtonID(String input, String deviceid, String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("input", input);
            jOjbectParam.put("deviceid", deviceid);

            Log.e("string", jOjbectParam.toString());
            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Sends one key, pkprogram.
     */
    public static JSONObject Programs(String pkprogram,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("pkprogram", pkprogram);

            Log.e("string", jOjbectParam.toString());
            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Sends a single key, op, carrying the caller's value.
     */
    public static JSONObject QueryString(String op,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("op", op);

            Log.e("string", jOjbectParam.toString());
            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Sends the haberid argument under the key haberid.
     */
    public static JSONObject QueryNewsCount(String haberid,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("haberid", haberid);

            Log.e("string", jOjbectParam.toString());
            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }
    /**
     * Sends the ulke argument as the only parameter.
     */
    public static JSONObject QuerySehirler(String ulke,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("ulke", ulke);

            Log.e("string", jOjbectParam.toString());
            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * The ulke argument is not put into the request. The empty object is only logged, as {}, and
     * null is passed to makeServiceCall as the parameter object.
     */
    public static JSONObject QueryUlkeler(String ulke,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();

            Log.e("string", jOjbectParam.toString());
            String jsonStr = sh.makeServiceCall(url, 2,null);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Sends username and password. Unlike the chat and lookup methods, it makes no Log call, so
     * these values are not written to logcat here.
     */
    public static JSONObject QueryLogin(String username,String password,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("username", username);
            jOjbectParam.put("password", password);

            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Sends the id and token pair, which the list, profile, later and favourite methods also send,
     * plus tip fixed to the string "1".
     */
    public static JSONObject QueryGetList(String Id,String Token,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("id", Id);
            jOjbectParam.put("token", Token);
            jOjbectParam.put("tip","1");

            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Adds listeadi to the id, token and fixed tip keys that QueryGetList sends.
     */
    public static JSONObject QueryGetAddList(String Id,String Token,String Listeadi,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("id", Id);
            jOjbectParam.put("token", Token);
            jOjbectParam.put("listeadi",Listeadi );
            jOjbectParam.put("tip","1");

            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Sends pkCalmaListesi with id and token, without the tip key.
     */
    public static JSONObject QueryGetPlayList(String Id,String Token, String pkCalmaListesi,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("id", Id);
            jOjbectParam.put("token", Token);
            jOjbectParam.put("pkCalmaListesi",pkCalmaListesi);

            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Sends id, token and listeID.
     */
    public static JSONObject QueryListeSil(String Id,String Token,String listeID,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("id", Id);
            jOjbectParam.put("token", Token);
            jOjbectParam.put("listeID", listeID);

            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Sends exactly the same keys as QueryListeSil, so only the url passed in tells the two
     * requests apart.
     */
    public static JSONObject QueryListedenCikar(String Id,String Token,String listeID,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("id", Id);
            jOjbectParam.put("token", Token);
            jOjbectParam.put("listeID", listeID);

            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Needs both pkCalmaListesi and fkMedya on top of id and token; if either is null its key is
     * dropped from the request.
     */
    public static JSONObject QueryListedenParcaCikar(String Id,String Token,String pkCalmaListesi,String fkMedya,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("id", Id);
            jOjbectParam.put("token", Token);
            jOjbectParam.put("pkCalmaListesi", pkCalmaListesi);
            jOjbectParam.put("fkMedya",fkMedya);

            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Sends only id and token; QueryLater sends the same pair.
     */
    public static JSONObject QueryProfile(String Id,String Token,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("id", Id);
            jOjbectParam.put("token", Token);

            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Uses the same two keys as QueryProfile, so only the url differs.
     */
    public static JSONObject QueryLater(String Id,String Token,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("id", Id);
            jOjbectParam.put("token", Token);

            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Sends pkFavori alongside id and token.
     */
    public static JSONObject QueryFavSil(String Id,String Token,String pkFavori,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("id", Id);
            jOjbectParam.put("token", Token);
            jOjbectParam.put("pkFavori", pkFavori);

            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Sends item with id, token and tip fixed to the string "1".
     */
    public static JSONObject QueryFavEkle(String Id,String Token,String item,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("id", Id);
            jOjbectParam.put("token", Token);
            jOjbectParam.put("tip","1");
            jOjbectParam.put("item", item);

            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Sends eight registration fields. The last key is upper-case ID, unlike the lower-case id of
     * the token-based methods, and org.json keys are case-sensitive.
     */
    public static JSONObject QueryRegister(String ad,String soyad,String telefon,String sifre,String ulke,String email,String il,String ID,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("ad", ad);
            jOjbectParam.put("soyad", soyad);
            jOjbectParam.put("telefon", telefon);
            jOjbectParam.put("sifre", sifre);
            jOjbectParam.put("ulke", ulke);
            jOjbectParam.put("email", email);
            jOjbectParam.put("il", il);
            jOjbectParam.put("ID", ID);

            String jsonStr = sh.makeServiceCall(url, 2, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Takes no request arguments and passes null to makeServiceCall as the parameter object.
     */
    public static JSONObject QueryDoviz(String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();

            String jsonStr = sh.makeServiceCall(url, 2,null);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * Sends lt, lg and id, and is the only method here that passes code 3 to makeServiceCall.
     */
    public static JSONObject NamazVakitleri(String lt,String lg,String id,String url) {
        JSONObject jObject = null;

        try {
            ServiceHandler sh = new ServiceHandler();
            JSONObject jOjbectParam = new JSONObject();
            jOjbectParam.put("lt", lt);
            jOjbectParam.put("lg", lg);
            jOjbectParam.put("id", id);

            Log.e("string", jOjbectParam.toString());
            String jsonStr = sh.makeServiceCall(url, 3, jOjbectParam);
            jObject = new JSONObject(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jObject;

    }
}
