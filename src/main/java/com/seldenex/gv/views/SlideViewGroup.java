package com.seldenex.gv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A room's root: a sideways swipe slides the overlay off the screen and back. The listener gets
 * the overlay's left margin while it moves; a release snaps it fully in or fully out.
 */
public class SlideViewGroup extends FrameLayout {

    public interface ScrollListener {
        void onScroll(int marginLeft);
    }

    private ScrollListener scrollListener;
    private final int touchSlop;
    private float downX;
    /**
     * Margin at the start of the gesture. Moves are added to it, so a second drag continues from
     * where the first left off.
     */
    private int startMargin;
    private int margin;

    public SlideViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded here as well, because once intercepted, onTouchEvent gets the moves without
            // having seen the down.
            downX = event.getX();
            startMargin = margin;
        }
        // Takes the gesture from the children only once a move passes the touch slop.
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startMargin = margin;
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(startMargin + (int) (event.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps out if the overlay has moved more than a third of the width. With a width
                // of 900, a margin of 301 goes to 900 and 300 goes back to 0.
                moveTo(margin > getWidth() / 3 ? getWidth() : 0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(int marginLeft) {
        // Clamped to 0..width. The listener hears every change, the snap included.
        margin = Math.max(0, Math.min(getWidth(), marginLeft));
        if (scrollListener != null) {
            scrollListener.onScroll(margin);
        }
    }
}
