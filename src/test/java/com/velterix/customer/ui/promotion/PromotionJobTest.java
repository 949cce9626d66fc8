/*
 * Tests the promotion screen against the stub server after a login. enterCode() opens the input
 * dialog, types a code and presses its confirm button, idling the main looper after each step. The
 * tests then check the total label, the toasts and the promotion value stored on the server. Codes
 * add up, and an empty or unknown code changes nothing. An empty code also keeps the dialog open.
 */
package com.velterix.customer.ui.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.velterix.common.rest.param.PromotionCodeParam;
import com.velterix.customer.R;
import com.velterix.customer.ServerTest;
import com.velterix.customer.ui.misc.PromotionInputDialog;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class PromotionJobTest extends ServerTest {

    @Test
    public void validCodeIsAppliedAndTotalShown() {
        loggedIn("promo01", "123456");
        PromotionActivity activity = launch(PromotionActivity.class, PromotionActivity.getCallingIntent(app));
        enterCode(activity, "WELCOME50");
        TextView total = activity.findViewById(R.id.tvTotalPromotion);
        // The total is shown in thousands with a K suffix: 50000 shows as 50K.
        waitFor("total", () -> "50K".equals(total.getText().toString()));
        assertEquals(app.getString(R.string.promotion_code_input_is_success), ShadowToast.getTextOfLatestToast());
        assertEquals(50000, component().provideShipmeApi().getCustomerInfo().toBlocking().first().getPromotionValue());
    }

    @Test
    public void totalShowsOnOpenEmptyCodeKeepsDialogAndInvalidCodeIsReported() {
        loggedIn("promo02", "123456");
        // A code is applied through the API before the screen opens, so the total must come from
        // the server on open.
        component().provideShipmeApi().tryPromotionCode(new PromotionCodeParam("WELCOME50")).toBlocking().first();
        PromotionActivity activity = launch(PromotionActivity.class, PromotionActivity.getCallingIntent(app));
        TextView total = activity.findViewById(R.id.tvTotalPromotion);
        waitFor("total on open", () -> "50K".equals(total.getText().toString()));
        PromotionInputDialog dialog = enterCode(activity, "");
        assertEquals(app.getString(R.string.please_input_promotion_code), ShadowToast.getTextOfLatestToast());
        // An empty code is refused locally and the dialog stays showing.
        assertTrue(dialog.getDialog().isShowing());
        enterCode(activity, "NOSUCHCODE");
        waitFor("rejection", () -> "Invalid promotion code".equals(ShadowToast.getTextOfLatestToast()));
        enterCode(activity, "FREESHIP20");
        // The total accumulates: 50K already applied plus this code gives 70K, and the server's
        // value of 70000 agrees.
        waitFor("total", () -> "70K".equals(total.getText().toString()));
        // the empty-code message, the rejection and one success
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(70000, component().provideShipmeApi().getCustomerInfo().toBlocking().first().getPromotionValue());
    }

    /**
     * Returns the dialog it used. The first idle lets the dialog fragment attach, and the second
     * lets the confirm click's work run. If no PromotionInputDialog is attached, dialog stays null
     * and the setText call throws. When several are attached, the loop keeps the last one in the
     * fragment manager's list.
     */
    private static PromotionInputDialog enterCode(PromotionActivity activity, String code) {
        activity.findViewById(R.id.btPromotionInput).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PromotionInputDialog dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PromotionInputDialog) {
                dialog = (PromotionInputDialog) f;
            }
        }
        ((EditText) dialog.getView().findViewById(R.id.edtPromotion)).setText(code);
        dialog.getView().findViewById(R.id.btnRight).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }
}
