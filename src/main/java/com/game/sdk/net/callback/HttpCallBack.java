/*
 * Request callback: success receives the parsed result, and fail receives a message.
 */
package com.game.sdk.net.callback;

public interface HttpCallBack<T> {
    void success(T result);

    void fail(String msg);
}
