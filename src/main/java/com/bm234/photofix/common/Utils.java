/*
 * Stores, measures, publishes and shares the app's result images. Result bytes go to a per-app
 * cache directory under a name built from their MD5 and a format read from their header, so
 * identical results land in one file, and getFileSize reports that directory's total.
 * saveBitmapToPublic runs the compression on the shared thread pool, chooses MediaStore or a
 * direct DCIM write by Android version, and reports back on the main thread. shareImage hands a
 * cached file to other apps through FileProvider.
 */
package com.bm234.photofix.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.bm234.photofix.R;
import com.bm234.photofix.beans.SaveListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;

// 图片缓存、保存、分享等工具类
public class Utils {

    //结果图片缓存目录名
    private static final String IMG_CACHE_DIR = "img_cache";

    /**
     * 结果图片的缓存目录：优先应用外部私有目录，不可用时用内部files目录；目录不存在时创建
     */
    public static String getImgCacheDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, so the fallback
        // keeps the returned path non-null.
        File dir = context.getExternalFilesDir(IMG_CACHE_DIR);
        if (dir == null) {
            dir = new File(context.getFilesDir(), IMG_CACHE_DIR);
        }
        // mkdirs is needed because constructing the fallback File does not create it on disk; its
        // result is not checked, so a failure only shows when a file is written there.
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 把图片字节写入缓存目录，文件名为字节的MD5加图片格式后缀，同一结果只存一份。
     * 失败返回null
     */
    public static String saveByteArrayToImageFile(Context context, byte[] bytes) {
        // The name depends only on the content, so saving the same bytes again truncates and
        // rewrites the same file instead of adding a copy.
        File file = new File(getImgCacheDir(context), getMD5(bytes) + "." + getImageFormat(bytes));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 目录下所有文件的总大小，如 "0B"、"12.5KB"、"1.5MB"
     */
    public static String getFileSize(String dir) {
        // A missing or unreadable path counts as 0 bytes and gives "0B".
        long size = getDirLength(new File(dir));
        DecimalFormat df = new DecimalFormat("0.##");
        // Each unit is used below the next threshold; for example 1572864 bytes is at least
        // 1024*1024 and below 1024^3, so it is divided by 1048576 and formatted as "1.5MB", with
        // at most two decimals and no trailing zeros.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Sums file lengths recursively; listFiles returns null for a non-directory or an unreadable
     * one, which then adds nothing.
     */
    private static long getDirLength(File file) {
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getDirLength(f);
            }
        }
        return size;
    }

    /**
     * 字节的MD5，32位小写十六进制；失败返回null
     */
    public static String getMD5(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0-255, so a byte of -1 prints as
                // "ff", and %02x pads values below 16, keeping the 16 digest bytes at 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据文件头判断图片格式：png、jpg、gif、bmp、webp；无法识别时按jpg处理（调用方用作文件后缀）
     */
    public static String getImageFormat(byte[] bytes) {
        // At least 12 bytes are required because the WebP check reads indices 8 to 11; null or
        // shorter input skips every check and falls through to "jpg".
        if (bytes != null && bytes.length >= 12) {
            if ((bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
                return "png";
            } else if ((bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xD8 && (bytes[2] & 0xff) == 0xFF) {
                return "jpg";
            } else if (bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == '8') {
                return "gif";
            } else if (bytes[0] == 'B' && bytes[1] == 'M') {
                return "bmp";
            } else if (bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == 'F'
                    && bytes[8] == 'W' && bytes[9] == 'E' && bytes[10] == 'B' && bytes[11] == 'P') {
                return "webp";
            }
        }
        return "jpg";
    }

    /**
     * 字节解码为Bitmap；为null或无法解码时返回null
     */
    public static Bitmap byteArrayToBitmap(byte[] bytes) {
        if (bytes == null) return null;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 在线程池中把Bitmap保存到公共相册：Android Q及以上通过MediaStore写入DCIM/应用名，
     * 以下写入DCIM目录并通知媒体库扫描。结果在主线程回调listener
     */
    public static void saveBitmapToPublic(Context context, String name, Bitmap bitmap, SaveListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        ThreadPoolManager.getmInstance().execute(new Runnable() {
            @Override
            public void run() {
                // A null bitmap fails at once without touching storage; otherwise the SDK level
                // alone picks the save path.
                boolean success = bitmap != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? saveByMediaStore(context, name, bitmap) : saveToDCIM(context, name, bitmap));
                // The handler was bound to the main looper on the calling thread, so listener
                // methods run on the UI thread; a null listener turns the save into
                // fire-and-forget.
                handler.post(() -> {
                    if (listener == null) return;
                    if (success) listener.saveSuccess();
                    else listener.saveFailed();
                });
            }
        });
    }

    private static boolean saveByMediaStore(Context context, String name, Bitmap bitmap) {
        // The format follows only the name's extension: ".png" in any letter case gives PNG,
        // anything else is written as JPEG at quality 100 with the JPEG MIME type.
        boolean png = name.toLowerCase().endsWith(".png");
        //配置根目录
        String dir = Environment.DIRECTORY_DCIM + File.separator + context.getString(R.string.app_name);
        //ContentValues保存属性
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, png ? "image/png" : "image/jpeg");
        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
        // RELATIVE_PATH places the entry under DCIM in a folder named by the app_name string; this
        // column exists only from Android Q, which is why older versions take saveToDCIM.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        ContentResolver resolver = context.getContentResolver();
        Uri insertUri = null;
        try {
            //得到URI
            insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            //打开流执行保存
            try (OutputStream outputStream = resolver.openOutputStream(insertUri)) {
                // Any exception from insert, opening the stream or compressing lands in the catch,
                // which removes a row already inserted so the gallery is not left with an empty
                // entry.
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            //失败：删除
            if (insertUri != null) resolver.delete(insertUri, null, null);
            return false;
        }
    }

    private static boolean saveToDCIM(Context context, String name, Bitmap bitmap) {
        // 获取公共目录的路径
        File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (!publicDir.exists()) publicDir.mkdirs();
        // A file with the same name already in DCIM is truncated and overwritten.
        File targetFile = new File(publicDir, name);
        try (FileOutputStream out = new FileOutputStream(targetFile)) {
            bitmap.compress(name.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // 更新媒体库
        MediaScannerConnection.scanFile(context, new String[]{targetFile.getAbsolutePath()}, null, null);
        // Reached only after the write succeeded, with a scan already requested so the media
        // library indexes the new file.
        return true;
    }

    /**
     * 通过FileProvider分享图片（authority为 包名.fileprovider）
     */
    public static void shareImage(Context context, String path) {
        // The authority must match the provider the app declares, and getUriForFile throws
        // IllegalArgumentException for a path outside that provider's configured roots.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content URI without file access of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    /**
     * 根据名称得到mipmap资源id，不存在时为0
     */
    public static int getMipmapIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
