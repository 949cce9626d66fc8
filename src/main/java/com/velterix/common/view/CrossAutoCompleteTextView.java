/*
 * Auto-complete text field with a clear icon in the right compound-drawable slot, shown only while
 * the field is focused and holds text. Focus changes and text changes both go through
 * autoUpdateDeleteIcon, which posts the drawable update to the view's queue. A touch listener
 * treats an ACTION_UP inside the icon's width at the right edge as a clear request. It wraps
 * setText("") in the beforeClear and afterClear callbacks of an optional listener, which falls
 * back to a no-op. setTextWithoutChange sets text with any ArrayAdapter detached, so the change
 * does not filter against it.
 */
package com.velterix.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.velterix.common.R;

public class CrossAutoCompleteTextView extends AutoCompleteTextView {
    public CrossAutoCompleteTextView(Context context) {
        super(context);

        // Each constructor ends in init, so the watcher and touch listener are attached however
        // the view is created.
        init();
    }

    public CrossAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CrossAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CrossAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // Losing focus always hides the icon; gaining focus shows it only if the current text is
        // non-empty.
        autoUpdateDeleteIcon(focused);
    }

    private void autoUpdateDeleteIcon(boolean focused) {
        autoUpdateDeleteIcon(null, focused);
    }

    /**
     * A null currentText means "read getText()" (the focus path); the text watcher passes the new
     * text instead. For example, "" or an unfocused field clears the drawables, while "abc" with
     * focus shows the icon.
     */
    private void autoUpdateDeleteIcon(String currentText, boolean focused) {
        if (TextUtils.isEmpty(currentText == null ? getText().toString() : currentText) || !focused) {
            // The updates are posted rather than applied directly. Runnables run in the order they
            // were posted, so the most recent state wins. Clearing removes all four compound
            // drawables, not just the right one.
            post(new Runnable() {
                @Override
                public void run() {
                    setCompoundDrawables(null, null, null, null);
                }
            });
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    // Intrinsic bounds give the drawable a real width, which the touch handler's
                    // hit test relies on.
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black_18dp, 0);
                }
            });
        }
    }

    private void init() {
        // Skipped in the layout editor preview, so no icon or clear behaviour appears there.
        if (!isInEditMode()) {
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    autoUpdateDeleteIcon(s.toString(), isFocused());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            this.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // Index 2 of getCompoundDrawables() is the right drawable (left, top,
                        // right, bottom).
                        Drawable rightDrawable = getCompoundDrawables()[2];
                        if (rightDrawable != null) {
                            // The hit zone is the rightmost icon-width strip, ignoring padding.
                            // With a width of 400 px and a 54 px icon, any x at or beyond 346
                            // clears the text.
                            if (motionEvent.getX() >= getWidth() - rightDrawable.getBounds().width()) {
                                getOnClearTextListener().beforeClear(CrossAutoCompleteTextView.this);
                                // setText("") fires onTextChanged with empty text, which posts
                                // removal of the icon.
                                setText("");
                                requestFocus();

                                getOnClearTextListener().afterClear(CrossAutoCompleteTextView.this);
                                // Returning true consumes the up event, so the view's own touch
                                // handling does not also process this tap.
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });
        }
    }

    private OnClearTextListener onClearTextListener;

    public void setOnClearTextListener(OnClearTextListener onClearTextListener) {
        this.onClearTextListener = onClearTextListener;
    }

    @NonNull
    private OnClearTextListener getOnClearTextListener() {
        // The no-op listener is created lazily. Passing null to the setter later reverts to a
        // fresh no-op on the next clear.
        if (onClearTextListener == null) {
            onClearTextListener = new NopeOnClearTextListener();
        }
        return onClearTextListener;
    }

    public void setTextWithoutChange(String text) {
        ArrayAdapter adapter = null;
        // Only ArrayAdapter instances are detached; any other adapter stays attached during
        // setText.
        if (getAdapter() instanceof ArrayAdapter) {
            adapter = (ArrayAdapter) getAdapter();
        }

        if (null != adapter) {
            setAdapter(null);
        }
        setText(text);
        if (null != adapter) {
            // The same adapter instance is reattached, so its data and filter state carry over.
            setAdapter(adapter);
        }
    }

    public interface OnClearTextListener {
        void beforeClear(EditText editText);

        void afterClear(EditText editText);
    }

    /**
     * Default used when no clear listener has been set; both callbacks do nothing.
     */
    private static class NopeOnClearTextListener implements OnClearTextListener {

        @Override
        public void beforeClear(EditText editText) {

        }

        @Override
        public void afterClear(EditText editText) {

        }
    }
}
