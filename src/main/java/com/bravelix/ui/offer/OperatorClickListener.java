package com.bravelix.ui.offer;

import android.view.View;

/**
 * Receives operator item clicks with the adapter position of the tapped item.
 */
public interface OperatorClickListener {
    void onOperatorClick(View view, int position, boolean isTelcoOperator);
}
