/*
 * Immutable user id, name and token handed to the game, filled through the constructor.
 */
package com.game.sdk.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class LLUserInfo {
    private String userID;
    private String userName;
    private String userToken;
}
