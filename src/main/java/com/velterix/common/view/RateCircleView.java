/*
 * Rating bar variant that shows three small dots instead of five stars and animates changes one
 * dot at a time. Everything else is inherited from the parent rating view.
 */
package com.velterix.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.velterix.common.R;

public class RateCircleView extends RateView {


    public static final int DEFAULT_MAX_CIRCLE = 3;

    public RateCircleView(Context context) {
        super(context);
    }

    public RateCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RateCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RateCircleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init() {
        super.init();
        // These overrides take effect before any dots exist, because the parent constructors call
        // init before addStars; so three 11dp dots with 3dp gaps are built.
        this.maxRate = DEFAULT_MAX_CIRCLE;
        this.starSize = 11f;
        this.starDistance = 3f;
        
        imgNormal = R.drawable.cham_den;
        imgSelected = R.drawable.cham_vang;
        
        setRunningAnimation(true);
    }
}
