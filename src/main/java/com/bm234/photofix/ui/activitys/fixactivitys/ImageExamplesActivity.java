/*
 * Shows before-and-after example images for one photo-fix type, then lets the user pick a photo
 * from the gallery to process with that type. initView reads the ImgFixType from the launching
 * intent, and setInfo fills in the title, the introduction, the example list and the next screen
 * to open. initData then shows those examples in a three-column grid and puts the chosen pair in a
 * comparison view, so it relies on setInfo having run first. The bottom button opens the gallery
 * and asks for storage permission first, except on Android 13+ devices whose brand is not Huawei.
 * The picked image comes back in onActivityResult, which packs its path and the fix type into an
 * ImageBaseBean and starts nextActivity.
 */
package com.bm234.photofix.ui.activitys.fixactivitys;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.beans.ImgCompareBean;
import com.bm234.photofix.beans.ImgFixType;
import com.bm234.photofix.common.GalleryUtils;
import com.bm234.photofix.common.MipmapUtil;
import com.bm234.photofix.databinding.ActivityImageExamplesLayoutBinding;
import com.bm234.photofix.ui.adapters.ImgAdapter;
import com.bm234.photofix.ui.components.CenterDialog;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.PermissionUtils;

import java.util.List;

/**
 * 示例的整个流程为：从图库选择图片 传递到对应的处理页面
 */
public class ImageExamplesActivity extends BaseActivity<ActivityImageExamplesLayoutBinding> {
    public static final String DATA = "data";//传递的参数之键值
    /**
     * Set once in initView from the intent extra, and forwarded unchanged inside the ImageBaseBean
     * handed to the next screen.
     */
    ImgFixType fixType;
    /**
     * Stays null if setInfo's switch has no case for the type, so initData must cope with a null
     * or empty list.
     */
    List<ImgCompareBean> examples;
    /**
     * Kept in this order because checkPermissionsAndShowtip reads index 0 as the write permission
     * and index 1 as the read permission.
     */
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Default target after a photo is picked; setInfo replaces it for the style, inpainting, age
     * and sex types, e.g. editattrage opens AgeSetActivity instead.
     */
    Class<?> nextActivity = ImageResultActivity.class;

