/*
 * Caches live channel info keyed by live ID through the shared DaoSession. Lookups return at most
 * one record. Saving removes any stored record with the same live ID first, so each live ID keeps
 * a single entry even when the new bean carries a different primary key.
 */
package com.seldenex.gv.database;

import com.seldenex.gv.bean.LiveChannelInfoBean;
import com.seldenex.gv.greendao.gen.LiveChannelInfoBeanDao;

public class LiveChannelCache {

    public static LiveChannelInfoBean findByLiveId(String liveID){
        // unique returns null when no record has this live ID; greenDAO throws if more than one
        // matches.
        LiveChannelInfoBean liveChannelInfoBean = SdkInitializer.getInstance().getDaoSession().getLiveChannelInfoBeanDao().queryBuilder().where(LiveChannelInfoBeanDao.Properties.liveID.eq(liveID)).build().unique();
        return liveChannelInfoBean;
    }

    public static void save(LiveChannelInfoBean liveChannelInfoBean) {
        LiveChannelInfoBeanDao liveChannelInfoBeanDao = SdkInitializer.getInstance().getDaoSession().getLiveChannelInfoBeanDao();
        // Replace any stored entry that has the same live ID
        LiveChannelInfoBean oldLiveChannelInfoBean = liveChannelInfoBeanDao.queryBuilder().where(LiveChannelInfoBeanDao.Properties.liveID.eq(liveChannelInfoBean.liveID)).build().unique();
        if(oldLiveChannelInfoBean!=null){
            // The old row is deleted by its own key because the new bean's key may differ, in
            // which case insertOrReplace alone would leave both rows.
            liveChannelInfoBeanDao.deleteByKey( oldLiveChannelInfoBean.getId());
        }
        liveChannelInfoBeanDao.insertOrReplace(liveChannelInfoBean);
    }
}
