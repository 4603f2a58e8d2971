/*
 * Collects a feedback text, a second text field and gallery images, then uploads them in one
 * request and returns RESULT_OK to the caller on success. Tapping the trailing add slot opens the
 * picker to append an image, and tapping an existing image opens it to replace that image.
 * curentIndex remembers which slot was tapped until onActivityResult runs. Each picked path
 * becomes an adapter item, while uriMap maps that path to its content Uri, which postSuggest later
 * decodes on a worker thread into Base64 image data.
 */
package com.bm234.photofix.ui.activitys;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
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

public class SuggestAddActivity extends BaseActivity<ActivitySuggestAddBinding> {

    /**
     * Request codes that tell onActivityResult whether the pick appends a new image or replaces
     * the one at curentIndex.
     */
    public static int GALLERY_ADD = 1122;
    public static int GALLERY_REPLEASE = 1133;

    private ImgChooseAdapter adapter;
    /**
     * Maps the path shown in the adapter to the Uri it was picked from; postSuggest reads each
     * image through it, so every adapter item needs an entry.
     */
    private Map<String, Uri> uriMap;
    /**
     * Position of the last tapped slot; it is meaningful only between the click and the gallery
     * result.
     */
    private int curentIndex = 0;

    @Override
    public void initView() {

        adapter = new ImgChooseAdapter(3);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rcImag.setLayoutManager(gridLayoutManager);
        binding.rcImag.setAdapter(adapter);

        binding.title.setLeftOnClickListener(view -> finish());

        //监听点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<String>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<String, ?> adapter, @NonNull View view, int position) {
                curentIndex = position;
                // A position equal to the item count is the extra slot after the last image, the
                // add tile; with two images that is position 2.
                if (position == adapter.getItems().size()) {
                    checkPermissions();
                } else {
                    GalleryUtils.selectFromGallery(SuggestAddActivity.this, GALLERY_REPLEASE);
                }


            }
        });
        //监听item 子view 点击
        adapter.addOnItemChildClickListener(R.id.iv_delete, new BaseQuickAdapter.OnItemChildClickListener<String>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<String, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Removing the item drops that image from the upload, since postSuggest iterates
                // the adapter items.
                baseQuickAdapter.removeAt(position);
            }
        });
        binding.btBottom.setOnClickListener(v -> {
            postSuggest();

        });
    }

    private void checkPermissions() {
        // On Android 13 and above, only Huawei devices request READ_EXTERNAL_STORAGE first and
        // other brands open the picker directly; below 13 the permission is always requested, with
        // request code 110.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Build.BRAND.equalsIgnoreCase("Huawei")) {
                PermissionUtils.checkAndRequestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, 110, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        GalleryUtils.selectFromGallery(SuggestAddActivity.this, GALLERY_ADD);
                    }

                });
            } else {
                GalleryUtils.selectFromGallery(SuggestAddActivity.this, GALLERY_ADD);
            }
        } else {
            PermissionUtils.checkAndRequestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, 110, new PermissionUtils.PermissionRequestSuccessCallBack() {
                @Override
                public void onHasPermission() {
                    GalleryUtils.selectFromGallery(SuggestAddActivity.this, GALLERY_ADD);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked; the result is evaluated against READ_EXTERNAL_STORAGE,
        // the only permission this screen requests.
        PermissionUtils.onRequestPermissionResult(this, Manifest.permission.READ_EXTERNAL_STORAGE, grantResults, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                GalleryUtils.selectFromGallery(SuggestAddActivity.this, GALLERY_ADD);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // Denied once: confirm asks again through checkPermissions.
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
                // Denied with don't-ask-again: a new request would not prompt, so confirm opens
                // the app's system settings instead.
                showTipDialog(getString(R.string.tip), getString(R.string.permission_already_turneddown), new dialogCallback() {
                    @Override
                    public void postiveListener(CenterDialog dialog) {
                        dialog.dismiss();
                        PermissionUtils.toAppSetting(SuggestAddActivity.this);
                    }

                    @Override
                    public void negetiveListener(CenterDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void postSuggest() {
        // Both text fields are required; the content is checked first, so when both are empty only
        // the content toast appears.
        if (Utils.isEmpty(binding.etContent.getText().toString())) {
            ToastUtils.showShortToast(getString(R.string.sugget_cant_null));
            return;
        }
        if (Utils.isEmpty(binding.etTitle.getText().toString())) {
            ToastUtils.showShortToast(getString(R.string.phone_cant_null));
            return;
        }

        showProgressBar(getString(R.string.uploading));
        ThreadPoolManager.getmInstance().execute(new Runnable() {
            @Override
            public void run() {
                StringBuilder sb = new StringBuilder("");

                try {
                    for (String item : adapter.getItems()) {
                        // Each image is loaded from its Uri, Base64-encoded and followed by a
                        // separator, so two images give "A|B|" with a trailing bar.
                        sb.append(ImageUtils.Bitmap2StrByBase64(ImageUtils.getBitmapFormUri(SuggestAddActivity.this, uriMap.get(item))));
                        sb.append("|");
                    }

                } catch (IOException e) {
                    // Reported on the main thread; nothing is sent.
                    runOnUiThread(() -> {
                        dismissProgressBar();
                        ToastUtils.showShortToast(getString(R.string.img_erro));
                    });
                    return;
                }

                // The empty bracket marker is appended to every message; on its own it does not
                // contain the 【举报】 text that SuggestListActivity filters out, so a new entry stays
                // listed.
                String msg = binding.etContent.getText().toString()+"【】";

                HttpUtils.getInstance().postMsgBug(msg,
                        binding.etTitle.getText().toString(),
                        sb.toString(), new SimpleCallback() {
                            @Override
                            public void onSucceed(MoBaseResult result) {
                                dismissProgressBar();
                                // RESULT_OK tells SuggestListActivity to reload and show its
                                // confirmation dialog.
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
        // Created here and filled by onActivityResult as images are picked.
        uriMap = new HashMap<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY_ADD && resultCode == RESULT_OK) {

            String chooseImgPath = GalleryUtils.getPathBuyIntent(this,
                    GALLERY_ADD, requestCode, data);
            // The Uri is stored before the duplicate check; for a duplicate this only rewrites the
            // existing key.
            uriMap.put(chooseImgPath, data.getData());
            List<String> items = adapter.getItems();
            // Picking an image that is already in the list is rejected with a toast and leaves the
            // adapter unchanged.
            for (String item : items) {
                if (item.equals(chooseImgPath)) {
                    ToastUtils.showShortToast(getString(R.string.donot_add_the_same));
                    return;
                }
            }

            // When the tapped slot is the last one getImgCount() allows, the list is replaced with
            // a copy plus the new path and only that position is notified. For example, if
            // getImgCount() returns 3 and two images are shown, tapping index 2 gives 2 + 1 == 3.
            // Otherwise the path is appended with add().
            if (curentIndex + 1 == adapter.getImgCount()) {
                List<String> newimgs = new ArrayList<>();
                newimgs.addAll(adapter.getItems());
                newimgs.add(chooseImgPath);
                adapter.setItems(newimgs);
                adapter.notifyItemChanged(curentIndex);
            } else {
                adapter.add(chooseImgPath);
            }

        } else if (requestCode == GALLERY_REPLEASE && resultCode == RESULT_OK) {
            String chooseImgPath = GalleryUtils.getPathBuyIntent(this,
                    GALLERY_REPLEASE, requestCode, data);
            uriMap.put(chooseImgPath, data.getData());
            List<String> items = adapter.getItems();
            for (String item : items) {
                // The check also matches the image being replaced, so picking the same one again
                // only shows a toast.
                if (item.equals(chooseImgPath)) {
                    ToastUtils.showShortToast(getString(R.string.donot_add_the_same));
                    return;
                }
            }

            // Removing and then inserting at the same index keeps the order of the other images.
            adapter.removeAt(curentIndex);
            adapter.add(curentIndex, chooseImgPath);

        }
    }
}
