/*
 * Loads all stored push messages and saves one, overwriting any stored message with the same key,
 * through the shared DaoSession.
 */
package com.seldenex.gv.database;

import com.seldenex.gv.bean.JPushMsgBean;

import java.util.List;

public class MessageStore {
    public static List<JPushMsgBean> loadAll(){
        return SdkInitializer.getInstance().getDaoSession().getJPushMsgBeanDao().queryBuilder().build().list();
    }

    public static void save(JPushMsgBean msg) {
        SdkInitializer.getInstance().getDaoSession().getJPushMsgBeanDao().insertOrReplace(msg);
    }
}
