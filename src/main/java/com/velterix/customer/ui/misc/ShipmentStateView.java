/*
 * Shows one step of a shipment's state as an icon, a title and a time, plus an info block that can
 * be hidden. XML attributes set the initial values, passing the texts through Util.formatString,
 * and the public setters change them later. Every setter and the show and hide methods queue their
 * change with post. The update then runs later on the view's message queue, and calls made in
 * sequence are applied in that sequence.
 */
package com.velterix.customer.ui.misc;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velterix.common.util.Util;
import com.velterix.customer.R;

public class ShipmentStateView extends FrameLayout {
    protected TextView tvTitle;
    protected TextView tvTime;
    protected ImageView ivIcon;
    private View llInfo;

    public ShipmentStateView(Context context) {
        super(context);
        init(null);
    }

    public ShipmentStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ShipmentStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShipmentStateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View v = inflate(getContext(), R.layout.view_shipment_state, this);
        findViews(v);

        // Views created in code skip this block and keep the layout's defaults for all three
        // children.
        if (attrs != null) {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.ShipmentStateView);
            String title = arr.getString(R.styleable.ShipmentStateView_stateTitle);
            String time = arr.getString(R.styleable.ShipmentStateView_stateTime);

            Drawable icon =  arr.getDrawable(R.styleable.ShipmentStateView_stateIcon);

            tvTime.setText(Util.formatString(time));
            tvTitle.setText(Util.formatString(title));
            // A missing stateIcon leaves the icon the layout defines instead of clearing it.
            if (icon!=null){
                ivIcon.setImageDrawable(icon);
            }

            arr.recycle();
        }
    }

    private void findViews(View v) {
        ivIcon = (ImageView) v.findViewById(R.id.ivIcon);
        tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        tvTime = (TextView) v.findViewById(R.id.tvTime);
        llInfo = v.findViewById(R.id.llInfo);
    }

    /**
     * Because the change is posted, llInfo's visibility is not yet updated when this returns;
     * reading it right after the call still gives the old state.
     */
    public void hideInfo(){
        post(()->llInfo.setVisibility(View.GONE));
    }

    public void showInfo(){
        post(()->llInfo.setVisibility(View.VISIBLE));
    }

    public void setIcon(int res){
        post(()->ivIcon.setImageResource(res));
    }

    /**
     * Unlike the attribute path, these setters do not pass text through Util.formatString, so the
     * given string is set as is.
     */
    public void setTitle(String title){
        post(()->tvTitle.setText(title));
    }
    public void setTime(String time){
        post(()->tvTime.setText(time));
    }

    public ImageView getIvIcon() {
        return ivIcon;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvTime() {
        return tvTime;
    }
}
