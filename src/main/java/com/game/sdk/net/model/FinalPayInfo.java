/*
 * Server reply carrying the URL that the pay dialog opens.
 */
package com.game.sdk.net.model;

import lombok.Getter;

@Getter
public class FinalPayInfo {
    private String payUrl;
}
