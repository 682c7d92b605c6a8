/*
 * Adds alert dialogs with one OK button whose click restarts the current activity, finishes it,
 * runs a caller's listener, or opens DomainActivity in a fresh task. Each show* variant only picks
 * the listener and delegates to showAlertDialog, which builds and shows the dialog at once. The
 * restart and finish actions cast the stored context to Activity, so they need a presenter built
 * with an activity context.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.bravelix.ui.authentication.DomainActivity;
import com.nflexi24.R;

public class DialogBasePresenter extends BasePresenter {

    public DialogBasePresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    private void openDomainActivity() {
        Intent intent = new Intent(context, DomainActivity.class);
        // NEW_TASK together with CLEAR_TASK makes DomainActivity the only activity in a new task,
        // dropping the existing back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    protected void showAlertDialog(String title, String body, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        // The dialog is cancelable, so back or an outside tap dismisses it without running the OK
        // listener.
        dialog.setTitle(title)
                .setMessage(body)
                .setCancelable(true)
                .setPositiveButton(R.string.action_dialog_ok, onClickListener)
                .create()
                .show();
    }

    protected void showAlert(int title, int body) {
        Resources resource = context.getResources();
        String titleString = resource.getString(title);
        String bodyString = resource.getString(body);
        showRestartDialog(titleString, bodyString);
    }

    protected void showRestartDialog(String title, String body) {
        showAlertDialog(title, body, (dialog, which) -> {
            Activity activity = ((Activity) context);
            activity.finish();
            activity.startActivity(activity.getIntent());
        });
    }

    protected void showFinishDialog(String title, String body) {
        showAlertDialog(title, body, (dialog, which) -> {
            ((Activity) context).finish();
        });
    }

    protected void showDomainDialog(String title, String body) {
        showAlertDialog(title, body, (dialog, which) -> {
            openDomainActivity();
        });
    }
}
