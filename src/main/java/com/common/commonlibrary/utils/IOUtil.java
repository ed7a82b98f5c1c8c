/*
 * Opens input streams over files, paths, bitmaps and raw resources, and reads a text asset into
 * one string. The methods that return streams leave closing to the caller; getFromAssets closes
 * its own reader.
 */
package com.common.commonlibrary.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IOUtil {

    /**
     * Throws FileNotFoundException when the file cannot be opened. The returned stream is
     * buffered.
     */
    public static InputStream file2InputStream(File file) throws FileNotFoundException {
        InputStream is = new FileInputStream(file);
        BufferedInputStream bis = new BufferedInputStream(is);
        return bis;
    }
    public static InputStream path2InputStream(String path) throws FileNotFoundException {
        File file = new File(path);
        return file2InputStream(file);
    }

    /**
     * Encodes the whole bitmap as JPEG at quality 100 in memory and returns a stream over those
     * bytes. The full encoded image is therefore held in memory.
     */
    public static InputStream bitmap2InputStream(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        InputStream is = new ByteArrayInputStream(baos.toByteArray());
        return is;
    }

    public static InputStream res2InputStream(int resId,Context context) {

        InputStream is = context.getResources().openRawResource(resId);
        BufferedInputStream bis = new BufferedInputStream(is);
        return bis;
    }

  /**
   * Returns an empty string when the asset cannot be opened. On a read error it returns whatever
   * lines were read before the error.
   */
  public static String getFromAssets(String fileName,Context context) {

    AssetManager am = context.getAssets();
    InputStreamReader inputReader = null;
    try {
      inputReader = new InputStreamReader(am.open(fileName));
    } catch (IOException e) {
      e.printStackTrace();
      return "";
    }
    BufferedReader bufReader = new BufferedReader(inputReader);
    String line = "";
    String Result = "";
    try {
      // readLine strips line endings and the loop adds lines with no separator, so an asset with
      // lines "a" and "b" yields "ab".
      while ((line = bufReader.readLine()) != null)
        Result += line;
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        bufReader.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return Result;
  }


}
