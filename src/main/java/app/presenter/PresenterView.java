/*
 * Single callback through which EventBus delivers each presenter event on the main thread.
 */
package app.presenter;

/**
 * Implemented by every screen that receives presenter results.
 */
public interface PresenterView {

    void onResponse(ResponseEvent event);
}
