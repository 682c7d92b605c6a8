/*
 * Shows a list of offers in a RecyclerView and reports row taps to one OfferClickListener. Each
 * row gets the offer's title and its amount followed by " Taka". The adapter keeps the reference
 * it was given, so a change to that list only shows after the adapter is notified or replaced.
 * setListener is expected to be called before rows can be tapped, because the click handler calls
 * the listener directly.
 */
package com.bravelix.ui.offer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.response.OfferDataOfferResponse;
import com.nflexi24.R;

import java.util.ArrayList;

public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<OfferDataOfferResponse> offers;
    private OfferClickListener listener;

    OfferAdapter(Activity activity, ArrayList<OfferDataOfferResponse> offers) {
        this.activity = activity;
        this.offers = offers;
        // A null list is swapped for an empty one, so getItemCount returns 0 and nothing is bound.
        if (this.offers == null) this.offers = new ArrayList<>();
    }

    void setListener(OfferClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferDataOfferResponse offer_ = offers.get(position);

        // The cast holds because onCreateViewHolder only ever creates OfferViewHolder instances.
        OfferViewHolder viewHolder = (OfferViewHolder) holder;

        viewHolder.title.setText(offer_.getTitle());
        // Example: an offer amount of "50" is shown as "50 Taka".
        String amount = offer_.getAmount() + " Taka";
        viewHolder.amount.setText(amount);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_offer, parent, false);
        return new OfferViewHolder(view);
    }

    class OfferViewHolder extends RecyclerView.ViewHolder {
        TextView title, amount;

        OfferViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_item_offer);
            amount = itemView.findViewById(R.id.tv_amount_item_offer);

            // getAdapterPosition is read when the click happens, so the listener gets the row's
            // current place in the list, not its place when the holder was created.
            itemView.setOnClickListener(v -> listener.onOfferClick(v, getAdapterPosition()));
        }
    }
}
