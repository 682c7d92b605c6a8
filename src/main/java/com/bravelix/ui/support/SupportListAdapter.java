/*
 * Renders support requests as rows of title, message, status and date, drawing from a list it
 * holds by reference. onCreateViewHolder inflates item_support_list, and the view holder looks up
 * the four text views once. onBindViewHolder fills them and colours the status. Each row's click
 * is forwarded to the listener given at construction, together with the row's current adapter
 * position.
 */
package com.bravelix.ui.support;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.bravelix.response.SupportListDataElementResponse;
import com.nflexi24.R;

import java.util.ArrayList;

public class SupportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<SupportListDataElementResponse> items;

    private OnItemClickListener listener;

    SupportListAdapter(Activity activity,
                       ArrayList<SupportListDataElementResponse> items,
                       OnItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_support_list, parent, false);
        return new SupportListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SupportListDataElementResponse item = items.get(position);
        SupportListViewHolder viewHolder = (SupportListViewHolder) holder;

        viewHolder.titleView.setText(item.getTitle());
        viewHolder.messageView.setText(item.getMessage());
        viewHolder.statusView.setText(item.getStatus());
        viewHolder.dateView.setText(item.getShowDate());

        // Status colour: open, answered, anything else
        if (StringUtils.equals(item.getStatus(), "OPEN")) {
            // The colour is set on every branch because rows are recycled. For example, "OPEN"
            // gives orange, "ANSWERED" gives green, and a value such as "CLOSED" gets the
            // secondary text colour.
            viewHolder.statusView.setTextColor(activity.getResources().getColor(R.color.orange));
        } else { if (StringUtils.equals(item.getStatus(), "ANSWERED")) {
            viewHolder.statusView.setTextColor(activity.getResources().getColor(R.color.green));
        } else {
            viewHolder.statusView.setTextColor(activity.getResources().getColor(R.color.secondary_text));
        }}

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class SupportListViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView messageView;
        TextView statusView;
        TextView dateView;

        SupportListViewHolder(@NonNull View view) {
            super(view);

            titleView = view.findViewById(R.id.tv_title_support_list);
            messageView = view.findViewById(R.id.tv_message_support_list);
            statusView = view.findViewById(R.id.tv_status_support_list);
            dateView = view.findViewById(R.id.tv_date_support_list);

            view.setOnClickListener(v -> {
                // The position is read at click time, not at bind time, so it reflects where the
                // row sits now. It can be NO_POSITION, which SupportListActivity.onItemClick
                // discards.
                listener.onItemClick(v, getAdapterPosition());
            });
        }

    }

}
