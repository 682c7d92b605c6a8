/*
 * Holds the purchase screen's state across configuration changes. That state is the current tab,
 * the operator and offer lists, the chosen operator and offer, the phone number and the service
 * type. Tab visibility, the offer's amount and title, and whether the operator name appears in
 * operatorNames are all derived with Transformations.map, so they update whenever their source
 * changes. The activity writes through the setters and the layout reads the getters.
 * onServiceTypeChanged turns the three radio buttons into service type codes "1", "2" and "3" plus
 * a matching label.
 */
package com.bravelix.ui.offer;

import android.widget.RadioGroup;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.util.StringUtils;

import com.bravelix.response.OfferDataOfferResponse;
import com.bravelix.response.OperatorDataOperatorResponse;
import com.nflexi24.R;

import java.util.List;

public class PurchaseViewModel extends ViewModel {
    /**
     * Compared with the selected operator name in isKnownOperator to produce operatorMatched.
     */
    private final String[] operatorNames = {"GrameenPhone", "Grameen Phone", "GP"};
    /**
     * Tab index as the activity uses it: 0 for operators, 1 for offers, 2 for confirmation. It
     * starts at 0.
     */
    private MutableLiveData<Integer> selectedTab = new MutableLiveData<>(0);
    private MutableLiveData<String> operatorName = new MutableLiveData<>();
    /**
     * phoneNumber and serviceType are ObservableFields that data binding watches directly, while
     * the other values are LiveData.
     */
    private ObservableField<String> phoneNumber = new ObservableField<>();
    private MutableLiveData<List<OperatorDataOperatorResponse>> operators = new MutableLiveData<>();
    private MutableLiveData<OfferDataOfferResponse> selectedOffer = new MutableLiveData<>();
    private LiveData<String> amountText;
    private LiveData<String> titleText;
    private LiveData<Boolean> firstTabVisible;
    private LiveData<Boolean> secondTabVisible;
    private LiveData<Boolean> thirdTabVisible;
    private LiveData<Boolean> operatorMatched;
    private ObservableField<String> serviceType;
    private MutableLiveData<String> paymentTypeLabel;


    private MutableLiveData<List<OfferDataOfferResponse>> offers;

    public PurchaseViewModel() {
        // Each new selectedOffer reruns these maps while they are observed. A null offer makes
        // getAmount or getTitle throw, which the helpers catch and turn into "".
        amountText = Transformations.map(selectedOffer, v -> getOfferAmount(v));
        titleText = Transformations.map(selectedOffer, (v) -> getOfferTitle(v));
        serviceType = new ObservableField<>("1");
        paymentTypeLabel = new MutableLiveData<>("Pre Paid");
        operatorMatched = Transformations.map(operatorName, this::isKnownOperator);
        // Tabs 0 and 1 both show the first section, so that section stays visible while offers
        // load. Example: selectedTab 1 gives first true, second true and third false; selectedTab
        // 2 gives only third true.
        firstTabVisible = Transformations.map(selectedTab, this::isFirstOrSecondTab);
        secondTabVisible = Transformations.map(selectedTab, this::isSecondTab);
        thirdTabVisible = Transformations.map(selectedTab, this::isThirdTab);

        offers = new MutableLiveData<>();
    }

    /**
     * The Integer is unboxed for the comparison, so selectedTab must never be null.
     */
    private Boolean isFirstOrSecondTab(Integer value) {
        return value == 0 || value == 1;
    }

    private String getOfferAmount(OfferDataOfferResponse v) {
        try {
            return v.getAmount();
        } catch (Exception e) {
            return "";
        }
    }

    private String getOfferTitle(OfferDataOfferResponse v) {
        try {
            return v.getTitle();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Loops over operatorNames and returns true at the first entry that StringUtils.isSameText
     * reports equal; with no match it returns false.
     */
    private Boolean isKnownOperator(String operator) {
        for (String op : operatorNames) {
            if (StringUtils.isSameText(operator, op)) return true;
        }
        return false;
    }

    private Boolean isThirdTab(Integer integer) {
        return integer == 2;
    }

    private Boolean isSecondTab(Integer integer) {
        return integer == 1;
    }

    public void setPhoneNumber(String number) {
        phoneNumber.set(number);
    }

    /**
     * LiveData.setValue must run on the main thread, so callers such as the activity's response
     * handler must run there.
     */
    public void setSelectedOffer(OfferDataOfferResponse offer) {
        selectedOffer.setValue(offer);
    }

    public void setOffers(List<OfferDataOfferResponse> offers) {
        this.offers.setValue(offers);
    }

    public void setOperatorName(String operatorName) {
        this.operatorName.setValue(operatorName);
    }

    public void setOperators(List<OperatorDataOperatorResponse> operators) {
        this.operators.setValue(operators);
    }

    public void setServiceType(String serviceType) {
        this.serviceType.set(serviceType);
    }

    public void setSelectedTab(Integer selectedTab) {
        this.selectedTab.setValue(selectedTab);
    }

    public ObservableField<String> getPhoneNumber() {
        return phoneNumber;
    }

    public LiveData<Boolean> getThirdTabVisible() {
        return thirdTabVisible;
    }

    public LiveData<Boolean> getSecondTabVisible() {
        return secondTabVisible;
    }

    public LiveData<List<OfferDataOfferResponse>> getOffers() {
        return offers;
    }

    public LiveData<String> getOperatorName() {
        return operatorName;
    }

    public LiveData<Boolean> getFirstTabVisible() {
        return firstTabVisible;
    }

    public LiveData<List<OperatorDataOperatorResponse>> getOperators() {
        return operators;
    }

    public LiveData<String> getAmountText() {
        return amountText;
    }

    public LiveData<String> getTitleText() {
        return titleText;
    }

    /**
     * Returns the raw service code ("1", "2" or "3"), while getServiceTypeField exposes the field
     * itself for binding.
     */
    public String getServiceType() {
        return serviceType.get();
    }

    public ObservableField<String> getServiceTypeField() {
        return serviceType;
    }

    public LiveData<String> getPaymentTypeLabel() {
        return paymentTypeLabel;
    }

    public LiveData<Boolean> getOperatorMatched() {
        return operatorMatched;
    }

    /**
     * Its signature matches RadioGroup.OnCheckedChangeListener, so the layout can bind it to the
     * radio group. Example: checking the postpaid button sets the label "Postpaid" and service
     * type "2". Any other id, such as -1 when the group is cleared, changes nothing.
     */
    public void onServiceTypeChanged(RadioGroup group, int checkedId) {
        if (R.id.rb_prepaid_offer == checkedId) {
            paymentTypeLabel.setValue("Prepaid");
            serviceType.set("1");
        } else if (R.id.rb_postpaid_offer == checkedId) {
            paymentTypeLabel.setValue("Postpaid");
            serviceType.set("2");
        } else if (R.id.rb_skitto_offer == checkedId) {
            paymentTypeLabel.setValue("Skitto");
            serviceType.set("3");
        }
    }
}
