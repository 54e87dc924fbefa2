/*
 * Shows a gift that pops up in place. The enter set grows the whole layout from 0.3 to 1.2 scale
 * over 800 ms, and its end starts a pulse set that scales otherImage from 0.8 to 1.0 three times
 * over. When the pulse ends, the layout is hidden and giftAnimListener is told the animation
 * finished. No animator here translates the layout.
 */
package com.seldenex.gv.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldenex.gv.R;
import com.seldenex.gv.util.AppUtil;

public class RoomScaleAnimView extends BaseRoomBigGiftLayout {
    private View rootView;
    private RelativeLayout rootLayout;
    private AnimatorSet enterAnimator, pulseAnimator, idleAnimator;
    private StrokeTextView senderNameView;
    private StrokeTextView giftNameView;
    private ImageView mainImage;
    private ImageView otherImage;
    private Context context;
    int targetX = 0;
    int targetY = 0;

    public RoomScaleAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        targetX = AppUtil.getScreenWidth() / 2 - AppUtil.dp2px(100.0F);
        targetY = AppUtil.dp2px(150.0F);
        rootView = View.inflate(context, R.layout.room_gift_scale, this);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl_root);
        senderNameView = (StrokeTextView) rootView.findViewById(R.id.tv_sender_name);
        giftNameView = (StrokeTextView) rootView.findViewById(R.id.tv_gift_name);
        mainImage = (ImageView) rootView.findViewById(R.id.iv_main);
        otherImage = (ImageView) rootView.findViewById(R.id.iv_other);

        ObjectAnimator scaleXAnimRoot = ObjectAnimator.ofFloat(rootLayout, "scaleX", 0.3f, 1.2f);
        ObjectAnimator scaleYAnimRoot = ObjectAnimator.ofFloat(rootLayout, "scaleY", 0.3f, 1.2f);
        // The pulse targets only otherImage; the other children are scaled only through the root
        // layout.
        ObjectAnimator scaleXAnimHead = ObjectAnimator.ofFloat(otherImage, "scaleX", 0.8f, 1.0f);
        ObjectAnimator scaleYAnimHead = ObjectAnimator.ofFloat(otherImage, "scaleY", 0.8f, 1.0f);

        // A repeat count of 2 runs each pulse animator three times. With the default restart mode,
        // the image snaps back to 0.8 at the start of each cycle.
        scaleXAnimHead.setRepeatCount(2);
        scaleYAnimHead.setRepeatCount(2);

        enterAnimator = new AnimatorSet();
        pulseAnimator = new AnimatorSet();
        idleAnimator = new AnimatorSet();

        enterAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                rootLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The pulse follows the entry directly, with no pause.
                pulseAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        pulseAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The run ends after 800 ms of entry plus three 500 ms pulse cycles, about 2300 ms
                // in all.
                rootLayout.setVisibility(GONE);
                if (giftAnimListener != null) {
                    giftAnimListener.onGiftAnimFinished(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        enterAnimator.playTogether(scaleXAnimRoot, scaleYAnimRoot);
        pulseAnimator.playTogether(scaleXAnimHead, scaleYAnimHead);

        enterAnimator.setDuration(800);
        // setDuration on a set applies to each child, so each pulse cycle is 500 ms and the
        // repeats stretch the set to 1500 ms.
        pulseAnimator.setDuration(500);
    }

    /**
     * Message 0 hides the layout directly, without the listener call made at the pulse end.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    rootLayout.setVisibility(GONE);
                    break;
            }
        }
    };
}
