/*
 * A FrameLayout that inflates view_loading into itself and switches between a progress bar and an
 * empty-state image.
 */
package com.seldenex.gv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seldenex.gv.R;

public class LoadingView extends FrameLayout {

    /**
     * Kept for initViews, which inflates with it.
     */
    private Context context;
    private View loadingRoot;
    private ProgressBar progressBar;
    private ImageView emptyImage;


    public LoadingView(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Only the two-argument constructor calls this, so with the one-argument constructor it must
     * run before showEmpty or hideContent, which use the views it finds.
     */
    public void initViews() {
        loadingRoot = View.inflate(context, R.layout.view_loading, this);
        progressBar = (ProgressBar) loadingRoot.findViewById(R.id.pb_loading);
        emptyImage = (ImageView) loadingRoot.findViewById(R.id.iv_empty);
    }

    /**
     * source is a drawable resource id; the progress bar is hidden and the image is shown in its
     * place.
     */
    public void showEmpty(int source) {
        progressBar.setVisibility(GONE);
        emptyImage.setImageResource(source);
        emptyImage.setVisibility(VISIBLE);
    }

    /**
     * Hides both children, leaving the frame with no visible loading or empty state.
     */
    public void hideContent() {
        progressBar.setVisibility(GONE);
        emptyImage.setVisibility(GONE);
    }
}
