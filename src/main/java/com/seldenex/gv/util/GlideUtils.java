/*
 * Wraps Glide image requests behind static helpers that differ by cropping, transformation, and
 * placeholder or error drawable. The Context overloads cache every variant on disk; the Fragment
 * overloads set no cache strategy and bind to the fragment. loadCachedImage shares static state
 * across calls: the first drawable it delivers becomes the placeholder for later loads. loadBitmap
 * loads through the application instance and reports the result, or null on failure, to a
 * callback.
 */
package com.seldenex.gv.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldenex.gv.R;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.callback.BitmapCallback;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

	/**
	 * Most recent drawable delivered by loadCachedImage. It is shared by every call and every
	 * ImageView, and it is used as their placeholder once set.
	 */
	static GlideDrawable cachedResource;
	static Bitmap lastBitmap = null;


	/**
	 * Applies the caller's bitmap transformations in order, with the avatar drawable as
	 * placeholder and error image.
	 */
	public static void loadImageWithTransforms(Context context, String url,
			ImageView imageView, Transformation<Bitmap>... transforms) {
		Glide.with(context)
				.load(url)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.bitmapTransform(transforms)
				.placeholder(R.drawable.default_avatar_fourarc)
				.error(R.drawable.default_avatar_fourarc)
				.crossFade().into(imageView);
	}

	/**
	 * Center-crops to the view and shows bg_no_img while loading and on error.
	 */
	public static void loadImage(Context context, String url,
			ImageView imageView) {
		Glide.with(context)
				.load(url)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(R.drawable.bg_no_img)
				.error(R.drawable.bg_no_img)
				.centerCrop().crossFade()
				.into(imageView);
	}

	/**
	 * 加载透明背景图
	 *
	 * @param context
	 * @param url
	 * @param imageView
	 */
	public static void loadTransparentImage(Context context, String url,
			ImageView imageView) {
		// Any exception thrown while building or starting the request is printed and swallowed, so
		// the view keeps its previous content.
		try {
			Glide.with(context)
					.load(url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
					.placeholder(R.drawable.transparent_bg)
					.error(R.drawable.transparent_bg)
					.crossFade().into(imageView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 首次加载成功后缓存该图片，之后的加载以它作为占位图
	 *
	 * @param context
	 * @param url
	 * @param imageView
	 */
	public static void loadCachedImage(Context context, String url,
			ImageView imageView) {
		// Until one load has succeeded, the placeholder is the default picture. Both branches
		// apply 10-pixel rounded corners with no margin.
		if (cachedResource == null) {
			Glide.with(context)
			.load(url)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.bitmapTransform(new RoundedCornersTransformation(context, 10, 0))
			.placeholder(R.drawable.ic_default_pic)
			.error(R.drawable.ic_default_pic)
			.crossFade()
			.listener(new RequestListener<String, GlideDrawable>() {
				@Override
				public boolean onResourceReady(
						GlideDrawable resource,
						String s,
						Target<GlideDrawable> target,
						boolean fromMemoryCache, boolean firstResource) {
					// Keeps the delivered drawable for later calls. Returning false lets Glide
					// still set it on the view.
					cachedResource = resource;
					return false;
				}

				@Override
				public boolean onException(
						Exception e,
						String s,
						Target<GlideDrawable> target,
						boolean firstResource) {
					return false;
				}
			}).into(imageView);
		} else {
			// Later loads show the last delivered drawable while loading, so a view briefly shows
			// another view's image.
			Glide.with(context)
					.load(url)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.bitmapTransform(new RoundedCornersTransformation(context, 10, 0))
					.placeholder(cachedResource)
					.error(R.drawable.ic_default_pic)
					.crossFade()
					.listener(new RequestListener<String, GlideDrawable>() {
						@Override
						public boolean onResourceReady(
								GlideDrawable resource,
								String s,
								Target<GlideDrawable> target,
								boolean fromMemoryCache, boolean firstResource) {
							cachedResource = resource;
							return false;
						}

						@Override
						public boolean onException(
								Exception e,
								String s,
								Target<GlideDrawable> target,
								boolean firstResource) {
							return false;
						}
					}).into(imageView);
		}
	}


	public static void loadCircleAvatar(Context context, String url,
										ImageView imageView) {

		// Only IllegalArgumentException is caught here; any other exception reaches the caller.
		try {
			Glide.with(context)
					.load(url)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.bitmapTransform(new CropCircleTransformation(context))
					.placeholder(R.drawable.default_avatar_fourarc)
					.error(R.drawable.default_avatar_fourarc)
					.crossFade()
					.into(imageView);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The request follows the fragment's lifecycle, and no disk cache strategy is set, so Glide's
	 * default applies.
	 */
	public static void loadImage(Fragment fragment, String url,
			ImageView imageView) {
		Glide.with(fragment).load(url).centerCrop().placeholder(R.drawable.default_avatar_fourarc)
				.error(R.drawable.default_avatar_fourarc).crossFade().into(imageView);
	}

	public static void loadImageWithTransforms(Fragment fragment,
			String url, ImageView imageView, Transformation<Bitmap>... transforms) {
		Glide.with(fragment).load(url).bitmapTransform(transforms)
				.placeholder(R.drawable.default_avatar_fourarc)
				.error(R.drawable.default_avatar_fourarc).crossFade().into(imageView);
	}

	/**
	 * 获取 bitmap
	 * 
	 * @param url
	 * @param callback
	 */
	public static void loadBitmap(String url, final BitmapCallback callback) {
		AppLog.debug("GlideUtils", "url:" + url);
		// Loading through the application instance ties the request to no screen. The SimpleTarget
		// asks for a 99x99 bitmap.
		Glide.with(VocApp.getInstance())
				.load(url).asBitmap()
				.into(new SimpleTarget<Bitmap>(99, 99) {
					@Override
					public void onResourceReady(Bitmap resource, GlideAnimation animation) {
						// A null callback is allowed; the result is then dropped.
						if (callback != null) {
							callback.onBitmap(resource);
						}
					}

					@Override
					public void onLoadFailed(Exception e, Drawable errorDrawable) {
						// A failure is reported as a null bitmap, so callbacks must handle null.
						super.onLoadFailed(e, errorDrawable);
						if (callback != null) {
							callback.onBitmap(null);
						}
					}
				});
	}
}
