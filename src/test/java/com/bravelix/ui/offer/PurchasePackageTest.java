/*
 * Runs the package recharge screen, which moves through three tabs: operators, that operator's
 * offers, then a form with the number, service type and recharge button. chooseOffer taps an
 * operator and an offer and checks each tab advance. openPin and confirm drive the PIN popup.
 * Results are read from the form, the screen's PurchaseViewModel and the server's balance and
 * history. Success returns to tab one with an empty number and prepaid selected; a refusal keeps
 * tab three and its number.
 */
package com.bravelix.ui.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.ui.ServerTestBase;
import com.nflexi24.R;

import org.junit.Test;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class PurchasePackageTest extends ServerTestBase {

    @Test
    public void packageIsRechargedToAPickedContact() {
        PurchasePackageActivity screen = open();
        // Form views are looked up from the window's decor view, which the text helper takes as
        // its root.
        View root = screen.getWindow().getDecorView();
        RecyclerView operators = screen.findViewById(R.id.operator_list);
        // The operators the server supplies, in the order the list must show them.
        String[] names = {"Grameen Phone", "Robi", "Banglalink", "Teletalk"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(itemAt(operators, i), R.id.tv_operator_item_operator));
            // Teletalk has no op_ drawable and gets the launcher icon.
            ImageView icon = itemAt(operators, i).findViewById(R.id.iv_operator_item_operator);
            // Every icon, the fallback included, must be a bitmap.
            assertTrue(names[i], icon.getDrawable() instanceof BitmapDrawable);
        }
        // Operator 1 has a single offer. Tapping it copies its title and amount into the form, the
        // amount without the currency word.
        RecyclerView offers = chooseOffer(screen, 1, 1, 0);
        assertEquals("2 GB 30 days", text(itemAt(offers, 0), R.id.tv_item_offer));
        assertEquals("198 Taka", text(itemAt(offers, 0), R.id.tv_amount_item_offer));
        // Once an offer is chosen, the operator tab is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.first_tab).getVisibility());
        assertEquals("2 GB 30 days", text(root, R.id.tv_offer_title));
        assertEquals("198", text(root, R.id.tv_offer_amount));

        click(screen, R.id.contact_button);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // Row 7 of the phone data table. The cursor is registered for exactly this URI, with one
        // column, data1, holding the number.
        Uri contact = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList("data1"));
        cursor.setResults(new Object[][]{{"01811222333"}});
        shadowOf(screen.getContentResolver()).setCursor(contact, cursor);
        // The screen changes its intent after starting it, which hides it from receiveResult, so
        // the result is handed over as the system does.
        screen.onActivityResult(picker.requestCode, Activity.RESULT_OK, new Intent().setData(contact));
        // The number read from the cursor fills the phone field.
        assertEquals("01811222333", text(root, R.id.phone_input));

        click(screen, R.id.rb_postpaid_offer);
        // The provider is owned by the screen, so this returns the screen's own model. Postpaid
        // gives service type "2" and prepaid gives "1".
        PurchaseViewModel model = new ViewModelProvider(screen).get(PurchaseViewModel.class);
        assertEquals("2", model.getServiceType());
        Dialog pin = openPin(screen);
        View popup = pin.getWindow().getDecorView();
        assertEquals("Postpaid", text(popup, R.id.tv_popup_type));
        assertEquals("01811222333", text(popup, R.id.tv_popup_number));
        assertEquals("198", text(popup, R.id.tv_popup_amount));
        confirm(pin, "1234");

        // A successful recharge shows tab one again, hides tab three, clears the number and takes
        // 198 from the seeded 5000.
        waitFor(() -> screen.findViewById(R.id.first_tab).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.third_tab).getVisibility());
        assertEquals("", text(root, R.id.phone_input));
        assertEquals(5000 - 198, server.balanceOf("demo"), 0.001);

        // The reset to prepaid shows on the radio and in the popup, and is what the next one sends.
        assertEquals(R.id.rb_prepaid_offer, ((RadioGroup) screen.findViewById(R.id.service_type_group)).getCheckedRadioButtonId());
        // Same offer again with the number typed, to open a fresh popup after the reset.
        chooseOffer(screen, 1, 1, 0);
        type(screen, R.id.phone_input, "01811222333");
        assertEquals("Prepaid", text(openPin(screen).getWindow().getDecorView(), R.id.tv_popup_type));
        assertEquals("1", model.getServiceType());
        click(screen, R.id.rb_postpaid_offer);
        // Switching back to postpaid still updates the model after a reset, so the reset did not
        // detach the radio group.
        assertEquals("2", model.getServiceType());
    }

    @Test
    public void rechargeNeedsNumberAndPinAndKeepsTheFormWhenRefused() {
        PurchasePackageActivity screen = open();
        // Operator 0 has two offers; the second one is chosen.
        chooseOffer(screen, 0, 2, 1);
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Without a number no popup opens, so the dialog count stays at the baseline.
        click(screen, R.id.recharge_button);
        assertEquals(screen.getString(R.string.please_enter_number), ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        type(screen, R.id.phone_input, "01711000000");
        // An empty PIN is refused with a toast after exactly one popup has opened.
        confirm(openPin(screen), "");
        assertEquals(screen.getString(R.string.enter_a_pin), ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());

        // A wrong PIN reaches the server. The wait skips the popup itself by requiring that the
        // latest dialog has no PIN field.
        confirm(openPin(screen), "9999");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_popup_enter_pin) == null);
        assertEquals("Wrong PIN", latestDialogMessage());
        // The refusal keeps tab three and the typed number, and the server records no history
        // entry.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.third_tab).getVisibility());
        assertEquals("01711000000", text(screen.getWindow().getDecorView(), R.id.phone_input));
        assertEquals(0, server.historyCount("demo"));
    }

    private PurchasePackageActivity open() {
        PurchasePackageActivity screen = openService(signIn(), "Package Recharge", PurchasePackageActivity.class);
        RecyclerView operators = screen.findViewById(R.id.operator_list);
        // Four operators means the operator list has finished loading.
        waitFor(() -> operators.getAdapter() != null && operators.getAdapter().getItemCount() == 4);
        return screen;
    }

    /** Taps the operator, waits for its offers (tab 1) and taps the offer (tab 2). */
    private static RecyclerView chooseOffer(Activity screen, int operator, int offerCount, int offer) {
        itemAt(screen.findViewById(R.id.operator_list), operator).performClick();
        RecyclerView offers = screen.findViewById(R.id.offer_list);
        // Offers load after the operator tap; the expected count confirms the right operator's
        // list arrived.
        waitFor(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == offerCount);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.second_tab).getVisibility());
        itemAt(offers, offer).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.third_tab).getVisibility());
        return offers;
    }

    private static Dialog openPin(Activity screen) {
        click(screen, R.id.recharge_button);
        // The click must have opened a new dialog; a stale, dismissed latest dialog would fail the
        // isShowing check.
        Dialog pin = ShadowDialog.getLatestDialog();
        assertTrue(pin.isShowing());
        return pin;
    }

    private static void confirm(Dialog pin, String value) {
        ((EditText) pin.findViewById(R.id.et_popup_enter_pin)).setText(value);
        ((AlertDialog) pin).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click handler run before the caller checks toasts, dialogs or the
        // server.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
