/*
 * A custom input row that inflates one layout holding a label, a read-only title text and an
 * editable field, then configures them from XML attributes. The title and the edit field toggle
 * visibility in opposite directions through showAsInput and showAsTitle. The hidden one is set to
 * INVISIBLE, so it still takes its layout space. Callers read the typed text through getTextInput
 * or reach the child views directly through the getters.
 */
package com.velterix.customer.ui.misc;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velterix.customer.R;

public class InputView extends FrameLayout {
    private TextView tvLabel;
    private TextView tvTitle;
    private EditText etInput;

    public InputView(Context context) {
        super(context);
        init(null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public InputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Every constructor ends here. findViews must run before any attribute is applied, because
     * every setter below goes through those fields. When the view is built in code, attrs is null,
     * so no text is set and neither show method is called, leaving visibility as the layout
     * defines it.
     */
    private void init(AttributeSet attrs) {
        View v = inflate(getContext(), R.layout.view_input, this);
        findViews(v);

        if (attrs != null) {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.InputView);
            String label = arr.getString(R.styleable.InputView_inputLabel);
            String title = arr.getString(R.styleable.InputView_inputTitle);
            String hint = arr.getString(R.styleable.InputView_inputHint);
            String textInput = arr.getString(R.styleable.InputView_inputText);
            // Both flags default to false, so a view declared in XML without inputShowInput starts
            // in title mode.
            boolean isShowInput = arr.getBoolean(R.styleable.InputView_inputShowInput, false);
            boolean isAutoHint = arr.getBoolean(R.styleable.InputView_inputAutoHint, false);
            tvLabel.setText(label);
            tvTitle.setText(title);

            // Fall back to the label as hint when auto hint is on and no hint is given
            if (isAutoHint && TextUtils.isEmpty(hint)){
                etInput.setHint(label);
            }
            else{
                // Example: inputLabel "Phone" with no inputHint and inputAutoHint true gives the
                // hint "Phone"; with inputAutoHint false the hint is whatever inputHint holds,
                // possibly nothing.
                etInput.setHint(hint);
            }
            etInput.setText(textInput);
            if (isShowInput){
                showAsInput();
            }
            else{
                showAsTitle();
            }
            // The TypedArray must be recycled after its last read, and it is only obtained when
            // attrs is non-null, so the recycle stays in the same branch.
            arr.recycle();
        }
    }

    private void findViews(View v) {
        tvLabel = (TextView) v.findViewById(R.id.tvLabel);
        tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        etInput = (EditText) v.findViewById(R.id.etInput);
    }
    public void showAsInput(){
        tvTitle.setVisibility(INVISIBLE);
        etInput.setVisibility(VISIBLE);
    }
    public void showAsTitle(){
        tvTitle.setVisibility(VISIBLE);
        etInput.setVisibility(INVISIBLE);
    }
    /**
     * Reads the edit field even while it is hidden in title mode, so text set through inputText is
     * returned whichever child is shown.
     */
    public String getTextInput(){
        return etInput.getText().toString();
    }

    public TextView getTvLabel() {
        return tvLabel;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public EditText getEtInput() {
        return etInput;
    }
}
