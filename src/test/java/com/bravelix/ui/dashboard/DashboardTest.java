/*
 * Checks the dashboard after sign-in: the seeded user's name, balance and notice, the ordered
 * entry list, where each row and menu item leads, and the profile and report alerts. Every test
 * starts from loadedDashboard, so the list is filled before rows are read. tapRow clicks a row
 * found by its title and idles the looper. started then takes the next started intent, so taps are
 * checked one by one, in order. waitForDialog polls until an alert with the wanted title is
 * showing, because those values arrive from the server.
 */
package com.bravelix.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.ui.ServerTestBase;
import com.bravelix.ui.about.AboutActivity;
import com.bravelix.ui.authentication.OtpActivity;
import com.bravelix.ui.billpay.BillPayActivity;
import com.bravelix.ui.billpay.BillPayHistoryActivity;
import com.bravelix.ui.offer.PurchasePackageActivity;
import com.bravelix.ui.password.ChangePasswordActivity;
import com.bravelix.ui.password.ChangePinActivity;
import com.bravelix.ui.payment.PaymentHistoryActivity;
import com.bravelix.ui.payment.PaymentHistoryParentActivity;
import com.bravelix.ui.payment.ReceiveHistoryParentActivity;
import com.bravelix.ui.reseller.ResellerActivity;
import com.bravelix.ui.reseller.ResellerAddActivity;
import com.bravelix.ui.support.SupportActivity;
import com.nflexi24.R;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashboardTest extends ServerTestBase {

    @Test
    public void showsSeedUserBalanceNoticeAndEntriesBySort() {
        DashboardActivity dashboard = loadedDashboard();
        // Full name, then the username in brackets.
        assertEquals("Demo User (demo)", text(dashboard, R.id.tv_name));
        // The seeded 5000, shown with two decimals.
        assertEquals("Balance: 5000.00", text(dashboard, R.id.tv_balance));
        assertEquals("Welcome to the stand-in server. All balances here are test money.",
                text(dashboard, R.id.tv_notice));
        // Server services (sort 1 and 3) among the local entries (2, 101..106).
        assertEquals(Arrays.asList("Flexiload", "Package Recharge", "Bill Pay", "Report", "Support", "History",
                "History - Previous Month", "Billpay - History", "Resellers", "Add Reseller"), rowTitles(dashboard));
    }

    @Test
    public void tappingEachRowStartsItsScreenWithItsExtras() {
        DashboardActivity dashboard = loadedDashboard();
        // Two different rows open the same purchase screen.
        tapRow(dashboard, "Flexiload");
        started(dashboard, PurchasePackageActivity.class);
        tapRow(dashboard, "Package Recharge");
        started(dashboard, PurchasePackageActivity.class);
        tapRow(dashboard, "Bill Pay");
        Intent billPay = started(dashboard, BillPayActivity.class);
        assertTrue(billPay.hasExtra("PIN_REQUIRE"));
        assertTrue(billPay.getBooleanExtra("PIN_REQUIRE", false));
        tapRow(dashboard, "History");
        // Both history rows open PaymentHistoryActivity and differ only in the ACTION extra.
        assertEquals("history", started(dashboard, PaymentHistoryActivity.class).getStringExtra("ACTION"));
        tapRow(dashboard, "History - Previous Month");
        assertEquals("history_previous_month",
                started(dashboard, PaymentHistoryActivity.class).getStringExtra("ACTION"));
        tapRow(dashboard, "Billpay - History");
        started(dashboard, BillPayHistoryActivity.class);
        tapRow(dashboard, "Support");
        started(dashboard, SupportActivity.class);

        // Both reseller screens must receive this same title-to-number map as a serializable
        // extra. It is compared with equals, so entry order does not matter.
        Map<String, Integer> permissions = new HashMap<>();
        permissions.put("Flexiload", 1);
        permissions.put("Bill Pay", 2);
        tapRow(dashboard, "Resellers");
        assertEquals(permissions, started(dashboard, ResellerActivity.class).getSerializableExtra("permissions"));
        tapRow(dashboard, "Add Reseller");
        assertEquals(permissions, started(dashboard, ResellerAddActivity.class).getSerializableExtra("permissions"));
    }

    @Test
    public void menuItemsStartTheirScreens() {
        DashboardActivity dashboard = loadedDashboard();
        int[] items = {R.id.action_otp, R.id.action_payments_made, R.id.action_payments_received,
                R.id.action_change_password, R.id.action_change_pin, R.id.action_about};
        Class<?>[] screens = {OtpActivity.class, PaymentHistoryParentActivity.class,
                ReceiveHistoryParentActivity.class, ChangePasswordActivity.class, ChangePinActivity.class,
                AboutActivity.class};
        // The menu the screen inflates, each item selected as the action bar would.
        Menu menu = new RoboMenu(dashboard);
        // Creating the menu must return true. Then each item's handler must report the selection
        // as consumed and start the screen at the same index.
        assertTrue(dashboard.onCreateOptionsMenu(menu));
        for (int i = 0; i < items.length; i++) {
            assertTrue(dashboard.onOptionsItemSelected(menu.findItem(items[i])));
            started(dashboard, screens[i]);
        }
    }

    @Test
    public void profileAndReportDialogsShowTheServersValues() throws IOException {
        DashboardActivity dashboard = loadedDashboard();
        // One 250 bill payment is made first, so the report shows Bill Pay 250 while Flexiload
        // stays 0.
        post("billpay", "provider", "1", "receiver", "12345678", "amount", "250", "pin", "1234");
        shadowOf(dashboard).clickMenuItem(R.id.action_profile);
        String profile = waitForDialog(dashboard.getString(R.string.dashboard_profile));
        assertTrue(profile, profile.contains("Fullname: Demo User"));
        assertTrue(profile, profile.contains("Email Address: demo@example.com"));
        assertTrue(profile, profile.contains("Mobile Number: 01711000000"));
        assertTrue(profile, profile.contains("Daily Limit: 50000"));
        assertTrue(profile, profile.contains("Created: 2024-01-01"));

        tapRow(dashboard, "Report");
        // The report message puts one service per line, joined by a newline.
        assertEquals("Flexiload: 0\nBill Pay: 250", waitForDialog(dashboard.getString(R.string.dashboard_report)));
    }

    private DashboardActivity loadedDashboard() {
        DashboardActivity dashboard = signIn();
        // Rows are filled after the server answers; waiting for at least one keeps the helpers
        // from reading an empty list.
        waitFor(() -> recycler(dashboard).getAdapter().getItemCount() > 0);
        return dashboard;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView recycler(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static List<TextView> rows(Activity activity) {
        RecyclerView list = recycler(activity);
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // One title view per adapter position, in adapter order, which is the order rowTitles
            // compares against.
            rows.add(itemAt(list, i).findViewById(R.id.tv_title));
        }
        return rows;
    }

    private static List<String> rowTitles(Activity activity) {
        List<String> titles = new ArrayList<>();
        for (TextView row : rows(activity)) {
            titles.add(row.getText().toString());
        }
        return titles;
    }

    private static void tapRow(Activity activity, String title) {
        for (TextView row : rows(activity)) {
            if (row.getText().toString().equals(title)) {
                // Only the first row with exactly this title is clicked. Idling lets the click
                // start its screen before started reads it.
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No matching title fails the test, naming the title it looked for.
        throw new AssertionError("no row " + title);
    }

    private static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next screen
        // started after the previous check.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for an alert with that title and returns its message. */
    private static String waitForDialog(String title) {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Requiring a showing alert with the matching title keeps an earlier or dismissed
            // alert from ending the wait.
            return dialog instanceof AlertDialog && dialog.isShowing()
                    && title.equals(((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
