package com.bravelix.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bravelix.ui.ServerTestBase;
import com.bravelix.ui.dashboard.DashboardActivity;
import com.nflexi24.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends ServerTestBase {

    @Test
    public void domainScreenShowsFieldAndRejectsEmptyInput() {
        DomainActivity domain = launch(DomainActivity.class, null);
        assertEquals(View.VISIBLE, domain.findViewById(R.id.et_domain).getVisibility());
        click(domain, R.id.btn_submit);
        assertEquals(domain.getString(R.string.invalid_domain), ShadowToast.getTextOfLatestToast());
        assertFalse(domain.isFinishing());
        assertNull(shadowOf(domain).getNextStartedActivity());
    }

    @Test
    public void seedUserSignsInThroughDomainLoginAndTwoStep() {
        DashboardActivity dashboard = signIn();
        assertNotNull(dashboard);
    }
}
