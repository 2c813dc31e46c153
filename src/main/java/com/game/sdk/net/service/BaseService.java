/*
 * Mutable server addresses; BaseUrl is built from URL once at class load, so changing URL later
 * does not move it.
 */
package com.game.sdk.net.service;

public class BaseService {
    public static String URL = "https://api.paysdk.example";
    public static String BaseUrl = URL + "/api";
}
