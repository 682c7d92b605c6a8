/*
 * Callback for a tapped offer row, giving the row's view and its adapter position.
 */
package com.bravelix.ui.offer;

import android.view.View;

public interface OfferClickListener {
    void onOfferClick(View view, int position);
}
