/*
 * An EditText that gives the keyboard a LimitInputConnection wrapped around the platform's own
 * input connection instead of the plain one.
 */
package com.seldenex.gv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class LimitEditText extends EditText {
    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // super fills outAttrs before its connection is wrapped, and the constructor receives
        // false as its second argument.
        return new LimitInputConnection(super.onCreateInputConnection(outAttrs), false);
    }
}
