/*
 * Crops an image to a centered square and paints it as an anti-aliased circle, as a Picasso
 * transformation. The square is drawn through a clamped BitmapShader onto a new bitmap with the
 * same side length. The intermediate bitmaps are recycled so only the returned circle stays in
 * memory, and key() gives Picasso one fixed cache name for every result.
 */
package com.bravelix.ui.offer;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        // These offsets center the square on the longer side: a 200x100 source gives size 100, x =
        // 50 and y = 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // Bitmap.createBitmap can hand back the source itself when the crop covers the whole
        // image, so source is recycled only when a separate copy was made.
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The radius is half the side, so the circle touches all four edges: a 100-pixel square
        // gives r = 50, centered at (50, 50).
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        squaredBitmap.recycle();
        return bitmap;
    }

    /**
     * Picasso puts this string into its cache key, so every instance of this transformation shares
     * one cached variant per image.
     */
    @Override
    public String key() {
        return "circle";
    }
}
