/*
 * Wraps one shared OkHttpClient in a lazily created singleton and sends form-encoded POST requests
 * asynchronously.
 */
package com.game.sdk.okhttp;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OKHttpUtils {

    private static OKHttpUtils instance;

    private final OkHttpClient client = new OkHttpClient();

    public static OKHttpUtils getInstance() {
        if (instance == null) {
            instance = new OKHttpUtils();
        }
        return instance;
    }

    /**
     * Adds every map entry as a form field, enqueues the call and returns immediately; the
     * response or IOException then reaches callback on an OkHttp worker thread.
     */
    public void doPost(Map<String, String> params, String url, ResultCallback<?> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(callback);
    }
}
