/*
 * Exercises the home screen against the test server: the active-shipment list and its refresh, the
 * news shown when the list is empty, navigation to every drawer and toolbar destination, and the
 * confirm-before-close dialog. rows and pullToRefresh read the list and fire the refresh through
 * the data binding. started consumes the next started intent, so each check sees only the screen
 * just opened. answerCloseDialog presses back and answers the dialog.
 */
package com.velterix.customer.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velterix.common.model.Shipment;
import com.velterix.common.ui.base.CloseActivity;
import com.velterix.customer.R;
import com.velterix.customer.ServerTest;
import com.velterix.customer.ui.address.AddressActivity;
import com.velterix.customer.ui.bank.BankActivity;
import com.velterix.customer.ui.create.submit.SubmitShipmentActivity;
import com.velterix.customer.ui.history.HistoryActivity;
import com.velterix.customer.ui.manager.ManagerActivity;
import com.velterix.customer.ui.profile.ProfileActivity;
import com.velterix.customer.ui.promotion.PromotionActivity;
import com.velterix.customer.ui.tracking.TrackingActivity;
import com.velterix.customer.ui.tracking.TrackingJobTest;
import com.velterix.customer.ui.transaction.TransactionActivity;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

public class HomeJobTest extends ServerTest {

    private static int rows(HomeActivity home) {
        RecyclerView.Adapter<?> adapter = home.binding.rvContainer.getAdapter();
        // A missing adapter gives -1, so a wait for 0 rows is not met before the list has loaded.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static void pullToRefresh(HomeActivity home) {
        // The listener is read from the layout's private field and called directly, the same call
        // a swipe gesture would make.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(home.binding.swipeRefreshLayout, "mListener");
        listener.onRefresh();
    }

    private static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void listsActiveShipmentsAndOpensScreens() {
        loggedIn("home01", "123456");
        Shipment first = TrackingJobTest.newShipment(component().provideShipmeApi());
        HomeActivity home = launch(HomeActivity.class, HomeActivity.getCallingIntent(app));
        waitFor("active shipments", () -> rows(home) == 1);
        // With a shipment listed, the news block stays hidden.
        assertEquals(View.GONE, home.binding.llNews.getVisibility());
        assertEquals(app.getString(R.string.hello_name, "home01"),
                ((TextView) home.binding.nvView.findViewById(R.id.tvUsername)).getText().toString());

        TrackingJobTest.newShipment(component().provideShipmeApi());
        pullToRefresh(home);
        waitFor("refreshed list", () -> rows(home) == 2);

        RecyclerView list = home.binding.rvContainer;
        // Child 1 holds the first shipment, so the newer one is listed above it.
        list.getChildAt(1).performClick();
        Intent tracking = shadowOf(home).getNextStartedActivity();
        assertEquals(TrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals(first.getId(), ((Shipment) Parcels.unwrap(tracking.getParcelableExtra("shipment"))).getId());

        NavigationView drawer = home.binding.nvView;
        int[] items = {R.id.nav_shipment_manager, R.id.nav_address_book, R.id.nav_history_shipment, R.id.nav_transaction,
                R.id.nav_promotion, R.id.nav_profile, R.id.nav_bank_profile};
        Class<?>[] screens = {ManagerActivity.class, AddressActivity.class, HistoryActivity.class,
                TransactionActivity.class, PromotionActivity.class,
                ProfileActivity.class, BankActivity.class};
        // items and screens are paired by index; each menu action must start the matching screen,
        // and started consumes that intent so it cannot satisfy the next check.
        for (int i = 0; i < items.length; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), started(home));
        }
        home.onOptionsItemSelected(new RoboMenuItem(R.id.mniProfile));
        assertEquals(ProfileActivity.class.getName(), started(home));
        home.findViewById(R.id.btnCreateShipment).performClick();
        assertEquals(SubmitShipmentActivity.class.getName(), started(home));
    }

    @Test
    public void newsWhenNoneAndFailedLoadKeepsList() throws Exception {
        loggedIn("home02", "123456");
        HomeActivity home = launch(HomeActivity.class, HomeActivity.getCallingIntent(app));
        // The test waits until news has loaded; at that point the list is empty and the news block
        // is shown.
        waitFor("news", () -> home.viewModel.getModel().getNews() != null);
        assertEquals(0, rows(home));
        assertEquals(View.VISIBLE, home.binding.llNews.getVisibility());
        assertEquals("Chào mừng đến với Velterix", ((TextView) home.binding.llNews.getChildAt(0)).getText().toString());

        // Shutting the server down makes the next refresh fail.
        server.shutdown();
        pullToRefresh(home);
        // A failed refresh still clears loading and stops the spinner, while the empty list and
        // the news stay as they were.
        waitFor("refresh ended", () -> !home.viewModel.loading.get());
        assertFalse(home.binding.swipeRefreshLayout.isRefreshing());
        assertEquals(0, rows(home));
        assertEquals(View.VISIBLE, home.binding.llNews.getVisibility());
    }

    private static void answerCloseDialog(HomeActivity home, int button) {
        // Back does not finish Home; it only posts the confirmation dialog, which idling the
        // looper then shows.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("confirm_close_app");
        assertFalse(home.isFinishing());
        dialog.getView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        loggedIn("home03", "123456");
        HomeActivity home = launch(HomeActivity.class, HomeActivity.getCallingIntent(app));
        // The left button dismisses the dialog and leaves Home open with nothing started.
        answerCloseDialog(home, R.id.btnLeft);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("confirm_close_app"));
        assertFalse(home.isFinishing());
        assertNull(started(home));

        // The right button finishes Home and starts CloseActivity.
        answerCloseDialog(home, R.id.btnRight);
        assertTrue(home.isFinishing());
        Intent close = shadowOf(home).getNextStartedActivity();
        assertEquals(CloseActivity.class.getName(), close.getComponent().getClassName());
        // CloseActivity finishes itself when started with Home's close intent, but stays open when
        // launched with a plain intent.
        assertTrue(Robolectric.buildActivity(CloseActivity.class, close).create().get().isFinishing());
        assertFalse(Robolectric.buildActivity(CloseActivity.class).create().get().isFinishing());
    }
}
