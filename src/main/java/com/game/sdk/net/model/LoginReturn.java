/*
 * Login result; uid, uname and token are fixed at construction, and only fcm can be changed
 * afterwards.
 */
package com.game.sdk.net.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@Getter
@AllArgsConstructor
public class LoginReturn {
    private String uid;
    private String uname;
    private String token;
    @Setter
    private String fcm;
}
