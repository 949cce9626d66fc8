/*
 * Dialog that asks for an hour, a minute and a before/after choice, then reports them to a
 * listener. onCreateView calls the parent first, then setupView swaps the layout into flContent
 * and sets the picker ranges. onActivityCreated runs init, which labels the two buttons and wires
 * their clicks, before the parent's own handling, and then sets the title. The picker and radio
 * fields filled in setupView are read only later, when the right button is clicked. Without a
 * listener, both buttons just dismiss the dialog.
 */
package com.velterix.common.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import com.velterix.common.R;
import com.velterix.common.util.SimpleToast;

import org.joda.time.LocalDateTime;

public class ChooseTimeRangeDialog extends VelteRixDialogFragment {
    /**
     * Passed as the third argument of onAccept: TYPE_BEFORE when rdBefore is checked, TYPE_AFTER
     * in every other case.
     */
    public static final int TYPE_BEFORE = 0;
    public static final int TYPE_AFTER = 1;

    private SimpleToast toast;
    private OnTimeRangeInputListener onTimeRangeInputListener;

    private NumberPicker npHour, npMinute;
    private RadioButton rdBefore, rdAfter;

    private void init() {
        toast = new SimpleToast(getContext());
        setTextLeft(getString(R.string.cancel_label));
        setTextRight(getString(R.string.agree_label));

        // Cancel path: it hides the keyboard first, calls onCancelInput only when a listener is
        // set, and dismisses in both branches.
        setOnClickLeftListener(new OnClickListener() {
            @Override
            public void onClick(VelteRixDialogFragment fragment, View btn) {
                hideKeyboard();
                if (onTimeRangeInputListener != null) {
                    onTimeRangeInputListener.onCancelInput();
                    fragment.dismiss();
                } else
                    fragment.dismiss();
            }
        });
        setOnClickRightListener(new OnClickListener() {
            @Override
            public void onClick(VelteRixDialogFragment fragment, View btn) {
                // Picker values are read at click time, so setupView must already have assigned
                // npHour, npMinute and rdBefore.
                if (onTimeRangeInputListener != null) {
                    int hour = npHour.getValue();
                    int minute = npMinute.getValue();
                    // TYPE_AFTER is reported whenever rdBefore is unchecked, even if rdAfter is
                    // unchecked too.
                    onTimeRangeInputListener.onAccept(hour, minute, rdBefore.isChecked() ? TYPE_BEFORE : TYPE_AFTER);
                    fragment.dismiss();
                    hideKeyboard();
                } else {
                    fragment.dismiss();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        setupView();
        return v;
    }

    private void setupView() {
        // Clears whatever the parent placed in the content container, so only the time-range
        // layout is shown.
        flContent.removeAllViews();
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_time_range_input, null, false);
        flContent.addView(v);

        npHour = (NumberPicker) v.findViewById(R.id.npHour);
        npMinute = (NumberPicker) v.findViewById(R.id.npMinute);

        // The earliest hour is the next full hour, in the device's default time zone. At 14:xx the
        // range is 15–22 and at 21:xx it is 22–22. At 22:xx or 23:xx the computed 23 or 24 exceeds
        // 22, so the range becomes 5–22.
        LocalDateTime time = LocalDateTime.now();
        int minHouse = time.getHourOfDay() + 1;
        if (minHouse > 22)
            minHouse = 5;
        npHour.setMinValue(minHouse);
        npHour.setMaxValue(22);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);

        rdBefore = (RadioButton) v.findViewById(R.id.rdBefore);
        rdAfter = (RadioButton) v.findViewById(R.id.rdAfter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // init runs before the parent's onActivityCreated, so the labels and click listeners are
        // already set when the parent code runs.
        init();
        super.onActivityCreated(savedInstanceState);
        // The title is set after the parent's onActivityCreated and passed through Html.fromHtml.
        getTitleView().setText(Html.fromHtml("Hẹn giờ giao hàng"));
    }

    /**
     * A null listener is allowed; both buttons then only dismiss.
     */
    public void setOnTimeRangeInputListener(OnTimeRangeInputListener onTimeRangeInputListener) {
        this.onTimeRangeInputListener = onTimeRangeInputListener;
    }

    public interface OnTimeRangeInputListener {
        void onCancelInput();

        void onAccept(int hour, int minute, int type);
    }
}