    @Override
    public void initView() {
        //获取传递的参数
        fixType = (ImgFixType) getIntent().getExtras().getSerializable(DATA);
        // fixType must be non-null here, because switching on a null enum in setInfo throws a
        // NullPointerException.
        setInfo(fixType);
        binding.title.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.title.setLeftOnClickListener(v -> finish());

        // Request code 11 is used on both paths so that onActivityResult handles the picked image
        // the same way whichever route opened the gallery.
        binding.btBottom.setOnClickListener(v -> {

            // 分情况申请 权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On Android 13+ the picker opens directly without a storage check, except on
                // devices whose brand is "Huawei", which still go through the permission flow.
                if(Build.BRAND.equalsIgnoreCase("Huawei")) {
                    checkPermissionsAndShowtip();
                }else {
                    //请求打开系统默认的图库
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, 11);
                }
            } else {
                checkPermissionsAndShowtip();
            }
        });

    }

    /**
     * If both permissions are already granted, the gallery opens at once; otherwise an explanation
     * dialog comes first, and the system request starts only when the user confirms.
     */
    private void checkPermissionsAndShowtip() {
        if (PermissionUtils.checkPermission(this, permissions[0]) //读写权限
                && PermissionUtils.checkPermission(this, permissions[1])) {
            //发起图库选择
            GalleryUtils.selectFromGallery(this, 11);
        } else {
            showTipDialog("权限申请说明", "此操作需要读取手机相册中的照片，固需要申请相册读取权限；" +
                            "另外图片结果需要保存到相册中，固需要申请相册写入权限；" +
                            "点击确定继续申请权限。",
                    new dialogCallback() {

                        @Override
                        public void postiveListener(CenterDialog dialog) {
                            dialog.dismiss();
                            // The negative button only closes the dialog, so declining here leaves
                            // the screen as it was without asking for permissions.
                            checkPermissions();
                        }

                        @Override
                        public void negetiveListener(CenterDialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Asks for both permissions under request code 110; if they are already granted, the success
     * callback opens the gallery right away.
     */
    private void checkPermissions() {
        PermissionUtils.checkAndRequestMorePermissions(
                this, permissions, 110,
                new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        GalleryUtils.selectFromGallery(ImageExamplesActivity.this, 11);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The outcome is passed to PermissionUtils together with one of three callbacks below:
        // open the gallery, explain and ask again, or send the user to the app settings.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestMorePermissionsResult(ImageExamplesActivity.this, permissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                GalleryUtils.selectFromGallery(ImageExamplesActivity.this, 11);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // On a plain denial, confirming the dialog calls checkPermissions again, so the
                // user can be asked repeatedly until they accept or cancel.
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
                // When the user has chosen not to be asked again, a new request is not tried;
                // confirming opens the app's system settings page instead.
                showTipDialog(getString(R.string.tip), getString(R.string.permission_already_turneddown), new dialogCallback() {

                    @Override
                    public void postiveListener(CenterDialog dialog) {
                        dialog.dismiss();
                        PermissionUtils.toAppSetting(ImageExamplesActivity.this);
                    }

                    @Override
                    public void negetiveListener(CenterDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Each case sets the title, the introduction and the example list, and some also set
     * nextActivity; the name passed to MipmapUtil picks that type's example images.
     */
    private void setInfo(ImgFixType fixType) {
        // Empty defaults mean a type not listed in the switch gets a blank title and introduction,
        // and examples stays null.
        String title = "";
        String introduce = "";
        switch (fixType) {
            case denoise:
                title = getString(R.string.denoise);
                examples = MipmapUtil.getImgCompareByName("denoise");
                introduce = getString(R.string.denoise_introduce);
                break;
            case dehaze:
                title = getString(R.string.dehaze);
                examples = MipmapUtil.getImgCompareByName("dehaze");
                introduce = getString(R.string.dehaze_introduce);
                break;
            case colourize:
                title = getString(R.string.colou_rize);
                examples = MipmapUtil.getImgCompareByName("color_rise");
                introduce = getString(R.string.colourize_introduce);
                break;
            case styleTrans:
                // Both style types open StyleSetActivity, while styling by image opens
                // ImagImitateSetActivity; those two image-based types share the "styletransa"
                // examples.
                nextActivity = StyleSetActivity.class;
                title = getString(R.string.styletrans);
                examples = MipmapUtil.getImgCompareByName("styletransb");
                introduce = getString(R.string.styletrans_introduce);
                break;
            case custonmizeStylizationByStyleId:
                nextActivity = StyleSetActivity.class;
                title = getString(R.string.custonmizestylizationbystyleid);
                examples = MipmapUtil.getImgCompareByName("styletransa");
                introduce = getString(R.string.custonmizestylizationbystyleid_introduce);
                break;
            case custonmizeStylizationByImg:
                nextActivity = ImagImitateSetActivity.class;
                title = getString(R.string.custonmizestylizationbyimg);
                examples = MipmapUtil.getImgCompareByName("styletransa");
                introduce = getString(R.string.custonmizestylizationbyimg_introduce);
                break;
            case selfieAnime:
                title = getString(R.string.selfieanime);
                examples = MipmapUtil.getImgCompareByName("selfieanime");
                introduce = getString(R.string.selfieanime_introduce);
                break;
            case contrastEnhance:
                title = getString(R.string.contrastenhance);
                examples = MipmapUtil.getImgCompareByName("contrastenhance");
                introduce = getString(R.string.contrastenhance_introduce);
                break;
            case qualityEnhance:
                title = getString(R.string.qualityenhance);
                examples = MipmapUtil.getImgCompareByName("qualityenhanc");
                introduce = getString(R.string.qualityenhanc_introduce);
                break;
            case stretchRestore:
                title = getString(R.string.stretchrestore);
                examples = MipmapUtil.getImgCompareByName("stretchrestore");
                introduce = getString(R.string.stretchrestore_introduce);
                break;
            case inpainting:
                title = getString(R.string.inpainting);
                examples = MipmapUtil.getImgCompareByName("inpainting");
                introduce = getString(R.string.inpainting_introduce);
                // Inpainting opens a separate choice screen rather than the default result screen.
                nextActivity = InpatintingChooseActivity.class;
                break;
            case editattrage:
                title = getString(R.string.editattrage);
                nextActivity = AgeSetActivity.class;
                examples = MipmapUtil.getImgCompareByName("editattrage");
                introduce = getString(R.string.editattrage_introduce);
                break;
            case editattrsex:
                nextActivity = SexChooseActivity.class;
                title = getString(R.string.editattrsex);
                examples = MipmapUtil.getImgCompareByName("editattrsex");
                introduce = getString(R.string.editattrsex_introduce);
                break;
            case definitionEnhance:
                title = getString(R.string.definitionEnhance);
                examples = MipmapUtil.getImgCompareByName("definitionenhance");
                introduce = getString(R.string.definitionenhance_introduce);
                break;
            case colorEnhance:
                title = getString(R.string.color_enhance);
                examples = MipmapUtil.getImgCompareByName("color_enhance");
                introduce = getString(R.string.colorenhance_introduce);
                break;
            default:
                break;
        }
        // Written even when the type had no case, so the title and introduction are then set to
        // empty text.
        binding.title.setTitle(title);
        binding.tvIntroduce.setText(introduce);
    }

    @Override
    public void initData() {
        // The span count of 3 lays out the example thumbnails three to a row.
        GridLayoutManager manager = new GridLayoutManager(ImageExamplesActivity.this, 3);
        binding.recyclerview.setLayoutManager(manager);
        ImgAdapter adapter = new ImgAdapter();
        // examples is filled by setInfo, so setInfo has to run before the adapter is built.
        adapter.setItems(examples);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ImgCompareBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<ImgCompareBean, ?> baseAdapter, @NonNull View view, int position) {
                // The clicked item becomes the selection first, so getChooseCompareBean returns
                // that item's pair for the comparison view.
                adapter.setChosePos(position);
                binding.photoCompare.setImageResouses(adapter.getChooseCompareBean().getImgA(), adapter.getChooseCompareBean().getImgB());
            }
        });
        binding.recyclerview.setAdapter(adapter);
        // Selects the first example so the comparison view shows something before any click.
        adapter.setChosePos(0);
        // The null check skips the preview when no chosen bean is returned, for example when
        // examples is empty or null.
        if (adapter.getChooseCompareBean() != null)
            binding.photoCompare.setImageResouses(adapter.getChooseCompareBean().getImgA(), adapter.getChooseCompareBean().getImgB());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 11 is handled; a cancelled pick or any other
        // code does nothing.
        if (resultCode == RESULT_OK && requestCode == 11) {
            // The same request code 11 is passed again together with the actual requestCode and
            // the returned intent, from which the path of the picked image is read.
            String path = GalleryUtils.getPathBuyIntent(this, 11, requestCode, data);
            log("保存地址为：" + path);
            ImageBaseBean imageBaseBean = new ImageBaseBean();
            imageBaseBean.setImgPath(path);
            imageBaseBean.setImgFixType(fixType);
            // The target depends on the fix type, as set by setInfo.
            Intent intent = new Intent(this, nextActivity);
            // The bean is sent as a JSON string under the same DATA key that this screen itself
            // read a Serializable from, so the next screen must parse JSON.
            intent.putExtra(DATA, GsonUtils.getStringFromBean(imageBaseBean));
            startActivity(intent);
        }
    }
}
