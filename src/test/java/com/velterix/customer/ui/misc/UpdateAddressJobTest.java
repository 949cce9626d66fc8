/*
 * Exercises the address editor against the stub server after a login. screen() launches
 * UpdateAddressActivity and gives every geocoder it holds one fixed place. The form is then filled
 * either by moving the map (moveMap) or by picking a search suggestion. Submitting saves that
 * place as the default address, and the tests read it back from the result intent, the config
 * manager and the server's customer info. One test starts from the tutorial and hands the editor's
 * result back to it, checking that the flow goes on to the home screen. Another test blanks each
 * required field in turn.
 */
package com.velterix.customer.ui.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Geocoder;
import android.widget.EditText;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.velterix.common.model.Address;
import com.velterix.common.view.PlaceAutoCompleteTextView;
import com.velterix.customer.R;
import com.velterix.customer.ServerTest;
import com.velterix.customer.ui.home.HomeActivity;
import com.velterix.customer.ui.tutorial.TutorialActivity;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class UpdateAddressJobTest extends ServerTest {

    /**
     * Must run right after launch, before any lookup: both the activity and the autocomplete view
     * hold a private geocoder field, and each is given the same single fake result so the map path
     * and the search path resolve to the same place.
     */
    private UpdateAddressActivity screen(Intent intent) {
        UpdateAddressActivity activity = launch(UpdateAddressActivity.class, intent);
        android.location.Address geo = new android.location.Address(Locale.ROOT);
        geo.setFeatureName("12");
        geo.setThoroughfare("Lê Lợi");
        geo.setSubLocality("Bến Thành");
        geo.setSubAdminArea("Quận 1");
        geo.setAdminArea("Hồ Chí Minh");
        geo.setLatitude(10.7725);
        geo.setLongitude(106.699);
        // The two owners are the activity and the autocomplete view under R.id.autAddress; if
        // either lacks a geocoder field, getField fails.
        for (Object owner : new Object[]{activity, activity.findViewById(R.id.autAddress)}) {
            Geocoder geocoder = ReflectionHelpers.getField(owner, "geocoder");
            shadowOf(geocoder).setFromLocation(new ArrayList<>(Collections.singletonList(geo)));
        }
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Moves the camera a little off the fake place and waits until the district field shows the
     * place's sub-admin area, which proves the reverse lookup has filled the form.
     */
    private void moveMap(UpdateAddressActivity activity) {
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(
                map -> map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(10.7726, 106.6991))));
        waitFor("geocoded address", () -> text(activity, R.id.etDistricts).equals("Quận 1"));
    }

    @Test
    public void mapAddressBecomesDefaultAndFlowGoesHome() {
        loggedIn("dave01", "123456");
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        // The tutorial starts the editor for a result; this intent is kept so the result can later
        // be delivered back to the tutorial under the same request.
        Intent intent = shadowOf(tutorial).getNextStartedActivityForResult().intent;
        UpdateAddressActivity activity = screen(intent);
        moveMap(activity);
        // The house field first holds the geocoded feature name and is then overwritten, so "34"
        // on the server shows the typed value was sent, not the value from the lookup.
        assertEquals("12", text(activity, R.id.etHouseInfo));
        type(activity, R.id.etHouseInfo, "34");
        type(activity, R.id.etUsername, "Dave");
        type(activity, R.id.etPhone, "0907654321");
        activity.findViewById(R.id.tvAddressInfo).performClick();
        waitFor("result", activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Address sent = Parcels.unwrap(shadowOf(activity).getResultIntent().getParcelableExtra("address"));
        Address stored = component().provideConfigManager().getDefaultFromAddress();
        Address onServer = component().provideShipmeApi().getCustomerInfo().toBlocking().first().getDefaultAddress();
        // The result extra, the locally stored default and the server's default address must all
        // carry one id, so a second address created along the way would fail these checks.
        assertEquals(sent.getId(), stored.getId());
        assertEquals(sent.getId(), onServer.getId());
        assertEquals("34", onServer.getStreetNumber());
        // The street name is the thoroughfare and the sub-locality joined by a comma and a space.
        assertEquals("Lê Lợi, Bến Thành", onServer.getStreetName());
        assertEquals("Hồ Chí Minh", onServer.getCity());
        assertEquals("Dave", onServer.getName());
        // Hands the editor's result back to the tutorial with RESULT_OK; the tutorial must then
        // start HomeActivity.
        shadowOf(tutorial).receiveResult(intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals(HomeActivity.class, shadowOf(shadowOf(tutorial).getNextStartedActivity()).getIntentClass());
    }

    @Test
    public void searchedPlaceFillsTheForm() {
        loggedIn("dave02", "123456");
        UpdateAddressActivity activity = screen(UpdateAddressActivity.getCallingIntent(app, false));
        PlaceAutoCompleteTextView search = activity.findViewById(R.id.autAddress);
        search.setText("Le Loi");
        waitFor("suggestions", () -> search.getAdapter().getCount() > 0);
        // The first suggestion is clicked through the listener itself with null views and position
        // 0, so the listener must not depend on those views.
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitFor("place", () -> text(activity, R.id.etCity).equals("Hồ Chí Minh"));
        assertEquals("12", text(activity, R.id.etHouseInfo));
        // This path submits through the done menu item, while the map test uses the tvAddressInfo
        // click.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.mniDone));
        waitFor("result", activity::isFinishing);
        assertEquals("Lê Lợi, Bến Thành", component().provideConfigManager().getDefaultFromAddress().getStreetName());
    }

    @Test
    public void missingFieldsShowTheirMessageAndSendNothing() {
        loggedIn("dave03", "123456");
        // fields and messages are parallel arrays: index i pairs a field with the message shown
        // when only that field is empty.
        int[] fields = {R.id.etHouseInfo, R.id.etDistricts, R.id.etCity, R.id.etUsername, R.id.etPhone};
        String[] messages = {"Vui lòng nhập số nhà", "Vui lòng nhập tên quận/huyện", "Vui lòng nhập tên thành phố",
                "Tên không được để trống", "Số điện thoại không được để trống"};
        // Each pass uses a fresh screen that the map and typing fill completely, then blanks a
        // single field, so the latest toast must be that field's own message and the screen must
        // stay open.
        for (int i = 0; i < fields.length; i++) {
            UpdateAddressActivity activity = screen(UpdateAddressActivity.getCallingIntent(app, true));
            moveMap(activity);
            type(activity, R.id.etUsername, "Dave");
            type(activity, R.id.etPhone, "0907654321");
            type(activity, fields[i], "");
            activity.onOptionsItemSelected(new RoboMenuItem(R.id.mniDone));
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
        // None of the five attempts may save anything, so the stored default address is still null
        // at the end.
        assertNull(component().provideConfigManager().getDefaultFromAddress());
    }
}
