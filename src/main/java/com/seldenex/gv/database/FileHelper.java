/*
 * Static helpers that load, store and delete MusicInfoListBean records through the shared
 * DaoSession from SdkInitializer, which opens the database on first use.
 */
package com.seldenex.gv.database;

import com.seldenex.gv.bean.MusicInfoListBean;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.greendao.gen.MusicInfoListBeanDao;

import java.util.List;

public class FileHelper {

	public static List<MusicInfoListBean> loadAll(){
		return SdkInitializer.getInstance().getDaoSession().getMusicInfoListBeanDao().queryBuilder().build().list();
	}

	public static void save(MusicInfoListBean file) {
		AppLog.info("nemo","tianjia");
		// insertOrReplace overwrites a stored record with the same key rather than adding a
		// duplicate.
		SdkInitializer.getInstance().getDaoSession().getMusicInfoListBeanDao().insertOrReplace(file);
	}

	public static void deleteByPlayUrl(String playUrl){
		MusicInfoListBeanDao musicInfoListBeanDao = SdkInitializer.getInstance().getDaoSession().getMusicInfoListBeanDao();
		// Collects every record with this play URL, then deletes each by its id; when nothing
		// matches, the loop does nothing.
		List<MusicInfoListBean> lists = musicInfoListBeanDao.queryBuilder().where(MusicInfoListBeanDao.Properties.playUrl.eq(playUrl)).build().list();
		if(lists!=null) {
			for (int i = 0; i < lists.size(); i++) {
				musicInfoListBeanDao.deleteByKey(lists.get(i).getId());
			}
		}
	}
}
