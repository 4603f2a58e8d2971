/*
 * Calls an image-processing, face-editing and text-to-image web API. Each public method describes
 * a request as two lazy Sources, one for the URL and one for the body, and passes them to request,
 * which runs them on the shared thread pool, POSTs form or JSON data (or GETs when there is no
 * body) and posts the raw response text or the exception back to the main thread. URLs carry an
 * access token taken from the token field or, when that is empty, from the value saved under
 * ACCESS_TOKEN. Callers parse every response themselves, including the one from getAuth.
 */
package com.bm234.photofix.common.baidus;

import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.bm234.photofix.common.ThreadPoolManager;
import com.bm234.photofix.common.baidus.enums.ErnievilgStyle;
import com.bm234.photofix.common.baidus.enums.FaceActionType;
import com.bm234.photofix.common.baidus.enums.TransStyle;
import com.moli68.library.util.SpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * 百度图像处理接口
 * 每个请求都在子线程中执行，回调统一切回主线程。
 */
public class BaiduImageHttpUtils {

    //token在SpUtils中保存的key
    public static final String ACCESS_TOKEN = "baidu_access_token";

    //接口地址，可通过系统属性 photofix.api.host 修改
    private static final String HOST_PROPERTY = "photofix.api.host";
    /**
     * getHost reads the system property on every call, so a changed value takes effect on the next
     * request.
     */
    private static final String DEFAULT_HOST = "https://aip.baidubce.com";

    //应用的API Key和Secret Key（占位值）
    private static final String API_KEY = "photofix_api_key";
    private static final String SECRET_KEY = "photofix_secret_key";

    private static final String IMAGE_PROCESS = "/rest/2.0/image-process/v1/";
    private static final String FACE_EDITATTR = "/rest/2.0/face/v1/editattr";
    private static final String ERNIEVILG_TXT2IMG = "/rest/2.0/ernievilg/v1/txt2img";

    private static final String FORM = "application/x-www-form-urlencoded";
    private static final String JSON = "application/json";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile BaiduImageHttpUtils mInstance;

    /**
     * Checked first by getToken; when null or empty the value saved under ACCESS_TOKEN is used
     * instead.
     */
    public String token;

    private BaiduImageHttpUtils() {
    }

