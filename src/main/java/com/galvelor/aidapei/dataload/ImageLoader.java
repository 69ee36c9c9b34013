/*
 * Loads images for list rows. It checks a shared memory cache first, then a file in the app's
 * cache directory, then downloads over HTTP on a new thread. Each ImageView is tagged with its URL
 * before loading, and a finished load is applied only if the tag still matches. This keeps
 * recycled rows from showing another row's picture. The memory cache is static, so all instances
 * share it and clearCache empties it for every one.
 */
package com.galvelor.aidapei.dataload;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvelor.aidapei.util.StreamTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片加载：内存缓存、文件缓存、后台下载
 */
public class ImageLoader {
	/**
	 * Keyed by URL and shared by all instances; the synchronized wrapper covers the worker
	 * threads' puts.
	 */
	private static Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * 可能在Activity尚未attach时创建，只在显示或清除时才取缓存目录
	 */
	private Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void DisplayImage(String url, Activity activity, ImageView imageView, int requiredSize, int stubId, String tag) {
		// Width 0 keeps the view's existing layout size.
		display(url, activity, imageView, requiredSize, stubId, 0);
	}

	/**
	 * 按width宽度显示，高度按图片比例
	 */
	public void DisplayImage_choice(String url, Activity activity, ImageView imageView, int requiredSize, int stubId, int n, int width) {
		display(url, activity, imageView, requiredSize, stubId, width);
	}

	private void display(final String url, final Activity activity, final ImageView imageView, final int requiredSize, int stubId, final int width) {
		// The tag is set first, so the most recent request for a view is the one that gets
		// displayed.
		imageView.setTag(url);
		Bitmap bitmap = memoryCache.get(url);
		// A memory hit is applied at once on the calling thread, with no stub and no thread.
		if (bitmap != null) {
			setBitmap(imageView, bitmap, width);
			return;
		}
		imageView.setImageResource(stubId);
		// The cache file is resolved here, on the calling thread, which also creates the cache
		// folder.
		final File file = getCacheFile(url);
		new Thread(new Runnable() {

			@Override
			public void run() {
				final Bitmap bitmap = getBitmap(url, file, requiredSize);
				// Failed downloads cache nothing and leave the stub in place.
				if (bitmap == null) {
					return;
				}
				memoryCache.put(url, bitmap);
				// Views may only be touched on the UI thread, so the result is posted to the given
				// Activity.
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// 行被复用时只显示当前url的图片
						if (url.equals(imageView.getTag())) {
							setBitmap(imageView, bitmap, width);
						}
					}
				});
			}
		}).start();
	}

	private void setBitmap(ImageView imageView, Bitmap bitmap, int width) {
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		// For example, width 720 with a 600x800 bitmap gives a height of 720*800/600 = 960.
		if (width > 0 && params != null) {
			params.width = width;
			params.height = width * bitmap.getHeight() / bitmap.getWidth();
			imageView.setLayoutParams(params);
		}
		imageView.setImageBitmap(bitmap);
	}

	private Bitmap getBitmap(String url, File file, int requiredSize) {
		// A file left by an earlier download skips the network entirely.
		Bitmap bitmap = decodeFile(file, requiredSize);
		if (bitmap != null) {
			return bitmap;
		}
		try {
			InputStream is = DataParsing.getInputStream(url);
			OutputStream os = new FileOutputStream(file);
			try {
				StreamTool.copyStream(is, os);
			} finally {
				os.close();
				is.close();
			}
			// The result is decoded back from the file, so the same scaling rule applies to new
			// and cached images.
			return decodeFile(file, requiredSize);
		} catch (Exception e) {
			e.printStackTrace();
			// 下载中断时不留下残缺的缓存文件
			file.delete();
			return null;
		}
	}

	/**
	 * 按requiredSize缩放解码
	 */
	private Bitmap decodeFile(File file, int requiredSize) {
		if (!file.exists()) {
			return null;
		}
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		// Reads only the dimensions, without allocating pixels.
		BitmapFactory.decodeFile(file.getPath(), bounds);
		int scale = 1;
		while (bounds.outWidth / scale / 2 >= requiredSize && bounds.outHeight / scale / 2 >= requiredSize) {
			scale *= 2;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(file.getPath(), options);
	}

	private File getCacheDir() {
		File dir = new File(context.getCacheDir(), "images");
		// Created on every call so that a folder cleared by the system is rebuilt before use.
		dir.mkdirs();
		return dir;
	}

	private File getCacheFile(String url) {
		// The file name is the URL's hashCode as a decimal string.
		return new File(getCacheDir(), String.valueOf(url.hashCode()));
	}

	/**
	 * 清除内存和文件缓存
	 */
	public void clearCache() {
		memoryCache.clear();
		// listFiles returns null if the folder cannot be read, so that case is skipped.
		File[] files = getCacheDir().listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}
}
