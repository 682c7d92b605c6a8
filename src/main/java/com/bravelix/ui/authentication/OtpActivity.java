/*
 * Shows a one-time password fetched by OtpPresenter and a progress bar that fills toward its
 * expiry. initViews builds the timer runnable and requests the code. onResponse fills in the code
 * and validity text, parses the validity into expiryTime and starts the timer. The timer ticks
 * once a second on the handler until the current time passes expiryTime, then blanks the display.
 * onDestroy removes pending ticks so the loop stops with the screen.
 */
package com.bravelix.ui.authentication;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import app.presenter.OtpPresenter;
import app.presenter.PresenterView;
import app.presenter.ResponseEvent;
import app.core.databinding.OtpBinding;
import app.core.util.TextUtils;

import com.bravelix.response.OtpResponse;
import com.bravelix.ui.BaseActivity;
import com.nflexi24.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OtpActivity extends BaseActivity implements PresenterView {

    private OtpBinding binding;
    private OtpPresenter presenter;

    private final Handler handler = new Handler();
    private Runnable timerRunnable;

    /**
     * Parses the validity text from the server; text that does not follow this exact pattern falls
     * into the catch below.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    int intervalMs = 1000;

    private Date startTime = new Date();
    private Date expiryTime = new Date();

    /**
     * Removing callbacks first means no tick already queued can redraw progress after the expired
     * state is shown.
     */
    void onOtpExpired(){
        handler.removeCallbacks(timerRunnable);
        Toast.makeText(this, R.string.token_expired, Toast.LENGTH_LONG).show();
        binding.tvValidity.setText(R.string.token_expired);
        binding.tvOtp.setText(R.string.not_available);
        binding.progressBar.setProgress(0);
    }

    void initViews(){
        binding = OtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setTitle("OTP");
        binding.progressBar.setMax(100);
        binding.progressBar.setProgress(0);

         timerRunnable = new Runnable() {
             @Override
             public void run() {
                 Date now = new Date();

                 long msPastExpiry = now.getTime() - expiryTime.getTime();
                 // Checked before computing progress, so an expired code ends the loop instead of
                 // rescheduling it.
                 if(msPastExpiry > 0.0){
                     onOtpExpired();
                     return;
                 }

                 // How far are we from start
                 long elapsedMs = new Date().getTime() - startTime.getTime();
                 long validityMs = expiryTime.getTime() - startTime.getTime();

                 // Share of the validity window used, as a percent. Example: start 10:00:00,
                 // expiry 10:01:40 (a 100 000 ms window), now 10:00:25 gives 25 000 / 100 000 ×
                 // 100 = 25.
                 int progress = (int) ((double) elapsedMs / validityMs * 100.0);

                 binding.progressBar.setProgress(progress);
                 // Repeat this runnable after the interval
                 // 'this' is referencing the Runnable object
                 handler.postDelayed(this, intervalMs);
             }
         };

        presenter = new OtpPresenter( this,  this);
        presenter.requestOtp();

    }

    void startTimer() {
        handler.postDelayed(timerRunnable, intervalMs);
    }


    @Override
    public void onResponse( ResponseEvent event) {
        if ( TextUtils.isEqual( event.getTag(),  OtpPresenter.classTag)) {
            if ( event.getData() instanceof OtpResponse && (( OtpResponse) event.getData()).getData() != null) {
                OtpResponse response = ( OtpResponse) event.getData();
                // The window is measured from when the reply arrives, not from any time sent by
                // the server.
                startTime = new Date();

                binding.tvOtp.setText(response.getData().getLoginOtp());
                binding.tvValidity.setText(response.getData().getLoginOtpValidity());

                try {
                    expiryTime = formatter.parse(response.getData().getLoginOtpValidity());
                }
                catch (Exception err){
                    // On a parse failure the expiry becomes now, so the first tick one second
                    // later finds it has passed and shows the expired state.
                    expiryTime = new Date();
                    Toast.makeText( this,  R.string.error_string,  Toast.LENGTH_LONG).show();
                }
                startTimer();
            }
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the self-posting runnable would keep running after the screen is gone.
        handler.removeCallbacks(timerRunnable);
    }
}
