/*
 * Lets the domain screen decide whether to skip entry: verifyDomain reads the stored base URL
 * through SessionStore and tells the DomainView only when it is present.
 */
package app.core.session;

import android.content.Context;

import app.util.SessionStore;
import app.util.StringUtils;

/**
 * Checks for a stored base URL, so the domain screen can skip ahead when one was saved before.
 */
public class DomainPresenter {
    private final DomainView domainView;

    public DomainPresenter(DomainView domainView) {
        this.domainView = domainView;
    }

    /**
     * Calls onDomainVerified only when a base URL is stored. Otherwise the view is left as it is.
     */
    public void verifyDomain(Context context) {
        if (StringUtils.isNotEmpty(SessionStore.getDomain(context))) {
            domainView.onDomainVerified();
        }
    }
}
