package com.seldenex.gv.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text with a dark outline, readable over video.
 */
public class StrokeTextView extends TextView {

    public StrokeTextView(Context context) {
        super(context);
        outline();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline();
    }

    private void outline() {
        // A black shadow with zero offset and radius 3 draws a halo around the glyphs, which
        // serves as the outline.
        setShadowLayer(3, 0, 0, Color.BLACK);
    }
}
