/*
 * Gives each presenter a context and an EventBus tied to its PresenterView at construction.
 * Subclasses start a request with showProgress, then on completion call hideProgress and either
 * post to eventBus or show a dialog.
 */
package app.presenter;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.bravelix.ui.BaseActivity;
import com.nflexi24.R;

/**
 * Base of all presenters: keeps the screen's context, sends results to the view through eventBus
 * and shows the screen's spinner and message dialogs.
 */
public class BasePresenter {
    protected final Context context;
    protected final EventBus eventBus;

    public BasePresenter(Context context, PresenterView presenterView) {
        this.context = context;
        // Each presenter gets its own EventBus, so its events go only to the view passed here.
        this.eventBus = new EventBus(presenterView);
    }

    /**
     * Shows the spinner of the screen when the context is a BaseActivity.
     */
    protected void showProgress() {
        // Contexts that are not a BaseActivity get no spinner, and the call does nothing.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress();
        }
    }

    protected void hideProgress() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
    }

    /**
     * Shows a dialog with the title, the body and an OK button that only closes it.
     */
    protected void showMessage(String title, String body) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton(R.string.action_dialog_ok, null)
                .create()
                .show();
    }

    /**
     * Same as showMessage, with string resource ids.
     */
    protected void showMessageRes(int title, int body) {
        showMessage(context.getString(title), context.getString(body));
    }
}
