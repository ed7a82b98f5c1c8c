/*
 * Displays images through the shared image loader, turns relative names into full URLs under
 * imageService, and saves or downsamples bitmaps to JPEG files. Every displayImage overload passes
 * its uri through realUri first. Overloads without an options argument build fresh options from
 * getImageOptions, which uses defaultResId as the loading, empty and failure placeholder.
 * compressImage(String, float) decodes at a reduced sample size and hands the bitmap to saveImage,
 * which writes it to a new file from StringUtil.createFile.
 */
package com.common.commonlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.common.commonlibrary.App;
import com.common.commonlibrary.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
  public static ImageLoader imageLoader = ImageLoader.getInstance();

  /**
   * Prefix for relative image names. realUri also returns it alone for empty input.
   */
  public static String imageService = "http://images.example/";

  /**
   * Placeholder used by the next getImageOptions call. Both builders reset it to loading_img
   * afterwards, so a value set here applies to one set of options only.
   */
  public static int defaultResId = R.drawable.loading_img;

  public static DisplayImageOptions getImageOptions() {

    // Caches in memory and on disk, and decodes as RGB_565, which uses two bytes per pixel instead
    // of four. Loading starts after a 100 ms delay.
    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).
        cacheOnDisk(true).
        showImageOnLoading(defaultResId).
        showImageForEmptyUri(defaultResId).
        showImageOnFail(defaultResId).
        bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100).build();
    defaultResId = R.drawable.loading_img;
    return options;
  }

  public static DisplayImageOptions getImageOptions(int roundPix) {

    // Same as the default options, plus rounded corners. The radius is given in dp and converted
    // to pixels for the displayer.
    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
        .cacheOnDisk(true)
        .showImageOnLoading(defaultResId)
        .showImageForEmptyUri(defaultResId)
        .showImageOnFail(defaultResId)
        .bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
        .displayer(new RoundedBitmapDisplayer(CommonUtil.dp2px(App.getAppContext(), roundPix))).build();
    defaultResId = R.drawable.loading_img;
    return options;
  }


  public static void displayImage(String uri, ImageView imageView, ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {

    imageLoader.displayImage(realUri(uri), imageView, getImageOptions(), listener, progressListener);

  }

  public static void displayImage(String uri, ImageView imageView, ImageLoadingListener listener) {

    imageLoader.displayImage(realUri(uri), imageView, getImageOptions(), listener);

  }

  public static void displayImage(String uri, ImageView imageview) {
    imageLoader.displayImage(realUri(uri), imageview, getImageOptions());
  }

  public static void displayImage(String uri, ImageView imageview, DisplayImageOptions options,
      ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {

    imageLoader.displayImage(realUri(uri), imageview, options, listener, progressListener);
  }

  public static void displayImage(String uri, ImageView imageview, DisplayImageOptions options, ImageLoadingListener listener) {
    imageLoader.displayImage(realUri(uri), imageview, options, listener);
  }

  public static void displayImage(String uri, ImageView imageview, DisplayImageOptions options) {
    imageLoader.displayImage(realUri(uri), imageview, options);
  }


  /**
   * Empty input becomes imageService. Strings starting with file, drawable or http, or accepted by
   * StringUtil.startWithHttp, pass through unchanged. Anything else gets imageService put in
   * front, so "a/b.jpg" becomes imageService + "a/b.jpg".
   */
  public static String realUri(String uri) {
    if (StringUtil.isEmpty(uri)) {
      uri = imageService;
    } else if (uri.startsWith("file") || uri.startsWith("drawable") || uri.startsWith("http")) {
      // already a complete uri
    } else if (StringUtil.startWithHttp(uri)) {
      // already a complete uri
    } else {
      uri = imageService + uri;
    }

    return uri;
  }

  public static String getFileUri(final String path) {
    return "file://" + path;
  }

  public static String getResUri(final int resId) {
    return "drawable://" + resId;
  }

  /**
   * Writes the bitmap as JPEG at quality 80 to a new file from StringUtil.createFile. On an
   * IOException the file is deleted and the same File object is still returned, so callers can
   * check exists().
   */
  public static File saveImage(Bitmap bitmap) {


    File file = StringUtil.createFile("jpg");
    BufferedOutputStream bfout = null;
    try {
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      bfout = new BufferedOutputStream(fileOutputStream);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bfout);
      bfout.flush();
    } catch (IOException e) {
      e.printStackTrace();
      file.delete();
    } finally {
      if (bfout != null) {
        try {
          bfout.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    return file;
  }


  public static Bitmap compressImage(String uri) {

    final BitmapFactory.Options options = new BitmapFactory.Options();
    // The first pass reads only the image bounds into options, without allocating pixels, so the
    // sample size can be chosen before the real decode.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(uri, options);
    options.inSampleSize = computeInitialSampleSize(options, 720, 1080);
    options.inJustDecodeBounds = false;
    Bitmap bitmap = BitmapFactory.decodeFile(uri, options);

    return bitmap;
  }

  /**
   * Uses the smaller of the two rounded ratios, so neither side is reduced more than needed.
   * Example: a 3000x4000 image against 720x1080 gives a width ratio of 3000/720≈4.17, rounded to
   * 4, and a height ratio of 4000/1080≈3.70, rounded to 4, so the sample size is 4. An image
   * within both bounds keeps 1. The decoder treats a 0 result as 1.
   */
  private static int computeInitialSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;

    if (height > reqHeight || width > reqWidth) {

      final int heightRatio = Math.round((float) height / reqHeight);
      final int widthRatio = Math.round((float) width / reqWidth);

      inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
    }

    return inSampleSize;
  }


  /**
   * Downsamples so the longer side comes out near imgSize, then saves as JPEG at quality 80. The
   * factor is the longer side divided by imgSize, truncated: 4000x3000 with imgSize 1000 gives 4.
   * An image that cannot be decoded yields a fresh file from StringUtil.createFile with no image
   * written to it.
   */
  public static File compressImage(String imgPath, float imgSize) {


    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(imgPath, options);
    int w = options.outWidth;
    int h = options.outHeight;
    float hh = imgSize;
    float ww = imgSize;

    int be=1;

    if(w>=h&&w>ww){
      be=(int) (options.outWidth/ww);
    }else if(w<h&&h>hh){
      be=(int)(options.outHeight/hh);
    }
    // Keeps the sample size at least 1.
    if(be<=0){
      be=1;
    }
    options.inSampleSize=be;

    options.inJustDecodeBounds = false;
    Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
    if (bitmap == null) {
      return StringUtil.createFile("jpg");
    }
    return saveImage(bitmap);
  }







}
