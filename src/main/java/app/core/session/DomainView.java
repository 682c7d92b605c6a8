/*
 * Callback the domain screen implements, invoked by DomainPresenter when a stored base URL exists.
 */
package app.core.session;

/**
 * The domain screen's side of DomainPresenter.
 */
public interface DomainView {
    void onDomainVerified();
}
