/*
 * Callback from a reseller row carrying the reseller and tapped button id.
 */
package com.bravelix.ui.reseller;

import android.view.View;

import com.bravelix.response.ResellerDataResponse;

public interface ResellerItemListener {
    void onItemAction(View view, ResellerDataResponse reseller, int type);
}
