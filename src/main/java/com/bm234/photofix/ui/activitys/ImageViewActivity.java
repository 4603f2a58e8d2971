/*
 * Shows one image whose details arrive as JSON in the "data" intent extra, and offers share, save
 * to gallery and delete from the toolbar's options menu. initData decodes that extra into
 * imageBaseBean, reads the image's pixel size from the file header and the screen size, then loads
 * the path into the image view through the Glide engine; every later action works on that same
 * path. Saving first goes through a WRITE_EXTERNAL_STORAGE check: the callback given to
 * checkAndRequestPermission saves through Utils.saveBitmapToPublic, while a grant reported to
 * onRequestPermissionsResult saves through MediaStore on Android Q and later or a plain file copy
 * before that. Deleting removes the file and hands RESULT_OK back to the caller.
 */
package com.bm234.photofix.ui.activitys;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.beans.SaveListener;
import com.bm234.photofix.common.GlideImageLoadEngine;
import com.bm234.photofix.common.ThreadPoolManager;
import com.bm234.photofix.common.Utils;
import com.bm234.photofix.databinding.ActivityImageViewBinding;
import com.bm234.photofix.ui.components.CenterDialog;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.PermissionUtils;
import com.moli68.library.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageViewActivity extends BaseActivity<ActivityImageViewBinding> {
    private ImageBaseBean imageBaseBean;
    /**
     * Request code used both for the first permission request and for the re-request from the
     * explanation dialog; onRequestPermissionsResult ignores results that carry any other code.
     */
    private int permissionRequestCode = 110;
    /**
     * Screen size in pixels, filled by initScrenInfo during initData.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Image size in pixels, read from the file header by initImageInfo; BitmapFactory reports -1
     * for both when the file can't be decoded.
     */
    private int imageWidth;
    private int imageHeight;
    private int ivWidth;
    private int ivHeight;

    @Override
    public void initView() {
        initToolbar();
        // Rebuilds the options menu now that the toolbar is the action bar, so onCreateOptionsMenu
        // places the share, save and delete items on it.
        invalidateOptionsMenu();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        // An empty title leaves only the navigation icon and the menu items visible.
        toolbar.setTitle("");
        // Setting the toolbar as the support action bar is what routes the inflated options menu
        // into it, so this must run before the menu is built.
        setSupportActionBar(toolbar);
        // The navigation icon closes the screen without calling setResult, so the caller gets the
        // default cancelled result, unlike delete.
        toolbar.setNavigationOnClickListener((View view) -> finish());
    }



    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void openOptionsMenu() {
        View decorView = getWindow().getDecorView();
        // Looks up the view with the action_bar id from the navigation UI library's resources; if
        // it is a Toolbar its overflow menu opens directly, and otherwise the default framework
        // behaviour runs.
        View optionsMenuView = decorView.findViewById(androidx.navigation.ui.R.id.action_bar);

        if (optionsMenuView instanceof Toolbar) {
            ((Toolbar) optionsMenuView).showOverflowMenu();
            return;
        }

        super.openOptionsMenu();
    }

    @Override
    public void initData() {
        // Every later step reads imageBaseBean's path, so this screen expects the "data" extra to
        // be present.
        imageBaseBean = GsonUtils.getFromClass(getIntent().getStringExtra("data"), ImageBaseBean.class);
        // Image size is read before the screen size and before Glide loads the picture; both reads
        // only fill fields.
        initImageInfo();
        initScrenInfo();
        GlideImageLoadEngine.getInstance().loadImage(this,imageBaseBean.getImgPath(), binding.image);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.imageview_option_menu, menu);
        // Returning true is what makes the inflated menu visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Share sends the raw file path to Utils.shareImage; nothing is decoded here.
        if (id == R.id.share) {
                Utils.shareImage(this, imageBaseBean.getImgPath());
        } else if (id == R.id.sava) {
                // Results of a system prompt raised with permissionRequestCode arrive in
                // onRequestPermissionsResult, which saves through a different path than the
                // callback below.
                PermissionUtils.checkAndRequestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , permissionRequestCode, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        showProgressBar(getString(R.string.sava_img));
                        // The gallery copy keeps the source file's name, and the whole bitmap is
                        // decoded into memory before it is handed to saveBitmapToPublic.
                        File sourceFile = new File(imageBaseBean.getImgPath());
                        Utils.saveBitmapToPublic(ImageViewActivity.this, sourceFile.getName()
                                ,BitmapFactory.decodeFile(sourceFile.getPath()), new SaveListener() {
                                    @Override
                                    public void saveSuccess() {
                                        // Both outcomes close the progress bar opened just above
                                        // before showing their toast.
                                        dismissProgressBar();
                                        ToastUtils.showLongToast(getString(R.string.sava_success));
                                    }

                                    @Override
                                    public void saveFailed() {
                                        dismissProgressBar();
                                        ToastUtils.showLongToast(getString(R.string.sava_fail));
                                    }
                                });
                    }
                });
        } else if (id == R.id.delete) {
                showTipDialog(getString(R.string.remind), getString(R.string.sure_delete), getString(R.string.delete), getString(R.string.exit), new dialogCallback() {
                    @Override
                    public void postiveListener(CenterDialog dialog) {
                        // delete finishes the activity; the dialog is dismissed afterwards so it
                        // does not outlive the screen.
                        delete();
                        dialog.dismiss();
                    }

                    @Override
                    public void negetiveListener(CenterDialog dialog) {
                        dialog.dismiss();

                    }
                },false);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Android Q and later: this writes through MediaStore into DCIM/<app name> using
     * RELATIVE_PATH, so no file path into shared storage is needed. quality is the JPEG quality, 0
     * to 100. The source is the image path that is displayed.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void sava2GalleryAndroidQ(int quality){
        // The source file's name is reused for both TITLE and DISPLAY_NAME of the new gallery
        // entry.
        File file = new File(imageBaseBean.getImgPath());
        //配置根目录
        String dir = Environment.DIRECTORY_DCIM + File.separator + getString(R.string.app_name);
        new File(dir).mkdir();
        //ContentValues保存属性
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // DATE_TAKEN is set to the moment of saving, in milliseconds since the epoch, not to when
        // the photo was taken.
        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
        // RELATIVE_PATH is what places the entry under DCIM/<app name> in shared storage.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        ContentResolver resolver = this.getContentResolver();
        OutputStream outputStream = null;
        Uri insertUri = null;
        // If the file can't be decoded, decodeFile returns null, compress then throws inside the
        // try, and the catch deletes the row inserted for it, so no empty entry is left in the
        // gallery.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        try {
            //得到URI
            insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            //打开流执行保存
            outputStream = resolver.openOutputStream(insertUri);
            //保存
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            //写入
            outputStream.flush();
            outputStream.close();
            ToastUtils.showShortToast("保存相册成功！");
        } catch(Exception ex) {
            ex.printStackTrace();
            // Any failure, from insert through close, lands here with a toast.
            ToastUtils.showShortToast(getString(R.string.sava_fail));
            //失败：删除
            if (insertUri != null)
            resolver.delete(insertUri, null, null);
        } finally {
            // Recycling frees the bitmap's pixel memory after either outcome.
            if (bitmap != null) bitmap.recycle();
            if (outputStream != null){
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The progress bar is closed on every outcome because this runs in finally.
            dismissProgressBar();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode){
            PermissionUtils.onRequestMorePermissionsResult(this, permissions, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    showProgressBar(getString(R.string.sava_img));
                    // MediaStore with RELATIVE_PATH needs Android Q or later; older versions copy
                    // the file straight into DCIM.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        sava2GalleryAndroidQ(100);
                    }else{
                        saveToMedia();
                    }
                    // On the older path saveToMedia returns as soon as the copy is queued, so this
                    // runs while the copy may still be in progress; the worker closes the bar
                    // again when it is done.
                    dismissProgressBar();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // After a refusal an explanation dialog is shown; its confirm button asks
                    // again with the same request code, which leads back into this method.
                    showTipDialog(getString(R.string.remind), getString(R.string.permission_remind), new dialogCallback() {
                        @Override
                        public void postiveListener(CenterDialog dialog) {
                            PermissionUtils.requestPermission(ImageViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionRequestCode);
                            dialog.dismiss();
                        }

                        @Override
                        public void negetiveListener(CenterDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {

                }
            });
        }
    }

    /**
     * The caller gets RESULT_OK whether or not the file existed or was removed.
     */
    private void delete(){
        showProgressBar(getString(R.string.deleting));
        File file = new File(imageBaseBean.getImgPath());
        if (file.exists()){
            file.delete();
        }
        dismissProgressBar();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Copies the source file byte for byte into the top of the public DCIM folder on a
     * ThreadPoolManager worker; FileOutputStream replaces any file there with the same name.
     */
    private void saveToMedia(){
        ThreadPoolManager.getmInstance().execute(new Runnable() {
            @Override
            public void run() {
                // 获取公共目录的路径
                File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                // 获取要保存的文件路径
                File sourceFile = new File(imageBaseBean.getImgPath());
                // 创建目标文件
                File targetFile = new File(publicDir, sourceFile.getName());
                try {
                    // 复制文件
                    InputStream inputStream = new FileInputStream(sourceFile);
                    OutputStream outputStream = new FileOutputStream(targetFile);
                    // Copies in 1 KB chunks; read returns -1 at end of file, which ends the loop.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                    inputStream.close();
                    outputStream.close();
                    // 更新媒体库
                    MediaScannerConnection.scanFile(ImageViewActivity.this, new String[]{targetFile.getAbsolutePath()},null,null);
                    // 保存成功
                    dismissProgressBar();
                    // Toasts must be shown on the UI thread, and this code runs on a pool thread.
                    runOnUiThread(() -> ToastUtils.showLongToast(getString(R.string.sava_success)));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // 处理文件未找到的情况
                    dismissProgressBar();
                } catch (IOException e) {
                    e.printStackTrace();
                    // 处理IO异常
                    dismissProgressBar();
                }
            }
        });
    }

    private void initScrenInfo(){
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the default display's metrics, whose pixel width and height are copied
        // below.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    //通过bitmap方式
    private void initImageInfo(){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight, so the image's pixels are never loaded into memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageBaseBean.getImgPath(), options);
        imageWidth = options.outWidth;
        imageHeight = options.outHeight;
    }
}
