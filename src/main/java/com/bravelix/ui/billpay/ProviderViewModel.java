/*
 * Keeps the bill-pay provider list and the chosen provider id for the payment form. Setting the
 * providers rebuilds the spinner titles, and setting the selection re-derives whether a provider
 * is chosen.
 */
package com.bravelix.ui.billpay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.core.util.StringUtils;

import com.bravelix.response.ProviderDataProviderResponse;

import java.util.ArrayList;
import java.util.List;

public class ProviderViewModel extends ViewModel {
    private MutableLiveData<List<ProviderDataProviderResponse>> providers;
    private LiveData<List<String>> providerTitles;
    private MutableLiveData<String> selectedProvider;
    private LiveData<Boolean> providerSelected;

    private Boolean validateSelection (String prov){
        // An empty string stands for no provider chosen.
        return StringUtils.isNotEmpty(prov);
    }

    private List<String> buildProviderTitles(List<ProviderDataProviderResponse> providerList){
        List<String> titles = new ArrayList<>();
        // The prompt always sits at index 0, so spinner position 0 never maps to a provider.
        titles.add("Please select a provider");
        for(ProviderDataProviderResponse provider: providerList){
            // Only providers whose enable field is exactly "1" are listed; the others are hidden
            // here but still found by getProviderIdByTitle.
            if(StringUtils.isEqual(provider.getEnable(), "1")){
                titles.add(provider.getTitle());
            }
        }
        return titles;
    }

    public ProviderViewModel(){
        selectedProvider = new MutableLiveData<>("");
        providerSelected = Transformations.map(selectedProvider, this::validateSelection);
        providers = new MutableLiveData<>(new ArrayList<>());
        providerTitles = Transformations.map(providers, this::buildProviderTitles);
    }

    public LiveData<String> getSelectedProvider(){
        return selectedProvider;
    }

    /**
     * Linear search over all providers that returns the first matching id, so duplicate titles
     * resolve to the first. No match, or no list, yields "".
     */
    public String getProviderIdByTitle(String title){
        if(providers.getValue() != null){
            for(ProviderDataProviderResponse provider: providers.getValue()){
                if(StringUtils.isEqual(provider.getTitle(), title)){
                    return provider.getId();
                }
            }
        }
        return "";
    }

    public LiveData<Boolean> getProviderSelected(){
        return providerSelected;
    }

    public LiveData<List<String>> getProviderTitles(){
        return providerTitles;
    }

    public void setSelectedProvider(String prov){
        selectedProvider.setValue(prov);
    }

    public void setProviders(List<ProviderDataProviderResponse> prov){
        providers.setValue(prov);
    }
}
