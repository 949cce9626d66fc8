/*
 * Drives the address book list and the address detail screen against the test server. Addresses
 * are created through CreateTest.address(), which also stores them in the local DB. The list tests
 * delete rows through the adapter and answer the dialogs that follow, found by tag. The detail
 * tests fill InputViews, then check the toast, the result code and the stored rows. Waits are
 * needed because the list and its deletions update asynchronously.
 */
package com.velterix.customer.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.velterix.common.model.Address;
import com.velterix.common.model.AddressType;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.view.VelteRixDialogFragment;
import com.velterix.customer.R;
import com.velterix.customer.ui.create.CreateTest;
import com.velterix.customer.ui.misc.InputView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class AddressBookJobTest extends CreateTest {

    /**
     * Returns null until the first load sets an adapter, which is why the first waits check for
     * null.
     */
    private static RecyclerView.Adapter<?> rows(AddressActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rvContainer)).getAdapter();
    }

    /**
     * Waits for the dialog's tag to appear, because removal shows it asynchronously, then clicks
     * the given button inside the dialog's view.
     */
    private static void answer(AddressActivity activity, String tag, int button) {
        waitFor(tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ((VelteRixDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView()
                .findViewById(button).performClick();
    }

    /**
     * Writes into the EditText inside the InputView, which is where the screen reads the field
     * from.
     */
    private static void type(Activity activity, int id, String text) {
        ((InputView) activity.findViewById(id)).getEtInput().setText(text);
    }

    @Test
    public void listSearchAndDeleteWithConfirmation() {
        loggedIn("book01", "123456");
        Address lan = address("3 Hàng Bạc", "Lan", AddressType.TO, 102);
        Address used = address("8 Kim Mã", "Lan Anh", AddressType.TO, 101);
        Address home = address("12 Hàng Bài", "Minh", AddressType.FROM, 102);
        // The default sender and a saved draft that uses `used` set up the two kinds of dialog
        // that deletion shows below.
        component().provideConfigManager().setDefaultFromAddress(home);
        ShipmentInput draft = route(home, used);
        draft.save();
        AddressActivity activity = launch(AddressActivity.class, AddressActivity.getCallingIntent(app));
        // Three rows: all three addresses created above.
        waitFor("all addresses", () -> rows(activity) != null && rows(activity).getItemCount() == 3);

        EditText search = activity.findViewById(R.id.etSearch);
        search.setText("Lan");
        // Starts the search through the keyboard's search action; setting the text alone does not
        // filter the list.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The query matches the two recipient names that contain it, so two rows remain.
        waitFor("found by name", () -> rows(activity).getItemCount() == 2);

        ((AddressAdapter) rows(activity)).remove(1);
        // Position 1 only gets an alert, and closing it deletes nothing.
        answer(activity, "dlg_show_dialog_alert", R.id.btnRight);
        ((AddressAdapter) rows(activity)).remove(0);
        // Position 0 gets a delete confirmation, and the right button deletes it.
        answer(activity, "dlg_confirm_delete_address", R.id.btnRight);
        waitFor("deleted", () -> Address.Util.getAddressById(lan.getId()) == null);
        // The search filter still applies, so the two matches minus the deleted one leave 1 row.
        // `used` remains stored.
        waitFor("list reloaded", () -> rows(activity).getItemCount() == 1);
        assertEquals("Lan Anh", Address.Util.getAddressById(used.getId()).getName());
    }

    @Test
    public void defaultSenderIsKeptAndNoIsANo() {
        loggedIn("book02", "123456");
        Address home = address("12 Hàng Bài", "Minh", AddressType.FROM, 102);
        Address other = address("3 Hàng Bạc", "Lan", AddressType.TO, 102);
        component().provideConfigManager().setDefaultFromAddress(home);
        AddressActivity activity = launch(AddressActivity.class, AddressActivity.getCallingIntent(app));
        waitFor("addresses", () -> rows(activity) != null && rows(activity).getItemCount() == 2);
        ((AddressAdapter) rows(activity)).remove(1);
        answer(activity, "dlg_show_dialog_alert", R.id.btnRight);
        ((AddressAdapter) rows(activity)).remove(0);
        // The left button declines the deletion.
        answer(activity, "dlg_confirm_delete_address", R.id.btnLeft);
        // Drains the looper so any deletion that had been posted would have run; both addresses
        // must still be there.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Address.Util.getAllAddress().toBlocking().first().size());
    }

    @Test
    public void addedAndEditedAddressesAreSaved() {
        AddressActivity book = launch(AddressActivity.class, AddressActivity.getCallingIntent(app));
        // The add menu item starts the detail screen for a result; its intent is relaunched here
        // as that screen.
        book.onOptionsItemSelected(new RoboMenuItem(R.id.mniAdd));
        Intent intent = shadowOf(book).getNextStartedActivityForResult().intent;
        AddressDetailActivity add = launch(AddressDetailActivity.class, intent);
        type(add, R.id.inpName, "Hoa");
        type(add, R.id.inpPhone, "0911222333");
        type(add, R.id.inpStreet, "7 Lý Thái Tổ");
        add.findViewById(R.id.btnComplete).performClick();
        waitFor("saved", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(app.getString(R.string.save_address_successful), ShadowToast.getTextOfLatestToast());
        // Takes the first stored address, which relies on this being the only one saved in the
        // test.
        Address saved = Address.Util.getAllAddress().toBlocking().first().get(0);
        assertEquals("7 Lý Thái Tổ", saved.getStreetName());

        AddressDetailActivity edit = launch(AddressDetailActivity.class, AddressDetailActivity.getCallingIntent(app, saved.getId()));
        // Selects the same checkable item twice: the first call enters edit mode and loads the
        // fields, the second saves the change.
        RoboMenuItem editDone = new RoboMenuItem(R.id.mniEditDone);
        editDone.setCheckable(true);
        edit.onOptionsItemSelected(editDone);
        waitFor("edit mode", () -> "Hoa".equals(((InputView) edit.findViewById(R.id.inpName)).getTextInput()));
        type(edit, R.id.inpPhone, "0999888777");
        edit.onOptionsItemSelected(editDone);
        waitFor("edited", () -> "0999888777".equals(Address.Util.getAddressById(saved.getId()).getPhone()));
        // Saving an edit keeps the screen open, unlike adding, which finishes it.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void emptyNameShowsItsMessage() {
        // Opens the detail screen with id -1 and no name entered.
        AddressDetailActivity add = launch(AddressDetailActivity.class, AddressDetailActivity.getCallingIntent(app, -1));
        type(add, R.id.inpPhone, "0911222333");
        add.findViewById(R.id.btnComplete).performClick();
        // The missing name stops the save with a toast, and the screen stays open.
        assertEquals(app.getString(R.string.please_input_full_info), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertNull(Address.Util.getAddressById(0));
    }
}
