package com.velterix.customer.ui.create.address.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Geocoder;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.velterix.common.model.Address;
import com.velterix.common.view.PlaceAutoCompleteTextView;
import com.velterix.customer.R;
import com.velterix.customer.ui.create.CreateTest;
import com.velterix.customer.ui.create.address.input.address.InputAddressFragment;
import com.velterix.customer.ui.create.address.input.address2.InputAddress2Fragment;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class InputAddressJobTest extends CreateTest {

    /**
     * Waits for the activity's API client to connect, since place suggestions need it.
     */
    private InputAddressActivity open(boolean isFrom) {
        InputAddressActivity activity = launch(InputAddressActivity.class, InputAddressActivity.getCallingIntent(app, null, isFrom));
        waitFor("places connected", () -> activity.getGoogleApiClient().isConnected());
        return activity;
    }

    /**
     * Returns the view of the first attached fragment of the given tab type, or fails the test.
     */
    private static View tab(InputAddressActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void type(View tab, int id, String text) {
        ((TextView) tab.findViewById(id)).setText(text);
    }

    /** Searches "Le Loi" in tab one, picks the first suggestion and names the person. */
    private static void placeFilled(InputAddressActivity activity) {
        View tab = tab(activity, InputAddressFragment.class);
        PlaceAutoCompleteTextView street = tab.findViewById(R.id.pactStreet);
        // Builds a geocoder result and plants it on the shadow of the field's private geocoder.
        // The lookup after picking a suggestion then yields this street, district and city.
        android.location.Address geo = new android.location.Address(Locale.ROOT);
        geo.setFeatureName("12");
        geo.setThoroughfare("Lê Lợi");
        geo.setSubAdminArea("Quận 1");
        geo.setAdminArea("Hồ Chí Minh");
        geo.setLatitude(10.7725);
        geo.setLongitude(106.699);
        shadowOf((Geocoder) ReflectionHelpers.getField(street, "geocoder")).setFromLocation(new ArrayList<>(Collections.singletonList(geo)));
        street.setText("Le Loi");
        // Typing starts the suggestion search, so the wait needs at least one row before row 0 is
        // clicked.
        waitFor("suggestions", () -> street.getAdapter().getCount() > 0);
        street.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The city field fills only once place details have come back.
        waitFor("place details", () -> "Hồ Chí Minh".equals(((TextView) tab.findViewById(R.id.etCity)).getText().toString()));
        type(tab, R.id.etRecipient, "Bình");
        type(tab, R.id.etRecipientPhone, "0912345678");
    }

    private static Address result(Activity activity) {
        // Waits for the screen to finish, then requires RESULT_OK and unwraps the Parceler-wrapped
        // "address" extra.
        waitFor("result", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return Parcels.unwrap(shadowOf(activity).getResultIntent().getParcelableExtra("address"));
    }

    @Test
    public void placeAddressIsCreatedThenReusedFromTheAddressBook() {
        loggedIn("addr01", "123456");
        InputAddressActivity activity = open(false);
        placeFilled(activity);
        tab(activity, InputAddressFragment.class).findViewById(R.id.btnDone).performClick();
        Address created = result(activity);
        // Street number and district come from the planted geocoder fields.
        assertEquals("12", created.getStreetNumber());
        assertEquals("Quận 1", created.getDistrict());
        assertEquals("Bình", Address.Util.getAddressById(created.getId()).getName());

        InputAddressActivity again = open(false);
        placeFilled(again);
        tab(again, InputAddressFragment.class).findViewById(R.id.btnDone).performClick();
        // Entering the same place and person again must return the same address id rather than a
        // new one.
        assertEquals(created.getId(), result(again).getId());
    }

    @Test
    public void tabOneNeedsNamePhoneAndStreet() {
        loggedIn("addr02", "123456");
        InputAddressActivity activity = open(true);
        placeFilled(activity);
        View tab = tab(activity, InputAddressFragment.class);
        // Clears the name after a complete fill, so only that field is missing.
        type(tab, R.id.etRecipient, "");
        tab.findViewById(R.id.btnDone).performClick();
        assertEquals(app.getString(R.string.message_input_infomation), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Zero stored addresses shows that the refused save wrote nothing.
        assertEquals(0, Address.Util.getAllAddress().toBlocking().first().size());
    }

    @Test
    public void otherProvinceAddressFromSyncedCitiesAndDistricts() {
        loggedIn("addr03", "123456");
        // Syncs first so the second tab has cities and districts to suggest.
        synced();
        InputAddressActivity activity = open(false);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        View tab = tab(activity, InputAddress2Fragment.class);
        waitFor("cities", () -> ((AutoCompleteTextView) tab.findViewById(R.id.autCity)).getAdapter() != null);
        type(tab, R.id.etAddress, "9 Bạch Đằng");
        type(tab, R.id.etRecipient, "Châu");
        type(tab, R.id.etRecipientPhone, "0935000111");
        tab.findViewById(R.id.btnDone).performClick();
        // With no city or district chosen, the form is refused.
        assertEquals("Vui lòng nhập đủ thông tin", ShadowToast.getTextOfLatestToast());

        pick(tab, R.id.autCity, "Hà Nội");
        pick(tab, R.id.autDistrict, "Hoàn Kiếm");
        // another city and no district of its own: the first city's district is not sent
        AutoCompleteTextView city = tab.findViewById(R.id.autCity);
        type(tab, R.id.autCity, "Đà Nẵng");
        // Waits until filtering on the new city name puts that city first in the dropdown.
        waitFor("Đà Nẵng listed", () -> "Đà Nẵng".equals(String.valueOf(city.getAdapter().getItem(0))));
        pick(tab, R.id.autCity, "Đà Nẵng");
        tab.findViewById(R.id.btnDone).performClick();
        // The count reaches 2: the first refusal plus this one. The second save is refused because
        // the new city has no district chosen.
        assertEquals(2, ShadowToast.shownToastCount());

        pick(tab, R.id.autDistrict, "Hải Châu");
        // Picking a district of the new city completes the form, so the save goes through.
        tab.findViewById(R.id.btnDone).performClick();
        Address created = result(activity);
        assertEquals("Đà Nẵng", created.getCity());
        assertEquals("Châu", Address.Util.getAddressById(created.getId()).getName());
    }

    /** Picks the suggestion with this text from the field's dropdown, as a tap on it does. */
    private static void pick(View tab, int id, String text) {
        // Calls the item-click listener first and sets the text after, unlike the pick() in
        // BankJobTest. Here setText keeps filtering on, and the method fails when no suggestion's
        // string form equals the text.
        AutoCompleteTextView view = tab.findViewById(id);
        ListAdapter adapter = view.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (text.equals(String.valueOf(adapter.getItem(i)))) {
                view.getOnItemClickListener().onItemClick(null, null, i, i);
                view.setText(text);
                return;
            }
        }
        fail("no suggestion " + text);
    }
}
