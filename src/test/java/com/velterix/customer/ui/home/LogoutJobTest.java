/*
 * Checks logout from the Home drawer, both confirmed and declined, online and offline.
 * confirmLogout picks the drawer item, shows the confirmation dialog and presses one of its
 * buttons, idling the main looper after each step because the dialog and its result are posted.
 * The tests compare the stored session, the stored customer and the server's answer for the old
 * token.
 */
package com.velterix.customer.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;

import com.velterix.customer.R;
import com.velterix.customer.ServerTest;
import com.velterix.customer.ui.profile.ChangePasswordJobTest;
import com.velterix.customer.ui.tutorial.TutorialActivity;

import org.junit.Test;

public class LogoutJobTest extends ServerTest {

    @Test
    public void logoutRevokesTokenAndReturnsToTutorial() throws Exception {
        String token = loggedIn("leaver01", "123456").getToken();
        HomeActivity home = launch(HomeActivity.class, HomeActivity.getCallingIntent(app));
        confirmLogout(home, R.id.btnRight);
        waitFor("logged out", () -> component().provideSessionManager().get() == null);
        assertNull(component().provideCustomerManager().get());
        // After logout the server answers the old token with HTTP 401, so the token was revoked on
        // the server and not only dropped locally.
        assertEquals("HTTP 401", ChangePasswordJobTest.detail(server, token));
        TutorialActivity tutorial = startedFrom(home, TutorialActivity.class);
        // Once the session is gone, the tutorial opens no further screen.
        assertNull(shadowOf(tutorial).getNextStartedActivity());
    }

    @Test
    public void noKeepsUserAndOfflineLogoutStillClearsSession() throws Exception {
        String token = loggedIn("leaver02", "123456").getToken();
        HomeActivity home = launch(HomeActivity.class, HomeActivity.getCallingIntent(app));
        confirmLogout(home, R.id.btnLeft);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("confirm_logout_dialog"));
        assertEquals(token, component().provideSessionManager().get().getToken());
        assertNotNull(component().provideCustomerManager().get());
        // Declining keeps the token valid on the server.
        assertNotEquals("HTTP 401", ChangePasswordJobTest.detail(server, token));

        // With the server down the revoke request cannot succeed, yet the local session and
        // customer are still cleared and the tutorial is opened.
        server.shutdown();
        confirmLogout(home, R.id.btnRight);
        waitFor("logged out", () -> component().provideSessionManager().get() == null);
        assertNull(component().provideCustomerManager().get());
        startedFrom(home, TutorialActivity.class);
    }

    private static void confirmLogout(HomeActivity home, int button) {
        NavigationView drawer = home.findViewById(R.id.nvView);
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("confirm_logout_dialog");
        dialog.getView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
