/*
 * Wraps activity_support_view's root, finding the recycler view, the reply input and the send
 * button once. It keeps the reply input in step with the view model through a TwoWayText.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.ui.support.SupportViewActivity;
import com.bravelix.ui.support.SupportViewViewModel;
import com.nflexi24.R;

/**
 * Hand-written binding for activity_support_view: the reply input is two-way bound to the view
 * model's reply.
 */
public class SupportViewActivityBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final EditText replyInput;
    public final Button sendButton;

    private final TwoWayText replyText;
    private SupportViewViewModel viewModel;
    private SupportViewActivity presenter;

    private SupportViewActivityBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recycler_view);
        replyInput = root.findViewById(R.id.reply_input);
        sendButton = root.findViewById(R.id.send_button);
        // Created once here, so the input has a single text watcher however often the view model
        // changes.
        replyText = new TwoWayText(replyInput);
    }

    public static SupportViewActivityBinding bind(View root) {
        return new SupportViewActivityBinding(root);
    }

    public void setViewModel(SupportViewViewModel viewModel) {
        this.viewModel = viewModel;
        // Binding at once shows the new model's reply. A null model unbinds the input without
        // clearing its text.
        executeBindings();
    }

    public void setPresenter(SupportViewActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void executeBindings() {
        replyText.bind(viewModel == null ? null : viewModel.getReply());
    }
}
