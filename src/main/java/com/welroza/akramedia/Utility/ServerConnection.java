/*
 * Sends name-value pairs as a form-encoded HTTP POST to one fixed endpoint using the Apache
 * HttpClient, and returns the response body as a string, or null on failure. A protocol error
 * shows a no-connection toast on the UI thread. Other I/O errors return null without any message.
 */
package com.welroza.akramedia.Utility;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class ServerConnection{
    static HttpClient httpclient = new DefaultHttpClient();
    static HttpPost httppost = null;

    /**
     * Blocks until the server answers or a timeout fires, so it must run off the main thread.
     * Android throws NetworkOnMainThreadException there, and neither catch below handles it.
     */
    public String sendHttpPostRequest(final Context context, List<NameValuePair> nameValuePairs){

        String result = null;
        try
        {
            Log.d(this.getClass().getName(), "http://api.example/engine/" +
                    " :: " + nameValuePairs);
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("http://api.example/engine/");
            httpPost.setHeader(new BasicHeader("Pragma","no-cache"));
            httpPost.setHeader(new BasicHeader("Cache-Control","no-cache"));
            httpPost.setHeader("Content-Type","application/json");
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            // The new params replace the client's defaults, so only these two timeouts apply: 30 s
            // to connect and 50 s of socket silence before giving up.
            BasicHttpParams httpParameters = new BasicHttpParams();
            int timeoutConnection = 30000;
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
            int timeoutSocket = 50000;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
            httpClient.setParams(httpParameters);

            // BasicResponseHandler returns the body for statuses below 300. For 300 and above it
            // throws HttpResponseException, a subclass of ClientProtocolException, so a server
            // error status lands in the toast branch below.
            ResponseHandler<String>handler=new BasicResponseHandler();
            String  response;
            response = httpClient.execute(httpPost,handler);
            Log.v("result",response);
            return  response;
        }
        catch (ClientProtocolException e)
        {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "İnternet bağlantısı mevcut değil.", Toast.LENGTH_SHORT).show();
                }
            });
            return result;
        }
        catch (IOException e)
        {
            return result;
        }

    }

}
