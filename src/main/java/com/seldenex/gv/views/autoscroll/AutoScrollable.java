package com.seldenex.gv.views.autoscroll;

/**
 * Marks a pager adapter whose pages may scroll on their own.
 */
public interface AutoScrollable {
}
