package com.seldenex.gv.views.autoscrollvoewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows one ImageView per drawable resource id; context, resIds and imageViews must be set before
 * the pager asks for pages.
 */
public class ImagePagerAdapter extends PagerAdapter {
    Context context;
    List<Integer> resIds;
    List<ImageView> imageViews;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page's own view, whatever has been added to imageViews since.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return resIds.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resIds.get(position));
        //给imageViews赋值，用于从viewPager里移除
        imageViews.add(imageView);
        //添加到viewPager中
        container.addView(imageView);
        // The returned key is the view itself, which isViewFromObject matches.
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
