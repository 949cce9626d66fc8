/*
 * Static helpers for an Android app: null-safe trimming, saving bitmaps as PNG files, loading
 * image files downsampled to a pixel budget, shrinking bitmaps to a longest side, dp/px
 * conversion, showing and hiding the soft keyboard, camera and network checks, nine-patch drawable
 * loading and resolving content URIs to file paths. The methods keep no shared state. Overloads
 * funnel into one worker each: the File-based writeBitmapDisk variants end in the String-path
 * version, and getBitmap ends in the path-based getBitmapWithMaxSize with no limit.
 */
package com.velterix.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class Util {

    /**
     * The private constructor stops instantiation, since every member is static.
     */
    private Util() {
        // No-op
    }

    public static String formatString(String src) {
        // Null gives "" directly; any other string is trimmed through the two-argument overload.
        return src == null ? "" : formatString(src, true);
    }

    public static String formatString(String src, boolean isTrim) {
        // Never returns null: null becomes "" whatever isTrim is, and trimming applies only to
        // non-null input.
        if (src == null) {
            src = "";
        } else if (isTrim) {
            src = src.trim();
        }

        return src;
    }

    public static boolean writeBitmapDisk(Bitmap bmp, File path, int quality) {
        // Resolves the absolute path and delegates to the String-path worker.
        return writeBitmapDisk(bmp, path.getAbsolutePath(), quality);
    }

    public static boolean writeBitmapDisk(Bitmap bmp, File path) {
        // Quality defaults to 100.
        return writeBitmapDisk(bmp, path.getAbsolutePath(), 100);
    }

    /**
     * Always writes PNG whatever the file name says, creating or overwriting the file at path;
     * returns true only when compress reports success, and false for a null bitmap or for any
     * exception while opening or writing.
     */
    public static boolean writeBitmapDisk(Bitmap bmp, String path, int quality) {
        boolean isSuccess = false;
        if (bmp == null) {
            Timber.i("BITMAP NULL -> Do not save.");
        } else {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(path);
                // PNG is lossless, so compress ignores the quality value for this format.
                isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, quality, out);
            } catch (Exception e) {
                isSuccess = false;
                Timber.e(e, "save failed");
            } finally {
                // The stream is closed whether compress succeeded or threw; a failure to close is
                // logged but does not change the returned value.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        Timber.e(e, "Save failed");
                    }
                }
            }
            Timber.i("Save success");
        }

        return isSuccess;
    }

    public static Bitmap getBitmap(String path) {
        // A limit of -1 is non-positive, so the file is decoded at full size.
        return getBitmapWithMaxSize(path, -1);
    }

    public static Bitmap getBitmapWithMaxSize(Bitmap bitmap, int imageMaxSize) {
        // Scales so the longer side equals imageMaxSize and keeps the aspect ratio; a null bitmap
        // or a non-positive limit returns the input unchanged. Example: 4000x3000 with limit 1000
        // becomes 1000x750.
        if (bitmap != null && imageMaxSize > 0) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // Because of >=, an image with a side exactly equal to the limit still goes through
            // createScaledBitmap.
            if (w >= imageMaxSize || h >= imageMaxSize) {
                int newWidth;
                int newHeight;
                // A square image takes the else branch, so both sides become the limit.
                if (w > h) {
                    newWidth = imageMaxSize;
                    // The ratio is computed in float and the result truncated: 3000 * (1000 /
                    // 4000f) = 750.
                    newHeight = (int) (h * (newWidth / (w * 1f)));
                } else {
                    newHeight = imageMaxSize;
                    newWidth = (int) (w * (newHeight / (h * 1f)));
                }
                //Resize
                bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            }
        }

        // When a scaled copy is returned, the source bitmap is not recycled.
        return bitmap;
    }

    /**
     * Here imageMaxSize is a pixel count (area), not a side length, and non-positive means no
     * limit. Returns null on IOException or when the file is not a decodable image.
     */
    public static Bitmap getBitmapWithMaxSize(String path, int imageMaxSize) {
        long startTime = System.currentTimeMillis();
        Timber.i("Image path for resize: " + path);
        Bitmap result;
        InputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass only fills outWidth and outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(fileInputStream, null, options);
            // The bounds pass has consumed the stream, so it is closed here and the file is
            // reopened for the real decode.
            fileInputStream.close();
            int scale = 1;

            if (imageMaxSize > 0) {
                // Finds the smallest integer scale whose area divided by scale squared no longer
                // exceeds the budget. Example: 4000x3000 (12,000,000 px) with imageMaxSize
                // 1,000,000: scales 1, 2 and 3 give 12M, 3M and about 1.33M, so the loop stops at
                // 4 (750,000).
                while (options.outWidth * options.outHeight * (1 / Math.pow(scale, 2)) > imageMaxSize) {
                    scale++;
                }
            }

            Timber.d("scale = " + scale + ", orig-width: " + options.outWidth + ", orig - height:" + options.outHeight);

            // Decode with inSampleSize

            Bitmap bitmap;
            fileInputStream = new FileInputStream(path);
            if (scale > 1) {
                // Steps back one so the sampled decode stays above the budget (3 in the example),
                // and the exact reduction is left to createScaledBitmap below.
                scale--;
                // Fresh options, so inJustDecodeBounds is no longer set and this decode returns
                // pixels.
                options = new BitmapFactory.Options();
                options.inSampleSize = scale;
                bitmap = BitmapFactory.decodeStream(fileInputStream, null, options);

                // resize to desired dimensions
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();

                Timber.d("1th scale operation dimenions - width: " + width + ",height:" + height);

                // Solves x*y = imageMaxSize with x/y equal to the decoded aspect ratio: for a 4:3
                // bitmap and 1,000,000, y = sqrt(750,000) ≈ 866 and x ≈ 1154, about 999,000
                // pixels.
                double y = Math.sqrt(imageMaxSize / (((double) width / height)));
                double x = (y / height) * width;

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) x, (int) y, true);
                // The intermediate sampled bitmap is freed once the scaled copy exists.
                bitmap.recycle();
                bitmap = scaledBitmap;
                System.gc();
            } else {
                // No limit, or an image already within the budget: decode at full size with
                // default options.
                bitmap = BitmapFactory.decodeStream(fileInputStream);
            }

            // A null from decode is turned into an IOException so that the catch below returns
            // null.
            if (bitmap == null) {
                throw new IOException("Not a decodable image: " + path);
            }

            Timber.d("Bitmap size - width: " + bitmap.getWidth() + ", height: " + bitmap.getHeight() + "; size in byte: " + (bitmap.getRowBytes() * bitmap.getHeight()));
            Timber.i("Time for resize: " + (System.currentTimeMillis() - startTime) + "(ms)");
            result = bitmap;
        } catch (IOException e) {
            Timber.e(e, "Error when resize bitmap");
            result = null;
        } finally {
            // Closes the second stream, or the first one if an exception struck before it was
            // closed.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    Timber.e(e, "Error when close image file");
                }
            }
        }

        return result;
    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param ctx Context to get resources and device specific display metrics
     * @param dp  A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return An int value to represent px equivalent to dp depending on device density
     */
    public static int dpToPx(Context ctx, float dp) {
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values: 15
        // dp at density 1.5 gives 22.5 + 0.5, which becomes 23.
        return (int) ((dp * displayMetrics.density) + 0.5);
    }

    /**
     * This method converts device specific pixels to density independent pixels.
     *
     * @param ctx Context to get resources and device specific display metrics
     * @param px  A value in px (pixels) unit. Which we need to convert into dp
     * @return A float value to represent dp equivalent to px value
     */
    public static float pxToDp(Context ctx, int px) {
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        // No rounding; the result keeps the fraction.
        return px / displayMetrics.density;
    }

    /**
     * Check if this device has a camera
     */
    public static boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    public static void hideKeyboard(Activity act) {
        if (act != null) {
            // getCurrentFocus is null when nothing has focus, and the two-argument overload then
            // does nothing.
            hideKeyboard(act, act.getCurrentFocus());
        }
    }

    public static void hideKeyboard(final Context ctx, final View v) {
        if (v != null && ctx != null) {
            // Posting runs the block on the view's UI thread after work already queued there.
            v.post(() -> {
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Asks to hide for both the view's window token and its top-level window token,
                // which differ when the view sits in a sub-window.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            });
        }
    }

    public static void showKeyboard(final Context ctx, final View v) {
        if (v != null && ctx != null) {
            v.post(() -> {
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT marks the request as not explicitly made by the user.
                imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
            });

        }
    }

    public static boolean isNetworkAvailable(Context ctx) {
        boolean isNetworkAvailable = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // getActiveNetworkInfo returns null when there is no default network, and isConnected
            // requires an established connection.
            isNetworkAvailable = networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            // Any exception, such as a missing permission, is printed and leaves the result false.
            e.printStackTrace();
        }

        return isNetworkAvailable;
    }

    public static Drawable get9PathDrawableFromResource(@NonNull Context ctx, int ninePatchId) {
        Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(), ninePatchId);
        // The chunk is present only when the resource was compiled as a nine-patch; otherwise it
        // is null, isNinePatchChunk returns false and a plain BitmapDrawable is returned.
        byte[] chunk = bitmap.getNinePatchChunk();
        boolean result = NinePatch.isNinePatchChunk(chunk);
        // The nine-patch gets an empty padding Rect and no source name.
        return result ? new NinePatchDrawable(ctx.getResources(), bitmap, chunk, new Rect(), null) : new BitmapDrawable(ctx.getResources(), bitmap);
    }

    /**
     * With no cursor, no row or no DATA column, falls back to the URI's own path. Otherwise reads
     * the DATA column of the first row.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        // A null projection asks the provider for all its columns.
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        String path;
        if (cursor == null) {
            path = contentUri.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.moveToFirst() && idx != -1 ? cursor.getString(idx) : contentUri.getPath();
            } finally {
                // The cursor is closed even if reading the column throws.
                cursor.close();
            }
        }
        return path;
    }
}
