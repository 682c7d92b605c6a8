// Stand-in for Picasso 2.71828's RequestCreator (see Picasso.java): decodes the drawable resource,
// runs the transformations and shows the result in the target view.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class RequestCreator {
    private final int resourceId;
    private final List<Transformation> transformations = new ArrayList<>();

    RequestCreator(int resourceId) {
        this.resourceId = resourceId;
    }

    public RequestCreator transform(Transformation transformation) {
        transformations.add(transformation);
        return this;
    }

    /**
     * This stub decodes and sets the bitmap at once on the calling thread, while Picasso loads
     * asynchronously.
     */
    public void into(ImageView target) {
        Bitmap bitmap = BitmapFactory.decodeResource(target.getResources(), resourceId);
        for (Transformation transformation : transformations) {
            bitmap = transformation.transform(bitmap);
        }
        target.setImageBitmap(bitmap);
    }
}
