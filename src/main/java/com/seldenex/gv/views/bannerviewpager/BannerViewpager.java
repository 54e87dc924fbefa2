/*
 * Adds two touch hooks to a ViewPager. Press and release are reported to a TouchListener, which
 * Banner uses to pause and resume auto-scroll. A tap whose horizontal travel is under 5 pixels
 * becomes an item click carrying the real image index. Adapters must be set through
 * setBannerAdapter so that getRealItem can translate virtual positions.
 */
package com.seldenex.gv.views.bannerviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;

public class BannerViewpager extends ViewPager {
    /**
     * 实现点击响应
     */
    TouchListener touchListener;
    BannerAdapter bannerAdapter;

    private float downX = 0;
    private float upX = 0;
    private OnItemClickListener clickListener;

    public BannerViewpager(Context context) {
        super(context);
    }

    public BannerViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface TouchListener {
        void onTouchDown();

        void onTouchUp();
    }

    public void setTouchListener(TouchListener t) {
        touchListener = t;
    }

    public int getRealItem() {
        if (bannerAdapter != null) {
            return bannerAdapter.getRealPosition(super.getCurrentItem());
        } else {
            return 0;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before super, so the listener hears the press and release even when the pager's own
        // handling consumes the event; cancel and outside both count as a release.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (touchListener != null) {
                    touchListener.onTouchUp();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) {
                    touchListener.onTouchDown();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (clickListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    break;

                case MotionEvent.ACTION_UP:
                    upX = ev.getX();
                    // Only horizontal travel is checked: down at x=100 and up at x=103 is a click,
                    // while up at x=106 is a swipe.
                    if (Math.abs(downX - upX) < 5) {
                        clickListener.onItemClick(getRealItem());
                    }
                    // Reset so that a later up without a recorded down compares against 0.
                    downX = 0;
                    upX = 0;
                    break;

                case MotionEvent.ACTION_MOVE:

                default:
                    break;
            }
        }

        return super.onTouchEvent(ev);
    }


    /**
     * Keeping the reference lets getRealItem map the virtual current item back to an image index.
     */
    public void setBannerAdapter(BannerAdapter adapter) {
        bannerAdapter = adapter;
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
