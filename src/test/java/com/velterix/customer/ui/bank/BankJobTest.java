/*
 * Tests the bank account screen against the test server. openAndSync() opens the screen on empty
 * tables, runs the SyncService it asked to start and waits for three banks. pick() stands in for
 * choosing a dropdown suggestion. The tests cover creating an account and reopening it prefilled,
 * the validation messages that appear one at a time, and a saved account's branch showing before
 * any sync. The saved account is read back through getCustomerInfo.
 */
package com.velterix.customer.ui.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.velterix.common.model.AccountBank;
import com.velterix.common.rest.param.CreateBankParam;
import com.velterix.customer.R;
import com.velterix.customer.ServerTest;
import com.velterix.customer.service.SyncService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BankJobTest extends ServerTest {

    @Test
    public void accountIsCreatedFromSyncedBranchesAndShownAgain() {
        loggedIn("banker01", "123456");
        BankActivity activity = openAndSync();
        // Picks in screen order: bank, then city, then branch.
        pick(activity, R.id.autBankName, "Vietcombank");
        pick(activity, R.id.autCity, "Hà Nội");
        pick(activity, R.id.autBrand, "Chi nhánh Hà Nội");
        ((TextView) activity.findViewById(R.id.etAccName)).setText("NGUYEN AN");
        ((TextView) activity.findViewById(R.id.etBankNumber)).setText("0011223344");
        activity.findViewById(R.id.btnDone).performClick();
        // The screen finishes only after a successful save, so finishing marks the account as
        // stored.
        waitFor("finish", activity::isFinishing);
        AccountBank account = component().provideShipmeApi().getCustomerInfo().toBlocking().first().getBankAccount();
        assertEquals(11, account.getBrand().getId());
        assertEquals("0011223344", account.getNumber());

        // A fresh screen reads the saved account back. The branch text arrives asynchronously,
        // hence the wait.
        BankActivity again = launch(BankActivity.class, BankActivity.getCallingIntent(app));
        TextView branch = again.findViewById(R.id.autBrand);
        waitFor("prefill", () -> "Chi nhánh Hà Nội".equals(branch.getText().toString()));
        assertEquals("NGUYEN AN", ((TextView) again.findViewById(R.id.etAccName)).getText().toString());
        assertEquals("Vietcombank", ((TextView) again.findViewById(R.id.autBankName)).getText().toString());
    }

    @Test
    public void branchMustBePickedAndFieldsFilled() {
        loggedIn("banker02", "123456");
        BankActivity activity = openAndSync();
        pick(activity, R.id.autBankName, "Techcombank");
        pick(activity, R.id.autCity, "Hà Nội");
        ((TextView) activity.findViewById(R.id.autBrand)).setText("Chi nhánh Hoàn Kiếm");
        activity.findViewById(R.id.btnDone).performClick();
        assertEquals("Vui lòng chọn ngân hàng", ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.autBrand, "Chi nhánh Hoàn Kiếm");
        activity.findViewById(R.id.btnDone).performClick();
        assertEquals("Vui lòng nhập tên tài khoản", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.etAccName)).setText("AN");
        ((TextView) activity.findViewById(R.id.etBankNumber)).setText("  ");
        activity.findViewById(R.id.btnDone).performClick();
        assertEquals("Vui lòng nhập số tài khoản", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A null bank account means none of the three attempts reached the server.
        assertEquals(null, component().provideShipmeApi().getCustomerInfo().toBlocking().first().getBankAccount());
    }

    @Test
    public void savedAccountShowsBeforeItsBranchIsSynced() {
        loggedIn("banker03", "123456");
        // Stores the account through the API before the screen opens. No sync runs in this test,
        // so the local bank tables stay empty.
        component().provideShipmeApi().createBankAccount(new CreateBankParam("NGUYEN AN", "0011223344", 11L))
                .toBlocking().first();
        BankActivity activity = launch(BankActivity.class, BankActivity.getCallingIntent(app));
        AutoCompleteTextView banks = activity.findViewById(R.id.autBankName);
        waitFor("first load", () -> banks.getAdapter() != null);
        // The branch name must show even though no synced branch data exists, and no toast may
        // appear.
        assertEquals("Chi nhánh Hà Nội", ((TextView) activity.findViewById(R.id.autBrand)).getText().toString());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** Opens the screen on empty tables, then runs the SyncService it started. */
    private BankActivity openAndSync() {
        BankActivity activity = launch(BankActivity.class, BankActivity.getCallingIntent(app));
        AutoCompleteTextView banks = activity.findViewById(R.id.autBankName);
        waitFor("first load", () -> banks.getAdapter() != null);
        // The tables start empty, so the first adapter has no banks.
        assertEquals(0, banks.getAdapter().getCount());
        // Takes the service the screen asked to start; the assert makes sure it is the sync.
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(SyncService.class.getName(), sync.getComponent().getClassName());
        // Runs the sync's handleIntent synchronously on the test thread instead of waiting for a
        // real service start.
        Robolectric.buildIntentService(SyncService.class, sync).create().handleIntent();
        // Three banks come from the server's data after the sync.
        waitFor("synced banks", () -> banks.getAdapter().getCount() == 3);
        return activity;
    }

    /** Picks the suggestion with this text from the field's dropdown, as a tap on it does. */
    private static void pick(BankActivity activity, int id, String text) {
        // Sets the matching text with filtering off, then calls the item-click listener with
        // position and id both i, as a tap on that row would. It fails when no suggestion's string
        // form equals the text.
        AutoCompleteTextView view = activity.findViewById(id);
        ListAdapter adapter = view.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (text.equals(String.valueOf(adapter.getItem(i)))) {
                view.setText(text, false);
                view.getOnItemClickListener().onItemClick(null, view, i, i);
                return;
            }
        }
        fail("no suggestion " + text);
    }
}
