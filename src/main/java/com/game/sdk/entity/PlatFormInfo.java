/*
 * Platform ids, passed to the constructor in the order agentId, site_Id, appId.
 */
package com.game.sdk.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class PlatFormInfo {
    private int agentId;
    private int site_Id;
    private int appId;
}
