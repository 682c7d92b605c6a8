/*
 * Renders one support request's conversation log, one row per entry with sender, message and time.
 * Rows are inflated from item_support_view, and the holder looks up its three text views once.
 * onBindViewHolder compares each entry with the one before it to decide whether to show the time.
 * It then aligns sender and message by the entry's position value.
 */
package com.bravelix.ui.support;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.bravelix.response.SupportViewDataLogResponse;
import com.nflexi24.R;

import java.util.ArrayList;

public class SupportLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<SupportViewDataLogResponse> logs;

    SupportLogAdapter(Activity activity,
                      ArrayList<SupportViewDataLogResponse> logs) {
        this.activity = activity;
        this.logs = logs;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_support_view, parent, false);
        return new SupportLogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SupportViewDataLogResponse log = logs.get(position);
        // For example, times "10:00", "10:00", "10:05" show as "10:00", blank, "10:05". Only the
        // immediately previous entry is compared, so a time that comes back after a different one
        // is shown again.
        SupportLogViewHolder logHolder = (SupportLogViewHolder) holder;

        // The time is shown only when it differs from the previous entry
        if (position == 0) {
            logHolder.dateView.setText(log.getTime());
        } else if (!StringUtils.equals(logs.get(position - 1).getTime(), log.getTime())) {
            logHolder.dateView.setText(log.getTime());
        } else {
            // A recycled row may still hold another entry's time.
            logHolder.dateView.setText("");
        }

        logHolder.senderView.setText(log.getSender());
        logHolder.messageView.setText(log.getMessage());

        // Only an exact "right" value aligns the entry to the end. Any other value aligns it to
        // the start, the layout's side, which a recycled right-aligned row must be given back.
        if (StringUtils.equals(log.getPosition(), "right")) {
            // setGravity replaces the whole gravity value, so END, which is set second, is what
            // each view keeps.
            logHolder.messageView.setGravity(Gravity.RIGHT);
            logHolder.messageView.setGravity(Gravity.END);
            logHolder.senderView.setGravity(Gravity.RIGHT);
            logHolder.senderView.setGravity(Gravity.END);
        } else {
            logHolder.messageView.setGravity(Gravity.START);
            logHolder.senderView.setGravity(Gravity.START);
        }

    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Holds the row's three text views so that binding does not search the layout on every bind.
     */
    class SupportLogViewHolder extends RecyclerView.ViewHolder {

        TextView senderView;
        TextView messageView;
        TextView dateView;

        SupportLogViewHolder(@NonNull View view) {
            super(view);

            senderView = view.findViewById(R.id.tv_sender_support_view);
            messageView = view.findViewById(R.id.tv_message_support_view);
            dateView = view.findViewById(R.id.tv_date_support_view);
        }

    }

}
