package com.seldenex.gv.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A lyric line that can also be stopped and cleared; lrc_show declares it, so both lyric views
 * bind the same layout.
 */
public class LRCTextView extends KRCTextView {

    public LRCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the text and clears only the highlight.
     */
    public void stop() {
        resetProgress();
    }

    public void clear() {
        // Empties both the text and the highlight.
        setLrc("");
    }
}
