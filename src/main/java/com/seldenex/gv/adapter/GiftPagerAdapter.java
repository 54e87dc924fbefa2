/*
 * Splits a gift list into pages of eight, each page a four-column RecyclerView grid run by a
 * GiftListAdapter2 over that page's sublist. All page views are built in the constructor; the
 * adapters are built when the ViewPager instantiates a page. A click listener on every page tracks
 * a single selection across all pages: it stores the page and index, enables the confirm button
 * only while a cell is selected, and resets the previously selected cell's image. Pressing confirm
 * reports the flat gift index, page*8+index, through LoadListener.onProgress.
 */
package com.seldenex.gv.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.seldenex.gv.R;
import com.seldenex.gv.bean.GiftBean;
import com.seldenex.gv.callback.ItemClickListener;
import com.seldenex.gv.callback.LoadListener;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.HotItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class GiftPagerAdapter extends PagerAdapter {
    /**
     * One grid per page, indexed by page number, created up front and reused each time
     * instantiateItem is called.
     */
    private List<RecyclerView> pageViews = new ArrayList<>();
    private List<GiftListAdapter2> pageAdapters = new ArrayList<>();
    private List<GiftBean> gifts = new ArrayList<>();
    private Context context;
    private int pageCount;
    private LoadListener selectionListener;
    private Button confirmButton;
    private GiftListAdapter2 currentAdapter;
    /**
     * The cell image last tapped on any page; it is reset when a different cell is tapped.
     */
    private ImageView selectedView;
    /**
     * Page and slot of selectedView, kept even after a deselect so that tapping the same cell
     * again is recognised.
     */
    private int lastPage = -1;
    private int lastIndex = -1;
    /**
     * The current choice that confirm reports; -1 in either field means nothing is selected.
     */
    private int selectedPage = -1;
    private int selectedIndex = -1;

    public GiftPagerAdapter(Context c, List<GiftBean> gifts, Button b, LoadListener l) {
        context = c;
        this.confirmButton = b;
        this.gifts = gifts;
        selectionListener = l;
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener sets both together, so one check of each covers "no
                // selection".
                if (selectedPage > -1 && selectedIndex > -1) {
                    if (selectionListener != null) {
                        // Turns page and slot into an index into gifts; for example, page 2, slot
                        // 3 gives 2*8+3 = 19.
                        selectionListener.onProgress(selectedPage * 8 + selectedIndex);
                    }
                } else {
                    Toast.makeText(c, "unknown error", Toast.LENGTH_SHORT).show();
                    // With no selection, the button stays disabled until a cell is selected again.
                    confirmButton.setEnabled(false);
                    return;
                }
                AppLog.verbose("SamplePagerAdapter", (GiftPagerAdapter.this.gifts.get(selectedPage * 8 + selectedIndex)).giftName);
            }
        });

        // Ceiling division: 17 gifts gives 2 full pages plus 1 partial page, so 3; 16 gifts gives
        // 2; an empty list gives 0 pages.
        pageCount = this.gifts.size() / 8;
        pageCount += this.gifts.size() % 8 > 0 ? 1 : 0;
        for (int i = 0; i < pageCount; i += 1) {
            createPageView();
        }
    }

    private RecyclerView createPageView() {
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setItemAnimator(new HotItemAnimator());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        pageViews.add(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, final int pos) {
        // Exclusive end of the page's sublist. With 17 gifts, page 1 ends at 16 because 16 <= 17;
        // page 2 gives 24 > 17, so it ends at 16 + 17 % 8 = 17.
        int number = pos * 8 + 8 <= gifts.size() ? pos * 8 + 8 : pos * 8 + gifts.size() % 8;
        currentAdapter = new GiftListAdapter2(context, gifts.subList(pos * 8, number), pos);
        pageAdapters.add(pos, currentAdapter);
        pageAdapters.get(pos).setGiftListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                synchronized (this) {
                    // A tag of 1 on the tapped view means it is now selected; any other tag means
                    // the tap cleared it.
                    boolean isSelected = (int) view.getTag() == 1;
                    confirmButton.setEnabled(isSelected);
                    if (isSelected) {
                        selectedPage = pos;
                        selectedIndex = position;
                    } else {
                        selectedPage = -1;
                        selectedIndex = -1;
                    }
                    // Only when a different cell is tapped is the earlier cell's image and tag
                    // reset, which keeps at most one cell marked across all pages.
                    if (selectedView != null && (pos != lastPage || position != lastIndex)) {
                        selectedView.setImageResource(R.drawable.icon_continue_gift);
                        selectedView.setTag(0);
                    }
                    lastPage = pos;
                    lastIndex = position;
                    selectedView = (ImageView) view;
                }
            }
        });
        pageViews.get(pos).setAdapter(currentAdapter);
        // The page is added at full size; destroyItem removes it, and a later instantiateItem
        // re-adds the same view with a fresh adapter.
        viewgroup.addView(pageViews.get(pos), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return pageViews.get(pos);
    }
}
