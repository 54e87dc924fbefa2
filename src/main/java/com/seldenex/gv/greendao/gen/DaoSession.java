package com.seldenex.gv.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.seldenex.gv.bean.GiftBean;
import com.seldenex.gv.bean.JPushMsgBean;
import com.seldenex.gv.bean.LiveChannelInfoBean;
import com.seldenex.gv.bean.MusicInfoListBean;

/**
 * Session of the four DAOs, in the form greenDAO generates it.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig giftBeanDaoConfig;
    private final DaoConfig jPushMsgBeanDaoConfig;
    private final DaoConfig liveChannelInfoBeanDaoConfig;
    private final DaoConfig musicInfoListBeanDaoConfig;

    private final GiftBeanDao giftBeanDao;
    private final JPushMsgBeanDao jPushMsgBeanDao;
    private final LiveChannelInfoBeanDao liveChannelInfoBeanDao;
    private final MusicInfoListBeanDao musicInfoListBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned so that this session gets its own identity scope. Sessions from
        // one DaoMaster share no cached entities.
        giftBeanDaoConfig = daoConfigMap.get(GiftBeanDao.class).clone();
        // The scope type is set on the clone, so the master's configs stay untouched for later
        // sessions.
        giftBeanDaoConfig.initIdentityScope(type);

        jPushMsgBeanDaoConfig = daoConfigMap.get(JPushMsgBeanDao.class).clone();
        jPushMsgBeanDaoConfig.initIdentityScope(type);

        liveChannelInfoBeanDaoConfig = daoConfigMap.get(LiveChannelInfoBeanDao.class).clone();
        liveChannelInfoBeanDaoConfig.initIdentityScope(type);

        musicInfoListBeanDaoConfig = daoConfigMap.get(MusicInfoListBeanDao.class).clone();
        musicInfoListBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs carry the scope, because each DAO uses its
        // config's cache.
        giftBeanDao = new GiftBeanDao(giftBeanDaoConfig, this);
        jPushMsgBeanDao = new JPushMsgBeanDao(jPushMsgBeanDaoConfig, this);
        liveChannelInfoBeanDao = new LiveChannelInfoBeanDao(liveChannelInfoBeanDaoConfig, this);
        musicInfoListBeanDao = new MusicInfoListBeanDao(musicInfoListBeanDaoConfig, this);

        // Registration lets the session's generic insert, load and delete calls find the DAO by
        // entity class.
        registerDao(GiftBean.class, giftBeanDao);
        registerDao(JPushMsgBean.class, jPushMsgBeanDao);
        registerDao(LiveChannelInfoBean.class, liveChannelInfoBeanDao);
        registerDao(MusicInfoListBean.class, musicInfoListBeanDao);
    }

    public void clear() {
        // This empties the entity caches only. Rows in the database stay.
        giftBeanDaoConfig.clearIdentityScope();
        jPushMsgBeanDaoConfig.clearIdentityScope();
        liveChannelInfoBeanDaoConfig.clearIdentityScope();
        musicInfoListBeanDaoConfig.clearIdentityScope();
    }

    public GiftBeanDao getGiftBeanDao() {
        return giftBeanDao;
    }

    public JPushMsgBeanDao getJPushMsgBeanDao() {
        return jPushMsgBeanDao;
    }

    public LiveChannelInfoBeanDao getLiveChannelInfoBeanDao() {
        return liveChannelInfoBeanDao;
    }

    public MusicInfoListBeanDao getMusicInfoListBeanDao() {
        return musicInfoListBeanDao;
    }
}
