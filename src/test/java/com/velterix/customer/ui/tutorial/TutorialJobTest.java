/*
 * Checks where the launcher tutorial sends the user. Without a session it shows five pages and
 * waits for a tap on login, register or Facebook. With a stored session it goes to the address
 * screen, or straight home once a default sender address is saved. The Facebook test relies on
 * LoginButton logging in as soon as it is tapped, after which the app is expected to create the
 * customer on the server.
 */
package com.velterix.customer.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.velterix.common.model.AddressType;
import com.velterix.common.model.Customer;
import com.velterix.common.rest.param.AddressParam;
import com.velterix.common.ui.base.CloseActivity;
import com.velterix.customer.R;
import com.velterix.customer.ServerTest;
import com.velterix.customer.ui.home.HomeActivity;
import com.velterix.customer.ui.login.LoginActivity;
import com.velterix.customer.ui.misc.UpdateAddressActivity;
import com.velterix.customer.ui.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TutorialJobTest extends ServerTest {

    private TutorialActivity tutorial() {
        // setup runs the activity through create, start and resume, so any redirect has already
        // been started when this returns.
        return Robolectric.buildActivity(TutorialActivity.class).setup().get();
    }

    /**
     * Pops the next started activity, so each call sees a new one; null when nothing was started.
     */
    private Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : shadowOf(intent).getIntentClass();
    }

    @Test
    public void launcherShowsFivePagesAndSignInChoices() {
        TutorialActivity activity = tutorial();
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.vpMain)).getAdapter().getCount());
        assertNull(next(activity));
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginActivity.class, next(activity));
        activity.findViewById(R.id.btnRegister).performClick();
        assertEquals(RegisterActivity.class, next(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnLoginViaFacebook).getVisibility());
    }

    @Test
    public void storedSessionGoesToAddressScreenThenHomeOrClose() {
        loggedIn("alice01", "123456");
        TutorialActivity activity = tutorial();
        // A session without a default address opens the address screen for a result, asking for
        // name and phone too.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UpdateAddressActivity.class, shadowOf(intent).getIntentClass());
        assertTrue(intent.getBooleanExtra("isUpdateNamePhone", false));
        // Returning RESULT_OK from that screen moves on to home.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent());
        assertEquals(HomeActivity.class, next(activity));

        activity = tutorial();
        intent = shadowOf(activity).getNextStartedActivity();
        // Cancelling the address screen closes the app through CloseActivity.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals(CloseActivity.class, next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedSessionWithDefaultAddressGoesHome() {
        loggedIn("alice02", "123456");
        // Saving a default sender address first is what skips the address screen.
        component().provideConfigManager().setDefaultFromAddress(component().provideShipmeApi()
                .createDefaultAddress(new AddressParam("Lê Lợi", "12", "Quận 1", "Hồ Chí Minh", "Alice",
                        "0901234567", 10.7725, 106.699, AddressType.FROM)).toBlocking().first());
        assertEquals(HomeActivity.class, next(tutorial()));
    }

    @Test
    public void facebookLoginCreatesCustomerThenAsksForAddress() {
        TutorialActivity activity = tutorial();
        activity.findViewById(R.id.btnLoginViaFacebook).performClick();
        // The button logs in synchronously, but the customer is created through the server, so
        // wait for the next screen.
        waitFor("address screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(UpdateAddressActivity.class, next(activity));
        assertNotNull(component().provideSessionManager().get());
        Customer customer = component().provideShipmeApi().getCustomerInfo().toBlocking().first();
        // The customer cached locally is the one the server reports for this session.
        assertEquals(customer.getId(), component().provideCustomerManager().get().getId());
        assertTrue(customer.isValid());
    }
}
