/*
 * Plays a car gift effect. showCar sets the nickname, starts the enter set that drives the layout
 * in from the left while enlarging it, and starts frame animations on both wheel images. After the
 * enter set ends, handler receives message 0 after 2500 ms and starts the exit set, which sends
 * the car past the right edge and down. The exit end stops the wheels, hides the layout and
 * reports completion to giftAnimListener.
 */
package com.seldenex.gv.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldenex.gv.R;
import com.seldenex.gv.bean.SocMsg;
import com.seldenex.gv.util.AppUtil;

public class RoomPorscheView extends BaseRoomBigGiftLayout {
    private View rootView;
    private RelativeLayout rootLayout;
    private AnimatorSet enterAnimator, exitAnimator;
    private AnimationDrawable backWheelAnim;
    private AnimationDrawable frontWheelAnim;
    private StrokeTextView senderNameView;
    private ImageView bodyImage;
    private ImageView frontWheelImage;
    private ImageView backWheelImage;
    private ImageView lightImage;
    private boolean isPlaying = false;
    int targetX = 0;
    int targetY = 0;

    public RoomPorscheView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The car rests at half the screen width minus 90 dp. For example, with a 1080 px screen
        // and dp2px(90) giving 270, targetX is 270.
        targetX = AppUtil.getScreenWidth() / 2 - AppUtil.dp2px(90.0F);
        targetY = AppUtil.dp2px(150.0F);
        rootView = View.inflate(context, R.layout.room_gift_porsche, this);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl_root);
        bodyImage = (ImageView) rootView.findViewById(R.id.iv_porsche_body);
        senderNameView = (StrokeTextView) rootView.findViewById(R.id.tv_sender_name);
        backWheelImage = (ImageView) rootView.findViewById(R.id.iv_porsche_back_wheel);
        frontWheelImage = (ImageView) rootView.findViewById(R.id.iv_porsche_front_wheel);
        lightImage = (ImageView) rootView.findViewById(R.id.iv_porsche_light);

        // Entry starts 150 dp left of the origin, off the left side. Over 1500 ms it grows from
        // 0.5 to 1.5 scale while dropping by targetY.
        ObjectAnimator translationXAnimIn = ObjectAnimator.ofFloat(rootLayout, "translationX", -AppUtil.dp2px(150.0F), targetX);
        ObjectAnimator translationYAnimIn = ObjectAnimator.ofFloat(rootLayout, "translationY", 0, targetY);
        ObjectAnimator scaleXAnimIn = ObjectAnimator.ofFloat(rootLayout, "scaleX", 0.5f, 1.5f);
        ObjectAnimator scaleYAnimIn = ObjectAnimator.ofFloat(rootLayout, "scaleY", 0.5f, 1.5f);
        // Exit ends 50 dp beyond the screen width and 358 dp down, at the scale the entry left,
        // over 800 ms.
        ObjectAnimator translationXAnimOut = ObjectAnimator.ofFloat(rootLayout, "translationX", targetX, AppUtil.getScreenWidth() + AppUtil.dp2px(50.0F));
        ObjectAnimator translationYAnimOut = ObjectAnimator.ofFloat(rootLayout, "translationY", targetY, AppUtil.dp2px(358.0F));

        enterAnimator = new AnimatorSet();
        exitAnimator = new AnimatorSet();

        enterAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                rootLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The car pauses for 2500 ms at its resting point before handler starts the exit
                // set.
                handler.sendEmptyMessageDelayed(0, 2500);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        exitAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // backWheelAnim and frontWheelAnim are assigned only in showCar. The exit set is
                // reached only through an enter set that showCar started, so both are set by this
                // point.
                backWheelAnim.stop();
                frontWheelAnim.stop();
                rootLayout.setVisibility(GONE);
                isPlaying = false;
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

        enterAnimator.playTogether(translationXAnimIn, translationYAnimIn, scaleXAnimIn, scaleYAnimIn);
        exitAnimator.playTogether(translationXAnimOut, translationYAnimOut);

        enterAnimator.setDuration(1500);
        exitAnimator.setDuration(800);
    }

    /**
     * Like the plane view, this handler is field-initialized before the constructor body and tied
     * to the constructing thread's looper. Message 0 starts the exit set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    exitAnimator.start();
                    break;
            }
        }
    };

    @Override
    public void release() {
        // Removing pending messages keeps handler from starting the exit set after release.
        handler.removeCallbacksAndMessages(null);
        rootView = null;
    }

    public void showCar(SocMsg msg) {
        senderNameView.setText(msg.nickName + "");
        isPlaying = true;
        enterAnimator.start();

        // The casts below require back_wheel and front_wheel to resolve to frame-animation
        // drawables. Otherwise getDrawable's result fails the cast with a ClassCastException.
        backWheelImage.setImageResource(R.drawable.back_wheel);
        frontWheelImage.setImageResource(R.drawable.front_wheel);
        backWheelAnim = (AnimationDrawable) backWheelImage.getDrawable();
        frontWheelAnim = (AnimationDrawable) frontWheelImage.getDrawable();
        backWheelAnim.start();
        frontWheelAnim.start();
    }

}
