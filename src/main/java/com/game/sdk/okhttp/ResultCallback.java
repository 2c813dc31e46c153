/*
 * Adapts OkHttp's callback to the SDK's success and fail model: it parses the JSON body into the
 * subclass's declared model type, then switches to the main thread before deciding the outcome.
 */
package com.game.sdk.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.game.sdk.net.model.BaseModel;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class ResultCallback<T extends BaseModel> implements Callback {

    public abstract void httpSuccess(T result);

    public abstract void httpFail(int code, String msg);

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures are reported with code -1 and the exception's message.
        new Handler(Looper.getMainLooper()).post(() -> httpFail(-1, e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The target type comes from the subclass's type argument, so this must be subclassed with
        // a concrete argument; for example, new ResultCallback<BaseModel<OrderInfo>>() {} parses
        // data as OrderInfo.
        T result = new Gson().fromJson(response.body().string(),
                ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only code 1 counts as success; any other code, 0 included, goes to httpFail with the
            // server's code and msg.
            if (result.getCode() == 1) {
                httpSuccess(result);
            } else {
                httpFail(result.getCode(), result.getMsg());
            }
        });
    }
}
