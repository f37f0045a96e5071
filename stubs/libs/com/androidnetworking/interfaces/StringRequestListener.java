/*
 * Stand-in for Fast Android Networking's com.androidnetworking.interfaces.StringRequestListener:
 * called on the main thread with the parsed body or the error.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {

    void onResponse(String response);

    void onError(ANError anError);
}
