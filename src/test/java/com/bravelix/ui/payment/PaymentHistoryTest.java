/*
 * Checks the payment history screens opened from the dashboard, after recharges have been posted
 * to the test server. The first test pages 11 recharges as 10 rows plus 1, newest first. It checks
 * that paging back adds no second list divider and keeps the page count, then searches by number
 * and reads the tapped row's detail dialog. The second test posts exactly 10 recharges, so the
 * full last page still enables next and only the empty page after it ends paging; it then checks
 * the previous-month entry. Every page load is awaited by watching the progress dialog close.
 */
package com.bravelix.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.ui.ServerTestBase;
import com.bravelix.ui.dashboard.DashboardActivity;
import com.nflexi24.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PaymentHistoryTest extends ServerTestBase {

    @Test
    public void historyPagesSearchesByNumberAndShowsRowDetails() throws Exception {
        // 11 recharges, oldest 01700000000 (10 taka) ... newest 01700000010 (110 taka).
        DashboardActivity dashboard = signIn();
        recharge(11);
        PaymentHistoryActivity history = open(dashboard, "History");
        // The page size is 10, so 11 recharges fill the first page, with the newest number,
        // 01700000010, on top.
        assertEquals(10, rows(history));
        assertEquals("01700000010", text(row(history, 0), R.id.tv_number_payment_history));
        // On page 0 there is nothing before it, while one more page remains.
        assertFalse(history.findViewById(R.id.prev_button).isEnabled());
        assertTrue(history.findViewById(R.id.next_button).isEnabled());

        click(history, R.id.next_button);
        waitForReply();
        // The second page holds only the oldest recharge.
        assertEquals(1, rows(history));
        assertEquals("01700000000", text(row(history, 0), R.id.tv_number_payment_history));
        assertFalse(history.findViewById(R.id.next_button).isEnabled());
        click(history, R.id.prev_button);
        waitForReply();
        assertEquals(10, rows(history));
        // Page changes add no second divider, and page 0 fetched again still allows one page more.
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.recycler_view)).getItemDecorationCount());
        assertEquals(Integer.valueOf(1), new ViewModelProvider(history).get(PaymentHistoryViewModel.class).getTotalPages().getValue());

        SearchView search = history.findViewById(R.id.action_search);
        // The search field takes phone-type input because the filter works by number.
        assertEquals(InputType.TYPE_CLASS_PHONE, search.getInputType());
        search.setQuery("01700000004", false);
        // The row count is read right after setQuery with no wait, so the filter must apply at
        // once.
        assertEquals(1, rows(history));
        row(history, 0).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("01700000004", text(popup, R.id.tv_history_item_number));
        // 01700000004 is recharge i = 4, so its amount is 10 * (4 + 1) = 50 and its cost is also
        // 50. Its transaction id ends in 5, one past i.
        assertEquals("50", text(popup, R.id.tv_history_item_amount));
        assertEquals("50", text(popup, R.id.tv_history_item_cost));
        // 4850 matches a starting balance of 5000 less 10 + 20 + 30 + 40 + 50 for the first five
        // recharges.
        assertEquals("4850", text(popup, R.id.tv_history_item_balance));
        assertEquals("TX00000005", text(popup, R.id.tv_history_item_trxid));
        assertEquals("demo", text(popup, R.id.tv_history_item_sender));
        TextView status = popup.findViewById(R.id.tv_history_item_status);
        assertEquals("SUCCESS", status.getText().toString());
        // The status text SUCCESS is drawn in the green colour resource.
        assertEquals(history.getResources().getColor(R.color.green), status.getCurrentTextColor());
        // The dialog's date must be the same text the row shows.
        assertEquals(text(row(history, 0), R.id.tv_date_payment_history), text(popup, R.id.tv_history_item_date));

        popup.dismiss();
        // Closing the search brings back all 10 rows of the current page.
        click(history, R.id.search_close_button);
        assertEquals(10, rows(history));
    }

    @Test
    public void pagingStopsAtTheLastPageFoundFromPageSizes() throws Exception {
        DashboardActivity dashboard = signIn();
        // Exactly one full page of recharges.
        recharge(10);
        // A full last page still allows next; the empty page after it ends the paging.
        PaymentHistoryActivity history = open(dashboard, "History");
        assertEquals(10, rows(history));
        assertTrue(history.findViewById(R.id.next_button).isEnabled());
        click(history, R.id.next_button);
        waitForReply();
        assertEquals(0, rows(history));
        assertFalse(history.findViewById(R.id.next_button).isEnabled());
        assertTrue(history.findViewById(R.id.prev_button).isEnabled());

        // The previous month holds none of this month's recharges: a single, empty page.
        PaymentHistoryActivity previous = open(dashboard, "History - Previous Month");
        assertEquals(0, rows(previous));
        assertFalse(previous.findViewById(R.id.next_button).isEnabled());
        assertFalse(previous.findViewById(R.id.prev_button).isEnabled());
    }

    /** Recharges 01700000000, 01700000001, ... with 10, 20, ... taka. */
    private void recharge(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            // %02d pads i to two digits, so i = 10 gives 01700000010. Each post uses PIN 1234, the
            // PIN that sign-in stored.
            post("flexiload", "number", String.format("017000000%02d", i), "amount", String.valueOf(10 * (i + 1)),
                    "pin", "1234", "type", "prepaid", "country", "1", "operator", "Grameen Phone");
        }
    }

    /** Opens the dashboard entry and waits for the history's first page. */
    private static PaymentHistoryActivity open(DashboardActivity dashboard, String entry) {
        PaymentHistoryActivity history = openService(dashboard, entry, PaymentHistoryActivity.class);
        waitForReply();
        return history;
    }

    /** The screen's spinner closes when the server's reply arrives. */
    private static void waitForReply() {
        // This waits on whatever dialog is latest, so it holds only while the screen's spinner is
        // the last dialog opened.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // -1 marks a list with no adapter yet, which is kept apart from the 0 of an empty page.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static View row(Activity activity, int position) {
        return itemAt(activity.findViewById(R.id.recycler_view), position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup for a dialog; Dialog.findViewById searches the dialog's own window.
     */
    private static String text(Dialog parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
