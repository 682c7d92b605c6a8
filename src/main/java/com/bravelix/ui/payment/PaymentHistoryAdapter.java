/*
 * RecyclerView adapter that shows one of two kinds of payment history rows, chosen once at
 * construction. The two-argument constructor fills items with detailed history entries. The
 * three-argument one fills parentItems with summary payments and turns parentMode on. parentMode
 * then picks the list counted in getItemCount, the layout and holder made in onCreateViewHolder,
 * and the cast and binding in onBindViewHolder. The click listener is read when each holder is
 * built, so setListener affects only holders created after it is called.
 */
package com.bravelix.ui.payment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.app.util.StringUtils;

import com.bravelix.response.PaymentHistoryDataHistoryResponse;
import com.bravelix.response.PaymentHistoryParentDataPaymentResponse;
import com.nflexi24.R;

import java.util.ArrayList;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the layout inflater, the resources and the package name used for drawable lookups.
     */
    private Activity activity;

    /**
     * Set only outside parent mode; in parent mode it stays null. parentItems is the reverse.
     */
    private ArrayList<PaymentHistoryDataHistoryResponse> items;

    private ArrayList<PaymentHistoryParentDataPaymentResponse> parentItems;

    private ItemClickListener listener;

    private boolean parentMode;

    public PaymentHistoryAdapter(Activity activity, ArrayList<PaymentHistoryDataHistoryResponse> items) {
        this.activity = activity;
        this.items = items;
        parentMode = false;
    }

    PaymentHistoryAdapter(Activity activity, ArrayList<PaymentHistoryParentDataPaymentResponse> items, boolean parentMode) {
        this.activity = activity;
        this.parentItems = items;
        // Parent mode is set to true whatever the boolean argument holds. Calling this constructor
        // alone is what selects the summary rows.
        this.parentMode = true;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads the list for the current mode, which must not be null.
        return parentMode ? parentItems.size() : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (parentMode) {
            PaymentHistoryParentDataPaymentResponse item = parentItems.get(position);
            ParentHistoryViewHolder vh = (ParentHistoryViewHolder) holder;
            vh.titleView.setText(item.getTitle());
            vh.noteView.setText(item.getNote());
            vh.dateView.setText(item.getShowDate());
            vh.amountView.setText(item.getAmount());
        } else {
            PaymentHistoryDataHistoryResponse item = items.get(position);
            HistoryViewHolder vh = (HistoryViewHolder) holder;

            // Stays 0 when neither service nor icon is set or when the name matches no drawable,
            // since getIdentifier returns 0 for an unknown name.
            int id = 0;

            // drawable names use underscores where service names use dashes
            if (item.getService() != null && item.getService().contains("-")) {
                // For example, a service of "bill-pay" looks up the drawable "bill_pay".
                String s = item.getService().replaceAll("-", "_");
                id = activity.getResources().getIdentifier(s, "drawable",
                        activity.getPackageName());
            } else if (item.getService() != null) {
                id = activity.getResources().getIdentifier(item.getService(), "drawable",
                        activity.getPackageName());
            } else if (item.getIcon() != null) {
                id = activity.getResources().getIdentifier(item.getIcon(), "drawable",
                        activity.getPackageName());
            }

            // Any unresolved name falls back to the ic_launcher drawable, so a row is not given
            // resource id 0 unless that drawable is also missing.
            id = id == 0 ? activity.getResources().getIdentifier("ic_launcher", "drawable", activity.getPackageName()) : id;

            vh.iconView.setImageResource(id);
            vh.numberView.setText(item.getNumber());
            vh.line1View.setText(item.getLine1());
            vh.line2View.setText(item.getLine2());
            vh.line3View.setText(item.getLine3());
            vh.statusView.setText(item.getStatus());
            vh.dateView.setText(item.getShowDate());

            int statusColor = 0;

            // The comparison ignores case, so "cancel" shows orange and "success" green. Any
            // status outside the four listed, including an unexpected spelling, gets blue.
            if (StringUtils.equalsIgnoreCase(item.getStatus(), "SUCCESS")) {
                statusColor = activity.getResources().getColor(R.color.green);
            } else if (StringUtils.equalsIgnoreCase(item.getStatus(), "CANCELLED") || StringUtils.equalsIgnoreCase(item.getStatus(), "CANCEL")) {
                statusColor = activity.getResources().getColor(R.color.orange);
            } else if (StringUtils.equalsIgnoreCase(item.getStatus(), "WAITING")) {
                statusColor = activity.getResources().getColor(R.color.red);
            } else {
                statusColor = activity.getResources().getColor(R.color.blue);
            }

            vh.statusView.setTextColor(statusColor);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must build the holder type that onBindViewHolder casts to for the same mode.
        if (parentMode) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_payment_history_parent, parent, false);
            return new ParentHistoryViewHolder(v);
        } else {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_payment_history, parent, false);
            return new HistoryViewHolder(v);
        }
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView numberView;
        TextView line1View;
        TextView line2View;
        TextView line3View;
        TextView statusView;
        TextView dateView;

        HistoryViewHolder(View v) {
            super(v);

            iconView = v.findViewById(R.id.iv_icon_payment_history);
            numberView = v.findViewById(R.id.tv_number_payment_history);
            line1View = v.findViewById(R.id.tv_line1_payment_history);
            line2View = v.findViewById(R.id.tv_line2_payment_history);
            line3View = v.findViewById(R.id.tv_line3_payment_history);
            statusView = v.findViewById(R.id.tv_status_payment_history);
            dateView = v.findViewById(R.id.tv_date_payment_history);

            // The listener is checked only once, here. A holder built while it is null never gets
            // a click handler, even after a later setListener.
            if (listener != null) {
                // The position is read at click time, so it follows later moves. RecyclerView
                // reports NO_POSITION (-1) while the holder has no bound item.
                v.setOnClickListener(view -> listener.onItemClick(view, getAdapterPosition()));
            }

        }

    }

    class ParentHistoryViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, noteView, dateView, amountView;

        ParentHistoryViewHolder(View v) {
            super(v);

            titleView = v.findViewById(R.id.tv_parent_history_title);
            noteView = v.findViewById(R.id.tv_parent_history_note);
            dateView = v.findViewById(R.id.tv_parent_history_date);
            amountView = v.findViewById(R.id.tv_parent_history_amount);

            // Same creation-time listener check as the history holder.
            if (listener != null) {
                v.setOnClickListener(view -> listener.onItemClick(view, getAdapterPosition()));
            }

        }

    }
}
