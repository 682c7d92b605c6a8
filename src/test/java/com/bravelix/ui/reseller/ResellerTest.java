/*
 * Checks the reseller list and the screens it opens, against the test server's records of each
 * reseller's password, PIN, permissions and balance. Each test starts from openResellers, which
 * signs in and taps the dashboard's Resellers entry. The test then follows a started screen, or
 * launches it from the intent it captured for a result. Add, edit and payment screens must finish
 * with result code 1092, and passing that code back to the list through receiveResult makes the
 * list reload, which the tests then wait for. Form checks press submit after each field is filled
 * and expect the next validation toast.
 */
package com.bravelix.ui.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.ui.ServerTestBase;
import com.bravelix.ui.dashboard.DashboardActivity;
import com.bravelix.ui.payment.PaymentHistoryParentActivity;
import com.bravelix.ui.rates.RatesActivity;
import com.nflexi24.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

public class ResellerTest extends ServerTestBase {

    @Test
    public void listShowsResellersFiltersAndOpensRowScreens() {
        ResellerActivity list = openResellers();
        // Row 0 is retail1, the only reseller the server starts with.
        assertEquals("retail1", text(row(list, 0), R.id.tv_reseller_username));
        assertEquals("Active", text(row(list, 0), R.id.tv_reseller_status));
        assertEquals("100", text(row(list, 0), R.id.tv_reseller_balance));
        assertEquals("01811000000", text(row(list, 0), R.id.tv_reseller_number));
        assertEquals("Creation Date : 2024-02-01 09:30:00", text(row(list, 0), R.id.tv_reseller_creationdate));

        SearchView search = list.findViewById(R.id.action_search);
        // The filter matches a number prefix and a username regardless of case; no match empties
        // the list.
        search.setQuery("nobody", false);
        waitFor(() -> rows(list) == 0);
        search.setQuery("0181", false);
        waitFor(() -> rows(list) == 1);
        search.setQuery("RETAIL", false);
        waitFor(() -> rows(list) == 1);

        // Edit and add/return are opened (for 1092) by the tests below.
        row(list, 0).findViewById(R.id.ib_reseller_rates).performClick();
        // The rates and history screens both get retail1's id, 2, as a string USER_ID extra.
        assertEquals("2", follow(list, RatesActivity.class).getIntent().getStringExtra("USER_ID"));
        row(list, 0).findViewById(R.id.ib_reseller_history).performClick();
        assertEquals("2", follow(list, PaymentHistoryParentActivity.class).getIntent().getStringExtra("USER_ID"));
    }

    @Test
    public void addResellerSendsCheckedPermissionsAndListReloads() {
        ResellerActivity list = openResellers();
        click(list, R.id.add_button);
        // The add screen is started for a result, so it is launched from the captured intent, and
        // that same intent is used later to hand the result back.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        ResellerAddActivity add = launch(ResellerAddActivity.class, started.intent);
        // Only Bill Pay is checked, so the server must record only permission 2.
        checkBox(add, "Bill Pay").setChecked(true);
        type(add, R.id.username_input, "shop2");
        type(add, R.id.password_input, "secret99");
        type(add, R.id.pin_input, "5555");
        type(add, R.id.fullname_input, "Shop Two");
        type(add, R.id.mobile_input, "01911000000");
        click(add, R.id.submit_button);
        okOnReply("Reseller shop2 added");
        // The screen finishes once the success dialog is confirmed.
        assertTrue(add.isFinishing());
        assertEquals(1092, shadowOf(add).getResultCode());
        assertEquals(Arrays.asList(2), server.permissionsOf("shop2"));
        assertEquals("secret99", server.passwordOf("shop2"));

        // Handing the result back makes the list fetch again, now with two rows.
        shadowOf(list).receiveResult(started.intent, 1092, null);
        waitFor(() -> rows(list) == 2);
    }

