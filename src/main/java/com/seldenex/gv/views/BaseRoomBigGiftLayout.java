package com.seldenex.gv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Base of the full-screen gift animations: it tells its listener when a run is over, so the
 * next gift can play.
 */
public abstract class BaseRoomBigGiftLayout extends RelativeLayout {

    public interface GiftAnimListener {
        void onGiftAnimFinished(boolean finished);
    }

    /**
     * May be null. Subclasses must check it before reporting the end of a run.
     */
    protected GiftAnimListener giftAnimListener;

    public BaseRoomBigGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGiftAnimListener(GiftAnimListener listener) {
        this.giftAnimListener = listener;
    }

    /**
     * Stops pending work when the room closes.
     */
    public void release() {
    }
}
