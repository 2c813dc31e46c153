/*
 * Shows one purchase button and, when it is tapped, chains two server calls: first an order for
 * the stored pay info, then a pay URL for that order, which it opens in a viewing activity. The
 * dialog is itself the callback of the second call, so failures from either call end in the same
 * toast.
 */
package com.game.sdk.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.game.sdk.center.LiulianPayControl;
import com.game.sdk.entity.LiulianPayInfo;
import com.game.sdk.net.callback.HttpCallBack;
import com.game.sdk.net.model.FinalPayInfo;
import com.game.sdk.net.model.OrderInfo;
import com.game.sdk.util.RUtil;
import com.game.sdk.util.ToastUtils;

public class LiulianPayDialog extends BaseDialogFragment implements View.OnClickListener, HttpCallBack<FinalPayInfo> {

    private LiulianPayInfo payInfo;

    /**
     * Must be called before the view is created, because initView reads the product name and price
     * from it.
     */
    public void setPayInfo(LiulianPayInfo payInfo) {
        this.payInfo = payInfo;
    }

    @Override
    public String getLayoutId() {
        return "llhy_dialog_pay";
    }

    @Override
    public void initView(View view) {
        Button payBtn = view.findViewById(RUtil.getRInfo(getActivity(), "llhy_pay_confirm", "id"));
        // For example, product "Gems" at price 6 gives the label "Gems ¥6".
        payBtn.setText(payInfo.getProductName() + " ¥" + payInfo.getPrice());
        payBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        LiulianPayControl.getInstance().requestOrderByService(getActivity(), payInfo, new HttpCallBack<OrderInfo>() {
            @Override
            public void success(OrderInfo order) {
                // The order id from the first call feeds the second, together with the fixed
                // pay-type string.
                LiulianPayControl.getInstance().requestPayUrlFormServer("alipay", order.getOrderId(), LiulianPayDialog.this);
            }

            @Override
            public void fail(String msg) {
                LiulianPayDialog.this.fail(msg);
            }
        });
    }

    @Override
    public void success(FinalPayInfo info) {
        // Hands the returned pay URL to whichever activity handles ACTION_VIEW for it.
        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getPayUrl())));
    }

    @Override
    public void fail(String msg) {
        ToastUtils.toastShow(getActivity(), msg);
    }
}
