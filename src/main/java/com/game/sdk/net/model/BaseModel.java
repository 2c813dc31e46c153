/*
 * Server reply envelope filled by Gson; ResultCallback treats code 1 as success.
 */
package com.game.sdk.net.model;

import lombok.Getter;

@Getter
public class BaseModel<T> {
    private int code;
    private String msg;
    private T data;
}
