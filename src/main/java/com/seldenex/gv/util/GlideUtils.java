package com.seldenex.gv.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.g_2;
import com.seldenex.gv.R;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.callback.BitmapCallback;

public class GlideUtils {

	/**
	 * Shared across every call and view: the first successfully loaded image in loadCachedImage
	 * becomes the placeholder for all later loads, whatever their URL.
	 */
	static com.bumptech.glide.load.resource.a.b_2 cachedResource;
	static Bitmap lastBitmap = null;


	/**
	 * Caches every variant (ALL) and shows the four-arc avatar both while loading and on failure;
	 * the transforms are applied in the order given.
	 */
	public static void loadImageWithTransforms(Context context, String url,
			ImageView imageView, com.bumptech.glide.load.g<Bitmap>... transforms) {
		g_2.b(context)
				.a(url)
				.a(com.bumptech.glide.load.b.b_2.ALL)
				.a(transforms)
				.a(R.drawable.default_avatar_fourarc)
				.b(R.drawable.default_avatar_fourarc)
				.c().a(imageView);
	}

	public static void loadImage(Context context, String url,
			ImageView imageView) {
		g_2.b(context)
				.a(url)
				.a(com.bumptech.glide.load.b.b_2.ALL)
				.a(R.drawable.bg_no_img)
				.b(R.drawable.bg_no_img)
				.a().c()
				.a(imageView);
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
		// Exceptions thrown while building the request are printed and swallowed, so the view
		// keeps whatever it showed before.
		try {
			g_2.b(context)
					.a(url).a(com.bumptech.glide.load.b.b_2.ALL).a()
					.a(R.drawable.transparent_bg)
					.b(R.drawable.transparent_bg)
					.c().a(imageView);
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
		// Until one load succeeds there is no cached resource, so the drawable placeholder is
		// used; after that the last loaded image takes its place.
		if (cachedResource == null) {
			g_2.b(context)
			.a(url)
			.a(com.bumptech.glide.load.b.b_2.ALL)
			.a(new a.a.a.a.b_2(context, 10, 0))
			.a(R.drawable.ic_default_pic)
			.b(R.drawable.ic_default_pic)
			.c()
			.a(new com.bumptech.glide.f.d<String, com.bumptech.glide.load.resource.a.b_2>() {
				@Override
				public boolean a(
						com.bumptech.glide.load.resource.a.b_2 resource,
						String s,
						com.bumptech.glide.f.b.j<com.bumptech.glide.load.resource.a.b_2> target,
						boolean fromMemoryCache, boolean firstResource) {
					// Overwritten on every success, so the placeholder is always the most recently
					// loaded image. Returning false lets the load still set the view.
					cachedResource = resource;
					return false;
				}

				@Override
				public boolean a(
						Exception e,
						String s,
						com.bumptech.glide.f.b.j<com.bumptech.glide.load.resource.a.b_2> target,
						boolean firstResource) {
					// Returning false leaves failure handling to the load, which shows the error
					// drawable.
					return false;
				}
			}).a(imageView);
		} else {
			g_2.b(context)
					.a(url)
					.a(com.bumptech.glide.load.b.b_2.ALL)
					.a(new a.a.a.a.b_2(context, 10, 0))
					.a(cachedResource)
					.b(R.drawable.ic_default_pic)
					.c()
					.a(new com.bumptech.glide.f.d<String, com.bumptech.glide.load.resource.a.b_2>() {
						@Override
						public boolean a(
								com.bumptech.glide.load.resource.a.b_2 resource,
								String s,
								com.bumptech.glide.f.b.j<com.bumptech.glide.load.resource.a.b_2> target,
								boolean fromMemoryCache, boolean firstResource) {
							cachedResource = resource;
							return false;
						}

						@Override
						public boolean a(
								Exception e,
								String s,
								com.bumptech.glide.f.b.j<com.bumptech.glide.load.resource.a.b_2> target,
								boolean firstResource) {
							return false;
						}
					}).a(imageView);
		}
	}


	public static void loadCircleAvatar(Context context, String url,
										ImageView imageView) {

		// Only IllegalArgumentException is caught here; any other exception still propagates to
		// the caller.
		try {
			g_2.b(context)
					.a(url)
					.a(com.bumptech.glide.load.b.b_2.ALL)
					.a(new a.a.a.a.a_2(context))
					.a(R.drawable.default_avatar_fourarc)
					.b(R.drawable.default_avatar_fourarc)
					.c()
					.a(imageView);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Bound to the fragment rather than a context, and it uses no explicit disk cache strategy,
	 * unlike the context overloads.
	 */
	public static void loadImage(Fragment fragment, String url,
			ImageView imageView) {
		g_2.a(fragment).a(url).a().a(R.drawable.default_avatar_fourarc)
				.b(R.drawable.default_avatar_fourarc).c().a(imageView);
	}

	public static void loadImageWithTransforms(Fragment fragment,
			String url, ImageView imageView, com.bumptech.glide.load.g<Bitmap>... transforms) {
		g_2.a(fragment).a(url).a(transforms)
				.a(R.drawable.default_avatar_fourarc)
				.b(R.drawable.default_avatar_fourarc).c().a(imageView);
	}

	/**
	 * 获取 bitmap
	 * 
	 * @param url
	 * @param callback
	 */
	public static void loadBitmap(String url, final BitmapCallback callback) {
		AppLog.debug("GlideUtils", "url:" + url);
		// Uses the application instance, so the request is not tied to any screen. The target is
		// fixed at 99 by 99, and the callback may run after the caller has gone away.
		g_2.b(VocApp.getInstance())
				.a(url).h()
				.a(new com.bumptech.glide.f.b.g<Bitmap>(99, 99) {
					@Override
					public void a(Bitmap resource, com.bumptech.glide.f.a.c_2 animation) {
						if (callback != null) {
							callback.onBitmap(resource);
						}
					}

					@Override
					public void a(Exception e, Drawable errorDrawable) {
						// On failure the callback receives null, so callers must handle a null
						// bitmap.
						super.a(e, errorDrawable);
						if (callback != null) {
							callback.onBitmap(null);
						}
					}
				});
	}
}
