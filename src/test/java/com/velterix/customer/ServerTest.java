/*
 * Base class for tests that talk to the stub backend. A fresh StubServer starts before each test
 * and shuts down after it, and the app's objects are reached through component(). The helpers log
 * an account in and store it the way the app does, wait for background work while pumping the main
 * looper, and follow activity launches.
 */
package com.velterix.customer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velterix.common.App;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.config.SessionManager;
import com.velterix.common.di.component.AppComponent;
import com.velterix.common.model.CustomerLoginResult;
import com.velterix.common.rest.param.UserLoginParam;
import com.velterix.common.rest.param.UserRegisterParam;
import com.velterix.common.config.Role;
import com.velterix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the stand-in backend of stubs/server on the port the app's
 * settings name (res/values/settings.xml).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * Replaced for every test, so requests recorded in one test never reach the next.
     */
    protected StubServer server;
    protected App app;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        server.start();
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected AppComponent component() {
        return app.getAppComponent();
    }

    /** Runs the main looper until the condition holds; the app's calls run on real background threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Fifteen seconds from now; past that point the loop fails the test instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling first lets results that background threads posted to the main thread run
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop ends here on timeout.
                fail("timed out waiting for " + what);
            }
            try {
                // A short sleep between checks gives background threads time to make progress.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Interruption becomes a test failure because this method declares no checked
                // exceptions.
                throw new AssertionError(e);
            }
        }
    }

    /** Registers an account on the backend and logs it in the way the login screen stores it. */
    protected CustomerLoginResult loggedIn(String username, String password) {
        // Registration runs before login so that the account exists on the freshly started server.
        component().provideShipmeApi().register(new UserRegisterParam.Builder()
                .setUsername(username).setPassword(password).setRole(Role.CUSTOMER).build())
                .toBlocking().first();
        CustomerLoginResult result = component().provideShipmeApi()
                .authenticateCustomer(new UserLoginParam(username, password)).toBlocking().first();
        SessionManager sessionManager = component().provideSessionManager();
        // The session is stored and then the customer, so later API calls and screens see a
        // logged-in user.
        sessionManager.update(result);
        CustomerManager customerManager = component().provideCustomerManager();
        customerManager.saveUser(result.getCustomer());
        return result;
    }

    /** The activity the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A startedFrom(Activity from, Class<A> type) {
        // getNextStartedActivity takes the intent off the recorded queue, so each call checks the
        // next launch.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            // Fails when nothing was started or a different class was targeted; a null intent
            // prints as "null".
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return launch(type, intent);
    }

    protected <A extends Activity> A launch(Class<A> type, Intent intent) {
        // setup takes the activity through creation to resumed and visible; idling afterwards runs
        // what those callbacks posted.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }
}
