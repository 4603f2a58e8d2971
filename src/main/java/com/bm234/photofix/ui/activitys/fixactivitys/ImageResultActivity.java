/*
 * Runs one image-fix request for a picture passed in as a JSON "data" extra, and shows the
 * original and the fixed result. initData parses the bean, shows the original, builds the shared
 * response callback and starts the chain. tryGetToken fetches an access token, retrying through
 * checkTimes, stores it in the BaiduImageHttpUtils singleton and SpUtils, then calls doPost, which
 * sends the request for the bean's fix type on the thread pool. The callback pulls the base64
 * image out of the JSON reply, keeps the decoded bytes in a field, writes them to a file in the
 * background and displays them. The compare and save buttons then read that shared state: the
 * bytes field and the bean's result path.
 */
package com.bm234.photofix.ui.activitys.fixactivitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.bm234.photofix.MyApplication;
import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.beans.ImgFixType;
import com.bm234.photofix.beans.PayListener;
import com.bm234.photofix.beans.SaveListener;
import com.bm234.photofix.common.GlideImageLoadEngine;
import com.bm234.photofix.common.ThreadPoolManager;
import com.bm234.photofix.common.baidus.BaiduImageHttpUtils;
import com.bm234.photofix.common.baidus.enums.ErrorCode;
import com.bm234.photofix.common.baidus.enums.FaceActionType;
import com.bm234.photofix.databinding.ActivityImageResultBinding;
import com.bm234.photofix.ui.activitys.LoginActivity;
import com.bm234.photofix.ui.activitys.RebackAddActivity;
import com.bm234.photofix.ui.components.CenterDialog;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.SpUtils;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageResultActivity extends BaseActivity<ActivityImageResultBinding> implements PayListener {


    /**
     * Decoded result image, set only by the request callback; stays null until a request succeeds.
     */
    private byte[] bytes;
    /**
     * One callback reused by every fix type and by retries, so all replies go through the same
     * parsing in initData.
     */
    BaiduImageHttpUtils.CallBack callBack;

    /**
     * Progress dialog shown while the token or fix request is in flight and dismissed by each
     * callback path.
     */
    private ProgressDialog dialog;
    private ImageBaseBean imageBaseBean;
    private boolean needCheckvipAndDopost = false;
    private boolean isPosting = false;
    private boolean isFirstTimeIn = true;
    private boolean isNeedReduceCount = false;
    /**
     * Maximum number of token attempts before checkTimes stops retrying and shows the failure tip.
     */
    private int tryGetTimes = 3;
    /**
     * Token attempts made so far; reset to 0 on success or once the limit is hit, so a later call
     * starts again from zero.
     */
    private int triedTimes = 0;

    @Override
    public void initView() {
        binding.title.setLeftOnClickListener(v -> finish());
        dialog = new ProgressDialog(ImageResultActivity.this);
        dialog.setTitle(getString(R.string.loading));
        binding.title.setTitle(getString(R.string.griginal_img));
        // Press-and-hold comparison: pressing shows the original, releasing shows the result.
        // Returning true consumes the whole gesture so the up event is delivered.
        binding.compare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        GlideImageLoadEngine.getInstance().loadImage(ImageResultActivity.this, imageBaseBean.getImgPath(), binding.ivResult);
                        binding.title.setTitle(ImageResultActivity.this.getString(R.string.griginal_img));
                        break;
                    case MotionEvent.ACTION_UP:
                        // The file path is set only after the background write in savaBytes
                        // finishes, so until then the in-memory bytes are shown instead.
                        if (imageBaseBean != null && Utils.isNotEmpty(imageBaseBean.getResultPath())) {
                            GlideImageLoadEngine.getInstance().loadImage(ImageResultActivity.this, imageBaseBean.getResultPath(), binding.ivResult);
                        } else {
                            GlideImageLoadEngine.getInstance().loadImage(ImageResultActivity.this, bytes, binding.ivResult);
                        }
                        binding.title.setTitle(ImageResultActivity.this.getString(R.string.image_result));
                        break;
                }
                return true;
            }
        });
        binding.tvReback.setOnClickListener(v -> {
            startActivity(new Intent(this, RebackAddActivity.class));
        });

        binding.btBottom.setOnClickListener(v -> {
            // The file name comes from an MD5 of the result bytes plus their detected format, so
            // saving the same result twice gives the same name.
            String fileName = com.bm234.photofix.common.Utils.getMD5(bytes) + "." + com.bm234.photofix.common.Utils.getImageFormat(bytes);
            showProgressBar();
            com.bm234.photofix.common.Utils.saveBitmapToPublic(this, fileName, com.bm234.photofix.common.Utils.byteArrayToBitmap(bytes), new SaveListener() {
                @Override
                public void saveSuccess() {
                    dismissProgressBar();
                    ToastUtils.showLongToast(getString(R.string.sava_success));
                }

                @Override
                public void saveFailed() {
                    dismissProgressBar();
                    ToastUtils.showLongToast(getString(R.string.sava_fail));
                }
            });
        });
    }

    /**
     * Copies the result file written by savaBytes into the public DCIM folder on a pool thread, so
     * it needs imageBaseBean.getResultPath() to be set already.
     */
    private void sava2Gallery() {
        if (bytes==null){
            ToastUtils.showShortToast(getString(R.string.no_result));
            return;
        }
        showProgressBar();
        ThreadPoolManager.getmInstance().execute(new Runnable() {
            @Override
            public void run() {
                File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File sourceFile = new File(imageBaseBean.getResultPath());
                File destinationFile = new File(downloadFolder, sourceFile.getName());
                FileInputStream in = null;
                FileOutputStream out = null;
                try {
                    in = new FileInputStream(sourceFile);
                    out = new FileOutputStream(destinationFile);
                    byte[] buffer = new byte[1024];
                    int length;
                    // Copies in 1024-byte chunks until read returns no more data.
                    while ((length = in.read(buffer)) > 0) {
                        out.write(buffer, 0, length);
                    }
                    in.close();
                    out.close();
                    // Asks the media scanner to index the new file so it shows up in gallery apps.
                    MediaScannerConnection.scanFile(ImageResultActivity.this, new String[]{destinationFile.getAbsolutePath()}, null, null);
                    dismissProgressBar();
                    // The toast is raised from a pool thread, which has no Looper of its own, so
                    // one is prepared and run here.
                    Looper.prepare();
                    ToastUtils.showLongToast(getString(R.string.sava_success));
                    Looper.loop();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    dismissProgressBar();
                } catch (IOException e) {
                    e.printStackTrace();
                    dismissProgressBar();
                }

            }
        });
    }

    @Override
    public void initData() {
        // The bean arrives as a JSON string; when it is missing or has no image path there is
        // nothing to fix, so the screen closes at once.
        imageBaseBean = GsonUtils.getFromClass(getIntent().getStringExtra("data"), ImageBaseBean.class);
        if (imageBaseBean == null || Utils.isEmpty(imageBaseBean.getImgPath())) {
            finish();
            return;
        }
        GlideImageLoadEngine.getInstance().loadImage(ImageResultActivity.this, imageBaseBean.getImgPath(), binding.ivResult);

        callBack = new BaiduImageHttpUtils.CallBack() {
            @Override
            public void success(String response) {
                isPosting = false;
                String imgBase64 = "";
                try {
                    JSONObject object = new JSONObject(response);
                    // Where the base64 image sits depends on the fix type: denoise replies carry
                    // it in "result", the two face-attribute edits in "result.image", and every
                    // other type in "image".
                    if(imageBaseBean.getImgFixType().equals(ImgFixType.denoise)) imgBase64 = object.getString("result");
                    else if(imageBaseBean.getImgFixType().equals(ImgFixType.editattrsex) || imageBaseBean.getImgFixType().equals(ImgFixType.editattrage)) imgBase64 = object.getJSONObject("result").getString("image");
                    else imgBase64 = object.getString("image");
                    // This local shadows the field; the next line copies it into the field so the
                    // compare and save buttons can see the result.
                    byte[] bytes = Base64.decode(imgBase64, Base64.DEFAULT);
                    ImageResultActivity.this.bytes = bytes;
                    // Writing the file runs in the background while the decoded bytes are shown at
                    // once.
                    savaBytes(bytes);
                    GlideImageLoadEngine.getInstance().loadImage(ImageResultActivity.this, bytes, binding.ivResult);
                    binding.title.setTitle(getString(R.string.image_result));
                    if (isNeedReduceCount){
                        SpUtils.getInstance().putBoolean("need_ruduce_count",true);
                        reduceCount();
                    }
                } catch (Exception e) {
                    if (response!=null && response.contains("error_code")){
                        try {
                            JSONObject object = new JSONObject(response);
                            String error_code = object.getString("error_code");
                            ErrorCode errorByCode = ErrorCode.getErrorByCode(error_code);
                            String errormsg = response;
                            if (errorByCode!=null){
                                errormsg = errorByCode.getErrorMsg();
                            }
                            showTipDialog("修复失败了", errormsg, new dialogCallback() {
                                @Override
                                public void postiveListener(CenterDialog dialog) {
                                    // Confirming the failure tip closes this screen; dismissing it
                                    // keeps the original image on screen.
                                    dialog.dismiss();
                                    finish();
                                }

                                @Override
                                public void negetiveListener(CenterDialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }else {
                        ToastUtils.showShortToast(ImageResultActivity.this.getString(R.string.image_fix_failed));
                    }


                    e.printStackTrace();
                }
                // Here dialog is the activity's ProgressDialog, not the CenterDialog parameter in
                // the inner callbacks, so it is dismissed after both success and failure.
                dialog.dismiss();
            }

            @Override
            public void failed(Exception e) {
                isPosting = false;
                ToastUtils.showShortToast(ImageResultActivity.this.getString(R.string.request_failed));
                // Network failure offers a retry that resends with the same bean and callback,
                // skipping the token step; cancelling closes the screen.
                showTipDialog("提醒", "请求失败了，点击【重试】按钮重新试试吧", "重试", "取消", new dialogCallback() {
                    @Override
                    public void postiveListener(CenterDialog dialog) {
                        doPost(imageBaseBean);
                        dialog.dismiss();
                    }

                    @Override
                    public void negetiveListener(CenterDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                },false);
                dialog.dismiss();
            }
        };
        log("methde");
        // Starts the token request, which leads to doPost once a token is obtained.
        checkVipAndDoRequest();

        // Cleared only after the first request chain has been started.
        isFirstTimeIn = false;

    }

    /**
     * Scales the result view's matrix to half size and records it as the view's saved matrix
     * before applying it.
     */
    private void initMatrix(ImageBaseBean imageBaseBean) {
        Matrix matrix = binding.ivResult.getMatrix();
        matrix.setScale(0.5f, 0.5f);
        //记录当前matrix
        binding.ivResult.setSavedMatrix(matrix);
        binding.ivResult.setImageMatrix(matrix);

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void checkVipAndDoRequest() {
        tryGetToken();

    }

    private void showLoginTip() {
        showTipDialog(getString(R.string.tip), getString(R.string.need_login_to_fix), new dialogCallback() {
            @Override
            public void postiveListener(CenterDialog dialog) {
                // Request code 1515 ties the login screen's result back to onActivityResult.
                startActivityForResult(new Intent(ImageResultActivity.this, LoginActivity.class), 1515);
                dialog.dismiss();
            }

            @Override
            public void negetiveListener(CenterDialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login restarts the token-and-request chain; any other result shows the
        // login tip again, whose cancel button closes the screen.
        if (requestCode == 1515) {
            if (resultCode == RESULT_OK) {
                checkVipAndDoRequest();
            } else {
                showLoginTip();
            }

        }
    }

    @Override
    public void onPaySuccess() {
        // Clears the app-wide pay listener once payment succeeds, after the screen has been asked
        // to finish.
        finish();
        MyApplication.listener = null;
    }

    @Override
    public void onPayFailed(String msg) {
        // A failed payment shows the VIP dialog, and dismissing it closes this screen.
        showVipDialog(new DialogSingleCallback() {
            @Override
            public void negativeListener(CenterDialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * Each call starts one auth request. Both callback branches count the attempt and hand retries
     * to checkTimes, so at most tryGetTimes attempts run before the user is told.
     */
    private void tryGetToken() {
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        BaiduImageHttpUtils.getInstance().getAuth(new BaiduImageHttpUtils.CallBack() {
            @Override
            public void success(String response) {
                triedTimes++;
                dismissProgressBar();
                try {
                    JSONObject object = new JSONObject(response);
                    // The token is kept on the shared singleton for the following request and
                    // saved in SpUtils under ACCESS_TOKEN.
                    BaiduImageHttpUtils.getInstance().token = (String) object.get("access_token");
                    SpUtils.getInstance().putString(BaiduImageHttpUtils.ACCESS_TOKEN, BaiduImageHttpUtils.getInstance().token);
                    triedTimes=0;
                    MyApplication.hadAuth = true;
                    dialog.dismiss();
                    doPost(imageBaseBean);
                } catch (JSONException e) {
                    // A reply without an "access_token" string is treated like a network failure
                    // and counts toward the retry limit.
                    checkTimes();
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Exception e) {
                dismissProgressBar();
                triedTimes++;
                checkTimes();
            }
        });
    }

    /**
     * Example: triedTimes 1 or 2 retries; at 3 it is reset to 0 and the failure tip is shown
     * instead.
     */
    private void checkTimes() {
        if (triedTimes < tryGetTimes) {
            tryGetToken();
        } else {
            triedTimes =0;
            dialog.dismiss();
            showTipDialog("提示", getString(R.string.get_token_fail), new dialogCallback() {
                @Override
                public void postiveListener(CenterDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void negetiveListener(CenterDialog dialog) {
                    dialog.dismiss();
                }
            }, true);
        }
    }

    /**
     * Runs on the thread pool; the path is stored on the bean only when the write returns, which
     * is why readers fall back to the bytes field.
     */
    private void savaBytes(byte[] bytes) {
        ThreadPoolManager.getmInstance().execute(new Runnable() {
            @Override
            public void run() {

                String resultPath = com.bm234.photofix.common.Utils.saveByteArrayToImageFile(ImageResultActivity.this, bytes);
                if (imageBaseBean != null) {
                    imageBaseBean.setResultPath(resultPath);
                }
            }
        });
    }

    /**
     * Sends the request on the thread pool and routes every fix type to its own
     * BaiduImageHttpUtils call with the shared callBack; a null bean only shows a toast.
     */
    private void doPost(ImageBaseBean imageBaseBean) {
        if (imageBaseBean != null) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            ThreadPoolManager.getmInstance().execute(new Runnable() {
                @Override
                public void run() {
                    switch (imageBaseBean.getImgFixType()) {
                        case colourize:
                            BaiduImageHttpUtils.getInstance().colourize(imageBaseBean.getImgPath(), callBack);
                            break;
                        case dehaze:
                            BaiduImageHttpUtils.getInstance().dehaze(imageBaseBean.getImgPath(), callBack);
                            break;
                        case contrastEnhance:
                            BaiduImageHttpUtils.getInstance().contrastEnhance(imageBaseBean.getImgPath(), callBack);
                            break;
                        case qualityEnhance:
                            BaiduImageHttpUtils.getInstance().qualityEnhance(imageBaseBean.getImgPath(), callBack);
                            break;
                        case selfieAnime:
                            BaiduImageHttpUtils.getInstance().selfieAnime(imageBaseBean.getImgPath(), callBack);
                            break;
                        case stretchRestore:
                            BaiduImageHttpUtils.getInstance().stretchRestore(imageBaseBean.getImgPath(), callBack);
                            break;
                        case denoise:
                            BaiduImageHttpUtils.getInstance().denoise(imageBaseBean.getImgPath(), 100, callBack);
                            break;
                        case inpainting:
                            // Both inpainting types send the rectangles drawn in
                            // InpatintingChooseActivity.
                            BaiduImageHttpUtils.getInstance().inpainting(imageBaseBean.getImgPath(), imageBaseBean.getRectFS(), callBack);
                            break;
                        case inpaintings:
                            BaiduImageHttpUtils.getInstance().inpainting(imageBaseBean.getImgPath(), imageBaseBean.getRectFS(), callBack);
                            break;
                        case editattrsex:
                            // The gender edit always passes V2_GENDER, while the age edit takes
                            // its action type from the bean; both pass the bean's target.
                            BaiduImageHttpUtils.getInstance().editattr(imageBaseBean.getImgPath(), FaceActionType.V2_GENDER, imageBaseBean.getTarget(), callBack);
                            break;
                        case editattrage:
                            BaiduImageHttpUtils.getInstance().editattr(imageBaseBean.getImgPath(), imageBaseBean.getFaceActionType(), imageBaseBean.getTarget(), callBack);
                            break;
                        case definitionEnhance:
                            BaiduImageHttpUtils.getInstance().definitionEnhance(imageBaseBean.getImgPath(), callBack);
                            break;
                        case colorEnhance:
                            BaiduImageHttpUtils.getInstance().colorEnhance(imageBaseBean.getImgPath(), callBack);
                            break;
                        case styleTrans:
                            // Style transfer by name, by style id, or by a second reference image,
                            // each read from the bean.
                            BaiduImageHttpUtils.getInstance().styleTrans(imageBaseBean.getImgPath(),imageBaseBean.getTransStyle(), callBack);
                            break;
                        case custonmizeStylizationByStyleId:
                            BaiduImageHttpUtils.getInstance().custonmizeStylizationByStyleId(imageBaseBean.getImgPath(),imageBaseBean.getStyleId(), callBack);
                            break;
                        case custonmizeStylizationByImg:
                            BaiduImageHttpUtils.getInstance().custonmizeStylizationByImg(imageBaseBean.getImgPath(),imageBaseBean.getOtherImgPath(), callBack);
                            break;
                    }
                }
            });
        } else {
            ToastUtils.showShortToast(getString(R.string.img_not_exist));
        }
    }
}
