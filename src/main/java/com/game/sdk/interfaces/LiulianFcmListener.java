/*
 * Receives the result of real-name authentication as a numeric code and a message.
 */
package com.game.sdk.interfaces;

public interface LiulianFcmListener {
    void authentication(int code, String msg);
}
