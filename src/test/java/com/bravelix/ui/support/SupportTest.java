/*
 * Checks the support screens: opening a ticket, the ticket list and a ticket's message log.
 * Tickets and logs come from the test server, and the new-ticket test reads the stored log back
 * through server.ticketLog. The log test checks each entry's time, sender and horizontal side. It
 * rebinds a holder to see a repeated time left blank, and checks that sending a reply reopens the
 * log screen with the reply last. The last test recreates the list and log screens, as a rotation
 * does, and checks that the old screen's adapter stays in place.
 */
package com.bravelix.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.ui.ServerTestBase;
import com.nflexi24.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class SupportTest extends ServerTestBase {

    @Test
    public void newTicketSendsTheTypedFieldsAndClearsThemOnlyWhenValid() {
        SupportActivity support = openService(signIn(), "Support", SupportActivity.class);
        // No subject: the server's reason is shown and the typed message stays.
        type(support, R.id.message_input, "Top-up of 200 failed");
        click(support, R.id.submit_button);
        waitFor(() -> "Subject is required".equals(latestDialogMessage()));
        assertEquals("Top-up of 200 failed", text(support, R.id.message_input));

        type(support, R.id.subject_input, "Top-up failed");
        click(support, R.id.submit_button);
        // With both fields filled, the server opens ticket 4 and the form clears.
        waitFor(() -> "Ticket #4 opened".equals(latestDialogMessage()));
        // Joining both fields lets one check prove that each of them is empty.
        assertEquals("", text(support, R.id.subject_input) + text(support, R.id.message_input));
        // The typed message becomes the first and only entry of the new ticket's log.
        assertEquals(List.of("Top-up of 200 failed"), server.ticketLog(4));
    }

    @Test
    public void listShowsTheUsersTicketsWithStatusColoursAndOpensTheTappedOne() {
        SupportActivity support = openService(signIn(), "Support", SupportActivity.class);
        click(support, R.id.list_button);
        SupportListActivity list = follow(support, SupportListActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        waitFor(() -> recycler.getAdapter() != null);

        String[] titles = {"Bill not paid", "Statement request", "Recharge not received"};
        String[] statuses = {"OPEN", "CLOSED", "ANSWERED"};
        int[] colours = {R.color.orange, R.color.secondary_text, R.color.green};
        // Rows follow the order of the arrays below: title, status text and status colour by
        // position.
        assertEquals(3, recycler.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View row = itemAt(recycler, i);
            assertEquals(titles[i], text(row, R.id.tv_title_support_list));
            assertEquals(statuses[i], text(row, R.id.tv_status_support_list));
            TextView status = row.findViewById(R.id.tv_status_support_list);
            assertEquals(list.getColor(colours[i]), status.getCurrentTextColor());
        }
        // The third row is ticket 1, so the log screen gets "1" as its ID extra.
        itemAt(recycler, 2).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SupportViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("ID"));
    }

    @Test
    public void logShowsTimesAndSidesAndAReplyAppearsWhenReopened() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportViewActivity.class).putExtra("ID", "1");
        SupportViewActivity view = launch(SupportViewActivity.class, intent);
        RecyclerView recycler = view.findViewById(R.id.recycler_view);
        waitFor(() -> recycler.getAdapter() != null);
        // The user's own entries sit on the right and the support side's on the left, with sender
        // and message aligned alike.
        assertLog(itemAt(recycler, 0), "2024-03-01 10:00:00", "demo", "My recharge to 01711000001 did not arrive",
                Gravity.RIGHT);
        assertLog(itemAt(recycler, 1), "2024-03-01 11:30:00", "Support", "It was delivered at 10:05, please check again",
                Gravity.LEFT);
        // A row recycled from the first entry to the third: same time as the one before, left side.
        RecyclerView.ViewHolder recycled = recycler.findViewHolderForAdapterPosition(0);
        // Binding holder 0 to position 2 reuses views that already show a time, so the blank time
        // also proves that the bind clears the old text.
        recycler.getAdapter().bindViewHolder(recycled, 2);
        assertLog(recycled.itemView, "", "Support", "Restart the phone if it still does not show", Gravity.LEFT);

        type(view, R.id.reply_input, "Still not there");
        click(view, R.id.send_button);
        waitFor(() -> "Reply added to ticket #1".equals(latestDialogMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the reply dialog and idling lets the screen start the reopened log.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView reopened = follow(view, SupportViewActivity.class).findViewById(R.id.recycler_view);
        waitFor(() -> reopened.getAdapter() != null);
        // Three entries plus the reply.
        assertEquals(4, reopened.getAdapter().getItemCount());
        View reply = itemAt(reopened, 3);
        assertEquals("Still not there", text(reply, R.id.tv_message_support_view));
        assertEquals(Gravity.RIGHT, side(reply.findViewById(R.id.tv_message_support_view)));
    }

    @Test
    public void recreatedListAndLogScreensNoLongerDriveTheOldScreen() {
        signIn();
        assertOldListKeptAfterRecreate(Robolectric.buildActivity(SupportListActivity.class).setup());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportViewActivity.class).putExtra("ID", "1");
        assertOldListKeptAfterRecreate(Robolectric.buildActivity(SupportViewActivity.class, intent).setup());
    }

    /** Recreates the screen as a rotation does; the new screen's load must not replace the old list's adapter. */
    private static void assertOldListKeptAfterRecreate(ActivityController<?> screen) {
        RecyclerView old = screen.get().findViewById(R.id.recycler_view);
        // The first load must finish before recreating, so that there is an adapter to compare.
        waitFor(() -> old.getAdapter() != null);
        RecyclerView.Adapter<?> shown = old.getAdapter();
        screen.recreate();
        RecyclerView fresh = screen.get().findViewById(R.id.recycler_view);
        waitFor(() -> fresh.getAdapter() != null);
        // assertSame compares identity, so the new screen's load setting any adapter on the old
        // list would fail this check.
        assertSame(shown, old.getAdapter());
    }

    private static void assertLog(View row, String time, String sender, String message, int side) {
        assertEquals(time, text(row, R.id.tv_date_support_view));
        assertEquals(sender, text(row, R.id.tv_sender_support_view));
        assertEquals(message, text(row, R.id.tv_message_support_view));
        assertEquals(side, side(row.findViewById(R.id.tv_sender_support_view)));
        assertEquals(side, side(row.findViewById(R.id.tv_message_support_view)));
    }

    private static int side(TextView view) {
        // Resolves start and end to left and right for a left-to-right layout, then keeps only the
        // horizontal bits so the result compares to Gravity.LEFT or Gravity.RIGHT.
        return Gravity.getAbsoluteGravity(view.getGravity(), View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches from the decor view, so fields anywhere in the window are found.
        return text(activity.getWindow().getDecorView(), id);
    }
}
