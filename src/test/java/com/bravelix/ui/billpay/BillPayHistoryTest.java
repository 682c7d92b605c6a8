/*
 * Posts eleven bill payments to the server, opens the history screen from the dashboard and pages
 * through it with next and prev. Page 0 holds ten rows newest first and page 1 holds the one left
 * over. assertPage checks the label, the first row's number and both button states together after
 * each move.
 */
package com.bravelix.ui.billpay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.ui.ServerTestBase;
import com.bravelix.ui.dashboard.DashboardActivity;
import com.nflexi24.R;

import org.junit.Test;

public class BillPayHistoryTest extends ServerTestBase {

    /** The screen's page count stays 1, so next stops at page 1 (the second page). */
    @Test
    public void nextAndPrevShowTheOtherPageAndFollowItInTheButtons() throws Exception {
        DashboardActivity dashboard = signIn();
        // Receivers run 8801 to 88011, so the last one posted, 88011, must head page 0.
        for (int i = 1; i <= 11; i++) {
            post("billpay", "provider", "1", "ac_title", "T", "ac_area", "A", "receiver", "880" + i, "amount", "10",
                    "note", "");
        }
        BillPayHistoryActivity screen = openService(dashboard, "Billpay - History", BillPayHistoryActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertPage(screen, "0", "88011", false, true);

        click(screen, R.id.btn_next);
        // Eleven payments at ten per page leave 11 − 10 = 1 row on page 1, the oldest, 8801.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertPage(screen, "1", "8801", true, false);

        click(screen, R.id.btn_prev);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertPage(screen, "0", "88011", false, true);
        // Paging back and forth must not add a second item decoration to the list.
        assertEquals(1, list.getItemDecorationCount());
    }

    /**
     * The label is the zero-based page index; prev and next are the expected enabled states.
     */
    private static void assertPage(Activity screen, String label, String newest, boolean prev, boolean next) {
        assertEquals(label, ((TextView) screen.findViewById(R.id.tv_page_label)).getText().toString());
        TextView number = itemAt(screen.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_number_payment_history);
        assertEquals(newest, number.getText().toString());
        assertEquals(prev, screen.findViewById(R.id.btn_prev).isEnabled());
        assertEquals(next, screen.findViewById(R.id.btn_next).isEnabled());
    }
}
