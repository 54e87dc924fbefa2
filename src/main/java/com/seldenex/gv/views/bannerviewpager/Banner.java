/*
 * Builds an endlessly paging image banner from an inflated BannerViewpager and an indicator row.
 * setAdapter installs a BannerAdapter, creates the AutoScrollTask and adds one indicator dot per
 * URL, but it does not start scrolling, so startAutoScroll must follow. Selecting a page lights
 * the matching dot, and the pager's touch callbacks pause the timer on press and resume it on
 * release.
 */
package com.seldenex.gv.views.bannerviewpager;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.seldenex.gv.R;
import com.seldenex.gv.util.AppUtils;

import java.util.List;

public class Banner extends RelativeLayout {
    private LinearLayout indicatorLayout;
    /**
     * Delay between automatic advances in milliseconds. It is read each time the task reposts, so
     * setTime applies from the next scheduling.
     */
    private int intervalMs = 3000;

    private BannerViewpager viewPager;

    private AutoScrollTask autoScrollTask;

    /**
     * Self-repeating step on the main handler: each run advances one page and reposts itself until
     * cancel removes it.
     */
    class AutoScrollTask implements Runnable {
        @Override
        public void run() {
            int nextPosition = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(nextPosition);
            //通过使用post，再次等待
            schedule();
        }

        public void schedule() {
            // Removing first keeps at most one pending post, so repeated starts or touch releases
            // never stack into faster paging.
            AppUtils.getMainHandler().removeCallbacks(this);
            AppUtils.getMainHandler().postDelayed(this, intervalMs);
        }

        public void cancel() {
            AppUtils.getMainHandler().removeCallbacks(this);
        }
    }

    /**
     * Does nothing until setAdapter creates the task. A touch release also calls it, so lifting a
     * finger starts auto-scroll even if it was never started.
     */
    public void startAutoScroll() {
        if (autoScrollTask != null) {
            autoScrollTask.schedule();
        }
    }

    public void stopAutoScroll() {
        if (autoScrollTask != null) {
            autoScrollTask.cancel();
        }
    }

    public Banner(Context context) {
        super(context);
        initView(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.vp_banner, this, true);
        viewPager = (BannerViewpager) view.findViewById(R.id.viewpager);
        //预加载更多的页面
        viewPager.setOffscreenPageLimit(10);
        indicatorLayout = (LinearLayout) view.findViewById(R.id.indicator);
    }

    /**
     * @param imageUrls      图片地址数组
     * @param activity
     * @param selectedIndic  选中指示器
     * @param notSelectIndic 未选中指示器
     */
    public void setAdapter(List<String> imageUrls, Activity activity, int selectedIndic,
                           int notSelectIndic) {
        // Replaces the adapter, and setIndicator replaces the old indicators.
        viewPager.setBannerAdapter(new BannerAdapter(imageUrls, activity));

        autoScrollTask = new AutoScrollTask();
        setIndicator(imageUrls, selectedIndic, notSelectIndic, activity);
    }

    public void setIndicator(final List<String> imageUrls, final int selectedIndic,
                             final int notSelectIndic, Activity activity) {
        // Cleared so repeated calls don't add a second set of dots; onPageSelected assumes child i
        // is the dot for image i.
        indicatorLayout.removeAllViews();
        //如果图片数组不为空，且图片长度大于0，那么循环添加轮播指示器
        if (null != imageUrls && imageUrls.size() > 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
                ImageView indicatorImg = new ImageView(activity.getApplicationContext());
                indicatorImg.setImageResource(notSelectIndic);
                if (i == 0) {
                    indicatorImg.setImageResource(selectedIndic);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
                layoutParams.leftMargin = 15;
                layoutParams.bottomMargin = 15;
                indicatorLayout.addView(indicatorImg, layoutParams);
            }

            /**
             * 设置轮播图监听事件
             */
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    //映射到真实的图片位置
                    position = position % imageUrls.size();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
                        imageView.setImageResource(notSelectIndic);
                        if (i == position) {
                            imageView.setImageResource(selectedIndic);
                        }
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            //设置初始显示点
            int currentItem = 500000 % imageUrls.size();
            viewPager.setCurrentItem(500000 - currentItem);
            // Set only for a non-empty list, so touches on an empty banner never restart the
            // timer.
            viewPager.setTouchListener(new BannerViewpager.TouchListener() {
                @Override
                public void onTouchDown() {
                    stopAutoScroll();
                }

                @Override
                public void onTouchUp() {
                    startAutoScroll();
                }
            });
        }
    }

    /**
     * Null clears the listener, which makes BannerViewpager skip its click detection.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        if (clickListener == null) {
            viewPager.setOnItemClickListener(null);
        }
        viewPager.setOnItemClickListener(clickListener);
    }

    /**
     * 设置自动轮播的间隔（毫秒）
     *
     * @param time
     */
    public void setTime(int time) {
        intervalMs = time;
    }
}
