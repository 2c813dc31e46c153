/*
 * Server reply carrying the id of a newly created order.
 */
package com.game.sdk.net.model;

import lombok.Getter;

@Getter
public class OrderInfo {
    private String orderId;
}
