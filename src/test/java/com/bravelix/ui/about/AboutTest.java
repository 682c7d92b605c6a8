/*
 * Checks that the about item in the dashboard menu starts the about screen, that the screen
 * reaches RESUMED, and that each expected text appears in exactly one view.
 */
package com.bravelix.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.bravelix.ui.ServerTestBase;
import com.bravelix.ui.dashboard.DashboardActivity;
import com.nflexi24.R;

import org.junit.Test;

import java.util.ArrayList;

public class AboutTest extends ServerTestBase {

    @Test
    public void aboutOpensFromTheDashboardMenu() {
        DashboardActivity dashboard = signIn();
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.action_about));
        AboutActivity about = follow(dashboard, AboutActivity.class);
        assertEquals(Lifecycle.State.RESUMED, about.getLifecycle().getCurrentState());
        for (String text : new String[]{"nFlexi24", "Version 1.0"}) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText with FIND_VIEWS_WITH_TEXT matches by case-insensitive containment
            // from the content root down, so an exact count of one also catches a second view that
            // contains the same text.
            about.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(text, 1, found.size());
        }
    }
}
