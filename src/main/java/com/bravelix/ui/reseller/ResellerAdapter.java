/*
 * Binds reseller rows to a RecyclerView and filters them by username or mobile. It keeps the full
 * list it was given and a separate filtered list. The Filter always searches the full list and
 * replaces the filtered one, and binding, item count and row clicks all read from the filtered
 * one. Each row's four image buttons report the row's reseller and the button's own view id to a
 * ResellerItemListener.
 */
package com.bravelix.ui.reseller;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.response.ResellerDataResponse;
import com.nflexi24.R;

import java.util.ArrayList;

public class ResellerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Activity activity;
    /**
     * Full list given at construction; it is the only source the filter searches, so it is never
     * narrowed.
     */
    private ArrayList<ResellerDataResponse> resellers;
    /**
     * Currently displayed subset; positions from RecyclerView index into this list, not into
     * resellers.
     */
    private ArrayList<ResellerDataResponse> filteredResellers;
    private ResellerItemListener listener;

    ResellerAdapter(Activity activity,
                    ArrayList<ResellerDataResponse> resellers,
                    ResellerItemListener listener){
        this.activity = activity;
        this.resellers = resellers;
        // Both fields start as the same list, so before any filter every reseller is shown.
        this.filteredResellers = resellers;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_reseller, parent, false);
        return new ResellerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            ResellerDataResponse reseller = filteredResellers.get(position);
            ResellerViewHolder holder = (ResellerViewHolder) viewHolder;
            holder.numberText.setText(reseller.getMobile());
            holder.usernameText.setText(reseller.getUsername());
            holder.lastLoginText.setText("Last login : " + reseller.getLastLogin());
            holder.creationDateText.setText("Creation Date : " + reseller.getCreationDate());
            holder.balanceText.setText(reseller.getBalance());
            holder.idText.setText("ID : " + reseller.getId());
            // Only the exact status string "1" counts as active. Any other value, including null,
            // shows "InActive" in red.
            if("1".equals(reseller.getStatus())){
                holder.statusText.setText("Active");
                holder.statusText.setTextColor(Color.GREEN);
            }
            else {
                holder.statusText.setText("InActive");
                holder.statusText.setTextColor(Color.RED);
            }
        } catch (Exception ignored){}
    }

    @Override
    public int getItemCount() {
        // Follows the filtered list, so after a query with no matches the list shows zero rows.
        return filteredResellers.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<ResellerDataResponse> filterList = new ArrayList<ResellerDataResponse>();
                // Both the query and the fields are lowercased, making the match case-insensitive:
                // "AB" finds username "xaby".
                String filterPattern = charSequence.toString().toLowerCase();
                // Searching the full list rather than the current subset lets a shorter query
                // widen the results again after a longer one narrowed them.
                for (ResellerDataResponse reseller : resellers) {
                    String username = reseller.getUsername().toLowerCase();
                    String mobile = reseller.getMobile().toLowerCase();
                    // A match in either field is enough, and an empty query matches every reseller
                    // because every string contains "".
                    if (username.contains(filterPattern) || mobile.contains(filterPattern)) {
                        filterList.add(reseller);
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filterList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the displayed list then calling notifyDataSetChanged redraws all rows
                // from the new subset.
                filteredResellers = (ArrayList<ResellerDataResponse>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Holds one row's views; its click listeners are set once here and look up the reseller only
     * when clicked.
     */
    class ResellerViewHolder extends RecyclerView.ViewHolder {

        TextView numberText;
        TextView usernameText;
        TextView lastLoginText;
        TextView creationDateText;
        TextView balanceText;

        TextView idText;
        TextView statusText;

        ImageButton editButton;
        ImageButton addPaymentButton;
        ImageButton historyButton;
        ImageButton ratesButton;

        ResellerViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tv_reseller_number);
            usernameText = itemView.findViewById(R.id.tv_reseller_username);
            lastLoginText = itemView.findViewById(R.id.tv_reseller_last_login);
            creationDateText = itemView.findViewById(R.id.tv_reseller_creationdate);
            balanceText = itemView.findViewById(R.id.tv_reseller_balance);
            idText = itemView.findViewById(R.id.tv_reseller_id);
            statusText = itemView.findViewById(R.id.tv_reseller_status);
            editButton = itemView.findViewById(R.id.ib_reseller_edit);
            addPaymentButton = itemView.findViewById(R.id.ib_reseller_add_payment);
            historyButton = itemView.findViewById(R.id.ib_reseller_history);
            ratesButton = itemView.findViewById(R.id.ib_reseller_rates);
            // The reseller is resolved at click time from the filtered list, so a recycled holder
            // always reports the item now shown at its position.
            editButton.setOnClickListener(view ->
                    listener.onItemAction(view, filteredResellers.get(getAdapterPosition()), R.id.ib_reseller_edit));
            addPaymentButton.setOnClickListener(view ->
                    listener.onItemAction(view, filteredResellers.get(getAdapterPosition()), R.id.ib_reseller_add_payment));
            historyButton.setOnClickListener(view ->
                    listener.onItemAction(view, filteredResellers.get(getAdapterPosition()), R.id.ib_reseller_history));
            ratesButton.setOnClickListener(view ->
                    listener.onItemAction(view, filteredResellers.get(getAdapterPosition()), R.id.ib_reseller_rates));
        }
    }
}
