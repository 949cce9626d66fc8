/*
 * Tests the change-password screen against the stub server. submit() launches the activity, fills
 * the current, new and repeated password fields and presses done. The tests then check the toast,
 * the token held by the session manager, and what the server itself answers for a token through
 * detail(). A successful change must replace the session and invalidate the old token. The
 * client-side checks must fire in a fixed order, and a server refusal must leave the session
 * untouched.
 */
package com.velterix.customer.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.velterix.common.rest.param.UserLoginParam;
import com.velterix.customer.R;
import com.velterix.customer.ServerTest;
import com.velterix.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ChangePasswordJobTest extends ServerTest {

    @Test
    public void changedPasswordReplacesSession() throws Exception {
        String oldToken = loggedIn("secret01", "123456").getToken();
        ChangePasswordActivity activity = submit("123456", "654321", "654321");
        waitFor("finish", activity::isFinishing);
        assertEquals("Cập nhật mật khẩu thành công", ShadowToast.getTextOfLatestToast());
        // The session manager must now hold a different token, and the server must answer the old
        // one with a 401.
        String newToken = component().provideSessionManager().get().getToken();
        assertNotEquals(oldToken, newToken);
        assertEquals("HTTP 401", detail(server, oldToken));
        assertEquals("secret01", component().provideShipmeApi().getCustomerInfo().toBlocking().first().getUsername());
        // Logging in with the new password must work; toBlocking().first() throws if the call
        // fails, which fails the test.
        component().provideShipmeApi().authenticateCustomer(new UserLoginParam("secret01", "654321")).toBlocking().first();
    }

    @Test
    public void checksRunInOrderAndRefusalKeepsSession() throws Exception {
        String token = loggedIn("secret02", "123456").getToken();
        // Each row is current, new, repeat and the expected toast; each row passes every earlier
        // check and breaks just the next one, so the rows only pass if the checks run in this
        // order.
        String[][] cases = {{"", "", "", "Vui lòng nhập mật khẩu hiện tại"}, {"123456", "", "x", "Mật khẩu mới không được trống"},
                {"123456", "abc12", "x", app.getString(R.string.password_invalid)},
                {"123456", "654321", "654322", "Mật khẩu mới không khớp"}};
        for (String[] c : cases) {
            ChangePasswordActivity activity = submit(c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
        // This submission passes every local check but gives a wrong current password, so only the
        // server can refuse it.
        ChangePasswordActivity activity = submit("111111", "654321", "654321");
        waitFor("refusal", () -> "Cập nhật mật khẩu thất bại, vui long thử lại".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The refusal must neither replace the stored token nor make the server reject it.
        assertEquals(token, component().provideSessionManager().get().getToken());
        assertNotEquals("HTTP 401", detail(server, token));
    }

    /**
     * Does not wait for the screen to finish; each caller waits or asserts as its case needs.
     */
    private ChangePasswordActivity submit(String current, String fresh, String again) {
        ChangePasswordActivity activity = launch(ChangePasswordActivity.class, ChangePasswordActivity.getCallingIntent(app));
        ((TextView) activity.findViewById(R.id.etCurrentPassword)).setText(current);
        ((TextView) activity.findViewById(R.id.etNewPassword)).setText(fresh);
        ((TextView) activity.findViewById(R.id.etReNewPassword)).setText(again);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.mniDone));
        return activity;
    }

    /** The account detail as the backend gives it for a token, or "HTTP code" when refused. */
    public static String detail(StubServer server, String token) throws IOException {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "api/account/detail")
                .header("Authorization", "Bearer " + token).build()).execute()) {
            return r.isSuccessful() ? r.body().string() : "HTTP " + r.code();
        }
    }
}
