/*
 * Tests the profile screen against the stub server. The account's profile and default address are
 * set through the API first, so the screen must show server data when it loads. The tests then
 * edit fields, toggle the notification switch, and compare the app's managers with the server's
 * state. They also stop the server to check that a failed switch toggle reverts both the setting
 * and the switch. Finally they check that the switch still works after the profile itself failed
 * to load.
 */
package com.velterix.customer.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.model.AddressType;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.AddressParam;
import com.velterix.common.rest.param.UpdateCustomerParam;
import com.velterix.customer.R;
import com.velterix.customer.ServerTest;
import com.velterix.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class ProfileJobTest extends ServerTest {

    @Test
    public void profileLoadsUpdatesAndSwitchesNotification() throws Exception {
        String token = loggedIn("profile01", "123456").getToken();
        ShipmeApi api = component().provideShipmeApi();
        // The profile and the default from-address are set on the server before the screen opens,
        // so the fields below can only be filled by a load from the server.
        api.updateCustomerProfile(new UpdateCustomerParam("an@mail.vn", "Nguyen An", "0901234567")).toBlocking().first();
        api.createDefaultAddress(new AddressParam("Kim Ma", "12", "Ba Đình", "Hà Nội", "An", "0901234567",
                21.03, 105.81, AddressType.FROM)).toBlocking().first();
        ProfileActivity activity = launch(ProfileActivity.class, ProfileActivity.getCallingIntent(app));
        TextView name = activity.findViewById(R.id.etName);
        waitFor("profile", () -> "Nguyen An".equals(name.getText().toString()));
        assertEquals("0901234567", text(activity, R.id.etPhone));
        assertEquals("an@mail.vn", text(activity, R.id.etEmail));
        // The address line is street number and street name, then district, then city, joined by
        // commas.
        assertEquals("12 Kim Ma, Ba Đình, Hà Nội", text(activity, R.id.etAddress));

        // The padding spaces test trimming: the server and the customer manager must both end up
        // with the trimmed name.
        name.setText(" Tran Binh ");
        activity.findViewById(R.id.btnUpdateProfile).performClick();
        waitFor("update", () -> "Cập nhật tài khoản thành công".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Tran Binh", api.getCustomerInfo().toBlocking().first().getFullName());
        assertEquals("Tran Binh", component().provideCustomerManager().get().getFullName());

        ConfigManager config = component().provideConfigManager();
        // One click turns notifications off; the config manager must show this, and so must the
        // server's raw account JSON.
        activity.findViewById(R.id.scNotification).performClick();
        waitFor("notification off", () -> !config.isNotificationEnable());
        // Reuses ChangePasswordJobTest.detail to read the account JSON the server holds for this
        // token.
        assertFalse(new JsonParser().parse(ChangePasswordJobTest.detail(server, token))
                .getAsJsonObject().get("notification").getAsBoolean());
    }

    @Test
    public void emptyFieldsAreRefusedAndFailuresKeepState() throws Exception {
        loggedIn("profile02", "123456");
        ShipmeApi api = component().provideShipmeApi();
        api.updateCustomerProfile(new UpdateCustomerParam("an@mail.vn", "Nguyen An", "0901234567")).toBlocking().first();
        ProfileActivity activity = launch(ProfileActivity.class, ProfileActivity.getCallingIntent(app));
        TextView name = activity.findViewById(R.id.etName);
        waitFor("profile", () -> "Nguyen An".equals(name.getText().toString()));
        // Each row leaves exactly one of name, phone and email empty and gives the expected toast;
        // the phone row uses a single space, so a blank-only phone counts as empty.
        String[][] cases = {{"", "0901", "a@b.vn", "Vui lòng nhập tên"}, {"An", " ", "a@b.vn", "Vui lòng nhập số điện thoại"},
                {"An", "0901", "", "Vui lòng nhập email"}};
        for (String[] c : cases) {
            name.setText(c[0]);
            ((TextView) activity.findViewById(R.id.etPhone)).setText(c[1]);
            ((TextView) activity.findViewById(R.id.etEmail)).setText(c[2]);
            activity.findViewById(R.id.btnUpdateProfile).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No refused update may reach the server, so the name loaded at the start is unchanged.
        assertEquals("Nguyen An", api.getCustomerInfo().toBlocking().first().getFullName());

        // With the server stopped the switch call fails; both the stored setting and the switch
        // must go back to on.
        server.shutdown();
        activity.findViewById(R.id.scNotification).performClick();
        waitFor("revert", () -> "Có lỗi xảy ra vui lòng thử lại".equals(ShadowToast.getTextOfLatestToast()));
        // Runs the remaining main-looper work before the switch state is read, so the state
        // checked is the final one.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(component().provideConfigManager().isNotificationEnable());
        assertTrue(((CompoundButton) activity.findViewById(R.id.scNotification)).isChecked());
    }

    @Test
    public void switchWorksAfterTheProfileFailedToLoad() throws Exception {
        loggedIn("profile03", "123456");
        // The server is stopped before launch, so loading the profile fails and shows the
        // load-error toast.
        server.shutdown();
        ProfileActivity activity = launch(ProfileActivity.class, ProfileActivity.getCallingIntent(app));
        waitFor("load failed", () -> "Có lỗi xảy ra khi tải dữ liệu vui lòng thử lại".equals(ShadowToast.getTextOfLatestToast()));
        // A new StubServer is started and loggedIn runs again for the same user, so the switch
        // call has a server and an account to reach.
        server = new StubServer();
        server.start();
        loggedIn("profile03", "123456");
        // The switch must still turn notifications off even though the profile was never loaded.
        activity.findViewById(R.id.scNotification).performClick();
        waitFor("notification off", () -> !component().provideConfigManager().isNotificationEnable());
    }

    private static String text(ProfileActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
