/*
 * Plays a plane gift effect over the room. showPlane sets the sender's nickname, starts the
 * propeller rotations and starts the enter set, which brings the layout in from the right edge
 * while enlarging it. When the enter set ends, handler gets message 0 after 2500 ms and starts the
 * exit set. The exit set moves the plane down and to the left, and its end hides the layout, stops
 * the propellers and reports to giftAnimListener. Both animator sets and handler are built once
 * and reused on every showPlane.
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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldenex.gv.R;
import com.seldenex.gv.bean.SocMsg;
import com.seldenex.gv.util.AppUtil;
import com.seldenex.gv.util.AppLog;
import android.view.animation.AnimationUtils;

public class RoomPlaneView extends BaseRoomBigGiftLayout {
    private View rootView;
    private RelativeLayout rootLayout;
    private AnimatorSet enterAnimator, exitAnimator;
    private StrokeTextView senderNameView;
    private Context context;
    private ImageView propeller1;
    private ImageView propeller2;
    private ImageView propeller3;
    Animation propellerRotateAnim;
    Animation propellerRotateAnim2;
    LinearInterpolator interpolator;
    private boolean isPlaying = false;
    int targetX = 0;
    int targetY = 0;

    public RoomPlaneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Resting x is half the screen width minus 80 dp. For example, on a 1080 px wide screen
        // where dp2px(80) returns 240, targetX is 540 - 240 = 300.
        targetX = AppUtil.getScreenWidth() / 2 - AppUtil.dp2px(80.0F);
        targetY = AppUtil.dp2px(150.0F);
        rootView = View.inflate(context, R.layout.room_gift_plane, this);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl_root);
        senderNameView = (StrokeTextView) rootView.findViewById(R.id.tv_sender_name);
        propeller1 = (ImageView) rootView.findViewById(R.id.iv_plane_propeller1);
        propeller2 = (ImageView) rootView.findViewById(R.id.iv_plane_propeller2);
        propeller3 = (ImageView) rootView.findViewById(R.id.iv_plane_propeller3);

        // Two Animation instances come from the same resource. propeller2 gets the second one,
        // while propeller1 and propeller3 share the first and so turn in step.
        propellerRotateAnim = AnimationUtils.loadAnimation(context, R.anim.propeller_rotate);
        propellerRotateAnim2 = AnimationUtils.loadAnimation(context, R.anim.propeller_rotate);
        interpolator = new LinearInterpolator();
        propellerRotateAnim.setInterpolator(interpolator);
        propellerRotateAnim2.setInterpolator(interpolator);

        // Entry runs four animators together for 1500 ms. x goes from the screen width (off the
        // right edge) to targetX, y from 0 to targetY, and both scales from 0.5 to 1.6.
        ObjectAnimator translationXAnimIn = ObjectAnimator.ofFloat(rootLayout, "translationX", AppUtil.getScreenWidth(), targetX);
        ObjectAnimator translationYAnimIn = ObjectAnimator.ofFloat(rootLayout, "translationY", 0, targetY);
        ObjectAnimator scaleXAnimIn = ObjectAnimator.ofFloat(rootLayout, "scaleX", 0.5f, 1.6f);
        ObjectAnimator scaleYAnimIn = ObjectAnimator.ofFloat(rootLayout, "scaleY", 0.5f, 1.6f);
        // Exit picks up at the entry's end point and goes to 215 dp left of the origin and 258 dp
        // down. No scale animator is in the exit set, so the 1.6 scale is kept.
        ObjectAnimator translationXAnimOut = ObjectAnimator.ofFloat(rootLayout, "translationX", targetX, -AppUtil.dp2px(215.0F));
        ObjectAnimator translationYAnimOut = ObjectAnimator.ofFloat(rootLayout, "translationY", targetY, AppUtil.dp2px(258.0F));

        enterAnimator = new AnimatorSet();
        exitAnimator = new AnimatorSet();

        enterAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                rootLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The plane holds at its resting point for 2500 ms; the delayed message 0 is what
                // starts the exit set.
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
                // A full run lasts about 1500 + 2500 + 800 = 4800 ms before the layout is hidden
                // and the listener is called.
                rootLayout.setVisibility(GONE);
                isPlaying = false;
                propeller1.clearAnimation();
                propeller2.clearAnimation();
                propeller3.clearAnimation();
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
     * This field is initialized before the constructor body runs, so it already exists when the
     * listeners use it. The no-argument Handler binds to the looper of the thread that constructs
     * the view.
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
        handler.removeCallbacksAndMessages(null);
        rootView = null;
    }

    public void showPlane(SocMsg msg) {
        AppLog.debug("RoomPlaneView", "nickName---------》" + msg.nickName);
        // Appending an empty string turns a null nickName into the text "null" instead of passing
        // null to setText.
        senderNameView.setText(msg.nickName + "");
        isPlaying = true;
        propeller2.startAnimation(propellerRotateAnim2);
        propeller1.startAnimation(propellerRotateAnim);
        propeller3.startAnimation(propellerRotateAnim);
        enterAnimator.start();
    }
}
