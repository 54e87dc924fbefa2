package com.seldenex.gv.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Outlined text of the live rooms' overlays and chat lines.
 */
public class MagicTextView extends StrokeTextView {

    /**
     * Adds nothing to StrokeTextView. Both constructors are there so it can be built from code or
     * XML.
     */
    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
