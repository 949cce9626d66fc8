/*
 * A Picasso Transformation that cuts the centre square out of the source, paints it through a
 * shader as a circle onto a new ARGB bitmap, and recycles its inputs.
 */
package com.velterix.common.view.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops the centre square of an image into a circle with transparent corners. The source is
 * recycled, as Picasso expects when a new bitmap is returned.
 */
public class CircleTransform implements Transformation {

    public static CircleTransform newInstance() {
        return new CircleTransform();
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // For a 400x300 source, size is 300 and the crop starts at x 50, y 0.
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        // ARGB_8888 keeps an alpha channel, so the area outside the circle stays transparent.
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        new Canvas(result).drawCircle(r, r, r, paint);
        // createBitmap can return the source itself when the crop covers all of it, so this check
        // keeps the same bitmap from being recycled twice.
        if (squared != source) {
            squared.recycle();
        }
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso adds this to its cache key, so all instances share cached circles.
        return "circle";
    }
}
