/*
 * Drives the second shipment-creation step end to end against the synced catalog and the test
 * server, then checks the draft that the Done button saves. step2 builds the launch intent for a
 * route, category walks the catalog screen and hands its result back by hand, and photo returns a
 * camera shot. Each test logs in and syncs before launching, since category waits for the five
 * synced catalog rows. The tests cover a weighed draft with every field set, the same-city fixed
 * fee with its category check, and state kept across activity recreation.
 */
package com.velterix.customer.ui.create.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.velterix.common.model.AddressType;
import com.velterix.common.model.Fee;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.view.VelteRixDialogFragment;
import com.velterix.customer.R;
import com.velterix.customer.ui.create.CreateTest;
import com.velterix.customer.ui.create.category.CategoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class InputExtraJobTest extends CreateTest {

    /** Step 2 for a route from Hoàn Kiếm (Hà Nội) to a district; other cities are quoted by weight. */
    private Intent step2(long toDistrict) {
        return InputExtraActivity.getCallingIntent(app, route(address("12 Hàng Bài", "An", AddressType.FROM, 102),
                address("9 Lê Lợi", "Bình", AddressType.TO, toDistrict)));
    }

    /** Opens the synced catalog and taps its row, handing the result back as the platform does. */
    private void category(InputExtraActivity activity, int row) {
        activity.findViewById(R.id.etCatalog).performClick();
        // getNextStartedActivityForResult consumes the recorded request, and this same intent
        // object is later passed to receiveResult so it matches the pending request.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        CategoryActivity catalog = launch(CategoryActivity.class, request);
        RecyclerView list = catalog.findViewById(R.id.rvContainer);
        waitFor("catalog", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // Measuring and laying out the list at a fixed 1080x1920 makes the adapter bind its rows;
        // without this findViewHolderForAdapterPosition can return null and the click would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Robolectric does not route results between activities, so the catalog's result code and
        // intent are delivered to the step-2 screen by hand.
        shadowOf(activity).receiveResult(request, shadowOf(catalog).getResultCode(), shadowOf(catalog).getResultIntent());
    }

    /** Taps the photo and returns a camera shot; the screen stores it in the app's image folder. */
    private static void photo(InputExtraActivity activity) {
        activity.findViewById(R.id.ivIcon).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The bitmap goes in the "data" extra, where a camera thumbnail is returned, and RESULT_OK
        // makes the screen store it.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)));
        // The progress indicator turns GONE once the shot is written, so later checks on the image
        // folder see the file.
        waitFor("photo stored", () -> activity.findViewById(R.id.pgbLoadIcon).getVisibility() == View.GONE);
    }

    @Test
    public void goodsWithPhotoAreSavedAsADraft() {
        loggedIn("goods01", "123456");
        synced();
        InputExtraActivity activity = launch(InputExtraActivity.class, step2(201));
        category(activity, 1);
        Spinner weights = activity.findViewById(R.id.spnWeight);
        // Calling the listener directly with position 1 selects the second weight tier; tier keeps
        // that Fee so the saved draft can be compared with it.
        weights.getOnItemSelectedListener().onItemSelected(weights, null, 1, 1);
        Fee tier = (Fee) weights.getAdapter().getItem(1);
        ((TextView) activity.findViewById(R.id.etCod)).setText("50");
        ((TextView) activity.findViewById(R.id.etNote)).setText("Dễ vỡ");

        // Opening the time field shows the range dialog; hour 22, minute 15 and the before option
        // become the text "Trước 22h:15m" that is checked at the end.
        activity.findViewById(R.id.etTimeDeliver).performClick();
        waitFor("time dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("dlg_choose_time_range") != null);
        View dialog = ((VelteRixDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dlg_choose_time_range")).getView();
        ((NumberPicker) dialog.findViewById(R.id.npHour)).setValue(22);
        ((NumberPicker) dialog.findViewById(R.id.npMinute)).setValue(15);
        ((RadioButton) dialog.findViewById(R.id.rdBefore)).setChecked(true);
        dialog.findViewById(R.id.btnRight).performClick();

        photo(activity);
        // Exactly one file in the image folder shows the photo was stored once.
        assertEquals(1, component().provideConfigManager().getDirectoryStoreImages().listFiles().length);

        activity.findViewById(R.id.btnDone).performClick();
        waitFor("draft saved", () -> drafts().size() == 1);
        ShipmentInput draft = drafts().get(0);
        // Catalog row 1 is saved as catalog id 2, and the COD typed as 50 is stored as 50000.
        assertEquals(2, draft.getCatalogId());
        assertEquals(50000, draft.getCod());
        assertEquals("Dễ vỡ", draft.getNote());
        assertEquals("Trước 22h:15m", draft.getTimeDeliver());
        assertEquals(tier.getWeight(), draft.getWeightMax(), 0);
        assertEquals(tier.getFee(), draft.getFee());
        // The image name is built from the draft's own image id, which ties the stored file to the
        // draft.
        assertEquals("shipment_" + draft.getImageId() + ".jpg", draft.getImageName());
    }

    @Test
    public void sameCityHasAFixedFeeAndNeedsACategoryButNoCod() {
        loggedIn("goods02", "123456");
        synced();
        InputExtraActivity activity = launch(InputExtraActivity.class, step2(101));
        // With district 101 the weight row is hidden and the fee shows as digits followed by K.
        assertEquals(View.GONE, activity.findViewById(R.id.llWeights).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.tvFee)).getText().toString().matches("\\d+K"));
        // Pressing Done before a category is picked only shows the toast, and no draft is written.
        activity.findViewById(R.id.btnDone).performClick();
        assertEquals("Vui lòng chọn loại hàng hoá", ShadowToast.getTextOfLatestToast());
        assertTrue(drafts().isEmpty());

        category(activity, 0);
        ((TextView) activity.findViewById(R.id.etCod)).setText("");
        activity.findViewById(R.id.btnDone).performClick();
        waitFor("draft saved", () -> drafts().size() == 1);
        assertEquals(0, drafts().get(0).getCod());
    }

    @Test
    public void categoryAndPhotoSurviveRecreation() {
        loggedIn("goods03", "123456");
        synced();
        Intent launch = step2(101);
        // The intent is parceled before setup, so the second instance gets the launch intent as
        // sent, untouched by anything the first instance changes on the object.
        Parcel sent = Parcel.obtain();
        launch.writeToParcel(sent, 0);
        sent.setDataPosition(0);
        ActivityController<InputExtraActivity> c = Robolectric.buildActivity(InputExtraActivity.class, launch).setup();
        category(c.get(), 3);
        photo(c.get());
        Bundle saved = new Bundle();
        // State is saved before the instance is torn down, in the platform's order, so the bundle
        // holds the picked category and the photo.
        c.saveInstanceState(saved).pause().stop().destroy();
        // Recreated as the platform does it: the launch intent as it was sent, plus the saved state.
        Robolectric.buildActivity(InputExtraActivity.class, Intent.CREATOR.createFromParcel(sent)).setup(saved).get()
                .findViewById(R.id.btnDone).performClick();
        waitFor("draft saved", () -> drafts().size() == 1);
        // Catalog row 3 comes back as "Thực phẩm"; both the category and the photo reach the draft
        // from the saved state alone.
        assertEquals("Thực phẩm", drafts().get(0).getCatalog());
        assertTrue(String.valueOf(drafts().get(0).getImageName()).startsWith("shipment_"));
    }
}
