/*
 * Static access to stored gifts through the shared DaoSession: loading them ordered by position,
 * saving one, or deleting them all.
 */
package com.seldenex.gv.database;

import com.seldenex.gv.bean.GiftBean;
import com.seldenex.gv.greendao.gen.GiftBeanDao;

import java.util.List;

public class GiftStore {

    public static List<GiftBean> loadAll() {
        // Sorted ascending by position, the index set by GiftSaveTask, so the original list order
        // comes back.
        return SdkInitializer.getInstance().getDaoSession().getGiftBeanDao().queryBuilder().orderAsc(GiftBeanDao.Properties.position).build().list();
    }


    public static void save(GiftBean gift) {
        SdkInitializer.getInstance().getDaoSession().getGiftBeanDao().insertOrReplace(gift);
    }

    public static void clear() {
        SdkInitializer.getInstance().getDaoSession().getGiftBeanDao().deleteAll();
    }

}
