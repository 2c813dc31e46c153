/*
 * Holds the process-wide platform settings and the current login result in one lazily created
 * singleton, with Lombok generating accessors for both fields.
 */
package com.game.sdk.center;

import android.content.Context;

import com.game.sdk.entity.LLUserInfo;
import com.game.sdk.entity.PlatFormInfo;
import com.game.sdk.net.model.LoginReturn;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LiulianSdkCenter {

    private static LiulianSdkCenter instance;

    private PlatFormInfo mPlatFormInfo;

    private LoginReturn loginInfo;

    public static LiulianSdkCenter getInstance() {
        if (instance == null) {
            instance = new LiulianSdkCenter();
        }
        return instance;
    }

    /**
     * Builds a fresh user snapshot from the stored login on each call; before any login it returns
     * empty strings for id, name and token instead of null.
     */
    public LLUserInfo getUserInfo(Context context) {
        if (loginInfo == null) {
            return new LLUserInfo("", "", "");
        }
        return new LLUserInfo(loginInfo.getUid(), loginInfo.getUname(), loginInfo.getToken());
    }
}
