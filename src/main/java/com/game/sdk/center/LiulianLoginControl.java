/*
 * Sends a player's real name and ID number to the server's member fcm endpoint and reports the
 * outcome to the caller. The singleton holds no state, so each call builds its own form and
 * response handler.
 */
package com.game.sdk.center;

import com.game.sdk.net.callback.HttpCallBack;
import com.game.sdk.net.model.BaseModel;
import com.game.sdk.net.service.BaseService;
import com.game.sdk.okhttp.OKHttpUtils;
import com.game.sdk.okhttp.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class LiulianLoginControl {

    private static LiulianLoginControl instance;

    public static LiulianLoginControl getInstance() {
        if (instance == null) {
            instance = new LiulianLoginControl();
        }
        return instance;
    }

    /**
     * Posts uid, uname, realname and idcard as form fields and returns at once. callBack later
     * runs on the main thread: on response code 1 it gets the server's msg, otherwise the server's
     * msg or, on a network error, the exception message.
     */
    public void userFcm(String uname, String uid, String realName, String idNumber, final HttpCallBack<String> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("uname", uname);
        params.put("realname", realName);
        params.put("idcard", idNumber);
        OKHttpUtils.getInstance().doPost(params, BaseService.BaseUrl + "/member/fcm", new ResultCallback<BaseModel>() {
            @Override
            public void httpSuccess(BaseModel result) {
                callBack.success(result.getMsg());
            }

            @Override
            public void httpFail(int code, String msg) {
                callBack.fail(msg);
            }
        });
    }
}
