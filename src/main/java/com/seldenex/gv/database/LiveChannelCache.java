package com.seldenex.gv.database;

import com.seldenex.gv.bean.LiveChannelInfoBean;
import com.seldenex.gv.greendao.gen.LiveChannelInfoBeanDao;

public class LiveChannelCache {

    /**
     * Returns the cached entry for this live ID, or null when none is stored.
     */
    public static LiveChannelInfoBean findByLiveId(String liveID){
        LiveChannelInfoBean liveChannelInfoBean = SdkInitializer.getInstance().getDaoSession().getLiveChannelInfoBeanDao().e().a(LiveChannelInfoBeanDao.Properties.liveID.a(liveID)).a().c();
        return liveChannelInfoBean;
    }

    public static void save(LiveChannelInfoBean liveChannelInfoBean) {
        LiveChannelInfoBeanDao liveChannelInfoBeanDao = SdkInitializer.getInstance().getDaoSession().getLiveChannelInfoBeanDao();
        // Replace any stored entry that has the same live ID
        LiveChannelInfoBean oldLiveChannelInfoBean = liveChannelInfoBeanDao.e().a(LiveChannelInfoBeanDao.Properties.liveID.a(liveChannelInfoBean.liveID)).a().c();
        if(oldLiveChannelInfoBean!=null){
            liveChannelInfoBeanDao.b( oldLiveChannelInfoBean.getId());
        }
        liveChannelInfoBeanDao.a(liveChannelInfoBean);
    }
}
