/*
 * Supplies Glide's memory cache, bitmap pool and disk cache settings when Glide applies this
 * module's options; registerComponents adds nothing.
 */
package com.seldenex.gv.config;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

import java.io.File;

public class GlideConfig implements GlideModule {

    int diskSize = 100 * 1024 * 1024;
    /**
     * The cast applies to maxMemory() before the division, so a 256 MB heap gives 268435456 / 8 =
     * 33554432 bytes, and that size is used for both the memory cache and the bitmap pool.
     */
    int memorySize = (int) Runtime.getRuntime().maxMemory() / 8; //取1/8最大内存作为最大缓存

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setMemoryCache(new LruResourceCache(memorySize));
        builder.setBitmapPool(new LruBitmapPool(memorySize));
        //sd卡优先
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            //判断有没有sd卡
            builder.setDiskCache(new DiskCache.Factory() {
                @Override
                public DiskCache build() {
                    // Storage state is checked once, in applyOptions. When external storage is not
                    // mounted, no disk cache is set here and Glide keeps its own default;
                    // otherwise the cache lives in glideCache with a 200 MB limit.
                    return DiskLruCacheWrapper.get(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/glideCache/"), 200 * 1024 * 1024);
                }
            });
        }
    }

    @Override
    public void registerComponents(Context context, Glide registry) {
    }
}
