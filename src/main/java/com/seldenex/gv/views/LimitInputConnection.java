package com.seldenex.gv.views;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.seldenex.gv.util.AppUtil;

/**
 * Lets through only input without special characters.
 */
public class LimitInputConnection extends InputConnectionWrapper {

    public LimitInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        // A rejected commit drops the whole chunk, including its allowed characters. Only
        // committed text is checked; composing text passes through.
        if (AppUtil.containsSpecialChars(text.toString())) {
            return false;
        }
        return super.commitText(text, newCursorPosition);
    }
}
