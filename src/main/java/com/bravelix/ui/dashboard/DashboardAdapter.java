/*
 * Shows each dashboard service as a row holding only its title and passes taps to the listener the
 * screen supplies. The adapter reads the list it was given at every bind, count and click, so rows
 * show whatever that list holds when the screen calls a notify method. Row views come from
 * item_dashboard, and each holder looks up tv_title once, when it is created.
 */
package com.bravelix.ui.dashboard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.response.DashboardDataServiceResponse;
import com.nflexi24.R;

import java.util.List;

/**
 * Dashboard entries, one title a row. It keeps the list it is given, so the screen refills that
 * list and notifies.
 */
public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the service of the tapped row, read from the list at the moment of the click.
     */
    interface OnServiceClickListener {
        void onServiceClick(DashboardDataServiceResponse service);
    }

    private Activity activity;
    private List<DashboardDataServiceResponse> services;
    private OnServiceClickListener listener;

    DashboardAdapter(Activity activity,
                     List<DashboardDataServiceResponse> services,
                     OnServiceClickListener listener) {
        this.activity = activity;
        this.services = services;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent so its layout params apply, but with attach false, because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_dashboard, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ServiceViewHolder) holder).titleView.setText(services.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        ServiceViewHolder(@NonNull View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            view.setOnClickListener(v -> {
                // The position is read at click time, so a recycled row reports the item it shows
                // now. NO_POSITION means the holder has no current adapter position, for example
                // just after a data change and before layout, and the tap is then dropped.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onServiceClick(services.get(position));
                }
            });
        }

    }

}
