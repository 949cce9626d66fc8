/*
 * A dialog fragment that shows a title, a message, up to three footer buttons (left, middle,
 * right) and two top action icons, each configured through setters or the nested Builder before
 * the dialog is shown. onCreateView inflates the layout, looks up the views and hides every button
 * and icon. onActivityCreated then reveals each button whose text was set and each icon whose
 * listener was set, and fills in the title and message. The fragment is the single
 * View.OnClickListener for all five controls and routes each click to the matching dialog-level
 * listener. Text and listener setters only take effect if called before onActivityCreated, because
 * nothing reapplies them afterwards.
 */
package com.velterix.common.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velterix.common.R;
import com.velterix.common.util.Util;

import timber.log.Timber;

public class VelteRixDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Receives the dialog itself along with the clicked view, so a handler can dismiss the dialog
     * or read its views without keeping its own reference.
     */
    public interface OnClickListener {
        void onClick(VelteRixDialogFragment d, View v);
    }

    protected TextView tvTitle;
    protected LinearLayout llFooter;
    protected FrameLayout flContent;

    protected TextView tvContent;

    protected TextView btnMiddle;
    protected TextView btnLeft;
    protected TextView btnRight;

    protected View separator0;
    protected View separator1;
    protected View separator2;

    protected ImageView ivLeft;
    protected ImageView ivRight;

    /**
     * Assigned in setupButtonListener to any button that has text but no listener, so such a
     * button closes the dialog.
     */
    private OnClickListener defaultOnClickListener = (d, v) -> d.dismiss();

    private OnClickListener onClickLeftListener;
    private OnClickListener onClickRightListener;
    private OnClickListener onClickMiddleListener;
    private OnClickListener onClickActionTopLeftListener;
    private OnClickListener onClickActionTopRightListener;

    /**
     * A null text keeps the matching button hidden; any non-null value, including an empty string,
     * makes it visible.
     */
    private String textLeft;
    private String textRight;
    private String textMiddle;

    private String message;
    private String title;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the window's own title bar so only the layout's tvTitle shows a heading. A
        // window feature must be requested before the dialog's content is set, so this has to
        // happen here, before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dlg_velterix, container, false);
        findViews(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once, after the views exist and after the caller's setters have filled the fields.
        // Setting button text or listeners later does not change the views.
        setupButtonListener();
        updateContent();
    }

    private void findViews(View v) {
        tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        flContent = (FrameLayout) v.findViewById(R.id.flContent);
        llFooter = (LinearLayout) v.findViewById(R.id.llFooter);
        tvContent = (TextView) v.findViewById(R.id.tvContent);
        btnMiddle = (TextView) v.findViewById(R.id.btnMiddle);
        btnLeft = (TextView) v.findViewById(R.id.btnLeft);
        btnRight = (TextView) v.findViewById(R.id.btnRight);

        separator0 = v.findViewById(R.id.separator0);
        separator1 = v.findViewById(R.id.separator1);
        separator2 = v.findViewById(R.id.separator2);

        ivLeft = (ImageView) v.findViewById(R.id.ivLeft);
        ivRight = (ImageView) v.findViewById(R.id.ivRight);

        // Start with every control hidden so that setupButtonListener only has to reveal the
        // configured ones.
        hideAllActionTop();

        setLeftButtonVisible(View.GONE);
        setRightButtonVisible(View.GONE);
        setMiddleButtonVisible(View.GONE);
    }

    private void setupButtonListener() {
        // Each button is handled the same way: set its label, fall back to the dismissing
        // listener, route its clicks to this fragment, then show it together with its separator.
        if (textMiddle != null) {
            btnMiddle.setText(textMiddle);

            if (onClickMiddleListener == null) {
                onClickMiddleListener = defaultOnClickListener;
            }

            btnMiddle.setOnClickListener(this);
            setMiddleButtonVisible(View.VISIBLE);
        }
        if (textLeft != null) {
            btnLeft.setText(textLeft);

            if (onClickLeftListener == null) {
                onClickLeftListener = defaultOnClickListener;
            }

            btnLeft.setOnClickListener(this);
            setLeftButtonVisible(View.VISIBLE);
        }

        if (textRight != null) {
            btnRight.setText(textRight);

            if (onClickRightListener == null) {
                onClickRightListener = defaultOnClickListener;
            }

            btnRight.setOnClickListener(this);
            setRightButtonVisible(View.VISIBLE);
        }

        // The icons get no dismiss fallback; an icon appears only when its listener was set.
        if (onClickActionTopLeftListener != null) {
            ivLeft.setOnClickListener(this);
            showLeftAction();
        }

        if (onClickActionTopRightListener != null) {
            ivRight.setOnClickListener(this);
            showRightAction();
        }

        // separator0 depends on the final state of all three buttons. For example, if only
        // textRight is set, btnRight is visible and separator0 shows; with no button text at all,
        // separator0 is gone.
        if (btnLeft.getVisibility() == View.VISIBLE
                || btnMiddle.getVisibility() == View.VISIBLE
                || btnRight.getVisibility() == View.VISIBLE) {
            separator0.setVisibility(View.VISIBLE);
        } else {
            separator0.setVisibility(View.GONE);
        }
    }

    private void updateContent() {
        // Title and message may still be null here and are passed through Util.formatString
        // unchanged.
        tvTitle.setText(Util.formatString(title));
        tvContent.setText(Util.formatString(message));
    }

    public void hideAllActionTop() {
        ivLeft.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
    }

    /**
     * Any value other than View.VISIBLE, including View.INVISIBLE, results in GONE for both the
     * button and its separator.
     */
    public void setLeftButtonVisible(int visible) {
        if (visible == View.VISIBLE) {
            btnLeft.setVisibility(View.VISIBLE);
            separator1.setVisibility(View.VISIBLE);
        } else {
            btnLeft.setVisibility(View.GONE);
            separator1.setVisibility(View.GONE);
        }
    }

    public void setRightButtonVisible(int visible) {
        if (visible == View.VISIBLE) {
            btnRight.setVisibility(View.VISIBLE);
            separator2.setVisibility(View.VISIBLE);
        } else {
            btnRight.setVisibility(View.GONE);
            separator2.setVisibility(View.GONE);
        }
    }

    /**
     * separator1 is shared with the left button, so the last call wins. For example, showing the
     * left button and then hiding the middle one leaves btnLeft visible but removes separator1.
     */
    public void setMiddleButtonVisible(int visible) {
        if (visible == View.VISIBLE) {
            btnMiddle.setVisibility(View.VISIBLE);
            separator1.setVisibility(View.VISIBLE);
        } else {
            btnMiddle.setVisibility(View.GONE);
            separator1.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the icon so the caller can set its image in the same expression.
     */
    public ImageView showLeftAction() {
        ivLeft.setVisibility(View.VISIBLE);
        return ivLeft;
    }

    public ImageView showRightAction() {
        ivRight.setVisibility(View.VISIBLE);
        return ivRight;
    }

    public TextView getBtnMiddle() {
        return btnMiddle;
    }

    public TextView getBtnLeft() {
        return btnLeft;
    }

    public TextView getBtnRight() {
        return btnRight;
    }

    public ImageView getLeftAction() {
        return ivLeft;
    }

    public ImageView getRightAction() {
        return ivRight;
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public FrameLayout getContentView() {
        return flContent;
    }

    /**
     * Matches the clicked view by identity against the views found in findViews; clicks from any
     * other view are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == btnLeft) {
            // A null listener falls back to dismissing, so this click path never leaves the dialog
            // without a response.
            if (onClickLeftListener == null) {
                dismiss();
            } else {
                onClickLeftListener.onClick(VelteRixDialogFragment.this, v);
            }
        } else if (v == btnRight) {
            if (onClickRightListener == null) {
                dismiss();
            } else {
                onClickRightListener.onClick(VelteRixDialogFragment.this, v);
            }
        } else if (v == btnMiddle) {
            if (onClickMiddleListener == null) {
                dismiss();
            } else {
                onClickMiddleListener.onClick(VelteRixDialogFragment.this, v);
            }
        } else if (v == ivLeft) {
            if (onClickActionTopLeftListener == null) {
                dismiss();
            } else {
                onClickActionTopLeftListener.onClick(VelteRixDialogFragment.this, v);
            }
        } else if (v == ivRight) {
            if (onClickActionTopRightListener == null) {
                dismiss();
            } else {
                onClickActionTopRightListener.onClick(VelteRixDialogFragment.this, v);
            }
        }
    }

    public void setOnClickLeftListener(OnClickListener onClickLeftListener) {
        this.onClickLeftListener = onClickLeftListener;
    }

    public void setOnClickRightListener(OnClickListener onClickRightListener) {
        this.onClickRightListener = onClickRightListener;
    }

    public void setOnClickMiddleListener(OnClickListener onClickMiddleListener) {
        this.onClickMiddleListener = onClickMiddleListener;
    }

    public void setOnClickActionTopLeftListener(OnClickListener onClickActionTopLeftListener) {
        this.onClickActionTopLeftListener = onClickActionTopLeftListener;
    }

    public void setOnClickActionTopRightListener(OnClickListener onClickActionTopRightListener) {
        this.onClickActionTopRightListener = onClickActionTopRightListener;
    }

    public String getTextMiddle() {
        return textMiddle;
    }

    public void setTextMiddle(String textMiddle) {
        this.textMiddle = textMiddle;
    }

    public String getTextRight() {
        return textRight;
    }

    public void setTextRight(String textRight) {
        this.textRight = textRight;
    }

    public String getTextLeft() {
        return textLeft;
    }

    public void setTextLeft(String textLeft) {
        this.textLeft = textLeft;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String msg) {
        this.message = msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Any failure from Util.showKeyboard is logged rather than thrown.
     */
    protected void showKeyboard(View editText) {
        try {
            Util.showKeyboard(getActivity(), editText);
        } catch (Exception ex) {
            Timber.e(ex, "Error when show keyboard");
        }
    }

    /**
     * Two separate try blocks, so a failure on the dialog window, for example when getDialog()
     * returns null, still lets the activity window step run.
     */
    protected void hideKeyboard() {
        try {
            getDialog().getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Hides through the focused view only when the dialog has one; otherwise only the
            // soft-input mode changes.
            View focusedView = getDialog().getCurrentFocus();
            if (focusedView != null) {
                Util.hideKeyboard(getActivity(), focusedView);
            }
        } catch (Exception ex) {
            Timber.e(ex, "Error when set state hiddend");
        }

        try {
            getActivity().getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            Util.hideKeyboard(getActivity());
        } catch (Exception ex) {
            Timber.e(ex, "Error when set state hiddend");
        }
    }

    /**
     * Creates the fragment up front and writes every setting straight into it. build() returns
     * that same instance each time, so calling it twice yields one fragment.
     */
    public static final class Builder {

        private VelteRixDialogFragment dlg;

        public Builder() {
            dlg = new VelteRixDialogFragment();
        }

        public Builder setTitle(String title) {
            dlg.setTitle(title);
            return this;
        }

        public Builder setMessage(String msg) {
            dlg.setMessage(msg);
            return this;
        }

        /**
         * A null listener with non-null text gives a button that dismisses. Null text leaves the
         * button hidden even when a listener is given.
         */
        public Builder setLeftButton(String text, OnClickListener l) {
            dlg.setTextLeft(text);
            dlg.setOnClickLeftListener(l);
            return this;
        }

        public Builder setRightButton(String text, OnClickListener l) {
            dlg.setTextRight(text);
            dlg.setOnClickRightListener(l);
            return this;
        }

        public Builder setMiddleButton(String text, OnClickListener l) {
            dlg.setTextMiddle(text);
            dlg.setOnClickMiddleListener(l);
            return this;
        }

        public Builder setOnClickActionTopLeftListener(OnClickListener l) {
            dlg.setOnClickActionTopLeftListener(l);
            return this;
        }

        public Builder setOnClickActionTopRightListener(OnClickListener l) {
            dlg.setOnClickActionTopRightListener(l);
            return this;
        }

        public VelteRixDialogFragment build() {
            return dlg;
        }
    }
}
