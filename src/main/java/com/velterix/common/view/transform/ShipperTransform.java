/*
 * Picasso transformation that scales the loaded image so its shorter side is 65 px, passes it
 * through CircleTransform, and draws it onto a frame drawable loaded at 80 px wide. The result has
 * the frame's size, with the center image placed horizontally in the middle at the fixed TOP
 * offset. If the context is gone, loading or scaling throws, or either bitmap is missing, the
 * source is returned unchanged. Otherwise the source and both intermediates are recycled.
 */
package com.velterix.common.view.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.velterix.common.R;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class ShipperTransform implements Transformation {
    private static final int SIZE_BORDER = 80; // pixel
    private static final int SIZE_SHIPPER = 65; // pixel
    private static final int W = 96;
    private static final int H = 110;
    /**
     * Evaluates to 8 px: 80 * 96 / 110 ≈ 69.82, times (2 - √2) / 4 ≈ 0.1464 gives ≈ 10.22, and
     * minus 1.5 leaves ≈ 8.72, which the cast truncates.
     */
    private static final int TOP = (int) ((double) SIZE_BORDER * W / H * ((2 - Math.sqrt(2)) / 4) - 1.5);


    private WeakReference<Context> mContext;

    public ShipperTransform(Context context) {
        this.mContext = new WeakReference<>(context);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (mContext == null || mContext.get() == null) {
            Timber.i("context null -> return source");
            return source;
        }

        Context ctx = mContext.get();
        Bitmap border = null;
        Bitmap center = null;


        try {
            Timber.i("get border with size " + SIZE_BORDER);
            // get() loads synchronously; a height of 0 keeps the drawable's aspect ratio at the 80
            // px width.
            border = Picasso.with(ctx).load(R.drawable.shipper_map_border).resize(SIZE_BORDER, 0).get();

            int w = source.getWidth();
            int h = source.getHeight();
            int min = Math.min(w, h);
            Timber.i("source with: " + w + "; height: " + h + "; -> min = " + min);

            // Example: a 130 x 200 source gives r = 2, so the center bitmap becomes 65 x 100;
            // Math.max keeps each side at 1 px or more.
            float r = min / (float) SIZE_SHIPPER;
            Timber.i("ratio: " + r);

            w = Math.max(1, (int) (w / r));
            h = Math.max(1, (int) (h / r));

            Timber.i("now resize source to center bitmap with: " + "w = " + w + "; height = " + h);
            center = Bitmap.createScaledBitmap(source, w, h, true);
            // make it as circle
            Timber.i("make center bitmap as circle");
            Transformation t = new CircleTransform();
            center = t.transform(center);

        } catch (Exception e) {
            e.printStackTrace();
            if (border != null) border.recycle();
            if (center != null) center.recycle();
            Timber.i("have some problem when reize -> return source");
            return source;
        }

        if (center == null || border == null) {
            if (center != null) center.recycle();
            if (border != null) border.recycle();
            Timber.i("center or source null -> return source");
            return source;
        }

        // get bitmap with = border.width();
        int w = border.getWidth();
        int h = border.getHeight();
        Timber.i("border width: " + w + "; height: " + h);

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        // draw border marker
        Timber.i("draw border to canvas");
        canvas.drawBitmap(border, 0, 0, paint);

        Timber.i("now draw center image - shipper insize frame");
        // draw center
        float left = border.getWidth() / 2 - center.getWidth() / 2;

        Timber.i("draw image shipper at position: (top, left)  = " + TOP + ", " + left);
        canvas.drawBitmap(center, left, TOP, paint);

        // recycle border, center and source
        border.recycle();
        center.recycle();
        // The source is recycled only on this success path; every early return hands it back
        // intact.
        source.recycle();

        Timber.i("now return bitmap");
        return bitmap;
    }

    @Override
    public String key() {
        return "shipper_tranform";
    }
}
