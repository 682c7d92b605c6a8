/*
 * Checks the parent-side payment history screens against the test server. Payments are posted
 * first. The screens are then reached as a user would reach them: from the dashboard menu for all
 * payments made, from a reseller row's history button for one reseller, and, after signing in as
 * the reseller, from the menu for payments received. Each check waits for the list's row count
 * before it reads the total, the header text and single rows.
 */
package com.bravelix.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.ui.ServerTestBase;
import com.bravelix.ui.authentication.LoginActivity;
import com.bravelix.ui.authentication.TwoStepActivity;
import com.bravelix.ui.dashboard.DashboardActivity;
import com.bravelix.ui.reseller.ResellerActivity;
import com.nflexi24.R;

import org.junit.Test;

public class PaymentsParentTest extends ServerTestBase {

    @Test
    public void paymentsMadeListAllOrOneResellersWithTheTotal() throws Exception {
        DashboardActivity dashboard = signIn();
        // Adds a second reseller so that payments made can cover two resellers; retail1 is user id
        // 2.
        post("add_reseller", "res_username", "retail2", "res_password", "pw222222", "res_pin", "2222");
        post("payment", "res_userid", "2", "amount", "100", "type", "1", "desc", "first");
        post("payment", "res_userid", "3", "amount", "250", "type", "1", "desc", "other");
        // Type 3 is listed as a return with a negative amount, so the total of payments made is
        // 100 + 250 - 30 = 320.
        post("payment", "res_userid", "2", "amount", "30", "type", "3", "desc", "back");

        shadowOf(dashboard).clickMenuItem(R.id.action_payments_made);
        PaymentHistoryParentActivity all = follow(dashboard, PaymentHistoryParentActivity.class);
        waitFor(() -> rows(all) == 3);
        assertEquals("320", text(all, R.id.total_view));
        assertEquals("Total", text(all, R.id.balance_view));
        // Rows are newest first, so the return posted last is row 0.
        View newest = row(all, 0);
        assertEquals("Return Balance: retail1", text(newest, R.id.tv_parent_history_title));
        assertEquals("back", text(newest, R.id.tv_parent_history_note));
        assertEquals("-30", text(newest, R.id.tv_parent_history_amount));

        ResellerActivity resellers = openService(dashboard, "Resellers", ResellerActivity.class);
        // Two resellers: retail1 and the one added above.
        waitFor(() -> rows(resellers, R.id.reseller_list) == 2);
        itemAt(resellers.findViewById(R.id.reseller_list), 0).findViewById(R.id.ib_reseller_history).performClick();
        PaymentHistoryParentActivity one = follow(resellers, PaymentHistoryParentActivity.class);
        waitFor(() -> rows(one) == 2);
        // Row 0 is retail1, whose own payments sum to 100 - 30 = 70.
        assertEquals("70", text(one, R.id.total_view));
        assertEquals("Balance of username - retail1", text(one, R.id.balance_view));
        // Row 1 is retail1's older payment, the add of 100.
        assertEquals("Add Balance: retail1", text(row(one, 1), R.id.tv_parent_history_title));
    }

    @Test
    public void paymentsReceivedShowWhatTheParentPaid() throws Exception {
        signIn();
        // Both payments go to user id 2 before the user switch below.
        post("payment", "res_userid", "2", "amount", "100", "type", "1", "desc", "stock");
        post("payment", "res_userid", "2", "amount", "50", "type", "1", "desc", "more");

        // The domain is kept and two-step is passed on this device: sign in again as the reseller.
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.et_username, "retail1");
        type(login, R.id.et_password, "retail1234");
        click(login, R.id.btn_login);
        TwoStepActivity twoStep = waitForStart(login, TwoStepActivity.class);
        type(twoStep, R.id.et_pin, "4321");
        click(twoStep, R.id.btn_submit);
        DashboardActivity dashboard = waitForStart(twoStep, DashboardActivity.class);

        shadowOf(dashboard).clickMenuItem(R.id.action_payments_received);
        ReceiveHistoryParentActivity received = follow(dashboard, ReceiveHistoryParentActivity.class);
        waitFor(() -> rows(received) == 2);
        // 100 + 50 received from demo.
        assertEquals("150", text(received, R.id.total_view));
        // Newest first, so row 0 is the later payment of 50.
        assertEquals("Add Balance: demo", text(row(received, 0), R.id.tv_parent_history_title));
        assertEquals("more", text(row(received, 0), R.id.tv_parent_history_note));
        assertEquals("50", text(row(received, 0), R.id.tv_parent_history_amount));
    }

    private static int rows(Activity activity) {
        // -1 while no adapter is set, so the waitFor conditions keep failing until rows are bound.
        return rows(activity, R.id.recycler_view);
    }

    private static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static View row(Activity activity, int position) {
        return itemAt(activity.findViewById(R.id.recycler_view), position);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
