package com.seldenex.gv.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: it shows the current item in the middle with its neighbours above and
 * below; dragging up or down by a row moves to the next or previous item.
 */
public class WheelView extends View {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayWheelAdapter<?> adapter;
    /**
     * Height and drawing both follow this count. An even count draws one row more than asked: 4
     * covers offsets -2..2.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    private int currentItem;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // The measured height depends on the count, so layout must run again.
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Returns to the first item without telling the listeners.
        currentItem = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // An empty wheel ignores every index.
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps in both directions: with 5 items, -1 becomes 4 and 7 becomes 2.
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            // On a non-cyclic wheel, an out-of-range index is ignored.
            return;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Loops over a copy, so a listener may add listeners while being notified.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private float rowHeight() {
        // Each row is twice the text size: at 16 sp and density 3, that is 48 px of text in a 96
        // px row.
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asked for is visibleItems rows, 480 px for 5 rows of 96 px. resolveSize keeps
        // it within the parent's limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * visibleItems), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        float row = rowHeight();
        float centre = getHeight() / 2f;
        for (int offset = -visibleItems / 2; offset <= visibleItems / 2; offset++) {
            int index = currentItem + offset;
            if (cyclic) {
                // Cyclic wheels wrap their neighbours. On a non-cyclic wheel the index can fall
                // out of range, and getItem's null leaves those end rows empty.
                index = ((index % adapter.getItemsCount()) + adapter.getItemsCount()) % adapter.getItemsCount();
            }
            String text = adapter.getItem(index);
            if (text != null) {
                paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
                // Adding a third of the text size to the baseline roughly centres the text in its
                // row.
                canvas.drawText(text, getWidth() / 2f, centre + offset * row + paint.getTextSize() / 3, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                // One step per row dragged. Moving up (dy < 0) goes to the next item. A single
                // move event steps at most once, however far it went.
                if (Math.abs(dy) >= rowHeight()) {
                    setCurrentItem(currentItem + (dy < 0 ? 1 : -1));
                    // Restarts the measurement, so a long drag keeps stepping.
                    lastY = event.getY();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
