/*
 * Base for Robolectric tests that drive real activities against an HTTP server started before each
 * test and stopped after it. Helpers launch activities, type into fields, click, follow started
 * intents and wait for asynchronous replies by idling the main looper in a polling loop. signIn
 * chains the domain, login and two-step screens so a test begins at the dashboard, and post lets
 * setup talk to the server directly. Each test gets a new server, so its URL is read through
 * getUrl every time rather than fixed.
 */
package com.bravelix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.session.SessionPreferences;
import app.util.SessionStore;

import com.bravelix.ui.authentication.DomainActivity;
import com.bravelix.ui.authentication.LoginActivity;
import com.bravelix.ui.authentication.TwoStepActivity;
import com.bravelix.ui.dashboard.DashboardActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nflexi24.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs the app's screens against the stand-in server, started in-process on a free port. Replies
 * come back on the main looper, so waits idle it until the screen shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and getUrl reports the one chosen.
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after about ten seconds of wall time, checking every 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled before each check, so callbacks posted from network threads run
            // before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait with an unchecked exception, so callers need no
                // throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() moves the activity through create, start and resume, so the activity returned is
        // already resumed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Asserts that `from` started `type` and launches it with that intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so a second follow for the same start finds
        // nothing and fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Idling runs whatever the click posted, but replies from the network can still need
        // waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until `from` starts `type` (after a server reply), then launches it. */
    protected static <T extends Activity> T waitForStart(Activity from, Class<T> type) {
        // peek leaves the intent queued, so follow can consume it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, type);
    }

    /** Enters the stand-in server's URL on the domain screen and submits it. */
    protected LoginActivity enterDomain() {
        DomainActivity domain = launch(DomainActivity.class, null);
        type(domain, R.id.et_domain, server.getUrl());
        click(domain, R.id.btn_submit);
        // follow checks straight after the click, so the domain screen must start the login screen
        // without waiting on a reply.
        return follow(domain, LoginActivity.class);
    }

    /** Domain, login as the seed user and two-step PIN, as a user goes, up to the dashboard. */
    protected DashboardActivity signIn() {
        LoginActivity login = enterDomain();
        // The server must accept these credentials and the PIN below, or the chain never reaches
        // the dashboard.
        type(login, R.id.et_username, "demo");
        type(login, R.id.et_password, "demo1234");
        click(login, R.id.btn_login);
        TwoStepActivity twoStep = waitForStart(login, TwoStepActivity.class);
        type(twoStep, R.id.et_pin, "1234");
        click(twoStep, R.id.btn_submit);
        return waitForStart(twoStep, DashboardActivity.class);
    }

    /**
     * For setup only: posts an action with these keys and values straight to the stand-in, with the
     * device_id the signed-in app sends (the stored domain), and asserts a VALID reply.
     */
    protected JsonObject post(String action, String... keysAndValues) throws IOException {
        JsonObject request = new JsonObject();
        request.addProperty("device_id", SessionStore.getDomain(RuntimeEnvironment.getApplication()));
        request.addProperty("action", action);
        // Arguments pair up as key then value: post("x", "a", "1", "b", "2") adds a=1 and b=2.
        // With an odd count, the last key throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            request.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Requests go to the /mobileapp path under the server's URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getUrl() + "/mobileapp").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject reply = JsonParser.parseReader(in).getAsJsonObject();
            // The whole reply is the assertion message, so a non-VALID reply shows what the server
            // returned.
            assertEquals(reply.toString(), "VALID", reply.get("response").getAsString());
            return reply;
        }
    }

    /** Points the app at a path that the stand-in answers with 404, so replies carry no body. */
    protected void pointAtMissingPath() {
        // Only the base URL in preferences changes, so the app's later requests go to the moved
        // path.
        SessionPreferences.saveBaseUrl(RuntimeEnvironment.getApplication(), server.getUrl() + "/moved/mobileapp");
    }

    /** Lays the list out tall enough for every row and gives the row at that position. */
    protected static View itemAt(RecyclerView list, int position) {
        // An exact 1000 by 5000 pixel layout makes enough rows exist that the holder at this
        // position is found. findViewHolderForAdapterPosition returns null for rows not laid out,
        // and the dereference would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the dashboard entry with this title, once the services have loaded, and opens its screen. */
    protected static <T extends Activity> T openService(DashboardActivity dashboard, String title, Class<T> type) {
        RecyclerView services = dashboard.findViewById(R.id.recycler_view);
        // Waits for at least one entry, then scans the rows in order and taps the first whose
        // title matches exactly.
        waitFor(() -> services.getAdapter().getItemCount() > 0);
        for (int i = 0; i < services.getAdapter().getItemCount(); i++) {
            View entry = itemAt(services, i);
            if (title.equals(((TextView) entry.findViewById(R.id.tv_title)).getText().toString())) {
                entry.performClick();
                return follow(dashboard, type);
            }
        }
        throw new AssertionError("no dashboard entry " + title);
    }

    /** The message text of the dialog shown last, or null when there is none. */
    protected static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // android.R.id.message is the view where AlertDialog shows its message; a dialog without
        // that view also yields null.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
