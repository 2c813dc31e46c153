/*
 * Real-name verification dialog: initView finds the close icon, name field, ID field and confirm
 * button by resource name and routes their clicks to onClick. Confirm checks the input, shows a
 * loading dialog and sends the logged-in user's name and uid with the entered name and ID through
 * the login control. The reply closes the loader, toasts the server message and reports 1 or 0 to
 * the optional listener. On success it also sets the stored login info's fcm flag to "1" and
 * closes the dialog. setListener must be called before confirm for the result to reach the caller.
 */
package com.game.sdk.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.game.sdk.center.LiulianLoginControl;
import com.game.sdk.center.LiulianSdkCenter;
import com.game.sdk.interfaces.LiulianFcmListener;
import com.game.sdk.net.callback.HttpCallBack;
import com.game.sdk.net.model.LoginReturn;
import com.game.sdk.util.RUtil;
import com.game.sdk.view.LoadingDialog;

public class UserFcmDialog extends BaseDialogFragment implements View.OnClickListener {

    private EditText realNameEt;

    private EditText idEt;

    private Button confirmBtn;

    private LiulianFcmListener listener;

    @Override
    public void initView(View view) {

        // Ids are looked up by name at run time through RUtil rather than through generated R
        // constants.
        llhy_close_img = view.findViewById(RUtil.getRInfo(getActivity(), "llhy_close_img", "id"));
        llhy_close_img.setOnClickListener(UserFcmDialog.this);

        realNameEt = view.findViewById(RUtil.getRInfo(getActivity(), "llhy_et_fcm_name", "id"));

        idEt = view.findViewById(RUtil.getRInfo(getActivity(), "llhy_et_fcm_number", "id"));

        confirmBtn = view.findViewById(RUtil.getRInfo(getActivity(), "llhy_fcm_confirm", "id"));
        confirmBtn.setOnClickListener(UserFcmDialog.this);
    }

    public void setListener(LiulianFcmListener listener) {
        this.listener = listener;
    }

    @Override
    public String getLayoutId() {
        // The layout is named by a string, like the view ids.
        return "llhy_dialog_fcm";
    }

    @Override
    public void onClick(View v) {
        if (v == llhy_close_img) {
            dismiss();
        } else if (v == confirmBtn) {

            // Login info is read up front because its uname and uid go into the verification
            // request.
            LoginReturn userInfo = LiulianSdkCenter.getInstance().getLoginInfo();

            final String realNameStr = realNameEt.getText().toString().trim();
            String idStr = idEt.getText().toString().trim();

            // Both fields are trimmed first, so input of only spaces counts as empty.
            if (!TextUtils.isEmpty(realNameStr) && !TextUtils.isEmpty(idStr)) {

                // Only length is checked: 17 or 18 characters pass, and "12345" is rejected with a
                // toast before any request is sent.
                if (idEt.getText().toString().length() < 17) {
                    Toast.makeText(getActivity(), "身份证号码不正确", Toast.LENGTH_SHORT).show();
                    return;
                }

                LoadingDialog.showDialogForLoading(getActivity());
                LiulianLoginControl.getInstance().userFcm(userInfo.getUname(), userInfo.getUid(), realNameStr, idStr,
                        new HttpCallBack<String>() {

                            @Override
                            public void fail(String msg) {
                                LoadingDialog.cancelDialogForLoading();
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                if (listener != null) {
                                    // Failure always reports status 0 with a fixed message; the
                                    // server's own message is only shown in the toast.
                                    listener.authentication(0, "未实名认证成功");
                                }
                            }

                            @Override
                            public void success(String msg) {
                                LoadingDialog.cancelDialogForLoading();
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                // Marks the shared login info as verified, so later reads of its
                                // fcm flag see "1" without a new login.
                                LiulianSdkCenter.getInstance().getLoginInfo().setFcm("1");
                                if (listener != null) {
                                    listener.authentication(1, "实名认证成功");
                                }
                                // The dialog closes only on success; after a failure it stays open
                                // so the user can retry.
                                dismiss();
                            }
                        });
            } else {
                Toast.makeText(getActivity(), "姓名或身份证id不能为空", Toast.LENGTH_SHORT).show();
            }

        }

    }

}
