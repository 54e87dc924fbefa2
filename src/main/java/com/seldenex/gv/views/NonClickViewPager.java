/*
 * A ViewPager that logs the result of each touch dispatch, interception and touch handling, and
 * decides interception from the horizontal distance between a gesture's down point and its latest
 * move. downX and currentX carry that position between calls within one gesture.
 */
package com.seldenex.gv.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.seldenex.gv.util.AppLog;

public class NonClickViewPager extends ViewPager {

    float currentX = 0;
    float downX = 0;

    public NonClickViewPager(Context context) {
        super(context);
    }

    public NonClickViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is dispatched once, and the result is logged and returned.
        boolean handled = super.dispatchTouchEvent(ev);
        AppLog.verbose("NonClickViewPager", "dispatchTouchEvent-->" + handled);

        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // super runs here only for the log; its result does not decide what this method returns.
        AppLog.info("NonClickViewPager", "onInterceptTouchEvent-->" + super.onInterceptTouchEvent(ev));
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = ev.getX();
                AppLog.verbose("NonClickViewPager", "Math.abs(oldX - newX):" + Math.abs(downX - currentX));
                // Moves more than 20 pixels from the down point return false, while down, up,
                // other actions and shorter moves return true. For example, a down at x=100 and a
                // move to 125 gives 25, which returns false; a move to 110 gives 10, which returns
                // true.
                if(Math.abs(downX - currentX) > 20){
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        AppLog.debug("NonClickViewPager", "onTouchEvent-->" + handled);

        return handled;
    }
}
