/*
 * Opens the support screen for a ticket against the test server and checks two paths. For ticket
 * 1, the log replies fill the screen's list with no errors. For ticket 99, the exception thrown
 * while handling the reply goes to Plugins.errorHandler; the spinner is still closed and the
 * activity is not finishing.
 */
package plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.ui.ServerTestBase;
import com.bravelix.ui.support.SupportViewActivity;
import com.nflexi24.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class EventDeliveryTest extends ServerTestBase {

    @After
    public void resetErrorHandler() {
        // errorHandler is static, so clearing it here keeps one test's collecting handler from
        // receiving errors raised in later tests.
        Plugins.errorHandler = null;
    }

    @Test
    public void repliesReachTheScreenAndAnExceptionInOnResponseGoesToOnError() {
        List<Throwable> errors = new ArrayList<>();
        // Set before any screen opens so that no error raised during sign-in or launch is missed.
        Plugins.errorHandler = errors::add;
        signIn();
        RecyclerView log = open("1").findViewById(R.id.recycler_view);
        // The adapter is only attached once the reply has been handled, so the item count is read
        // after polling for it.
        waitFor(() -> log.getAdapter() != null);
        assertEquals(3, log.getAdapter().getItemCount());
        assertTrue(errors.isEmpty());

        // The server refuses an unknown ticket without data, so the log screen's onResponse throws.
        SupportViewActivity refused = open("99");
        waitFor(() -> !errors.isEmpty());
        // Exactly one entry shows the throw was reported once and not repeated or doubled by the
        // callback chain.
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof NullPointerException);
        // The presenter's callback went on after the post and closed the spinner.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(refused.isFinishing());
    }

    /**
     * The ticket id travels as a string in the ID extra, which the screen reads to choose which
     * ticket to load.
     */
    private static SupportViewActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportViewActivity.class);
        return launch(SupportViewActivity.class, intent.putExtra("ID", id));
    }
}
