package com.seldenex.gv.views.widget;

/**
 * The items of a wheel, from an array.
 */
public class ArrayWheelAdapter<T> {

    private final T[] items;

    public ArrayWheelAdapter(T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItem(int index) {
        // Out of range gives null, which WheelView leaves blank. Null elements come back as
        // "null".
        return index >= 0 && index < items.length ? String.valueOf(items[index]) : null;
    }
}
