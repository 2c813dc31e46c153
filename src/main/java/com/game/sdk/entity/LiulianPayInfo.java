/*
 * Purchase request from the game; the generated constructor takes the fields in declared order,
 * and price is a whole number.
 */
package com.game.sdk.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class LiulianPayInfo {
    private int price;
    private String extension;
    private String roleName;
    private String roleId;
    private int roleLevel;
    private String serverId;
    private String serverName;
    private String productId;
    private String productName;
}
