/*
 * Static helpers for a map-based Android app: number and phone formatting, great-circle distance
 * and nearest-first sorting of addresses, drawing route steps as polylines and animating markers
 * on a GoogleMap, launching dialer and Play Store intents, reading device and package info,
 * stripping Vietnamese accents, and version-aware resource lookups. The only state shared across
 * calls is the two static DecimalFormat fields built in the static initializer and used by
 * formatCurrency and formatNumber. buildDirection returns the polylines it adds, so a caller can
 * later hand that list to clearAllPolyLines to remove them from the map. Several methods catch
 * exceptions and return a default value instead of throwing.
 */
package com.velterix.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.velterix.common.config.Config;
import com.velterix.common.model.Area;
import com.velterix.common.model.Direction;
import com.velterix.common.model.Leg;
import com.velterix.common.model.Step;
import com.velterix.common.view.VelteRixDialogFragment;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class Utils {

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Number format
    /////////////////////////////////////////////////////////////////////////////////////////////
    public static DecimalFormat DECIMAL_CURRENTCY_FORMAT;
    /**
     * Both format fields are public and non-final, so any caller can replace them for every other
     * caller.
     */
    public static DecimalFormat DECIMAL_NUMBER_FORMAT;

    static {
        // Comma is the decimal separator and dot the grouping separator, so 1234567 is formatted
        // as "1.234.567".
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator(',');
        otherSymbols.setGroupingSeparator('.');
        // The currency pattern has no fraction digits and DecimalFormat rounds half-even by
        // default, so 1234.5 gives "1.234"; the number pattern keeps up to two decimals, so
        // 1234.567 gives "1.234,57".
        DECIMAL_CURRENTCY_FORMAT = new DecimalFormat("#,###", otherSymbols);
        DECIMAL_NUMBER_FORMAT = new DecimalFormat("#,###.##", otherSymbols);
    }

    /**
     * Haversine great-circle distance in meters, with coordinates in degrees; one degree of
     * latitude comes to about 6371000 * π / 180 ≈ 111,195 m.
     */
    public static double distFrom(double lat1, double lng1, double lat2, double lng2) {
        double earthRadius = 6371000;//meters
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // c is the central angle in radians, and multiplying it by the radius gives the arc
        // length.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return (earthRadius * c);
    }

    public static void clearAllPolyLines(List<Polyline> polyLines) {
        // Each polyline is removed from the map and the list is then emptied, so it can be
        // refilled; a null or empty list is a no-op.
        if (polyLines != null && !polyLines.isEmpty()) {
            for (Polyline polyline : polyLines) {
                polyline.remove();
            }
            polyLines.clear();
        }
    }

    /**
     * Returns null when the map or the direction is null; otherwise it returns one polyline per
     * step of the first leg, in step order.
     */
    public static List<Polyline> buildDirection(GoogleMap googleMap, Direction direction, int width, int height) {
        List<Polyline> result;
        if (googleMap == null || direction == null) {
            result = null;
        } else {
            result = new ArrayList<>();
            Area areaBound = direction.getBounds();
            LatLngBounds latLngBounds = new LatLngBounds(LocationUtils.convert(areaBound.getSouthwest()), LocationUtils.convert(areaBound.getNortheast()));

            // Only the first leg is drawn.
            Leg leg = direction.getLegs().get(0);
            List<Step> lstStepDirections = leg.getSteps();
            // The camera is fitted to the route bounds before drawing, and the explicit width and
            // height in pixels let this bounds update run before the map has been laid out.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, Config.DEFAULT_PADDING_MAP));
            for (int i = 0; i < lstStepDirections.size(); i++) {
                // Each step's encoded points are decoded into a red, 6 px wide geodesic line.
                Polyline polyline = googleMap.addPolyline(new PolylineOptions().addAll(
                        LocationUtils.decodePoly(lstStepDirections.get(i).getPolyLine().getPoints()))
                        .width(6)
                        .color(Color.RED)
                        .geodesic(true)
                );
                result.add(polyline);
            }
        }

        return result;
    }

    public static boolean hasCamera(Context ctx) {
        return ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    public static String getPath(Context ctx, Uri uri) {
        String path;
        try {
            // Null inputs give a null path.
            if (uri == null || ctx == null) path = null;
            else {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = ctx.getContentResolver().query(uri, filePathColumn, null, null, null);
                try {
                    // A null cursor, an empty cursor or a missing column each throw here or below,
                    // and the outer catch turns any exception into a null path.
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    path = cursor.getString(columnIndex);
                } finally {
                    if (cursor != null) cursor.close();
                }
            }
        } catch (Exception e) {
            path = null;
        }
        return path;
    }

    public static TextView generateTextView(@NonNull Context ctx) {
        TextView mTextView = new TextView(ctx);
        mTextView.setGravity(Gravity.CENTER);

        // Create some layout parameters
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Assign the layout parameters
        mTextView.setLayoutParams(params);

        // Make some changes
        mTextView.setTypeface(null, Typeface.BOLD);
        mTextView.setGravity(Gravity.CENTER);
        // This size of 36 is overridden by 9 sp two lines below, so the view ends up bold, white,
        // centered, 9 sp, full width and wrapping its height, showing "0".
        mTextView.setTextSize(36);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        mTextView.setText("0");

        return mTextView;
    }

    public static void callPhoneNumber(Context context, String phone) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            // NEW_TASK lets a non-Activity context start the dialer; any failure, such as no
            // dialer app, is only logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e, "Call failed");
        }
    }

    public static String formatCurrency(Number number) {
        // Null is formatted as 0.
        return DECIMAL_CURRENTCY_FORMAT.format(number == null ? 0 : number);
    }

    public static String formatNumber(Number number) {
        return DECIMAL_NUMBER_FORMAT.format(number == null ? 0 : number);
    }

    @SuppressLint("NewApi")
    public static String formatPhone(String phoneNumber) {
        // Null or empty input gives "" without any formatting.
        if (TextUtils.isEmpty(phoneNumber)) return "";
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return PhoneNumberUtils.formatNumber(phoneNumber);
        } else {
            // From Lollipop on, the number is formatted for the region code "VN"; older releases
            // use the single-argument form.
            return PhoneNumberUtils.formatNumber(phoneNumber, "VN");
        }
    }

    public static void showDialogConfirmExitCreateShipment(FragmentManager fm, VelteRixDialogFragment.OnClickListener onYesClickListener) {
        // The left button has no listener, the right button calls onYesClickListener, and the
        // dialog is shown under the tag "back_to_main".
        new VelteRixDialogFragment
                .Builder()
                .setTitle("Xác nhận")
                .setMessage("Bạn có chắc chắn muốn thoát tiến trình tạo shipment ?")
                .setLeftButton("Không", null)
                .setRightButton("Có", onYesClickListener)
                .build()
                .show(fm, "back_to_main");
    }

    public static void animateMarker(@NonNull GoogleMap googleMap, final Marker marker, final LatLng toPosition, final boolean hideMarker, final long duration) {
        // The Handler binds to the calling thread's Looper, so this must be called on a Looper
        // thread, normally the main thread, and every frame runs there.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = googleMap.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        // The start is round-tripped through an integer screen Point, so it is the marker's
        // position snapped to the current projection's pixel grid.
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final Interpolator interpolator = new LinearInterpolator();
        // The weak reference lets the frame loop stop once the marker has been garbage-collected.
        final WeakReference<Marker> markerRef = new WeakReference<>(marker);

        handler.post(new Runnable() {
            @Override
            public void run() {
                Marker marker = markerRef.get();
                if (marker != null) {
                    long elapsed = SystemClock.uptimeMillis() - start;
                    // With a linear interpolator, t is the elapsed fraction of duration: 250 ms
                    // into 1000 ms gives t = 0.25, placing the marker a quarter of the way to
                    // toPosition.
                    float t = interpolator.getInterpolation((float) elapsed / duration);
                    double lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude;
                    double lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude;
                    marker.setPosition(new LatLng(lat, lng));
                    // Frames keep being posted until t reaches 1; that last frame also sets the
                    // visibility.
                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        if (hideMarker) {
                            marker.setVisible(false);
                        } else {
                            marker.setVisible(true);
                        }
                    }
                }
            }
        });
    }

    public static void openPackageNameOnGooglePlay(@NonNull Context context, String packageName) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // The market: URI needs the Play Store app; when no activity handles it, the web URL
            // is opened instead, and a failure there is not caught.
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(webIntent);
        }
    }

    public static boolean isStartFromHistory(Intent intent) {
        boolean isStartFromHistory = false;
        if (intent != null) {
            int flag = intent.getFlags();
            // The bit test is true only when the launch came from the recent-apps list; a null
            // intent gives false.
            isStartFromHistory = (flag & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
        }
        return isStartFromHistory;
    }

    public static Drawable getDrawable(@NonNull Resources res, int id) {
        // From Lollipop on, the theme-aware overload is used with a null theme; older releases use
        // the single-argument form.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? res.getDrawable(id, null) : res.getDrawable(id);
    }

    public static int getColor(@NonNull Resources res, int id) {
        // Same split as getDrawable, with the cutoff at Marshmallow.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? res.getColor(id, null) : res.getColor(id);
    }

    public static String getUUID(Context context) {
        String uuidDevice = "Unknown";

        try {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception, such as a missing phone-state permission, is swallowed and leaves
            // "Unknown".
            uuidDevice = tManager.getDeviceId();
        } catch (Exception e) {
        }

        return uuidDevice;
    }

    public static double getVersionApp(Context context) {
        double versionApp = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName is parsed as a double: "1.5" gives 1.5, while "1.2.3" or a null name
            // throws and leaves 0.
            versionApp = Double.parseDouble(packageInfo.versionName);
        } catch (Exception e) {
        }

        return versionApp;
    }

    public static String convertToASCII(String src) {
        String result = "";

        if (src != null) {
            // Đ and đ are replaced first because NFD does not split them into a base letter and a
            // mark, so the ASCII filter would drop them entirely; "Đà Nẵng" becomes "Da Nang".
            String tmp = src.replaceAll("Đ", "D").replaceAll("đ", "d");
            result = Normalizer
                    .normalize(tmp, Normalizer.Form.NFD)
                    .replaceAll("[^\\p{ASCII}]", "");
        }

        return result;
    }

    public static String convertToASCIIAndFormat(String src) {
        // Strips accents, trims, collapses runs of spaces and lowercases: "  Đà   Nẵng " gives "da
        // nang".
        return convertToASCII(src).trim().replaceAll(" +", " ").toLowerCase();
    }

    public static void sortListAddressNearBy(List<Address> listStation, LatLng latlng) {
        // A null or empty list, or a null reference point, leaves the list untouched.
        if (listStation == null || listStation.isEmpty() || latlng == null) return;

        // Sorts in place, nearest first; each comparison recomputes both distances, and equal
        // distances compare as 0, so Collections.sort keeps their order.
        Collections.sort(listStation, (lhs, rhs) -> {
            final double FIRST_DISTANCE = distFrom(lhs.getLatitude(), lhs.getLongitude(), latlng.latitude, latlng.longitude);
            final double SECOND_DISTANCE = distFrom(rhs.getLatitude(), rhs.getLongitude(), latlng.latitude, latlng.longitude);

            int value = 0;

            if (FIRST_DISTANCE > SECOND_DISTANCE) value = 1;
            else if (SECOND_DISTANCE > FIRST_DISTANCE) value = -1;
            else value = 0;

            return value;
        });
    }
}
