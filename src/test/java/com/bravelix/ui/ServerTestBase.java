package com.bravelix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bravelix.ui.authentication.DomainActivity;
import com.bravelix.ui.authentication.LoginActivity;
import com.bravelix.ui.authentication.TwoStepActivity;
import com.bravelix.ui.dashboard.DashboardActivity;
import com.nflexi24.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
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
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Asserts that `from` started `type` and launches it with that intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until `from` starts `type` (after a server reply), then launches it. */
    protected static <T extends Activity> T waitForStart(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, type);
    }

    /** Enters the stand-in server's URL on the domain screen and submits it. */
    protected LoginActivity enterDomain() {
        DomainActivity domain = launch(DomainActivity.class, null);
        type(domain, R.id.et_domain, server.getUrl());
        click(domain, R.id.btn_submit);
        return follow(domain, LoginActivity.class);
    }

    /** Domain, login as the seed user and two-step PIN, as a user goes, up to the dashboard. */
    protected DashboardActivity signIn() {
        LoginActivity login = enterDomain();
        type(login, R.id.et_username, "demo");
        type(login, R.id.et_password, "demo1234");
        click(login, R.id.btn_login);
        TwoStepActivity twoStep = waitForStart(login, TwoStepActivity.class);
        type(twoStep, R.id.et_pin, "1234");
        click(twoStep, R.id.btn_submit);
        return waitForStart(twoStep, DashboardActivity.class);
    }
}
