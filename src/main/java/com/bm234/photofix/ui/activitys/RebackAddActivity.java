/*
 * Collects a complaint made of text, a second text field and up to three gallery images, then
 * uploads it. Picked image paths are the adapter's items, and uriMap maps each path to the content
 * Uri that upload reads back. curentIndex links a grid tap to the picker result handled in
 * onActivityResult: it decides whether a new path is added or replaces an existing one.
 * postSuggest validates the form, base64-encodes every image on a ThreadPoolManager thread and
 * sends everything through HttpUtils.postMsgBug.
 */
package com.bm234.photofix.ui.activitys;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.common.GalleryUtils;
import com.bm234.photofix.common.ThreadPoolManager;
import com.bm234.photofix.databinding.ActivitySuggestAddBinding;
import com.bm234.photofix.ui.adapters.ImgChooseAdapter;
import com.bm234.photofix.ui.components.CenterDialog;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.moli68.library.beans.MoBaseResult;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.ImageUtils;
import com.moli68.library.util.PermissionUtils;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebackAddActivity extends BaseActivity<ActivitySuggestAddBinding> {
    /**
     * The two request codes let onActivityResult tell adding a new image apart from replacing the
     * tapped one.
     */
    public static int GALLERY_ADD = 1122;
    public static int GALLERY_REPLEASE = 1133;
    private ImgChooseAdapter adapter;

    @Override
    public void initView() {
        // Built with 3, the same count as the grid's columns.
        adapter = new ImgChooseAdapter(3);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rcImag.setLayoutManager(gridLayoutManager);
        binding.rcImag.setAdapter(adapter);
        binding.title.setLeftOnClickListener(v -> finish());
        binding.title.setTitle("提交投诉");
        binding.btBottom.setText("提交投诉");
        binding.etContent.setHint("请填写您需要投诉的内容，或者选择您需要投诉的图片");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<String>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<String, ?> adapter, @NonNull View view, int position) {
                // Saved for onActivityResult, which needs to know which cell started the pick.
                curentIndex = position;
                // A position equal to the item count is the cell past the last picked image, so it
                // adds a new image. Any lower position re-picks that image.
                if (position == adapter.getItems().size()) {
                    checkPermissions();
                } else {
                    GalleryUtils.selectFromGallery(RebackAddActivity.this, GALLERY_REPLEASE);
                }
            }
        });
        adapter.addOnItemChildClickListener(R.id.iv_delete, new BaseQuickAdapter.OnItemChildClickListener<String>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<String, ?> adapter, @NonNull View view, int position) {
                // Only the list item is removed. Its uriMap entry stays, but upload only looks up
                // Uris for paths still in the list.
                adapter.removeAt(position);
            }
        });
        binding.btBottom.setOnClickListener(v->{
            postSuggest();
        });
    }
    private void checkPermissions(){
        // On API 33 and above, only the Huawei brand still requests READ_EXTERNAL_STORAGE. Other
        // brands open the picker directly. Below API 33, the permission is always requested first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//Android 13 读取照片
            if (Build.BRAND.equalsIgnoreCase("Huawei")) {
                PermissionUtils.checkAndRequestPermission(RebackAddActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 110, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        GalleryUtils.selectFromGallery(RebackAddActivity.this, GALLERY_ADD);
                    }
                });
            } else {
                GalleryUtils.selectFromGallery(this, GALLERY_ADD);
            }
        } else {
            PermissionUtils.checkAndRequestPermission(RebackAddActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 110, new PermissionUtils.PermissionRequestSuccessCallBack() {
                @Override
                public void onHasPermission() {
                    GalleryUtils.selectFromGallery(RebackAddActivity.this, GALLERY_ADD);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code is handled the same way. If granted, the add-image picker opens. If
        // denied, a dialog offers to retry through checkPermissions. If denied with "don't ask
        // again", a dialog offers the app settings screen.
        PermissionUtils.onRequestPermissionResult(this, Manifest.permission.READ_EXTERNAL_STORAGE, grantResults, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        GalleryUtils.selectFromGallery(RebackAddActivity.this, GALLERY_ADD);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        showTipDialog(getString(R.string.tip), getString(R.string.permission_remind), new dialogCallback() {
                            @Override
                            public void postiveListener(CenterDialog dialog) {
                                dialog.dismiss();
                                checkPermissions();
                            }

                            @Override
                            public void negetiveListener(CenterDialog dialog) {
                                dialog.dismiss();
                            }
                        });

                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        showTipDialog(getString(R.string.tip), getString(R.string.permission_already_turneddown), new dialogCallback() {
                            @Override
                            public void postiveListener(CenterDialog dialog) {
                                dialog.dismiss();
                                PermissionUtils.toAppSetting(RebackAddActivity.this);
                            }

                            @Override
                            public void negetiveListener(CenterDialog dialog) {
                                dialog.dismiss();
                            }
                        });

                    }
                }

        );
    }

    private void postSuggest() {
        // The fields are checked in a fixed order, content first and then etTitle. The first empty
        // one shows its toast and stops the submit before the progress bar appears.
        if (Utils.isEmpty(binding.etContent.getText().toString())) {
            ToastUtils.showShortToast("请先填写需要投诉的情况或者内容");
            return;
        }
        if (Utils.isEmpty(binding.etTitle.getText().toString())) {
            ToastUtils.showShortToast(getString(R.string.phone_cant_null));
            return;
        }

        // Every exit of the worker dismisses this progress bar: the image error, the request
        // success and the request failure.
        showProgressBar(getString(R.string.uploading));
        ThreadPoolManager.getmInstance().execute(new Runnable() {
            @Override
            public void run() {
                StringBuilder stringBuilder = new StringBuilder("");
                try {
                    // Each image is followed by "|", including the last one. So two images give
                    // "A|B|" and no images give an empty string.
                    for (String item : adapter.getItems()) {
                        stringBuilder.append(ImageUtils.Bitmap2StrByBase64(ImageUtils.getBitmapFormUri(RebackAddActivity.this, uriMap.get(item))));
                        stringBuilder.append("|");
                    }
                } catch (IOException e) {
                    // One unreadable image aborts the whole upload. The UI work is posted with
                    // runOnUiThread because this code runs on a pool thread.
                    runOnUiThread(() -> {
                        dismissProgressBar();
                        ToastUtils.showShortToast(getString(R.string.img_erro));
                    });
                    return;
                }
                // The user's text is wrapped in fixed markers. For example, "abc" becomes
                // "【举报】abc【】".
                String content = "【举报】" + binding.etContent.getText().toString() + "【】";
                HttpUtils.getInstance().postMsgBug(content, binding.etTitle.getText().toString(), stringBuilder.toString(), new SimpleCallback() {
                    @Override
                    public void onSucceed(MoBaseResult result) {
                        dismissProgressBar();
                        ToastUtils.showShortToast("投诉提交成功！");
                        // Set before finish so the opening screen learns the complaint was sent.
                        // The failure path keeps the screen open for a retry.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(Exception e, String errMsg) {
                        dismissProgressBar();
                        ToastUtils.showShortToast(getString(R.string.suggest_failed));
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        // Created here rather than at declaration. It is first written by onActivityResult and
        // read by postSuggest.
        uriMap = new HashMap<>();
    }

    private Map<String, Uri> uriMap;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY_ADD && resultCode == RESULT_OK) {
            String path = GalleryUtils.getPathBuyIntent(this, GALLERY_ADD, requestCode, data);
            // The Uri is stored before the duplicate check. A repeated path therefore only
            // refreshes its Uri and leaves the list unchanged.
            uriMap.put(path, data.getData());
            for (String item : adapter.getItems()) {
                if (item.equals(path)) {
                    ToastUtils.showShortToast(getString(R.string.donot_add_the_same));
                    return;
                }
            }
            // If getImgCount returns 3 and the add cell tapped was index 2, the list is rebuilt
            // with the path appended and cell 2 is refreshed. At index 0 or 1, the path is simply
            // appended.
            if ((curentIndex + 1) != adapter.getImgCount()) {
                adapter.add(path);
            } else {
                List<String> list = new ArrayList<>();
                list.addAll(adapter.getItems());
                list.add(path);
                adapter.setItems(list);
                adapter.notifyItemChanged(curentIndex);
            }

        } else if (requestCode == GALLERY_REPLEASE && resultCode == RESULT_OK) {
            String path = GalleryUtils.getPathBuyIntent(this, GALLERY_REPLEASE, requestCode, data);
            uriMap.put(path, data.getData());
            for (String item : adapter.getItems()) {
                if (item.equals(path)) {
                    ToastUtils.showShortToast(getString(R.string.donot_add_the_same));
                    return;
                }
            }
            // Replaces in place: the old path at the tapped index is removed, and the new one is
            // inserted at that same index.
            adapter.removeAt(curentIndex);
            adapter.add(curentIndex, path);
        }
    }

    /**
     * Defaults to 0 and is overwritten on every grid tap before any picker opens.
     */
    private int curentIndex = 0;
}
