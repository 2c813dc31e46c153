/*
 * Exercises the payment-result, pay-dialog and real-name dialog flows under Robolectric against a
 * MockWebServer that replays queued JSON replies in order. Each test queues replies, acts on the
 * SDK or its views, then polls until the asynchronous callback has landed on the main looper.
 */
package com.game.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.game.sdk.center.*;
import com.game.sdk.dialog.UserFcmDialog;
import com.game.sdk.entity.*;
import com.game.sdk.net.callback.HttpCallBack;
import com.game.sdk.net.model.LoginReturn;
import com.game.sdk.net.service.BaseService;
import com.game.sdk.util.RUtil;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * One-slot holder that callback lambdas can write into, since they cannot assign a local
     * variable.
     */
    private final String[] got = new String[1];
    private Activity activity;

    @Before
    public void setUp() {
        // Points both addresses at the mock server and seeds a platform and a logged-in user (uid
        // 7, fcm "0") before each test.
        BaseService.URL = "http://localhost:" + server.getPort();
        BaseService.BaseUrl = BaseService.URL + "/api";
        LiulianSdkCenter.getInstance().setmPlatFormInfo(new PlatFormInfo(1, 2, 3));
        LiulianSdkCenter.getInstance().setLoginInfo(new LoginReturn("7", "player", "tok", "0"));
        activity = Robolectric.setupActivity(Activity.class);
    }

    private void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    /**
     * Calls result until it returns non-null, at most 200 times with 20 ms pauses, idling the main
     * looper each time so posted Handler work runs; it returns null if time runs out.
     */
    private <T> T await(Callable<T> result) throws Exception {
        T value = null;
        for (int i = 0; i < 200 && (value = result.call()) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return value;
    }

    /**
     * Shows the dialog only when it has no view, which includes after a dismiss, then finds a
     * child by resource name.
     */
    private View find(DialogFragment dialog, String id) {
        if (dialog.getView() == null) {
            dialog.show(activity.getFragmentManager(), null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return dialog.getView().findViewById(RUtil.getRInfo(activity, id, "id"));
    }

    @Test
    public void payResultHandsOnMsg() throws Exception {
        answer("{\"code\":1,\"msg\":\"paid\"}");
        LiulianPayControl.getInstance().checkOrderPayResult("o1", new HttpCallBack<String>() {
            public void success(String msg) {
                got[0] = msg;
            }

            public void fail(String msg) {
            }
        });
        assertEquals("paid", await(() -> got[0]));
    }

    @Test
    public void payDialogOpensPayPage() throws Exception {
        // Replies are consumed in order: the order and the pay URL for the first click, then an
        // error for the second click.
        answer("{\"code\":1,\"data\":{\"orderId\":\"o1\"}}");
        answer("{\"code\":1,\"data\":{\"payUrl\":\"https://pay.example/o1\"}}");
        answer("{\"code\":0,\"msg\":\"no login\"}");
        LiulianPayInfo info = new LiulianPayInfo(6, "", "r", "1", 2, "s1", "S", "p1", "Gems");
        View pay = find(LiulianPayControl.getInstance().createPayDialog(activity, info), "llhy_pay_confirm");
        pay.performClick();
        // The first click must end with an activity started on the returned URL, and the first
        // request must have hit the add-order path.
        assertEquals("https://pay.example/o1", await(() -> shadowOf(activity).getNextStartedActivity()).getDataString());
        assertEquals("/api/member/addOrder", server.takeRequest().getPath());
        // With login cleared, the second click is expected to show both the server's error text
        // and a fixed local toast.
        LiulianSdkCenter.getInstance().setLoginInfo(null);
        pay.performClick();
        assertTrue(await(() -> ShadowToast.showedToast("no login") ? true : null));
        assertTrue(ShadowToast.showedToast("请重新登录再操作"));
    }

    @Test
    public void fcmDialogAuthenticates() throws Exception {
        // The first reply fails and the second succeeds; the listener records the code followed by
        // the message.
        answer("{\"code\":0,\"msg\":\"bad id\"}");
        answer("{\"code\":1,\"msg\":\"ok\"}");
        UserFcmDialog dialog = new UserFcmDialog();
        dialog.setListener((code, msg) -> got[0] = code + msg);
        ((EditText) find(dialog, "llhy_et_fcm_name")).setText("Li Lei");
        ((EditText) find(dialog, "llhy_et_fcm_number")).setText("110101199001011234");
        find(dialog, "llhy_fcm_confirm").performClick();
        // A failure must reach the listener as code 0 with a fixed message rather than the
        // server's, and must close the dialog.
        assertEquals("0未实名认证成功", await(() -> got[0]));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        got[0] = null;
        find(dialog, "llhy_fcm_confirm").performClick();
        assertEquals("1实名认证成功", await(() -> got[0]));
        // Success must give code 1, store fcm "1" on the login and leave no dialog showing.
        assertEquals("1", LiulianSdkCenter.getInstance().getLoginInfo().getFcm());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}
