/*
 * Lists telecom operators in a RecyclerView, each row showing the operator's name and a circular
 * icon loaded through Picasso with CircleTransformation. The icon is a drawable resource whose
 * name is built from "op_" plus the operator name. Row taps go to the OperatorClickListener given
 * through setListener. The position is read at click time, and isTelcoOperator is always passed as
 * true.
 */
package com.bravelix.ui.offer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.bravelix.response.OperatorDataOperatorResponse;
import com.nflexi24.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OperatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<OperatorDataOperatorResponse> operators;
    private OperatorClickListener listener;

    public OperatorAdapter(Activity activity, List<OperatorDataOperatorResponse> operators) {
        this.activity = activity;
        this.operators = operators;
    }

    public void setListener(OperatorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return operators.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OperatorDataOperatorResponse operator = operators.get(position);
        // A null entry returns early and leaves the holder's views unchanged.
        if (operator == null) {
            return;
        }

        OperatorViewHolder viewHolder = (OperatorViewHolder) holder;

        viewHolder.operatorName.setText(operator.getName());

        // The resource name follows the operator name, so an operator whose name has no matching
        // drawable gets the launcher icon instead.
        String drawableName = StringUtils.toDrawableName("op_" + operator.getName());

        // Falls back to the launcher icon when no drawable exists for the operator
        int resourceId = activity.getResources().getIdentifier(drawableName, "drawable", activity.getPackageName());
        // Resources.getIdentifier returns 0 when no resource of that name and type exists in the
        // package.
        if (resourceId != 0) {
            Picasso.get().load(resourceId).transform(new CircleTransformation()).into(viewHolder.icon);
        } else {
            Picasso.get().load(R.drawable.ic_launcher).transform(new CircleTransformation()).into(viewHolder.icon);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_operator, parent, false);
        return new OperatorAdapter.OperatorViewHolder(view);
    }

    class OperatorViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView operatorName;

        OperatorViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_operator_item_operator);
            operatorName = itemView.findViewById(R.id.tv_operator_item_operator);
            // Every row reports isTelcoOperator as true. The position comes from
            // getAdapterPosition at the moment of the click.
            itemView.setOnClickListener(v -> listener.onOperatorClick(v, getAdapterPosition(), true));
        }
    }
}
