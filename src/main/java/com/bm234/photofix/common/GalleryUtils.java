/*
 * Opens the system picker for images, then turns the picked content Uri into a file path by
 * querying the MediaStore DATA column.
 */
package com.bm234.photofix.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GalleryUtils {
    //从相册选择照片
    public static void selectFromGallery (Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public static String getPathBuyIntent(@NonNull Context context, int requestCode, int resultCode, @Nullable Intent data) {
        try {
            // Proceeds only when resultCode equals requestCode; any other value returns null. A
            // missing Intent, a null cursor or an empty result throws inside the try and also
            // returns null.
            if (resultCode == requestCode) {
                // 选中图片的路径
                Uri uri = data.getData();
                String[] proj = { MediaStore.Images.Media.DATA };
                Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
                cursor.moveToFirst();
                String imgPath = cursor.getString(cursor.getColumnIndex(proj[0]));
                cursor.close();
                return imgPath;
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }
}
