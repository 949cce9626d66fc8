/*
 * Tests the login screen as a user drives it: successful logins and where they lead, and refusals
 * for a wrong password, a shipper account and an invalid username. login builds the screen, types
 * both fields and presses the button, returning the activity for later checks. waitNext waits for
 * the screen that login starts and consumes its intent. loggedIn creates the account and a
 * session, so the tests remove the stored session before logging in through the screen.
 */
package com.velterix.customer.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.velterix.common.config.Role;
import com.velterix.common.model.AddressType;
import com.velterix.common.rest.param.AddressParam;
import com.velterix.common.rest.param.UserRegisterParam;
import com.velterix.customer.R;
import com.velterix.customer.ServerTest;
import com.velterix.customer.ui.home.HomeActivity;
import com.velterix.customer.ui.misc.UpdateAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginJobTest extends ServerTest {

    /** Fills in and presses the login screen, as a user does. */
    public static LoginActivity login(String username, String password) {
        // setup takes the screen through create, start and resume, so its views and listeners
        // exist before the fields are typed.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtId)).setText(username);
        ((EditText) activity.findViewById(R.id.edtPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    private Intent waitNext(LoginActivity activity) {
        waitFor("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loginStoresSessionThenAsksForAddressOrGoesHome() {
        long id = loggedIn("carol01", "123456").getCustomer().getId();
        // Removing both the session and the stored customer makes the login store them afresh.
        component().provideSessionManager().remove();
        component().provideCustomerManager().delete();
        Intent next = waitNext(login("carol01", "123456"));
        // Without a default address, the login goes to the address screen with the name-and-phone
        // flag set.
        assertEquals(UpdateAddressActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isUpdateNamePhone", false));
        assertEquals(id, component().provideCustomerManager().get().getId());
        long address = component().provideShipmeApi().createDefaultAddress(new AddressParam("Lê Lợi", "12",
                "Quận 1", "Hồ Chí Minh", "Carol", "0901234567", 10.7725, 106.699, AddressType.FROM))
                .toBlocking().first().getId();

        // Once a default address exists, logging in goes to Home and stores that address as the
        // default sender.
        component().provideSessionManager().remove();
        next = waitNext(login("carol01", "123456"));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(address, component().provideConfigManager().getDefaultFromAddress().getId());
    }

    @Test
    public void refusedLoginsShowTheirMessage() {
        loggedIn("carol02", "123456");
        component().provideSessionManager().remove();
        LoginActivity activity = login("carol02", "999999");
        waitFor("toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast());

        // A shipper account is registered with the same password to check that its role is
        // refused.
        component().provideShipmeApi().register(new UserRegisterParam.Builder().setUsername("shipper01")
                .setPassword("123456").setRole(Role.SHIPPER).build()).toBlocking().first();
        // Resetting toasts makes the next wait see the new message, not the earlier one.
        ShadowToast.reset();
        activity = login("shipper01", "123456");
        waitFor("toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.wrong_account), ShadowToast.getTextOfLatestToast());
        // A refused role leaves no session and starts no screen.
        assertNull(component().provideSessionManager().get());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity = login("ab", "123456");
        // The short username is rejected on the screen itself: after a second of looper time the
        // error sits on the TextInputLayout two levels above the field, and loading is off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(app.getString(R.string.username_invalid),
                ((TextInputLayout) activity.findViewById(R.id.edtId).getParent().getParent()).getError().toString());
        assertFalse(activity.viewModel.loading.get());
    }
}
