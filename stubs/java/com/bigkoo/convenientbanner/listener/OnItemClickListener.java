/*
 * Small replacement for ConvenientBanner's item click listener, which the registry does not serve: only the members this app
 * calls, doing their work.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