    public static BaiduImageHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (BaiduImageHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new BaiduImageHttpUtils();
                }
            }
        }
        return mInstance;
    }

    //获取access_token
    public void getAuth(CallBack callBack) {
        // A null body makes request send a GET, so the null content type is never used.
        request(() -> getHost() + "/oauth/2.0/token?grant_type=client_credentials&client_id=" + encode(API_KEY) + "&client_secret=" + encode(SECRET_KEY), null, null, callBack);
    }

    //黑白图像上色
    public void colourize(String path, CallBack callBack) {
        postImage("colourize", path, "", callBack);
    }

    //图像去雾
    public void dehaze(String path, CallBack callBack) {
        postImage("dehaze", path, "", callBack);
    }

    //图像对比度增强
    public void contrastEnhance(String path, CallBack callBack) {
        postImage("contrast_enhance", path, "", callBack);
    }

    //图像无损放大
    public void qualityEnhance(String path, CallBack callBack) {
        postImage("image_quality_enhance", path, "", callBack);
    }

    //人像动漫化
    public void selfieAnime(String path, CallBack callBack) {
        postImage("selfie_anime", path, "", callBack);
    }

    //拉伸图像恢复
    public void stretchRestore(String path, CallBack callBack) {
        postImage("stretch_restore", path, "", callBack);
    }

    //图像清晰度增强
    public void definitionEnhance(String path, CallBack callBack) {
        postImage("image_definition_enhance", path, "", callBack);
    }

    //图像色彩增强
    public void colorEnhance(String path, CallBack callBack) {
        postImage("color_enhance", path, "", callBack);
    }

    //图像去噪，结果在result中
    public void denoise(String path, int option, CallBack callBack) {
        // option is appended as an already-encoded form field; option 100, for example, gives
        // "&option=100" after the image field.
        postImage("denoise", path, "&option=" + option, callBack);
    }

    //图像风格转换
    public void styleTrans(String path, TransStyle transStyle, CallBack callBack) {
        // The enum constant's name is sent verbatim as the option value.
        postImage("style_trans", path, "&option=" + transStyle.name(), callBack);
    }

    //自定义风格：按风格id
    public void custonmizeStylizationByStyleId(String path, int styleId, CallBack callBack) {
        postImage("customize_stylization", path, "&option=" + styleId, callBack);
    }

    //自定义风格：按风格图片
    public void custonmizeStylizationByImg(String path, String otherPath, CallBack callBack) {
        // Both images are read and Base64-encoded on the worker thread, and each is URL-encoded
        // because Base64 contains '+', '/' and '=' that form decoding would otherwise change.
        request(() -> apiUrl(IMAGE_PROCESS + "customize_stylization"), FORM, () -> imageForm(path) + "&style_image=" + encode(base64(otherPath)), callBack);
    }

    //图像修复，矩形为相对控件宽度的比例，这里换算成图片像素
    public void inpainting(String path, List<RectF> rectFS, CallBack callBack) {
        request(() -> apiUrl(IMAGE_PROCESS + "inpainting"), JSON, () -> {
            // Only the bounds are decoded, so the width is read without allocating pixels; if
            // decoding fails outWidth is negative and max clamps it to 0, making every rectangle
            // zero-sized.
            byte[] image = readFile(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(image, 0, image.length, options);
            int width = Math.max(options.outWidth, 0);
            JSONArray rectangles = new JSONArray();
            for (RectF rectF : rectFS) {
                RectF rect = new RectF(rectF);
                //从右下往左上画的矩形也转成正向
                rect.sort();
                JSONObject rectangle = new JSONObject();
                // All four values are scaled by the image width because the incoming fractions are
                // relative to the view width; on a 1000-pixel-wide image a rect from (0.1, 0.2) to
                // (0.5, 0.4) becomes left 100, top 200, width 400, height 200.
                rectangle.put("left", Math.round(rect.left * width));
                rectangle.put("top", Math.round(rect.top * width));
                rectangle.put("width", Math.round(rect.width() * width));
                rectangle.put("height", Math.round(rect.height() * width));
                rectangles.put(rectangle);
            }
            JSONObject body = new JSONObject();
            // JSON bodies carry plain Base64 without URL encoding, unlike the form requests.
            body.put("image", Base64.encodeToString(image, Base64.NO_WRAP));
            body.put("rectangle", rectangles);
            return body.toString();
        }, callBack);
    }

    //人脸属性编辑，V2类型带target
    public void editattr(String path, FaceActionType actionType, int target, CallBack callBack) {
        request(() -> apiUrl(FACE_EDITATTR), JSON, () -> {
            JSONObject body = new JSONObject();
            body.put("image", base64(path));
            body.put("image_type", "BASE64");
            body.put("action_type", actionType.name());
            // target is sent, as a string, only for the two V2 action types; for any other type
            // the argument is ignored.
            if (actionType == FaceActionType.V2_AGE || actionType == FaceActionType.V2_GENDER) {
                body.put("target", String.valueOf(target));
            }
            return body.toString();
        }, callBack);
    }

    //文生图，结果在result.image中
    public void ernieVilgAI(String text, String resolution, ErnievilgStyle style, CallBack callBack) {
        request(() -> apiUrl(ERNIEVILG_TXT2IMG), JSON, () -> {
            JSONObject body = new JSONObject();
            body.put("text", text);
            body.put("resolution", resolution);
            body.put("style", style.name());
            return body.toString();
        }, callBack);
    }

    //表单上传图片，extra为其他参数（已编码，以&开头）
    private void postImage(String api, String path, String extra, CallBack callBack) {
        // extra is appended unchanged, so it must already be encoded and start with '&'; an empty
        // string sends only the image field.
        request(() -> apiUrl(IMAGE_PROCESS + api), FORM, () -> imageForm(path) + extra, callBack);
    }

    /**
     * 在子线程中发请求，body为null时用GET；结果和异常都回到主线程。
     * 非2xx时读取错误流，交给调用方解析。
     */
    private void request(Source url, String contentType, Source body, CallBack callBack) {
        // Everything inside, including building the URL and body, runs on a pool thread, so file
        // reads and the token lookup happen off the main thread and their exceptions arrive in
        // failed.
        ThreadPoolManager.getmInstance().execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url.get()).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(60000);
                connection.setRequestMethod(body == null ? "GET" : "POST");
                if (body != null) {
                    byte[] data = body.get().getBytes("UTF-8");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", contentType);
                    // Fixed-length mode sends Content-Length up front and streams the bytes
                    // instead of buffering them in the connection.
                    connection.setFixedLengthStreamingMode(data.length);
                    OutputStream out = connection.getOutputStream();
                    out.write(data);
                    out.close();
                }
                int code = connection.getResponseCode();
                // A non-2xx reply still reaches success with the error body; failed is used only
                // when no stream is available or an exception is thrown.
                InputStream in = code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream();
                if (in == null) {
                    throw new IOException("HTTP " + code);
                }
                String response = new String(readAll(in), "UTF-8");
                runOnMain(() -> callBack.success(response));
            } catch (Exception e) {
                runOnMain(() -> callBack.failed(e));
            } finally {
                if (connection != null) {
                    // Runs on every path, after the callback has already been posted.
                    connection.disconnect();
                }
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private String getHost() {
        return System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
    }

    //token为空时取本地保存的
    private String getToken() {
        String value = TextUtils.isEmpty(token) ? SpUtils.getInstance().getString(ACCESS_TOKEN) : token;
        // Never returns null, so encode always gets a string; with no token the URL ends in an
        // empty access_token value.
        return value == null ? "" : value;
    }

    private String apiUrl(String api) throws IOException {
        return getHost() + api + "?access_token=" + encode(getToken());
    }

    private String imageForm(String path) throws IOException {
        return "image=" + encode(base64(path));
    }

    //读取文件并转为base64
    private static String base64(String path) throws IOException {
        return Base64.encodeToString(readFile(path), Base64.NO_WRAP);
    }

    private static byte[] readFile(String path) throws IOException {
        // readAll closes this FileInputStream, also when reading fails.
        return readAll(new FileInputStream(path));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }

    private interface Source {
        /**
         * Lets URL and body building throw checked exceptions, which request turns into failed
         * callbacks.
         */
        String get() throws Exception;
    }

    public interface CallBack {
        /**
         * Called on the main thread with the response text for any HTTP status that returns a
         * body.
         */
        void success(String response);

        void failed(Exception e);
    }

    //质量控制参数
    public enum QualityControl {
        NONE,
        LOW,
        NORMAL,
        HIGH
    }
}
