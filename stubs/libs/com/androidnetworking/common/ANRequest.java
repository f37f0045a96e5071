/*
 * Stand-in for Fast Android Networking's com.androidnetworking.common.ANRequest and its
 * PostRequestBuilder, with the members the app calls. The request goes out through OkHttp on a
 * background thread: POST with the added headers, the query parameters in the URL, and the JSON
 * body as application/json (an empty form body when none was added). The listener is called on the
 * main looper with the parsed body, or with an ANError for a status of 400 or more, a failed
 * connection or a body that does not parse.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ANRequest");
        thread.setDaemon(true);
        return thread;
    });

    private final PostRequestBuilder builder;

    private ANRequest(PostRequestBuilder builder) {
        this.builder = builder;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        send(JSONObject::new, new Delivery<JSONObject>() {
            public void onResponse(JSONObject response) {
                listener.onResponse(response);
            }

            public void onError(ANError error) {
                listener.onError(error);
            }
        });
    }

    public void getAsJSONArray(final JSONArrayRequestListener listener) {
        send(JSONArray::new, new Delivery<JSONArray>() {
            public void onResponse(JSONArray response) {
                listener.onResponse(response);
            }

            public void onError(ANError error) {
                listener.onError(error);
            }
        });
    }

    public void getAsString(final StringRequestListener listener) {
        send(body -> body, new Delivery<String>() {
            public void onResponse(String response) {
                listener.onResponse(response);
            }

            public void onError(ANError error) {
                listener.onError(error);
            }
        });
    }

    private interface Parser<T> {
        T parse(String body) throws JSONException;
    }

    private interface Delivery<T> {
        void onResponse(T response);

        void onError(ANError error);
    }

    private <T> void send(final Parser<T> parser, final Delivery<T> delivery) {
        EXECUTOR.execute(() -> {
            String body = null;
            T result = null;
            ANError error = null;
            try {
                body = fetch();
                result = parser.parse(body);
            } catch (ANError e) {
                error = e;
            } catch (JSONException e) {
                error = new ANError(0, body, "parseError", e);
            }
            final T response = result;
            final ANError failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (failure != null) {
                    delivery.onError(failure);
                } else {
                    delivery.onResponse(response);
                }
            });
        });
    }

    private String fetch() throws ANError {
        String body;
        int status;
        try (Response response = CLIENT.newCall(toRequest()).execute()) {
            status = response.code();
            body = response.body().string();
        } catch (Exception e) {
            throw new ANError(0, null, "connectionError", e);
        }
        if (status >= 400) {
            throw new ANError(status, body, "responseFromServerError", null);
        }
        return body;
    }

    private Request toRequest() {
        HttpUrl.Builder url = HttpUrl.get(builder.url).newBuilder();
        for (String[] parameter : builder.queryParameters) {
            url.addQueryParameter(parameter[0], parameter[1]);
        }
        RequestBody body = builder.jsonBody != null
                ? RequestBody.create(builder.jsonBody.toString(), JSON)
                : new FormBody.Builder().build();
        Request.Builder request = new Request.Builder().url(url.build()).post(body).tag(builder.tag);
        for (String[] header : builder.headers) {
            // A header whose value is null (an unset preference) is left out.
            if (header[1] != null) {
                request.addHeader(header[0], header[1]);
            }
        }
        return request.build();
    }

    public static class PostRequestBuilder {

        private final String url;
        private final List<String[]> headers = new ArrayList<>();
        private final List<String[]> queryParameters = new ArrayList<>();
        private JSONObject jsonBody;
        private Object tag;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addHeaders(String key, String value) {
            headers.add(new String[]{key, value});
            return this;
        }

        public PostRequestBuilder addQueryParameter(String key, String value) {
            queryParameters.add(new String[]{key, value});
            return this;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            jsonBody = jsonObject;
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The priority is ignored in this stub, unlike Fast Android Networking, which uses it to
         * order waiting requests in its executor.
         */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