    @Test
    public void addFormChecksFieldsInOrder() {
        ResellerActivity list = openResellers();
        click(list, R.id.add_button);
        ResellerAddActivity add = follow(list, ResellerAddActivity.class);
        // Two permission boxes are built, one per permission.
        assertEquals(2, ((ViewGroup) add.findViewById(R.id.permission_container)).getChildCount());
        // With every field empty, the username message comes first, and each field filled moves
        // the check one step on.
        assertToast(add, R.string.valid_username);
        type(add, R.id.username_input, "shop3");
        assertToast(add, R.string.valid_password);
        // A two-letter password is enough to get past the password check.
        type(add, R.id.password_input, "pw");
        assertToast(add, R.string.valid_pin);
        type(add, R.id.pin_input, "1");
        assertToast(add, R.string.valid_pin_reseller);
        type(add, R.id.fullname_input, "Shop Three");
        assertToast(add, R.string.select_permission_reseller);
        // With no permission checked the form refuses and stays open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void editKeepsPasswordAndPinAndUpdatesReseller() {
        ResellerActivity list = openResellers();
        row(list, 0).findViewById(R.id.ib_reseller_edit).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        ResellerAddActivity edit = launch(ResellerAddActivity.class, started.intent);
        View form = edit.getWindow().getDecorView();
        assertEquals("retail1", text(form, R.id.username_input));
        // In edit mode the username is filled in but cannot be changed.
        assertFalse(form.findViewById(R.id.username_input).isEnabled());
        assertEquals("Retail One", text(form, R.id.fullname_input));
        // The boxes are checked from retail1's stored permissions: Flexiload on, Bill Pay off.
        assertTrue(checkBox(edit, "Flexiload").isChecked());
        assertFalse(checkBox(edit, "Bill Pay").isChecked());

        checkBox(edit, "Bill Pay").setChecked(true);
        type(edit, R.id.mobile_input, "01822222222");
        click(edit, R.id.submit_button);
        okOnReply("Reseller retail1 updated");
        assertEquals(1092, shadowOf(edit).getResultCode());
        // After the edit, the server still holds retail1's original password and PIN.
        assertEquals("retail1234", server.passwordOf("retail1"));
        assertEquals("4321", server.pinOf("retail1"));
        // Compared as sets so order is ignored: Flexiload, 1, stays and Bill Pay, 2, is added.
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), new HashSet<>(server.permissionsOf("retail1")));

        shadowOf(list).receiveResult(started.intent, 1092, null);
        // The new number shows once the list has reloaded.
        waitFor(() -> "01822222222".equals(text(row(list, 0), R.id.tv_reseller_number)));
    }

    @Test
    public void addAndReturnMoveBalanceBetweenUserAndReseller() {
        ResellerActivity list = openResellers();
        // 500 moves from demo's 5000 to retail1's 100, giving 4500 and 600.
        pay(list, "500", R.id.add_option);
        assertEquals(4500, server.balanceOf("demo"), 0.001);
        assertEquals(600, server.balanceOf("retail1"), 0.001);
        // Returning 200 gives demo 4700 and leaves retail1 at 400, which the reloaded row must
        // show.
        pay(list, "200", R.id.return_option);
        assertEquals(4700, server.balanceOf("demo"), 0.001);
        waitFor(() -> "400".equals(text(row(list, 0), R.id.tv_reseller_balance)));
    }

    @Test
    public void paymentNeedsAmountAndTypeAndStaysOpenWhenRefused() {
        ResellerActivity list = openResellers();
        row(list, 0).findViewById(R.id.ib_reseller_add_payment).performClick();
        ResellerAddReturnPaymentActivity pay = follow(list, ResellerAddReturnPaymentActivity.class);
        // A fractional amount gets the amount warning, and 50 passes it only to meet the
        // balance-type check.
        type(pay, R.id.amount_input, "12.5");
        assertToast(pay, R.string.warning_amount);
        type(pay, R.id.amount_input, "50");
        assertToast(pay, R.string.warning_balance_type);
        click(pay, R.id.return_option);
        // Returning 150 from a reseller holding 100 is refused by the server; the screen stays
        // open and retail1 keeps 100.
        type(pay, R.id.amount_input, "150");
        click(pay, R.id.submit_button);
        okOnReply("Reseller balance is too low");
        assertFalse(pay.isFinishing());
        assertEquals(100, server.balanceOf("retail1"), 0.001);
    }

    /** Signs in and opens the dashboard's "Resellers" entry, waiting for the seed reseller. */
    private ResellerActivity openResellers() {
        DashboardActivity dashboard = signIn();
        RecyclerView services = dashboard.findViewById(R.id.recycler_view);
        // More than 8 entries means the service list has loaded. Every row is laid out and
        // checked, and the one titled Resellers is tapped.
        waitFor(() -> services.getAdapter().getItemCount() > 8);
        for (int i = 0; i < services.getAdapter().getItemCount(); i++) {
            View entry = row(services, i);
            if ("Resellers".equals(text(entry, R.id.tv_title))) {
                entry.performClick();
            }
        }
        ResellerActivity list = follow(dashboard, ResellerActivity.class);
        waitFor(() -> rows(list) == 1);
        return list;
    }

    private void pay(ResellerActivity list, String amount, int option) {
        row(list, 0).findViewById(R.id.ib_reseller_add_payment).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        ResellerAddReturnPaymentActivity pay = launch(ResellerAddReturnPaymentActivity.class, started.intent);
        type(pay, R.id.amount_input, amount);
        click(pay, option);
        click(pay, R.id.submit_button);
        // The screen finishes on success; its result code is checked and then passed back so the
        // list reloads.
        waitFor(pay::isFinishing);
        assertEquals(1092, shadowOf(pay).getResultCode());
        shadowOf(list).receiveResult(started.intent, 1092, null);
    }

    private static void okOnReply(String message) {
        // Waits until an AlertDialog, rather than the progress dialog, is the latest dialog and is
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertToast(Activity activity, int message) {
        click(activity, R.id.submit_button);
        // The toast is read right after the click, so each validation must show its toast at once.
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }

    private static CheckBox checkBox(Activity activity, String label) {
        ViewGroup box = activity.findViewById(R.id.permission_container);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (label.equals(((CheckBox) box.getChildAt(i)).getText().toString())) {
                return (CheckBox) box.getChildAt(i);
            }
        }
        // Fails the test when no box has that label.
        throw new AssertionError("no permission " + label);
    }

    private static int rows(ResellerActivity list) {
        return ((RecyclerView) list.findViewById(R.id.reseller_list)).getAdapter().getItemCount();
    }

    private static View row(ResellerActivity list, int position) {
        return row((RecyclerView) list.findViewById(R.id.reseller_list), position);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first brings the position into the laid-out range, so rows past the first
        // screen also get view holders.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
