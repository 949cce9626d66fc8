/*
 * Keeps a clear icon in the right compound-drawable slot in step with focus and text, and empties
 * the field when a touch is released over that icon. Text changes and focus changes both go
 * through updateDeleteIcon, which reads the current drawables and rewrites only the right one. The
 * setText call in the touch handler fires the text watcher again, and that call removes the icon.
 */
package com.velterix.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.velterix.common.R;

/**
 * Text field with a right-hand clear icon, shown only while the field is focused and non-empty.
 * Tapping the icon empties the text.
 */
public class CrossEditText extends EditText {

    public CrossEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Listeners are skipped in the layout editor preview.
        if (!isInEditMode()) {
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs after every edit, so the icon appears with the first character and
                    // disappears when the last one is deleted.
                    updateDeleteIcon();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            setOnTouchListener((view, event) -> {
                // Index 2 is the right slot. It is null whenever the icon is hidden, and then the
                // touch is never consumed.
                Drawable right = getCompoundDrawables()[2];
                if (event.getAction() == MotionEvent.ACTION_UP && right != null
                        && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
                    setText("");
                    // Consuming the release keeps it from the EditText's own touch handling. Down,
                    // move and other events return false and are handled normally.
                    return true;
                }
                return false;
            });
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // A change in focus re-runs the check, so losing focus hides the icon even when text
        // remains.
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        // Only the right drawable is replaced; any others set in the layout stay.
        Drawable[] d = getCompoundDrawables();
        // The drawable is loaded again on every call. A field that is unfocused or empty gets null
        // in the right slot.
        Drawable icon = isFocused() && length() > 0
                ? ContextCompat.getDrawable(getContext(), R.drawable.ic_close_black_18dp) : null;
        setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], icon, d[3]);
    }
}
