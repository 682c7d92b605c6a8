/*
 * Binds each rate in the given list to a row that shows the service, the rate, charge and
 * commission values, and an enabled label, and passes taps to the listener. The list is read by
 * reference at each bind, count and click, so the screen must notify the adapter after changing
 * it. Each holder looks up its three text views once, when it is created from item_rate.
 */
package com.bravelix.ui.rates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.bravelix.response.RatesDataResponse;
import com.nflexi24.R;

import java.util.List;

/**
 * One row a rate: service and prefix, the three values and whether it is enabled. It keeps the
 * list it is given, so the screen refills that list and notifies.
 */
public class RatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    interface OnRateClickListener {
        void onRateClick(RatesDataResponse rate);
    }

    private Activity activity;
    private List<RatesDataResponse> rates;
    private OnRateClickListener listener;

    RatesAdapter(Activity activity, List<RatesDataResponse> rates, OnRateClickListener listener) {
        this.activity = activity;
        this.rates = rates;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rate, parent, false);
        return new RateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RatesDataResponse rate = rates.get(position);
        RateViewHolder viewHolder = (RateViewHolder) holder;
        // The prefix is appended only when it is not empty: service "Topup" with prefix "017"
        // reads "Topup - 017", and with no prefix it reads "Topup".
        String service = rate.getServiceName();
        if (StringUtils.isNotEmpty(rate.getPrefix())) {
            service = service + " - " + rate.getPrefix();
        }
        viewHolder.serviceView.setText(service);
        // The three values go unformatted into the rates_values string, in the order rate, charge,
        // commission.
        viewHolder.valuesView.setText(activity.getString(R.string.rates_values,
                rate.getRate(), rate.getCharge(), rate.getCommission()));
        // Only an enable value of "1" shows rates_enabled; any other value shows rates_disabled.
        viewHolder.statusView.setText(StringUtils.equals(rate.getEnable(), "1") ? R.string.rates_enabled : R.string.rates_disabled);
    }

    @Override
    public int getItemCount() {
        return rates.size();
    }

    class RateViewHolder extends RecyclerView.ViewHolder {

        TextView serviceView;
        TextView valuesView;
        TextView statusView;

        RateViewHolder(@NonNull View view) {
            super(view);
            serviceView = view.findViewById(R.id.tv_service);
            valuesView = view.findViewById(R.id.tv_values);
            statusView = view.findViewById(R.id.tv_status);
            view.setOnClickListener(v -> {
                // The position is read at click time. NO_POSITION means the holder has no current
                // adapter position, and the tap is then dropped.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onRateClick(rates.get(position));
                }
            });
        }

    }

}
