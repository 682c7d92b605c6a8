/*
 * Checks the per-reseller rates screen, reached through the reseller list's rates button. The
 * first test edits the single rate through its dialog and confirms the server's reply. It then
 * sees the row redrawn and marked disabled, and syncs to get three rates back at default values.
 * The second test points the client at a missing path, so the edit, the sync and a fresh load each
 * show their own failure message. Rows are read only after a forced measure and layout, so that
 * view holders exist.
 */
package com.bravelix.ui.rates;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.ui.ServerTestBase;
import com.bravelix.ui.reseller.ResellerActivity;
import com.nflexi24.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

public class RatesTest extends ServerTestBase {

    @Test
    public void editOneRateThenSyncReloadsTheResellersRates() {
        RatesActivity rates = openRatesOfRetail1();
        assertEquals("Flexiload - 017", text(row(rates, 0), R.id.tv_service));
        // The rate starts at its default values: rate 1, charge 0, commission 0.
        assertEquals("Rate: 1, Charge: 0, Commission: 0", text(row(rates, 0), R.id.tv_values));

        row(rates, 0).performClick();
        AlertDialog edit = latestDialog();
        ((EditText) edit.findViewById(R.id.et_rate)).setText("0.985");
        ((EditText) edit.findViewById(R.id.et_charge)).setText("1");
        ((EditText) edit.findViewById(R.id.et_commision)).setText("2.5");
        ((CheckBox) edit.findViewById(R.id.cb_enable)).setChecked(false);
        ok(edit);
        // Waits for a new AlertDialog other than the edit dialog; it carries the server's reply.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && latestDialog() != edit);
        assertEquals("Rate updated", text(latestDialog().getWindow().getDecorView(), android.R.id.message));
        ok(latestDialog());
        // The row is awaited only after the reply dialog has been confirmed.
        waitFor(() -> "Rate: 0.985, Charge: 1, Commission: 2.5".equals(text(row(rates, 0), R.id.tv_values)));
        assertEquals(rates.getString(R.string.rates_disabled), text(row(rates, 0), R.id.tv_status));

        click(rates, R.id.btn_sync);
        // The sync turns one row into three, and the edited rate is back at 1, 0, 0.
        waitFor(() -> rows(rates) == 3);
        assertEquals("Rates of retail1 synced", text(latestDialog().getWindow().getDecorView(), android.R.id.message));
        assertEquals("Rate: 1, Charge: 0, Commission: 0", text(row(rates, 0), R.id.tv_values));
    }

    @Test
    public void httpErrorsOnEditSyncAndLoadShowTheirFailureMessages() {
        RatesActivity rates = openRatesOfRetail1();
        pointAtMissingPath();
        row(rates, 0).performClick();
        // The edit dialog is confirmed with its values unchanged; the request itself is what must
        // fail.
        ok(latestDialog());
        waitFor(() -> rates.getString(R.string.rate_edit_failed).equals(latestDialogMessage()));
        click(rates, R.id.btn_sync);
        waitFor(() -> rates.getString(R.string.sync_failed).equals(latestDialogMessage()));
        // Relaunching with the same intent starts a fresh load, which fails the same way.
        launch(RatesActivity.class, rates.getIntent());
        waitFor(() -> rates.getString(R.string.fetch_failed).equals(latestDialogMessage()));
    }

    /** Signs in, opens the reseller list as the dashboard does and taps the row's rates button. */
    private RatesActivity openRatesOfRetail1() {
        Intent intent = new Intent(signIn(), ResellerActivity.class);
        intent.putExtra("permissions", new HashMap<String, Integer>());
        ResellerActivity list = launch(ResellerActivity.class, intent);
        RecyclerView resellers = list.findViewById(R.id.reseller_list);
        // retail1 is the only reseller at this point.
        waitFor(() -> resellers.getAdapter().getItemCount() == 1);
        row(resellers, 0).findViewById(R.id.ib_reseller_rates).performClick();
        RatesActivity rates = follow(list, RatesActivity.class);
        waitFor(() -> rows(rates) == 1);
        return rates;
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(RatesActivity rates) {
        return ((RecyclerView) rates.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static View row(RatesActivity rates, int position) {
        return row((RecyclerView) rates.findViewById(R.id.recycler_view), position);
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1000 by 4000 creates view holders for the visible rows;
        // without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
