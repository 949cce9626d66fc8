/*
 * Checks that a request refused with 401 while Home is open sends the user through the
 * session-expired screen to the tutorial. The token is revoked on the server, a refresh makes Home
 * send a request that fails, and Home restarts the task with the expiry screen. Accepting that
 * screen's dialog clears the stored session and customer.
 */
package com.velterix.customer.ui.expiresession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.velterix.customer.ServerTest;
import com.velterix.customer.ui.home.HomeActivity;
import com.velterix.customer.ui.home.HomeViewModel;
import com.velterix.customer.ui.tutorial.TutorialActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ExpireSessionJobTest extends ServerTest {

    @Test
    public void revokedTokenLeadsToExpiryDialogThenTutorial() {
        loggedIn("erin01", "123456");
        HomeActivity home = launch(HomeActivity.class, HomeActivity.getCallingIntent(app));
        // Revoked once Home listens for the 401: its bus subscription starts just after its first load is sent.
        component().provideShipmeApi().logout().toBlocking().first();
        ((HomeViewModel) getField(home, "viewModel")).onRefreshListener.onRefresh();
        waitFor("expiry screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        // Masking with both flags checks that NEW_TASK and CLEAR_TASK are both set, while still
        // allowing other flags.
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(clearTask, shadowOf(home).peekNextStartedActivity().getFlags() & clearTask);
        ExpireSessionActivity expire = startedFrom(home, ExpireSessionActivity.class);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Phiên làm việc đã hết. Vui lòng đăng nhập lại",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's work is posted to the main looper, so the looper is run before the started
        // screen is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(expire).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(expire.isFinishing());
        waitFor("session cleared", () -> component().provideSessionManager().get() == null
                && component().provideCustomerManager().get() == null);
        // With the session gone the tutorial opens no further screen.
        assertNull(shadowOf(launch(TutorialActivity.class, next)).getNextStartedActivity());
    }
}
