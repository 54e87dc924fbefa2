/*
 * AsyncTask that writes a list of gifts to the database off the main thread. Each gift gets its
 * list index as its position, so GiftStore.loadAll returns them in the same order.
 */
package com.seldenex.gv.database;

import android.os.AsyncTask;

import com.seldenex.gv.bean.GiftBean;

import java.util.List;

public class GiftSaveTask extends AsyncTask {

    List<GiftBean> gifts;
    GiftBean gift;
    public GiftSaveTask(List<GiftBean> gifts) {
        this.gifts = gifts;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveGifts();
    }


    protected String saveGifts(String... params) {
        for(int i=0; i<gifts.size(); i++){
            gift = gifts.get(i);
            // Position is the index in this list, for example the third gift gets 2, and it is the
            // sort key used by GiftStore.loadAll.
            gift.setPosition(i);
            GiftStore.save(gift);
        }
        return null;
    }

}
