// Stands in for the Android device that hosts the app, which can't be had here: starts the
// stand-in server, then the app's launcher activity under Robolectric with the domain field pointed
// at the server, and prints the texts that the screen shows.
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nflexi24.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

public class AppHost {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launcher {
        @Test
        public void start() throws Exception {
            StandInServer server = StandInServer.start(0);
            try {
                Context context = RuntimeEnvironment.getApplication();
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, launch).setup().get();
                ((EditText) activity.findViewById(R.id.et_domain)).setText(server.getUrl());
                System.out.println("Stand-in server: " + server.getUrl());
                System.out.println("Screen " + type.getName() + ":");
                print(activity.getWindow().getDecorView());
            } finally {
                server.stop();
            }
        }

        private static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                String hint = text.getHint() == null ? "" : "  (hint: " + text.getHint() + ")";
                System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText() + hint);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i));
                }
            }
        }
    }
}
