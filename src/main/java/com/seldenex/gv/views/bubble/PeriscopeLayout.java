package com.seldenex.gv.views.bubble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldenex.gv.R;

import java.util.Random;

/**
 * Hearts that rise from the bottom, drift sideways and fade out, one per like.
 */
public class PeriscopeLayout extends RelativeLayout {

    private static final int[] HEARTS = {R.drawable.add_like_p, R.drawable.add_like_n};
    private final Random random = new Random();

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        // Each like adds a new view, and the view is removed when its animation ends, so the
        // layout does not keep growing.
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(HEARTS[random.nextInt(HEARTS.length)]);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);

        // Rises at least 300 px, so a heart still moves before the layout has a height.
        float rise = -Math.max(getHeight(), 300);
        AnimatorSet set = new AnimatorSet();
        // The sideways drift is random within ±a quarter of the width: with a width of 800, that
        // is -200 to 200 px.
        set.playTogether(ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, 0, rise),
                ObjectAnimator.ofFloat(heart, View.TRANSLATION_X, 0, (random.nextFloat() - 0.5f) * getWidth() / 2),
                ObjectAnimator.ofFloat(heart, View.ALPHA, 1, 0));
        // Rise, drift and fade all run together for 2.5 s.
        set.setDuration(2500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }
}
