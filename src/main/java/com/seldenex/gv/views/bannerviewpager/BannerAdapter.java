/*
 * Serves URL images to a pager as a looped strip. It reports 1,000,000 virtual pages for any
 * non-empty list, maps each virtual position to a URL by modulo, and loads that URL with Glide
 * into a new ImageView.
 */
package com.seldenex.gv.views.bannerviewpager;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldenex.gv.R;
import com.seldenex.gv.util.AppUtils;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    List<String> urls;
    Activity activity;

    public BannerAdapter(List<String> urls, Activity activity) {
        this.urls = urls;
        this.activity = activity;
    }

    public int getRealCount() {
        return urls == null ? 0 : urls.size();
    }

    /**
     * Returns 0 for an empty list rather than dividing by zero; otherwise, for example, position 7
     * with 3 URLs gives 1.
     */
    public int getRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        }
        return position % realCount;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // An empty or null list yields 0 pages, so instantiateItem, which divides by urls.size(),
        // is not asked for a page.
        return urls != null && urls.size() > 0 ? 1000000 : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int imageRealPosition = position % urls.size();
        String imagePath = urls.get(imageRealPosition);
        ImageView imageView = new ImageView(AppUtils.getAppContext());
        // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(activity)
                .load(imagePath)
                .placeholder(R.drawable.white_bg)
                .crossFade()
                .into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
