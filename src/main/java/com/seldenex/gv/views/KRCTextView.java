package com.seldenex.gv.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One karaoke lyric line: the part sung so far is drawn in the highlight colour.
 */
public class KRCTextView extends TextView {

    private float progress;

    public KRCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLrc(String line) {
        // A new line starts with no highlight.
        progress = 0;
        setText(line);
    }

    /**
     * Sets the sung share of the line, from 0 to 1.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    /**
     * Clears the highlight.
     */
    public void resetProgress() {
        setProgress(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text is drawn normally first, then drawn again in yellow, clipped to the sung part.
        if (progress > 0 && getLayout() != null) {
            int color = getPaint().getColor();
            canvas.save();
            // Moves to the text's origin inside the padding, so the redraw lands on the first
            // drawing.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            canvas.clipRect(0, 0, getLayout().getLineWidth(0) * progress, getHeight());
            getPaint().setColor(Color.YELLOW);
            getLayout().draw(canvas);
            // Restores the paint, or the next normal draw would come out yellow.
            getPaint().setColor(color);
            canvas.restore();
        }
    }
}
