/*
 * Callback through which a list row reports a click and its adapter position.
 */
package com.bravelix.ui.support;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
