package com.bravelix.ui.payment;

import android.view.View;

/**
 * <p>
 * Item click listener
 * </p>
 */
public interface ItemClickListener {
    /**
     * <p>
     * Item click listener
     * </p>
     *
     * @param view     Clicked view
     * @param position Position of clicked view
     */
    void onItemClick(View view, int position);
}
