/*
 * Drives in-game payment: a single shared instance keeps one reusable pay dialog and sends three
 * form POSTs through the shared OkHttp helper, handing the parsed reply to an HttpCallBack. An
 * order is created from the logged-in user, the platform ids and the game's pay details. Prepay
 * data is then requested for an order id and a pay type, and the pay result is queried by order
 * id. Base addresses come from static BaseService fields: order creation and the result query fill
 * in a default when theirs is unset, while the prepay call uses BaseService.URL as it stands.
 */
package com.game.sdk.center;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.game.sdk.dialog.LiulianPayDialog;
import com.game.sdk.entity.LLUserInfo;
import com.game.sdk.entity.LiulianPayInfo;
import com.game.sdk.net.callback.HttpCallBack;
import com.game.sdk.net.model.BaseModel;
import com.game.sdk.net.model.FinalPayInfo;
import com.game.sdk.net.model.OrderInfo;
import com.game.sdk.net.service.BaseService;
import com.game.sdk.okhttp.OKHttpUtils;
import com.game.sdk.okhttp.ResultCallback;
import com.game.sdk.util.ToastUtils;
import com.game.sdk.util.common.MD5;

import java.util.HashMap;
import java.util.Map;

public class LiulianPayControl {

    private static final String TAG = LiulianPayControl.class.getSimpleName();

    private LiulianPayDialog mPayDialog;

    private static LiulianPayControl instance;

    /**
     * Created on the first call and returned by every later call, so the dialog field below is
     * shared across the whole app.
     */
    public static LiulianPayControl getInstance() {
        if (instance == null) {
            instance = new LiulianPayControl();
        }
        return instance;
    }

    /**
     * 生成Dialog
     */
    public LiulianPayDialog createPayDialog(Context context, LiulianPayInfo pInfo) {

        // The same dialog object is reused, so each call overwrites the pay info of the one
        // before.
        if (mPayDialog == null) {
            mPayDialog = new LiulianPayDialog();
        }

        mPayDialog.setPayInfo(pInfo);

        return mPayDialog;

    }

    public void requestOrderByService(final Activity context, final LiulianPayInfo payInfo,
            final HttpCallBack<OrderInfo> callBack) {
        Map<String, String> params = new HashMap<>();
        LLUserInfo mUserInfo = LiulianSdkCenter.getInstance().getUserInfo(context);
        params.put("uid", mUserInfo.getUserID());
        // A missing user id only posts a toast to the UI thread, since this may run off it. The
        // method then goes on building and sending the request either way.
        if (mUserInfo.getUserID() == null || TextUtils.isEmpty(mUserInfo.getUserID())) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.toastShow(context, "请重新登录再操作");
                }
            });
        } else {
            params.put("uid", mUserInfo.getUserID());
        }

        params.put("uname", mUserInfo.getUserName());
        params.put("sessionid", mUserInfo.getUserToken());

        // Concatenating with "" turns each value into a string; a null field is sent as the text
        // "null".
        params.put("money", "" + payInfo.getPrice());
        params.put("extension", "" + payInfo.getExtension());

        params.put("rolename", "" + payInfo.getRoleName());
        params.put("roleid", "" + payInfo.getRoleId());
        params.put("rolelevel", "" + payInfo.getRoleLevel());
        params.put("serverid", "" + payInfo.getServerId());
        params.put("servername", "" + payInfo.getServerName());
        params.put("productid", "" + payInfo.getProductId());
        params.put("productname", "" + payInfo.getProductName());

        long time = System.currentTimeMillis();
        int agent = LiulianSdkCenter.getInstance().getmPlatFormInfo().getAgentId();
        int site = LiulianSdkCenter.getInstance().getmPlatFormInfo().getSite_Id();
        int app = LiulianSdkCenter.getInstance().getmPlatFormInfo().getAppId();

        // The sign is the MD5 of price, user id, agent id, app id, site id, server id and
        // timestamp, joined with no separators in that order. The same timestamp is sent as time,
        // so the signed value and the time field match.
        String str = payInfo.getPrice() + mUserInfo.getUserID() + agent + app + site + payInfo.getServerId() + time;
        String sign = MD5.getMD5String(str);
        params.put("sign", sign);
        params.put("time", "" + time);

        // Both are sent empty at order creation; the pay type is given later in
        // requestPayUrlFormServer.
        params.put("md5Value", "");
        params.put("payType", "");

        // Only null triggers the default base here; an empty string is kept as is.
        if (BaseService.BaseUrl == null){
            BaseService.BaseUrl="https://api.paysdk.example/api";
        }
        String url = BaseService.BaseUrl + "/member/addOrder";
        OKHttpUtils.getInstance().doPost(params, url, new ResultCallback<BaseModel<OrderInfo>>() {
            @Override
            public void httpSuccess(BaseModel<OrderInfo> result) {
                Log.i("llhy", "requestOrderByService-result:" + result);
                // The callback gets only the data part of the reply; on failure the HTTP code is
                // dropped and only the message is passed on.
                callBack.success(result.getData());
            }

            @Override
            public void httpFail(int code, String msg) {
                callBack.fail(msg);
            }
        });
    }

    public void requestPayUrlFormServer(String payType, String orderId, final HttpCallBack<FinalPayInfo> callBack) {

        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payType", payType);

        // No default is set here, so BaseService.URL has to be filled before this runs, for
        // example by an earlier checkOrderPayResult call.
        String url = BaseService.URL + "/paycenter/pay/prepay";

        OKHttpUtils.getInstance().doPost(params, url, new ResultCallback<BaseModel<FinalPayInfo>>() {
            @Override
            public void httpSuccess(BaseModel<FinalPayInfo> result) {
                Log.i("llhy", "requestPayUrlFormServer-result:" + result);
                callBack.success(result.getData());
            }

            @Override
            public void httpFail(int code, String msg) {
                callBack.fail(msg);
            }
        });

    }

    /**
     * 向服务器查询订单的支付结果
     */
    public void checkOrderPayResult(String orderId, final HttpCallBack<String> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // Both null and empty trigger the default.
        if (BaseService.URL == null || TextUtils.isEmpty(BaseService.URL)) {
            BaseService.URL = "https://api.paysdk.example";
        }
        final String url = BaseService.URL + "/paycenter/pay/payQuery";
        OKHttpUtils.getInstance().doPost(params, url, new ResultCallback<BaseModel>() {
            @Override
            public void httpSuccess(BaseModel result) {
                Log.i("llhy", "checkOrderPayResult-result:" + result);
                // The pay result is given back as the reply's message text, not its data.
                callBack.success(result.getMsg());

            }

            @Override
            public void httpFail(int code, String msg) {
                callBack.fail(msg);
            }
        });

    }


}
