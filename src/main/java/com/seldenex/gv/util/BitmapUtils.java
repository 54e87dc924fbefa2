/*
 * Image helpers: reading an EXIF rotation in degrees, shrinking a bitmap by decoding it again with
 * a sample size, writing a subsampled JPEG copy of a file, encoding to PNG bytes and re-encoding
 * JPEG until it fits a KB limit. Both shrinking methods decode twice: first with
 * inJustDecodeBounds to read dimensions, then with inSampleSize set from them. Static blocks build
 * shared Paint objects and a Canvas once, at class load.
 */
package com.seldenex.gv.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

	/**
	 * 判断自动旋转角度
	 * 
	 * @param filepath
	 * @return
	 */
	public static int getExifRotation(String filepath) {
		// Stays 0 for an empty path, an unreadable file, a missing tag and any orientation other
		// than the three plain rotations, so mirrored orientations also give 0.
		int degree = 0;
		if (!TextUtils.isEmpty(filepath)) {
			ExifInterface exif;
			try {
				exif = new ExifInterface(filepath);
				int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
						ExifInterface.ORIENTATION_NORMAL);
				switch (ori) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return degree;
	}

	/**
	 * 缩放位图，使较长边不超过给定尺寸
	 * 
	 * @param source
	 * @param maxSize
	 * @return
	 */
	public static Bitmap scaleBitmap(Bitmap source, int maxSize) {
		int width, height;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		BitmapFactory.Options opts = new BitmapFactory.Options();

		// Round-trips source through an in-memory quality-100 JPEG so BitmapFactory can decode it
		// with a sample size; JPEG has no alpha channel, so transparency is lost.
		source.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		ByteArrayInputStream bis = new ByteArrayInputStream(baos.toByteArray());

		opts.inJustDecodeBounds = true;

		// With inJustDecodeBounds set, this pass only fills outWidth and outHeight and returns
		// null.
		Bitmap ret = BitmapFactory.decodeStream(bis, null, opts);

		width = opts.outWidth;
		height = opts.outHeight;

		// Integer ratio of the longer side to maxSize, e.g. 3000x2000 with maxSize 1000 gives 3;
		// square images take this branch, and images within maxSize keep 1.
		if (width >= height && width > maxSize) {
			opts.inSampleSize = width / maxSize;
		} else if (width < height && height > maxSize) {
			opts.inSampleSize = height / maxSize;
		} else {
			opts.inSampleSize = 1;
		}

		// A negative maxSize would give a negative ratio, so the ratio is clamped back to 1.
		if (opts.inSampleSize < 0) {
			opts.inSampleSize = 1;
		}

		opts.inJustDecodeBounds = false;
		// A new stream is needed because the bounds pass has already consumed the first one.
		bis = new ByteArrayInputStream(baos.toByteArray());
		ret = BitmapFactory.decodeStream(bis, null, opts);

		return ret;
	}

	/**
	 * 缩放图片,并保存到本地
	 * 
	 * @param origFileName
	 *            源文件
	 * @param pathStr
	 *            图片保存地址
	 * @return 返回压缩后图片的位置
	 */
	public static String saveCompressedFile(String origFileName, String pathStr) {

		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Bounds-only decode; if the file can't be decoded, outWidth and outHeight are -1, so the
		// check below skips subsampling.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(origFileName, opts);
		AppLog.info("BitmapUtils", "opts.outWidth:" + opts.outWidth);// 原图宽
		AppLog.info("BitmapUtils", "opts.outHeight:" + opts.outHeight);// 原图高
		// 宽高都大于400时才缩小
		if (opts.outWidth > 400 && opts.outHeight > 400) {
			opts.inSampleSize = Math.min(opts.outWidth / 400,
					opts.outHeight / 400);
		}
		opts.inJustDecodeBounds = false;
		Bitmap bm = null;
		// A failed decode, including OutOfMemoryError, is only printed and leaves bm null; the
		// compress call below then throws and the method returns an empty string.
		try {
			bm = BitmapFactory.decodeFile(origFileName, opts);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String retPath = "";
		StringBuilder fileNameBuilder = new StringBuilder();
		fileNameBuilder.append(pathStr);
		fileNameBuilder.append(System.currentTimeMillis());
		fileNameBuilder.append("temp.jpg");
		// The name is pathStr, then the current milliseconds, then temp.jpg, so pathStr must end
		// with a separator to land inside a directory, e.g. "dir/" gives "dir/<millis>temp.jpg".
		retPath = fileNameBuilder.toString();
		File file = new File(retPath);
		// Removes a same-named file first; names collide only for calls within the same
		// millisecond.
		if (file.exists()) {
			file.delete();
		}
		BufferedOutputStream out = null;
		try {
			out = new BufferedOutputStream(new FileOutputStream(file));
			bm.compress(Bitmap.CompressFormat.JPEG, 90, out); // 取质量为90

		} catch (OutOfMemoryError e) {

		} catch (Exception e) {
			// Any other failure, such as a null bm or a file that can't be opened, returns an
			// empty string, while an OutOfMemoryError during encoding falls through and still
			// returns retPath.
			return "";
		} finally {
			// Runs on every exit; a failing flush or close returns an empty string, overriding any
			// other result.
			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
					return "";
				}
			}
		}
		return retPath;

	}

	/**
	 * 把bitmap压缩成byte[]
	 * 
	 * @param bitmap
	 * @return
	 */
	public static byte[] toPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	/**
	 * 压缩到 maxKB 以下
	 * 
	 * @param bitmap
	 *            原始图片
	 * @param maxKB
	 *            最大值
	 * @return 压缩后的图片
	 */
	public static Bitmap compressToMaxSize(Bitmap bitmap, int maxKB) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		// If this quality-100 encoding already fits, the loop never runs and this encoding is
		// decoded as is.
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		// Each pass re-encodes at the current quality and then lowers it by 10, down to quality 0.
		// The size check uses floored KB, so 1023 bytes counts as 0 KB.
		while (baos.toByteArray().length / 1024 > maxKB && options >= 0) {
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
		}
		// Decodes the last encoding, which after an exhausted loop is the quality-0 one even if it
		// still exceeds maxKB; maxKB limits the JPEG bytes only, and the decoded Bitmap's memory
		// still follows its pixel size.
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap bm = BitmapFactory.decodeStream(isBm, null, null);
		return bm;
	}

	private static Paint strokePaint = null;
	private static Paint maskPaint = null;
	private static Canvas scratchCanvas = null;
	static {
		scratchCanvas = new Canvas();
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
		strokePaint.setColor(0xffffffff);
		strokePaint.setStrokeWidth(20);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

		maskPaint = new Paint();
		maskPaint.setColor(0xffffffff);
		maskPaint.setStrokeWidth(20);
	}

	/**
	 * 灰色
	 */
	private static Paint grayPaint = null;
	static {
		// A color matrix with saturation 0 turns anything drawn with grayPaint grayscale.
		grayPaint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		ColorMatrixColorFilter cmf = new ColorMatrixColorFilter(cm);
		grayPaint.setColorFilter(cmf);
	}
}
