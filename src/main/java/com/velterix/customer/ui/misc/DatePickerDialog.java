package com.velterix.customer.ui.misc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velterix.common.util.Util;
import com.velterix.customer.R;

/**
 * Extends the library date picker to show a title above the picker.
 */
public class DatePickerDialog  extends com.fourmob.datetimepicker.date.DatePickerDialog {
    public DatePickerDialog() {
        // Empty constructor is required for DialogFragment.
        // Use newInstance() to create a dialog with a title and date.
    }


    /**
     * The title is kept in a plain field set here, separately from the picker state that
     * initialize() stores.
     */
    public static DatePickerDialog newInstance(OnDateSetListener callback, String title,
                                               int year, int monthOfYear,
                                               int dayOfMonth, boolean vibrate) {
        DatePickerDialog frag = new DatePickerDialog();
        frag.initialize(callback, year, monthOfYear, dayOfMonth, vibrate);
        frag.title = title;
        return frag;
    }


    private String title;

    private TextView tvTitle;
    private FrameLayout flContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds the picker view; it is then moved into the titled container below.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Wrap the picker view in a container that shows the title
        View view = inflater.inflate(R.layout.dlg_date_picker_container, container, false);

        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        flContainer = (FrameLayout) view.findViewById(R.id.flContainer);
        // Clears whatever the container layout holds so the picker is its only child.
        flContainer.removeAllViews();
        flContainer.addView(v);
        // A recreated dialog is built through the empty constructor, so its title comes back from
        // the saved state.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
        }
        tvTitle.setText(Util.formatString(title));

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
    }

    public String getTitle() {
        return title;
    }
}
