/*
 * Horizontal rating bar built from a row of ImageViews, one per rate step. Items with an index
 * below currentRate show the selected drawable, and the rest show the normal one. Tapping an item
 * sets the rate to its position, and the images are then refreshed either at once or one by one
 * with a delay between them. Subclasses change the count, size, spacing and drawables in init,
 * which every constructor calls before the items are built.
 */
package com.velterix.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velterix.common.R;
import com.velterix.common.util.Util;

public class RateView extends LinearLayout {

    public static final int DEFAULT_MAX_RATE = 5;
    /**
     * Delay in milliseconds between two items when changes are animated; with five items the last
     * changes about 1.3 s after the first.
     */
    protected static final int TIME_ANIMATION = 333;
    protected int imgNormal;
    protected int imgSelected;
    protected int maxRate = DEFAULT_MAX_RATE;
    /**
     * Starts at 1, so a newly built bar shows its first item as selected.
     */
    protected int currentRate = 1;
    protected float starSize = 25;
    protected float starDistance = 12;
    private boolean isRunningAnimation = false;

    public RateView(Context context) {
        super(context);
        init();
        // addStars reads the fields that init has just set, so init must come first.
        addStars();
    }

    public RateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        addStars();
    }

    public RateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        addStars();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        addStars();
    }

    /**
     * Finds the tapped child's position and uses it as a 1-based rate; tapping the third item
     * gives rate 3, which selects items 0 to 2.
     */
    private void onItemClick(View v) {
        int n = getChildCount();
        int rate = 0;
        for (int i = 0; i < n; i++) {
            View img = getChildAt(i);
            if (img.equals(v)) {
                rate = i + 1;
                break;
            }
        }
        setCurrentRate(rate);
    }

    protected void init() {
        setOrientation(HORIZONTAL);
        imgSelected = R.drawable.star;
        imgNormal = R.drawable.star_black;

    }

    private void addStars() {
        removeAllViews();
        // With the defaults, five 25dp stars and four 12dp gaps make the row 173dp wide.
        int size = Util.dpToPx(getContext(), starSize);
        int distance = Util.dpToPx(getContext(), starDistance);
        for (int i = 0; i < maxRate; i++) {
            ImageView iv = new ImageView(getContext());
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(size, size);
            iv.setLayoutParams(p);
            // Only items after the first get a left margin, so spacing appears between items and
            // not before the first.
            if (i > 0) {
                p.setMargins(distance, 0, 0, 0);
            }
            if (i < currentRate) {
                iv.setImageResource(imgSelected);
            } else {
                iv.setImageResource(imgNormal);
            }
            iv.setOnClickListener((v) -> onItemClick(v));
            addView(iv);
        }
    }

    public boolean isRunningAnimation() {
        return isRunningAnimation;
    }

    public void setRunningAnimation(boolean runningAnimation) {
        isRunningAnimation = runningAnimation;
    }

    public float getStarDistance() {
        return starDistance;
    }

    public void setStarDistance(float starDistance) {
        this.starDistance = starDistance;
    }

    public float getStarSize() {
        return starSize;
    }

    public void setStarSize(float starSize) {
        this.starSize = starSize;
    }

    public int getMaxRate() {
        return maxRate;
    }

    public void setMaxRate(int maxRate) {
        this.maxRate = maxRate;
    }

    public int getCurrentRate() {
        return currentRate;
    }

    public void setCurrentRate(int currentRate) {
        this.currentRate = currentRate;
        // The refresh is posted to the view's message queue, so the images change after the
        // current call returns rather than at once.
        post(() -> update());
    }

    protected void update() {
        // In the layout editor, or when animation is off, all items are updated at once on the
        // calling thread.
        if (isInEditMode() || !isRunningAnimation) {
            int n = getChildCount();
            for (int i = 0; i < n; i++) {
                ImageView iv = (ImageView) getChildAt(i);
                if (i < currentRate) {
                    iv.setImageResource(imgSelected);
                } else {
                    iv.setImageResource(imgNormal);
                }
            }
        } else {
            updateAnimation();
        }

    }

    private void updateAnimation() {
        // A background thread walks the items in order and sleeps between them, so the change
        // appears to sweep from left to right.
        new Thread(() -> {

            int n = getChildCount();

            for (int i = 0; i < n; i++) {
                final ImageView iv = (ImageView) getChildAt(i);
                int res = imgNormal;
                if (i < currentRate) {
                    res = imgSelected;
                }
                final int r = res;

                // Each image change is posted back to the view, because the image can only be set
                // from the UI thread.
                post(() -> iv.setImageResource(r));
                try {
                    Thread.sleep(TIME_ANIMATION);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt ends the sweep early, leaving the remaining items with their
                    // old images.
                    break;
                }
            }
        }).start();
    }
}
