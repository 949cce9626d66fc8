/*
 * Tests registration against the stub server. fill() builds a fresh RegisterActivity, types a
 * username and password, presses register, and idles the main looper for a second. error() then
 * reads each field's inline message. A valid form must create the account and open a login screen
 * already filled with the same credentials. Invalid input must show an inline message without
 * starting a request. A username already taken must show the server's message.
 */
package com.velterix.customer.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.velterix.common.rest.param.UserLoginParam;
import com.velterix.customer.R;
import com.velterix.customer.ServerTest;
import com.velterix.customer.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RegisterJobTest extends ServerTest {

    /**
     * Each call builds a new activity, so fields and loading state never carry over between calls;
     * the one-second idle runs validation and any delayed main-thread work before returning.
     */
    private RegisterActivity fill(String username, String password) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtId)).setText(username);
        ((EditText) activity.findViewById(R.id.edtPassword)).setText(password);
        activity.findViewById(R.id.btnRegister).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static String error(RegisterActivity activity, int field) {
        // The message is read from the TextInputLayout two parents up from the EditText; the
        // result is null when no error is set, so assertNull works on it.
        CharSequence error = ((TextInputLayout) activity.findViewById(field).getParent().getParent()).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void registerCreatesAccountAndOpensFilledLogin() {
        RegisterActivity activity = fill("bobby01", "654321");
        // Waits until some activity has been started, so startedFrom finds the login intent.
        waitFor("login screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        LoginActivity login = startedFrom(activity, LoginActivity.class);
        assertEquals("bobby01", ((EditText) login.findViewById(R.id.edtId)).getText().toString());
        assertEquals("654321", ((EditText) login.findViewById(R.id.edtPassword)).getText().toString());
        // Logging in with the new credentials through the API must succeed and return the same
        // username, which shows the account exists on the server.
        assertEquals("bobby01", component().provideShipmeApi().authenticateCustomer(
                new UserLoginParam("bobby01", "654321")).toBlocking().first().getCustomer().getUsername());
    }

    @Test
    public void invalidInputShowsInlineMessageAndSendsNothing() {
        RegisterActivity activity = fill("bobby02", "abc12");
        assertEquals(app.getString(R.string.password_invalid), error(activity, R.id.edtPassword));
        assertNull(error(activity, R.id.edtId));
        // Loading stays false, so validation stopped the attempt before any request was made.
        assertFalse(activity.viewModel.loading.get());
        // Here the password passes and the username fails the username_invalid rule, so the error
        // moves to the id field.
        activity = fill("bob", "123456");
        assertEquals(app.getString(R.string.username_invalid), error(activity, R.id.edtId));
        assertFalse(activity.viewModel.loading.get());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void takenUsernameShowsServerMessage() {
        // loggedIn first creates this username, so registering it again is refused by the server,
        // which supplies the message.
        loggedIn("bobby03", "123456");
        RegisterActivity activity = fill("bobby03", "111111");
        waitFor("toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Username already taken", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
