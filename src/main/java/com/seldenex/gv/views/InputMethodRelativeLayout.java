package com.seldenex.gv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Tells its listener when the soft keyboard opens or closes, seen as the layout shrinking or
 * growing by more than a fifth of its height.
 */
public class InputMethodRelativeLayout extends RelativeLayout {

    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    private KeyboardListener keyboardListener;

    public InputMethodRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh 0 is the first layout. A change in width means a resize or rotation rather than the
        // keyboard.
        if (keyboardListener == null || oldh == 0 || w != oldw) {
            return;
        }
        // For example, oldh 1000 and h 600 is a 400 px shrink, more than 200, so the keyboard has
        // opened.
        if (oldh - h > oldh / 5) {
            keyboardListener.onKeyboardShown();
        } else if (h - oldh > h / 5) {
            keyboardListener.onKeyboardHidden();
        }
    }
}
