/*
 * Stand-in for Fast Android Networking's com.androidnetworking.AndroidNetworking (not served by the
 * package registry). Written from the app's callers: only post(url) is used.
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
