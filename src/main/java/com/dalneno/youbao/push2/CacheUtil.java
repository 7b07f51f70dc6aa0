/*
 * Measures and clears the app's on-device storage: internal files and cache, external cache, the
 * image loader's disk cache, databases and shared preferences. Sizes are summed with FileSizeUtil
 * and formatted for display.
 */
package com.dalneno.youbao.push2;

import android.content.Context;
import android.os.Environment;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class CacheUtil
{
    
    /**
     * Returns "0KB" when the total is zero or any step throws, so callers always get a string they
     * can display.
     */
    public static String getCacheSize(Context context)
    {
         String strRet = "0KB";
         try
         {
              File appCurDir = context.getFilesDir();
              File appCacheDir = context.getCacheDir();
              long lngRet = 0l;
              lngRet = lngRet + FileSizeUtil.getFileSize(appCurDir);
              lngRet = lngRet + FileSizeUtil.getFileSize(appCacheDir);

              File imagDir = ImageLoader.getInstance().getDiskCache().getDirectory();
              lngRet = lngRet + FileSizeUtil.getFileSize(imagDir);

              appCacheDir = context.getExternalCacheDir();
              lngRet = lngRet + FileSizeUtil.getFileSize(appCacheDir);

              if (lngRet > 0l)
              {
                   return FileSizeUtil.formatFileSize(lngRet);
              }
         }
         catch (Exception e)
         {
              e.printStackTrace();
         }

         return strRet;
    }
    
    /**
     * Deletes the contents of every location listed, including databases and shared preferences,
     * which getCacheSize does not count.
     */
    public static void clearAll(Context context)
    {
         clearCache(context);
         clearExternalCache(context);
         clearDatabases(context);
         clearSharedPrefs(context);
         clearFiles(context);

         File imagDir = ImageLoader.getInstance().getDiskCache().getDirectory();
         deleteFiles(imagDir);
    }
    
    public static void clearCache(Context context)
    {
         deleteFiles(context.getCacheDir());
    }
    
    public static void clearDatabases(Context context)
    {
         deleteFiles(new File(context.getApplicationInfo().dataDir, "databases"));
    }
    
    public static void clearSharedPrefs(Context context)
    {
         deleteFiles(new File(context.getApplicationInfo().dataDir, "shared_prefs"));
    }
    
    public static void clearFiles(Context context)
    {
         deleteFiles(context.getFilesDir());
    }
    
    public static void clearExternalCache(Context context)
    {
         File appCacheDir;
         // The external cache is touched only when the storage state is mounted.
         if (Environment.getExternalStorageState().equals("mounted"))
         {
              appCacheDir = context.getExternalCacheDir();
              deleteFiles(appCacheDir);
         }
    }
    
    /**
     * Deletes only direct children. File.delete removes a subdirectory only when it is empty, so
     * nested content remains. Missing or non-directory paths are ignored.
     */
    private static void deleteFiles(File dir)
    {
         if (dir != null && dir.exists() && dir.isDirectory())
         {
              File[] files = dir.listFiles();
              for (File file : files)
              {
                   file.delete();
              }
         }
    }
    
}
