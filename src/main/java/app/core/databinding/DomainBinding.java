/*
 * Inflates the domain layout without a parent and exposes its domain input and submit button as
 * fields, each found once by id.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nflexi24.R;

/**
 * Hand-written view binding for domain.
 */
public final class DomainBinding {

    private final LinearLayout rootView;

    public final EditText etDomain;
    public final Button btnSubmit;

    private DomainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        etDomain = rootView.findViewById(R.id.et_domain);
        btnSubmit = rootView.findViewById(R.id.btn_submit);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DomainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.domain, null, false);
        // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException;
        // the root comes back unattached.
        return new DomainBinding((LinearLayout) root);
    }
}
