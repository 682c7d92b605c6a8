/*
 * Inflates the otp layout without a parent and exposes its OTP text, validity text and progress
 * bar, each found once by id.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nflexi24.R;

/**
 * Hand-written view binding for otp.
 */
public final class OtpBinding {

    private final LinearLayout rootView;

    public final TextView tvOtp;
    public final TextView tvValidity;
    public final ProgressBar progressBar;

    /**
     * Only lookups run here and no text is set, so the views show what the layout declares until
     * the caller changes them.
     */
    private OtpBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvOtp = rootView.findViewById(R.id.tv_otp);
        tvValidity = rootView.findViewById(R.id.tv_validity);
        progressBar = rootView.findViewById(R.id.progress_bar);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OtpBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.otp, null, false);
        return new OtpBinding((LinearLayout) root);
    }
}
