/*
 * Runs the Shipme API client that App builds against a test server. One case checks that a 401 on
 * a logged-in session shows the generic error toast and opens ExpireSessionActivity from the
 * resumed screen. The other checks that other failures reach the caller with the server's message
 * and post no bus event. errorOf turns an Observable into its error message.
 */
package com.velterix.common.di.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.ChangePasswordParam;
import com.velterix.common.rest.param.UpdateCustomerParam;
import com.velterix.customer.R;
import com.velterix.customer.ServerTest;
import com.velterix.customer.ui.expiresession.ExpireSessionActivity;
import com.velterix.customer.ui.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/** The Shipme client as App builds it: failed answers reach the callers, a 401 expires the session. */
public class NetModuleTest extends ServerTest {

    @Test
    public void revokedTokenErrsAndOpensExpireSessionFromTheResumedScreen() {
        loggedIn("expired01", "123456");
        ShipmeApi api = component().provideShipmeApi();
        // Sets the server-side name to Bob, so the profile screen's field has a known value to
        // wait for.
        api.updateCustomerProfile(new UpdateCustomerParam("bob@x.vn", "Bob", "0909")).toBlocking().first();
        ProfileActivity profile = launch(ProfileActivity.class, ProfileActivity.getCallingIntent(app));
        EditText name = profile.findViewById(R.id.etName);
        waitFor("the profile", () -> "Bob".equals(name.getText().toString()));
        // After logout the stored token is expected to stop working, so the next profile update
        // should fail.
        api.logout().toBlocking().first();
        name.setText("Bobby");
        profile.findViewById(R.id.btnUpdateProfile).performClick();
        // Both effects must appear: the error toast from the failed call and a started
        // ExpireSessionActivity.
        waitFor("the error toast and the session-expired screen",
                () -> ShadowToast.getTextOfLatestToast() != null && shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals("Có lỗi xảy ra vui lòng thử lại", ShadowToast.getTextOfLatestToast());
        assertEquals(ExpireSessionActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failuresWithoutAnExpiredSessionOnlyGiveTheServersMessage() {
        ShipmeApi api = component().provideShipmeApi();
        List<Object> events = new ArrayList<>();
        // Collects every bus event from here on, so the final check can prove that none was
        // posted.
        component().provideRxBus().toObserverable().subscribe(events::add);
        // Without a login the request fails, and the server's own message reaches the caller.
        assertEquals("Missing token", errorOf(api.getCustomerInfo()));
        loggedIn("wrongpw01", "123456");
        assertEquals("Wrong current password", errorOf(api.changePassword(new ChangePasswordParam("000000", "111111"))));
        assertTrue("no session-expired event without a 401 on a session: " + events, events.isEmpty());
        // The session survives a failure that is not a 401.
        assertNotNull(component().provideSessionManager().get());
    }

    /**
     * Relies on the call finishing inside subscribe; a success becomes an AssertionError, so its
     * message makes the caller's comparison fail.
     */
    private static String errorOf(Observable<?> call) {
        Throwable[] error = new Throwable[1];
        call.subscribe(result -> error[0] = new AssertionError("succeeded: " + result), e -> error[0] = e);
        return error[0].getMessage();
    }
}
