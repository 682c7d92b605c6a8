/*
 * Wraps activity_support's root, looking up its two inputs and two buttons once, and ties each
 * input to the view model through its own TwoWayText. Setting a view model rebinds both inputs at
 * once, and the presenter is held alongside it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.bravelix.ui.support.SupportActivity;
import com.bravelix.ui.support.SupportNewViewModel;
import com.nflexi24.R;

/**
 * Hand-written binding for activity_support: the subject and message inputs are two-way bound to
 * the view model's subject and message.
 */
public class SupportActivityBinding extends ViewDataBinding {

    public final EditText subjectInput;
    public final EditText messageInput;
    public final Button submitButton;
    public final Button listButton;

    /**
     * Each wraps one input and is created once in the constructor, so each input gets only one
     * text watcher.
     */
    private final TwoWayText subjectText;
    private final TwoWayText messageText;
    private SupportNewViewModel viewModel;
    private SupportActivity presenter;

    private SupportActivityBinding(View root) {
        super(root);
        subjectInput = root.findViewById(R.id.subject_input);
        messageInput = root.findViewById(R.id.message_input);
        submitButton = root.findViewById(R.id.submit_button);
        listButton = root.findViewById(R.id.list_button);
        subjectText = new TwoWayText(subjectInput);
        messageText = new TwoWayText(messageInput);
    }

    public static SupportActivityBinding bind(View root) {
        return new SupportActivityBinding(root);
    }

    public void setViewModel(SupportNewViewModel viewModel) {
        this.viewModel = viewModel;
        // Rebinding right away shows the new model's subject and message. Passing null unbinds
        // both inputs and leaves their current text as it is.
        executeBindings();
    }

    public void setPresenter(SupportActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void executeBindings() {
        subjectText.bind(viewModel == null ? null : viewModel.getSubject());
        messageText.bind(viewModel == null ? null : viewModel.getMessage());
    }
}
