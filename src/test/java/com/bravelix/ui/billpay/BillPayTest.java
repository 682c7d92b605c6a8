/*
 * Exercises the bill payment screen against the test server. A provider must be picked before
 * submit is enabled, the four fields are checked in order, and a PIN popup then sends the payment,
 * whose answer arrives in an alert. select, confirm and ok idle the main looper so that listeners
 * and click handlers run before the next assertion. The server's balance and history count show
 * whether money actually moved.
 */
package com.bravelix.ui.billpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bravelix.ui.ServerTestBase;
import com.bravelix.ui.dashboard.DashboardActivity;
import com.nflexi24.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BillPayTest extends ServerTestBase {

    @Test
    public void billIsPaidWithPinAndTheServerRecordsIt() {
        BillPayActivity screen = openService(signIn(), "Bill Pay", BillPayActivity.class);
        Spinner providers = providers(screen);
        // Position 0 is a prompt row, so real providers start at position 1.
        assertEquals("Please select a provider", providers.getItemAtPosition(0));
        assertEquals("DESCO Prepaid", providers.getItemAtPosition(1));
        assertEquals("Dhaka WASA", providers.getItemAtPosition(2));
        // Submit stays disabled until a real provider is selected.
        assertFalse(screen.findViewById(R.id.btn_submit).isEnabled());
        select(providers, 2);
        assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());
        fill(screen, "250", "Rahim", "Mirpur", "88001");
        type(screen, R.id.et_reference, "March");

        click(screen, R.id.btn_submit);
        Dialog pin = ShadowDialog.getLatestDialog();
        // The popup hides its type row for bill payments and repeats the form's number and amount.
        assertEquals(View.GONE, pin.findViewById(R.id.tr_popup_type).getVisibility());
        assertEquals("88001", text(pin, R.id.tv_popup_number));
        assertEquals("250", text(pin, R.id.tv_popup_amount));
        confirm(pin, "1234");

        AlertDialog reply = waitForReply();
        assertTrue(latestDialogMessage().startsWith("Bill payment of 250 to Dhaka WASA for 88001"));
        // 5000 is the seeded balance; a paid 250 leaves 4750 and exactly one history entry.
        assertEquals(1, server.historyCount("demo"));
        assertEquals(5000 - 250, server.balanceOf("demo"), 0.001);
        ok(reply);
        // Acknowledging a successful reply closes the payment screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyFieldsAndPinAreRefusedAndARefusalKeepsTheForm() {
        DashboardActivity dashboard = signIn();
        BillPayActivity screen = openService(dashboard, "Bill Pay", BillPayActivity.class);
        select(providers(screen), 1);
        // Baseline count, so the checks below prove that no popup opened for invalid fields.
        int dialogs = ShadowDialog.getShownDialogs().size();
        String[] fields = {"250", "Rahim", "Mirpur", "88001"};
        String[] names = {"amount", "AC title", "AC area", "AC number"};
        // Pass i fills only the first i fields. At i = 0 all are empty and the toast names the
        // amount; at i = 2 amount and title are filled and it names AC area. This shows the fields
        // are checked in the order amount, title, area, number.
        for (int i = 0; i < fields.length; i++) {
            String[] filled = new String[fields.length];
            System.arraycopy(fields, 0, filled, 0, i);
            fill(screen, filled);
            click(screen, R.id.btn_submit);
            assertEquals("Please enter a valid " + names[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        fill(screen, fields);
        click(screen, R.id.btn_submit);
        // An empty PIN is refused with a toast; exactly one popup has been shown since the
        // baseline.
        confirm(ShadowDialog.getLatestDialog(), "");
        assertEquals(screen.getString(R.string.enter_a_pin), ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());

        // A wrong PIN reaches the server, which refuses it; the form stays filled.
        click(screen, R.id.btn_submit);
        confirm(ShadowDialog.getLatestDialog(), "9090");
        AlertDialog refused = waitForReply();
        assertEquals("INVALID", ((TextView) refused.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Wrong PIN", latestDialogMessage());
        ok(refused);
        assertFalse(screen.isFinishing());
        assertEquals("88001", ((EditText) screen.findViewById(R.id.et_number)).getText().toString());
        // The balance is still the seeded 5000, so the refused payment took nothing.
        assertEquals(5000, server.balanceOf("demo"), 0.001);

        // Without PIN_REQUIRE the payment goes at once; more than the balance is refused.
        Intent noPin = new Intent(dashboard, BillPayActivity.class).putExtra("PIN_REQUIRE", false);
        BillPayActivity direct = launch(BillPayActivity.class, noPin);
        select(providers(direct), 1);
        fill(direct, "6000", "Rahim", "Mirpur", "88001");
        click(direct, R.id.btn_submit);
        // 6000 exceeds the seeded 5000, so the server refuses. The screen stays open and no
        // history entry exists.
        AlertDialog reply = waitForReply();
        assertEquals("Insufficient balance", latestDialogMessage());
        ok(reply);
        assertFalse(direct.isFinishing());
        assertEquals(0, server.historyCount("demo"));
    }

    private static Spinner providers(Activity screen) {
        Spinner spinner = screen.findViewById(R.id.sp_provider);
        // The adapter is filled after a load; a count of three means the prompt plus two
        // providers.
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 3);
        return spinner;
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Idling runs the selection listener, which is what enables submit.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Amount, AC title, area and number; a null leaves the field empty. */
    private static void fill(Activity screen, String... values) {
        // values must hold at least four entries in this order, or the loop throws.
        int[] ids = {R.id.et_amount, R.id.et_title, R.id.et_area, R.id.et_number};
        for (int i = 0; i < ids.length; i++) {
            type(screen, ids[i], values[i] == null ? "" : values[i]);
        }
    }

    private static void confirm(Dialog pin, String value) {
        ((EditText) pin.findViewById(R.id.et_popup_enter_pin)).setText(value);
        // Assumes the popup is an AlertDialog, so its positive button can be clicked.
        ok((AlertDialog) pin);
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click lets the handler's posted work finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's answer comes in a dialog that is neither the PIN popup nor the spinner. */
    private static AlertDialog waitForReply() {
        // The PIN popup is also an AlertDialog, so only the absence of its PIN field marks the
        // server's answer.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_popup_enter_pin) == null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
