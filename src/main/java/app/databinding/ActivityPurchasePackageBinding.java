/*
 * Connects the purchase screen's views to a PurchaseViewModel without generated binding code. The
 * constructor looks up every view once and wires the listener that needs no view model.
 * setViewModel then attaches the phone text and calls executeBindings, which registers the
 * LiveData observers and a service-type callback once a lifecycle owner is set. observedViewModel
 * remembers which view model already has observers, so repeated calls for that same view model add
 * no second set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TwoWayText;

import com.bravelix.ui.offer.PurchaseViewModel;
import com.nflexi24.R;

/**
 * Hand-written binding for activity_purchase_package: the phone input is two-way bound to the view
 * model's phoneNumber, the three panels follow the tab visibility flags, the selected offer's title
 * and amount are shown, and the service type group reports to onServiceTypeChanged and is checked
 * to follow the view model's service type code ("1" to "3" in the group's order).
 */
public class ActivityPurchasePackageBinding extends ViewDataBinding {

    public final RecyclerView operatorList;
    public final RecyclerView offerList;
    public final EditText phoneInput;
    public final Button contactButton;
    public final RadioGroup serviceTypeGroup;
    public final Button rechargeButton;
    public final Button firstTabButton;

    private final View firstTab;
    private final View secondTab;
    private final View thirdTab;
    private final TextView offerTitleText;
    private final TextView offerAmountText;

    private PurchaseViewModel viewModel;
    /**
     * The view model whose observers are already registered; compared by reference in
     * executeBindings.
     */
    private PurchaseViewModel observedViewModel;
    /**
     * Keeps the phone EditText and the view model's phoneNumber in step; it is rebound on every
     * setViewModel.
     */
    private final TwoWayText phoneText;

    private ActivityPurchasePackageBinding(View root) {
        super(root);
        operatorList = root.findViewById(R.id.operator_list);
        offerList = root.findViewById(R.id.offer_list);
        phoneInput = root.findViewById(R.id.phone_input);
        contactButton = root.findViewById(R.id.contact_button);
        serviceTypeGroup = root.findViewById(R.id.service_type_group);
        rechargeButton = root.findViewById(R.id.recharge_button);
        firstTabButton = root.findViewById(R.id.first_tab_button);
        firstTab = root.findViewById(R.id.first_tab);
        secondTab = root.findViewById(R.id.second_tab);
        thirdTab = root.findViewById(R.id.third_tab);
        offerTitleText = root.findViewById(R.id.tv_offer_title);
        offerAmountText = root.findViewById(R.id.tv_offer_amount);

        phoneText = new TwoWayText(phoneInput);
        // Reads the viewModel field when the event fires, so checks made before setViewModel, or
        // after it is set to null, are ignored.
        serviceTypeGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            if (viewModel != null) {
                viewModel.onServiceTypeChanged(group, checkedId);
            }
        });
    }

    public static ActivityPurchasePackageBinding bind(View root) {
        return new ActivityPurchasePackageBinding(root);
    }

    public void setViewModel(PurchaseViewModel viewModel) {
        this.viewModel = viewModel;
        phoneText.bind(viewModel == null ? null : viewModel.getPhoneNumber());
        // Without a lifecycle owner this call registers nothing; a later executeBindings that
        // finds both values does the registering.
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        LifecycleOwner owner = getLifecycleOwner();
        // Observes once, when both the view model and the lifecycle owner are known.
        if (viewModel == null || owner == null || observedViewModel == viewModel) {
            return;
        }
        // Recorded before registering, so the guard above skips this view model from now on.
        observedViewModel = viewModel;
        observeVisibility(owner, viewModel.getFirstTabVisible(), firstTab);
        observeVisibility(owner, viewModel.getSecondTabVisible(), secondTab);
        observeVisibility(owner, viewModel.getThirdTabVisible(), thirdTab);
        viewModel.getTitleText().observe(owner, (String title) -> offerTitleText.setText(title));
        viewModel.getAmountText().observe(owner, (String amount) -> offerAmountText.setText(amount));
        ObservableField<String> serviceType = viewModel.getServiceTypeField();
        // Unlike the LiveData observers, this callback is not tied to the owner and fires only on
        // later changes, not for the value already held.
        serviceType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int[] buttons = {R.id.rb_prepaid_offer, R.id.rb_postpaid_offer, R.id.rb_skitto_offer};
                // Maps code to button by position: "1" gives index 0, rb_prepaid_offer, and "3"
                // gives index 2, rb_skitto_offer. Checking a different button also fires the
                // listener set in the constructor.
                serviceTypeGroup.check(buttons[Integer.parseInt(serviceType.get()) - 1]);
            }
        });
    }

    private void observeVisibility(LifecycleOwner owner, LiveData<Boolean> visible, View view) {
        // A null value counts as hidden: anything but true makes the view GONE, freeing its layout
        // space.
        visible.observe(owner, (Boolean shown) ->
                view.setVisibility(shown != null && shown ? View.VISIBLE : View.GONE));
    }
}
