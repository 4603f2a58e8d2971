/*
 * Checks the rules behind the image fixes against a local JDK HttpServer. serve starts the server
 * on a free port and points the app at it through the photofix.api.host system property. It also
 * records each request's URI, content type and body. call sends one BaiduImageHttpUtils request
 * and waits for its callback, recording which thread ran it. fix opens ImageResultActivity for a
 * dehaze, and tip reads the message of the dialog that is showing. The tests cover ErrorCode
 * lookup and the error dialog, the three token tries, the shape of every request type, and
 * MipmapUtil's pairing of example images by name.
 */
package com.bm234.photofix.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.beans.ImgCompareBean;
import com.bm234.photofix.beans.ImgFixType;
import com.bm234.photofix.common.MipmapUtil;
import com.bm234.photofix.common.baidus.BaiduImageHttpUtils;
import com.bm234.photofix.common.baidus.enums.ErnievilgStyle;
import com.bm234.photofix.common.baidus.enums.ErrorCode;
import com.bm234.photofix.common.baidus.enums.FaceActionType;
import com.bm234.photofix.common.baidus.enums.TransStyle;
import com.bm234.photofix.ui.activitys.fixactivitys.ImageResultActivity;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.SpUtils;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Function;

/** Rules of the image fixes: ErrorCode and the error dialog, token retries, request shapes, MipmapUtil's pairing. */
public class ImageRulesTest extends AppTest {
    /**
     * The server's handler thread and the callbacks add to these lists while the test thread reads
     * them, so they are copy-on-write lists. All requests go into got, types and bodies. The
     * bodies list holds null for a GET, and answers holds each callback's result.
     */
    private final List<Uri> got = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private final List<String> types = new CopyOnWriteArrayList<>();
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /**
     * Stops the server after each test, so the next test binds a new one. The field is null when a
     * test never called serve.
     */
    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** ErrorCode lookup by exact code string; the result screen's dialog for known and unknown codes, toast without a code. */
    @Test
    public void errorCodesAndTheErrorDialog() throws Exception {
        assertEquals(ErrorCode.error_216201, ErrorCode.getErrorByCode("216201"));
        // Lookup compares the code string exactly, so "SDK100" matches and the lower-case "sdk100"
        // does not.
        assertEquals(ErrorCode.sdk100, ErrorCode.getErrorByCode("SDK100"));
        assertNull(ErrorCode.getErrorByCode("sdk100"));
        // The constant named error_292004 is the one that carries the code 282004.
        assertEquals(ErrorCode.error_292004, ErrorCode.getErrorByCode("282004"));
        assertNull(ErrorCode.getErrorByCode("999"));

        consented();
        String[] reply = new String[1];
        // Token requests always succeed. Every other path returns reply[0], which the test changes
        // before each fix.
        serve(path -> path.contains("token") ? "{\"access_token\":\"tk\"}" : reply[0]);
        File photo = image("p.png");
        reply[0] = "{\"error_code\":222202,\"error_msg\":\"pic not has face\"}";
        fix(photo);
        // A known code shows the enum's message in the dialog, under the failed-fix title.
        waitUntil(() -> ErrorCode.error_222202.getErrorMsg().equals(tip()));
        assertEquals("修复失败了", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
        reply[0] = "{\"error_code\":999,\"error_msg\":\"odd\"}";
        fix(photo);
        // An unknown code shows the whole raw response body as the message.
        waitUntil(() -> reply[0].equals(tip()));
        reply[0] = "{\"log_id\":1}";
        ImageResultActivity quiet = fix(photo);
        // A reply without error_code gives only the fix-failed toast. No dialog is showing, and
        // the screen stays open.
        waitUntil(() -> app.getString(R.string.image_fix_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog().isShowing());
        assertFalse(quiet.isFinishing());
    }

    /** ImageResultActivity's token: three tries then the tip without a cancel button; a good third try sends the fix. */
    @Test
    public void resultScreenTriesTheTokenThreeTimes() throws Exception {
        consented();
        int[] tokenFailures = {Integer.MAX_VALUE};
        // Each token request decrements the counter after the comparison. With 2, the first two
        // requests see 2 and 1 and fail, and the third sees 0 and gets the token.
        // Integer.MAX_VALUE makes every try fail, and paths that are not for the token get "{}".
        serve(path -> !path.contains("token") ? "{}" : tokenFailures[0]-- > 0 ? "{\"error\":\"invalid_client\"}" : "{\"access_token\":\"third\"}");
        File photo = image("p.png");
        fix(photo);
        waitUntil(() -> app.getString(R.string.get_token_fail).equals(tip()));
        // Three requests are recorded, all for the token, and no fix request is sent. The tip
        // dialog has no cancel button.
        assertEquals(3, got.size());
        assertEquals(View.GONE, dialog().findViewById(R.id.bt_nagetive).getVisibility());

        got.clear();
        tokenFailures[0] = 2;
        fix(photo);
        // After two failures, the third token request succeeds, and the fourth request is the
        // dehaze fix carrying that new token.
        waitUntil(() -> got.size() == 4);
        assertEquals("/rest/2.0/image-process/v1/dehaze", got.get(3).getPath());
        assertEquals("third", got.get(3).getQueryParameter("access_token"));
    }

    /** BaiduImageHttpUtils: paths, token in the query, form and JSON fields, callbacks on the main thread, failed(e) on a dead host. */
    @Test
    public void requestShapesAndCallbacks() throws Exception {
        // The token endpoint always answers with an error body, and serve turns that into a 401.
        serve(path -> path.contains("token") ? "{\"error\":\"invalid_client\"}" : "{\"ok\":1}");
        BaiduImageHttpUtils http = BaiduImageHttpUtils.getInstance();
        String photo = image("p.png").getPath();
        String other = image("o.png", 0xff102030).getPath();
        String image = Base64.encodeToString(Files.readAllBytes(new File(photo).toPath()), Base64.NO_WRAP);

        // getAuth reports the 401 body through success, not failed, and runs the callback on the
        // main looper.
        assertEquals("main {\"error\":\"invalid_client\"}", call(http::getAuth));
        assertEquals("/oauth/2.0/token", got.get(0).getPath());
        assertEquals("client_credentials", got.get(0).getQueryParameter("grant_type"));
        assertTrue(got.get(0).getQueryParameter("client_id").length() > 0);
        assertNull(bodies.get(0));

        // With no token in memory, the request uses the one saved in SpUtils.
        http.token = null;
        SpUtils.getInstance().putString(BaiduImageHttpUtils.ACCESS_TOKEN, "saved");
        call(cb -> http.denoise(photo, 100, cb));
        assertEquals("/rest/2.0/image-process/v1/denoise saved application/x-www-form-urlencoded",
                last().getPath() + " " + last().getQueryParameter("access_token") + " " + types.get(types.size() - 1));
        // Prefixing "?" lets Uri parse the form-encoded body as a query string.
        assertEquals("100", Uri.parse("?" + bodies.get(bodies.size() - 1)).getQueryParameter("option"));

        http.token = "tk";
        // Each row holds the fix path, an extra field name and its expected value. For the plain
        // fixes the extra field is image itself, so the second check repeats the first.
        String[][] forms = {{"colourize", "image", image}, {"dehaze", "image", image}, {"contrast_enhance", "image", image},
                {"image_quality_enhance", "image", image}, {"selfie_anime", "image", image}, {"stretch_restore", "image", image},
                {"image_definition_enhance", "image", image}, {"color_enhance", "image", image}, {"style_trans", "option", "gothic"},
                {"customize_stylization", "option", "7"}, {"customize_stylization", "style_image", Base64.encodeToString(Files.readAllBytes(new File(other).toPath()), Base64.NO_WRAP)}};
        List<Consumer<BaiduImageHttpUtils.CallBack>> calls = Arrays.asList(cb -> http.colourize(photo, cb), cb -> http.dehaze(photo, cb),
                cb -> http.contrastEnhance(photo, cb), cb -> http.qualityEnhance(photo, cb), cb -> http.selfieAnime(photo, cb),
                cb -> http.stretchRestore(photo, cb), cb -> http.definitionEnhance(photo, cb), cb -> http.colorEnhance(photo, cb),
                cb -> http.styleTrans(photo, TransStyle.gothic, cb), cb -> http.custonmizeStylizationByStyleId(photo, 7, cb),
                cb -> http.custonmizeStylizationByImg(photo, other, cb));
        for (int i = 0; i < forms.length; i++) {
            call(calls.get(i));
            assertEquals("/rest/2.0/image-process/v1/" + forms[i][0], last().getPath());
            assertEquals("tk", last().getQueryParameter("access_token"));
            Uri body = Uri.parse("?" + bodies.get(bodies.size() - 1));
            assertEquals(image, body.getQueryParameter("image"));
            assertEquals(forms[i][2], body.getQueryParameter(forms[i][1]));
        }

        // The RectF becomes a JSON rectangle whose left, top, width and height are whole numbers.
        call(cb -> http.inpainting(photo, Arrays.asList(new RectF(0.5f, 0.25f, 0.25f, 0.125f)), cb));
        JSONObject rect = new JSONObject(bodies.get(bodies.size() - 1)).getJSONArray("rectangle").getJSONObject(0);
        assertEquals("{\"left\":16,\"top\":8,\"width\":16,\"height\":8}", rect.toString());
        call(cb -> http.editattr(photo, FaceActionType.V2_AGE, 40, cb));
        JSONObject age = new JSONObject(bodies.get(bodies.size() - 1));
        assertEquals("/rest/2.0/face/v1/editattr application/json", last().getPath() + " " + types.get(types.size() - 1));
        assertEquals(image + " BASE64 V2_AGE 40", age.getString("image") + " " + age.getString("image_type") + " " + age.getString("action_type") + " " + age.getString("target"));
        call(cb -> http.editattr(photo, FaceActionType.TO_KID, 40, cb));
        // TO_KID sends no target, while V2_AGE does.
        assertFalse(new JSONObject(bodies.get(bodies.size() - 1)).has("target"));
        call(cb -> http.ernieVilgAI("狗狗", "512*512", ErnievilgStyle.油画, cb));
        JSONObject text = new JSONObject(bodies.get(bodies.size() - 1));
        assertEquals("/rest/2.0/ernievilg/v1/txt2img 狗狗 512*512 油画", last().getPath() + " " + text.getString("text") + " " + text.getString("resolution") + " " + text.getString("style"));

        // Points the client at port 1 on loopback, where nothing is expected to listen. The
        // request must end in failed on the main thread.
        System.setProperty("photofix.api.host", "http://127.0.0.1:1");
        assertTrue(call(cb -> http.dehaze(photo, cb)).startsWith("main failed"));
    }

    /** MipmapUtil: every ...a example pairs with its own ...b, prefixes select their set, unknown prefixes give none. */
    @Test
    public void mipmapPairsMatchByName() {
        for (String prefix : new String[]{"styletrans", "styletransa", "editattrage", "inpainting", "color_rise"}) {
            List<ImgCompareBean> pairs = MipmapUtil.getImgCompareByName(prefix);
            // The count for "styletrans" is 6, while the longer "styletransa" gives 3, so names
            // are matched by prefix.
            assertEquals(prefix, prefix.equals("styletrans") ? 6 : prefix.equals("editattrage") ? 4 : 3, pairs.size());
            for (ImgCompareBean pair : pairs) {
                String a = app.getResources().getResourceEntryName(pair.getImgA());
                assertTrue(a, a.startsWith(prefix) && a.endsWith("a"));
                // The B image's name is the A name with its final "a" swapped for "b".
                assertEquals(a.substring(0, a.length() - 1) + "b", app.getResources().getResourceEntryName(pair.getImgB()));
            }
        }
        assertTrue(MipmapUtil.getImgCompareByName("nothing").isEmpty());
        // The 30 style-id images match the 30 entries that the style-id picker lists.
        assertEquals(30, MipmapUtil.getImageValuesByName("styleid_").size());
    }

    private void serve(Function<String, String> reply) throws Exception {
        // Port 0 lets the system pick a free port, and the "/" context receives every path.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            got.add(Uri.parse(ex.getRequestURI().toString()));
            types.add(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
            // The body is read before the reply is sent. A missing Content-Type is recorded as the
            // string "null".
            bodies.add(ex.getRequestMethod().equals("GET") ? null : new String(body, StandardCharsets.UTF_8));
            String answer = reply.apply(ex.getRequestURI().getPath());
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // Any reply that contains an "error" key gets status 401, and every other reply gets
            // 200.
            ex.sendResponseHeaders(answer.contains("\"error\"") ? 401 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        // Setting this property makes the app send its requests to this local server.
        System.setProperty("photofix.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    private String call(Consumer<BaiduImageHttpUtils.CallBack> request) {
        // Remembers how many answers exist before the request. It waits for one more, then returns
        // that new entry, prefixed with the thread that ran the callback.
        int n = answers.size();
        request.accept(new BaiduImageHttpUtils.CallBack() {
            @Override public void success(String response) { answers.add(thread() + " " + response); }
            @Override public void failed(Exception e) { answers.add(thread() + " failed " + e); }
        });
        waitUntil(() -> answers.size() > n);
        return answers.get(n);
    }

    private static String thread() {
        // Returns "main" when running on the main looper, and otherwise the current thread's name.
        return Looper.myLooper() == Looper.getMainLooper() ? "main" : Thread.currentThread().getName();
    }

    private Uri last() {
        return got.get(got.size() - 1);
    }

    private ImageResultActivity fix(File photo) {
        // Sends the photo as a dehaze fix, passed as JSON under the "data" extra.
        ImageBaseBean bean = new ImageBaseBean(photo.getAbsolutePath());
        bean.setImgFixType(ImgFixType.dehaze);
        return launch(ImageResultActivity.class,
                new Intent(app, ImageResultActivity.class).putExtra("data", GsonUtils.getStringFromBean(bean)));
    }

    private static String tip() {
        // Returns null when no dialog exists or none is showing, so the waits keep polling until
        // the message appears.
        TextView info = dialog() == null || !dialog().isShowing() ? null : dialog().findViewById(R.id.tv_info);
        return info == null ? null : info.getText().toString();
    }
}
