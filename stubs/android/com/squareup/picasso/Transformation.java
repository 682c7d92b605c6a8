// Stand-in for Picasso 2.71828's Transformation interface (see Picasso.java).
package com.squareup.picasso;

import android.graphics.Bitmap;

public interface Transformation {
    Bitmap transform(Bitmap source);

    String key();
}
