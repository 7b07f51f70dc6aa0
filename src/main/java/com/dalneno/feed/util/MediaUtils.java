/*
 * Helpers for photos kept under a fixed directory tree on external storage, whose paths are built
 * once at class load from the external storage root. launchCamera has the camera write a shot into
 * picturesDir. insertImage registers a saved file in the MediaStore images table.
 * decodeSampledBitmap loads an image downsampled and rotated for display.
 */
package com.dalneno.feed.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class MediaUtils {

    // 根目录
    public static String appRootDir = Environment.getExternalStorageDirectory() + "/PandaHome2";

    // 字体目录
    public static String fontDir = appRootDir + "/Fonts/font/";

    // po目录
    public static String poDir = appRootDir + "/po/";

    // 标签目录
    public static String tagDir = poDir + "tag";

    // 标签临时下载目录
    public static String tagTmpDir = poDir + "tagTmp";

    // 图片目录
    public static String picturesDir = poDir + "91Pictures";

    // 图片下载临时目录
    public static String picturesTmpDir = poDir + "91PicturesTmp";

    // 标签下载目录
    public static String tagDownloadUrlDir = poDir + "tagdownloadUrl";

    /**
     * 分隔符
     */
    public static String separator = " ## ";

    /**
     * 把图片插入到多媒体数据库当中，这样图库程序就能在系统图片列表中显示图片
     * 
     * @param context
     * @param directory 图片的父目录
     * @param imageFile 图片文件名
     * @return uri 插入图库的uri，为空为插入失败
     */
    public static Uri insertImage(Context context, String directory, String imageFile) {
        // DATE_TAKEN is stored in milliseconds while DATE_ADDED and DATE_MODIFIED take seconds,
        // hence the division; for example, 5,500 ms becomes 5.
        long time = System.currentTimeMillis();
        long time2 = time / 1000;

        Uri uri;
        ContentValues values = new ContentValues();
        ContentResolver cr = context.getContentResolver();
        values.put(MediaStore.Images.Media.DATA, directory + "/" + imageFile);
        values.put(MediaStore.Images.Media.TITLE, imageFile);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile);
        values.put(MediaStore.Images.Media.DATE_TAKEN, time);
        values.put(MediaStore.Images.Media.DATE_ADDED, time2);// 注意！这是秒！！！
        values.put(MediaStore.Images.Media.DATE_MODIFIED, time2);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
        // Every inserted image gets the same bucket name, whatever directory is passed in.
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "91Pictures");
        uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        return uri;
    }

    public static Bitmap decodeSampledBitmap(String src, int dstWidth, int dstHeight, int angle) {
        Bitmap bitmap = null;
        BitmapFactory.Options opts = null;
        try {
            opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            //返回的bitmap为空，只返回bitmap的范围
            BitmapFactory.decodeFile(src, opts);
            //设置缩放的倍数
            opts.inSampleSize = 1;
            opts.inJustDecodeBounds = false;// 重新设置为false将图片内容读取内存
            int width = opts.outWidth;
            int height = opts.outHeight;

            // For quarter turns such as 90 or 270 the output is rotated sideways, so width and
            // height are swapped before comparing with the target size.
            if (angle % 180 != 0) {
                width = opts.outHeight;
                height = opts.outWidth;
            }

            // Picks the largest of 8, 4 or 2 that keeps both sides at least the target size, else
            // 1. For example, a 4000x3000 file at angle 90 becomes 3000x4000; for a 720x1280
            // target, 8 gives 375 and 4 gives 1000 < 1280, so 2 is used.
            if ((width / 8) >= dstWidth && (height / 8) >= dstHeight) {
                opts.inSampleSize = 8;
            } else if ((width / 4) >= dstWidth && (height / 4) >= dstHeight) {
                opts.inSampleSize = 4;
            } else if ((width / 2) >= dstWidth && (height / 2) >= dstHeight) {
                opts.inSampleSize = 2;
            }
            bitmap = BitmapFactory.decodeFile(src, opts);

            // Rotation creates a new filtered bitmap and recycles the decoded one, so only the
            // rotated copy is returned. A null decode with a non-zero angle ends in the catch
            // below and also yields null.
            if (angle != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(angle);
                Bitmap dstBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                bitmap.recycle();
                bitmap = dstBitmap;
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (java.lang.OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the camera; the photo is written to picturesDir/fileName.
     */
    public static void launchCamera(Activity activity, String fileName, int requestCode) {
        // The directory is created first so the camera app has somewhere to write the file.
        File dir = new File(picturesDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(picturesDir + "/" + fileName)));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        activity.startActivityForResult(intent, requestCode);
    }

}
