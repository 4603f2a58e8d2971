/*
 * Lets the user pick a gallery image and then shows it beside an image generated by
 * BaiduImageHttpUtils. The single button has two roles. While imgPath is empty, it requests read
 * permission and opens the picker. onActivityResult fills imgPath from the MediaStore DATA column,
 * and after that every tap calls fixPhoto. The response's base64 image is decoded and passed with
 * the chosen file to photoCompare.
 */
package com.bm234.photofix.ui.activitys;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.common.baidus.BaiduImageHttpUtils;
import com.bm234.photofix.common.baidus.enums.ErnievilgStyle;
import com.bm234.photofix.databinding.ActivityPhotoPixBinding;
import com.moli68.library.util.PermissionUtils;
import com.moli68.library.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoPixActivity extends BaseActivity<ActivityPhotoPixBinding> {


    @Override
    public void initView() {
        binding.btChooseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imgPath is never cleared, so once a path is stored the button always generates
                // and the picker cannot be reopened from here.
                if(Utils.isEmpty(imgPath)){
                    // Permission request code 11 is separate from request code 111, which
                    // onActivityResult uses for the picker.
                    PermissionUtils.checkAndRequestPermission(PhotoPixActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE,11,new PermissionUtils.PermissionRequestSuccessCallBack(){
                        @Override
                        public void onHasPermission() {
                            selectFromGallery();
                        }
                    });
                }else {
                    fixPhoto(imgPath);
                }

            }
        });
    }
    private void selectFromGallery(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 111);
    }


    @Override
    public void initData() {
        // Obtains the singleton early. The returned instance is discarded, and fixPhoto calls
        // getInstance again.
        BaiduImageHttpUtils.getInstance();
    }
    private String imgPath;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A canceled pick gives a null data, and the exception this
        // causes is swallowed below, leaving imgPath unchanged.
        if (requestCode == 111) {
            try {
                Uri uri = data.getData();
                // The path is read from the DATA column of the first row. If the column is absent,
                // getColumnIndex returns -1 and getString throws, and the catch swallows it.
                String[] proj =  {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, proj,null,null,null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(proj[0]);
                 imgPath = cursor.getString(columnIndex);
                cursor.close();
            }catch (Exception e){

            }

        }
    }
    private void fixPhoto(String imgPath){
        // The request uses a fixed prompt, the size string "1024*1024" and a fixed style. The
        // imgPath argument is only used later to decode the left-hand bitmap for the comparison.
        BaiduImageHttpUtils.getInstance().ernieVilgAI("狗狗，大黄狗，在仙境","1024*1024", ErnievilgStyle.概念艺术, new BaiduImageHttpUtils.CallBack() {
            @Override
            public void success(String response) {
                Log.e("dev",response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Expects a JSON body shaped like {"result":{"image":"<base64>"}}. A missing
                    // key throws JSONException, which is only printed, and the view is left
                    // unchanged.
                    JSONObject result = jsonObject.getJSONObject("result");
                    String base64 = result.getString("image");
                    byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                    // decodeByteArray returns null for bytes that are not an image, and that null
                    // is passed to setBitmaps as is.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    binding.photoCompare.setBitmaps(BitmapFactory.decodeFile(imgPath),bitmap);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Exception e) {
                Log.e("dev",e.toString());
            }
        });
    }
}
