/*
 * Shared base for the app's screens. It sets a default layout on create and can show a simple OK
 * alert. It also keeps a single blocking loading dialog on screen across nested
 * showProgress/hideProgress calls, counted in loadingCount.
 */
package com.bravelix.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.nflexi24.R;

public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;
    /**
     * Number of outstanding showProgress calls. The dialog is created only when this goes from 0
     * to 1, and dismissed only when it returns to 0.
     */
    private int loadingCount = 0;

    @Deprecated
    protected void showAlert(int title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder( this);
        builder.setTitle( title)
                .setMessage( message)
                .setCancelable( true)
                .setPositiveButton( R.string.action_dialog_ok, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showProgress() {
        if ( loadingCount == 0) {
            progressDialog = ProgressDialog.show( this,  "",  getResources().getString( R.string.loading),  true,  false);
        }
        loadingCount++;
    }

    public void hideProgress() {
        // Clamped at zero so an extra hideProgress cannot make the count negative. Without it, a
        // count of -1 would make the next showProgress step to 0 without creating a dialog.
        loadingCount = Math.max( loadingCount - 1,  0);
        if ( loadingCount == 0) {
            if ( progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult( requestCode,  resultCode,  data);
    }


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        // Subclasses that inflate their own binding call setContentView again afterwards, which
        // replaces this layout.
        setContentView( R.layout.activity_base);
    }

}
