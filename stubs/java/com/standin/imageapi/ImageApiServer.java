/*
 * Unlike the real service, it keeps issued tokens only in memory and never lets one expire, and it
 * applies no per-second call limit, so it never answers with a rate-limit error.
 */
package com.standin.imageapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.DoubleUnaryOperator;
import java.util.function.IntUnaryOperator;

/**
 * Stand-in for the image-processing web API that the app's BaiduImageHttpUtils speaks. It is not
 * AI: plain image operations on the uploaded image, computed with java.awt in headless mode.
 * Plain JDK code (HttpServer on 127.0.0.1 and a free port), no android classes.
 *
 * Same REST shape as the real service:
 * - /oauth/2.0/token: a token for any non-empty client_id/client_secret pair.
 * - /rest/2.0/image-process/v1/{op}?access_token=..: form body image=base64 (plus option,
 *   style_image) or a JSON body (inpainting); reply {"image": base64}, denoise {"result": base64}.
 * - /rest/2.0/face/v1/editattr: JSON body; reply {"result": {"image": base64}}.
 * - /rest/2.0/ernievilg/v1/txt2img: JSON body text, resolution "W*H", style; reply
 *   {"result": {"image": base64}}.
 * Errors come back as HTTP 200 with {"error_code": n, "error_msg": text}, as the API does.
 */
public final class ImageApiServer {

    private static final String IMAGE_PROCESS = "/rest/2.0/image-process/v1/";

    /** Issued tokens, shared by every instance in this JVM (a token outlives a server restart). */
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();

    /** image-process operations: name -> plain image operation on (image, params). */
    private static final Map<String, Op> OPS = new HashMap<>();

    static {
        OPS.put("colourize", (img, p) -> map(img, c -> { int g = lum(c); return rgb(c, g + 50, g * 9 / 10 + 15, g * 6 / 10); }));
        OPS.put("dehaze", (img, p) -> curve(stretch(img), v -> 255.0 * Math.pow(v / 255.0, 1.3)));
        OPS.put("contrast_enhance", (img, p) -> curve(stretch(img), v -> 128 + (v - 128) * 1.4));
        OPS.put("image_quality_enhance", (img, p) -> scale(img, img.getWidth() * 2, img.getHeight() * 2));
        OPS.put("image_definition_enhance", (img, p) -> curve(convolve(img, 3, new float[]{0, -1, 0, -1, 5, -1, 0, -1, 0}), v -> 128 + (v - 128) * 1.15));
        // option 0..200; the radius grows with it and with the image size
        OPS.put("denoise", (img, p) -> blur(img, 1 + num(p, "option", 100) * Math.min(img.getWidth(), img.getHeight()) / 40000));
        OPS.put("selfie_anime", (img, p) -> curve(img, v -> Math.floor(v / 64) * 85));
        OPS.put("stretch_restore", (img, p) -> img.getWidth() >= img.getHeight()
                ? scale(img, img.getWidth() * 3 / 4, img.getHeight()) : scale(img, img.getWidth(), img.getHeight() * 3 / 4));
        OPS.put("color_enhance", (img, p) -> map(img, c -> {
            float[] hsb = Color.RGBtoHSB(c >> 16 & 255, c >> 8 & 255, c & 255, null);
            return c & 0xff000000 | Color.HSBtoRGB(hsb[0], Math.min(1f, hsb[1] * 1.6f), Math.min(1f, hsb[2] * 1.08f)) & 0xffffff;
        }));
        OPS.put("style_trans", (img, p) -> tint(img, colorOf(need(p, "option"))));
        OPS.put("customize_stylization", (img, p) -> {
            if (p.containsKey("style_image")) return blend(img, scale(decode(str(p, "style_image")), img.getWidth(), img.getHeight()));
            return tint(img, colorOf("style" + need(p, "option")));
        });
        OPS.put("inpainting", ImageApiServer::inpaint);
    }

    private final HttpServer server;
    private final ExecutorService executor;

    private ImageApiServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public static ImageApiServer start() {
        System.setProperty("java.awt.headless", "true");
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "image-api-standin");
                t.setDaemon(true);
                return t;
            });
            ImageApiServer api = new ImageApiServer(server, executor);
            server.createContext("/", api::handle);
            server.setExecutor(executor);
            server.start();
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String reply;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, Object> p = form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") || text.startsWith("{")) {
                Object json = text.isEmpty() ? null : new Json(text).value();
                if (json instanceof Map) p.putAll(cast(json));
            } else {
                p.putAll(form(text));
            }
            if (path.equals("/oauth/2.0/token")) {
                if (!"client_credentials".equals(p.get("grant_type"))) {
                    status = 400;
                    reply = "{\"error\":\"unsupported_grant_type\",\"error_description\":\"The authorization grant type is not supported\"}";
                } else if (str(p, "client_id").isEmpty() || str(p, "client_secret").isEmpty()) {
                    status = 401;
                    reply = "{\"error\":\"invalid_client\",\"error_description\":\"unknown client id\"}";
                } else {
                    // The reply says the token lasts 2592000 seconds (30 days), as the real
                    // service's tokens do, but nothing here ever removes a token from TOKENS. A
                    // token is refused with code 110 only if this JVM never issued it.
                    String token = "24.standin." + UUID.randomUUID().toString().replace("-", "");
                    TOKENS.add(token);
                    reply = "{\"access_token\":\"" + token + "\",\"expires_in\":2592000,\"scope\":\"standin\"}";
                }
            } else if (!TOKENS.contains(str(p, "access_token"))) {
                throw new ApiError(110, "Access token invalid or no longer valid");
            } else if (path.startsWith(IMAGE_PROCESS) && OPS.containsKey(path.substring(IMAGE_PROCESS.length()))) {
                String op = path.substring(IMAGE_PROCESS.length());
                String image = encode(OPS.get(op).apply(decode(str(p, "image")), p));
                reply = "{\"log_id\":" + logId() + ",\"" + (op.equals("denoise") ? "result" : "image") + "\":\"" + image + "\"}";
            } else if (path.equals("/rest/2.0/face/v1/editattr")) {
                reply = "{\"error_code\":0,\"error_msg\":\"SUCCESS\",\"log_id\":" + logId()
                        + ",\"result\":{\"image\":\"" + encode(editattr(p)) + "\"}}";
            } else if (path.equals("/rest/2.0/ernievilg/v1/txt2img")) {
                reply = "{\"log_id\":" + logId() + ",\"result\":{\"image\":\"" + encode(txt2img(p)) + "\"}}";
            } else {
                throw new ApiError(3, "Unsupported openapi method");
            }
        } catch (ApiError e) {
            reply = "{\"error_code\":" + e.code + ",\"error_msg\":\"" + e.getMessage() + "\",\"log_id\":" + logId() + "}";
        } catch (RuntimeException e) {
            reply = "{\"error_code\":216100,\"error_msg\":\"invalid param\",\"log_id\":" + logId() + "}";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- face edit and text to image ----

    private static BufferedImage editattr(Map<String, Object> p) {
        BufferedImage img = decode(str(p, "image"));
        if (!"BASE64".equals(need(p, "image_type"))) throw new ApiError(216100, "invalid param");
        switch (need(p, "action_type")) {
            case "TO_KID": return lighten(img, 0.3);
            case "TO_OLD": return lighten(map(img, c -> { int g = lum(c); return rgb(c, g + 20, g + 10, g); }), -0.25);
            case "TO_FEMALE": return tint(img, new Color(255, 120, 170));
            case "TO_MALE": return tint(img, new Color(90, 140, 255));
            case "V2_AGE": {
                // younger than 30 lightens, older darkens, always visibly
                double a = (30 - num(p, "target")) / 80.0;
                return lighten(img, a >= 0 ? Math.max(a, 0.1) : Math.min(a, -0.1));
            }
            case "V2_GENDER": return tint(img, num(p, "target") == 1 ? new Color(255, 120, 170) : new Color(90, 140, 255));
            default: throw new ApiError(216100, "invalid param");
        }
    }

    private static BufferedImage txt2img(Map<String, Object> p) {
        String text = need(p, "text");
        String[] size = str(p, "resolution").isEmpty() ? new String[]{"1024", "1024"} : str(p, "resolution").split("\\*");
        int w = Integer.parseInt(size[0].trim()), h = Integer.parseInt(size[1].trim());
        if (w < 1 || h < 1 || w > 4096 || h > 4096) throw new ApiError(216100, "invalid param");
        Color a = colorOf(text), b = colorOf(str(p, "style") + text);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, a, w, h, b));
        g.fillRect(0, 0, w, h);
        int hash = text.hashCode();
        g.setColor(new Color(~a.getRGB() & 0xffffff));
        double d = Math.min(w, h) * (0.3 + (hash >>> 8 & 31) / 100.0);
        g.fill(new Ellipse2D.Double((w - d) / 2, (h - d) / 2, d, d));
        g.setColor(b.darker());
        for (int i = 0; i < 3 + (hash & 3); i++) {
            int s = Math.min(w, h) / 10;
            g.fillRect(Math.floorMod(hash * (i + 7), Math.max(1, w - s)), Math.floorMod(hash >> i, Math.max(1, h - s)), s, s);
        }
        g.dispose();
        return img;
    }

    private static BufferedImage inpaint(BufferedImage img, Map<String, Object> p) {
        if (!(p.get("rectangle") instanceof List)) throw new ApiError(216101, "not enough param");
        BufferedImage out = copy(img);
        int w = out.getWidth(), h = out.getHeight();
        for (Object o : (List<?>) p.get("rectangle")) {
            Map<String, Object> r = cast(o);
            int x0 = clamp(num(r, "left", 0), 0, w), y0 = clamp(num(r, "top", 0), 0, h);
            int x1 = clamp(x0 + num(r, "width", 0), x0, w), y1 = clamp(y0 + num(r, "height", 0), y0, h);
            // border pixels just outside the rectangle (clamped into the image)
            int lx = Math.max(x0 - 1, 0), rx = Math.min(x1, w - 1), ty = Math.max(y0 - 1, 0), by = Math.min(y1, h - 1);
            for (int y = y0; y < y1; y++) {
                for (int x = x0; x < x1; x++) {
                    double fx = (x - x0 + 1.0) / (x1 - x0 + 1), fy = (y - y0 + 1.0) / (y1 - y0 + 1);
                    int hc = mix(out.getRGB(lx, y), out.getRGB(rx, y), fx), vc = mix(out.getRGB(x, ty), out.getRGB(x, by), fy);
                    out.setRGB(x, y, mix(hc, vc, 0.5));
                }
            }
        }
        return out;
    }

    // ---- pixel helpers ----

    private static BufferedImage copy(BufferedImage img) {
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), img.getType());
        out.setData(img.getData());
        return out;
    }

    private static BufferedImage map(BufferedImage img, IntUnaryOperator f) {
        BufferedImage out = copy(img);
        for (int y = 0; y < out.getHeight(); y++)
            for (int x = 0; x < out.getWidth(); x++) out.setRGB(x, y, f.applyAsInt(out.getRGB(x, y)));
        return out;
    }

    /** Applies the same level curve to the three channels. */
    private static BufferedImage curve(BufferedImage img, DoubleUnaryOperator f) {
        int[] lut = new int[256];
        for (int v = 0; v < 256; v++) lut[v] = clamp((int) Math.round(f.applyAsDouble(v)), 0, 255);
        return map(img, c -> rgb(c, lut[c >> 16 & 255], lut[c >> 8 & 255], lut[c & 255]));
    }

    /** Stretches the levels so that the 1st..99th percentile spans 0..255. */
    private static BufferedImage stretch(BufferedImage img) {
        int[] hist = new int[256];
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) hist[lum(img.getRGB(x, y))]++;
        int total = img.getWidth() * img.getHeight(), lo = 0, hi = 255;
        for (int n = 0; lo < 255 && (n += hist[lo]) <= total / 100; ) lo++;
        for (int n = 0; hi > 0 && (n += hist[hi]) <= total / 100; ) hi--;
        if (hi <= lo) return img;
        int l = lo, range = hi - lo;
        return curve(img, v -> (v - l) * 255.0 / range);
    }

    private static BufferedImage scale(BufferedImage img, int w, int h) {
        BufferedImage out = new BufferedImage(Math.max(w, 1), Math.max(h, 1), img.getType());
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(img, 0, 0, out.getWidth(), out.getHeight(), null);
        g.dispose();
        return out;
    }

    private static BufferedImage convolve(BufferedImage img, int size, float[] kernel) {
        return new ConvolveOp(new Kernel(size, size, kernel), ConvolveOp.EDGE_NO_OP, null).filter(img, null);
    }

    private static BufferedImage blur(BufferedImage img, int radius) {
        int size = 2 * clamp(radius, 1, 10) + 1;
        float[] k = new float[size * size];
        Arrays.fill(k, 1f / k.length);
        return convolve(img, size, k);
    }

    /** Half way between each pixel and its grey level coloured with the tint. */
    private static BufferedImage tint(BufferedImage img, Color t) {
        return map(img, c -> {
            int g = lum(c);
            return mix(c, rgb(c, g * t.getRed() / 255 + 40, g * t.getGreen() / 255 + 40, g * t.getBlue() / 255 + 40), 0.6);
        });
    }

    private static BufferedImage blend(BufferedImage img, BufferedImage style) {
        BufferedImage out = copy(img);
        for (int y = 0; y < out.getHeight(); y++)
            for (int x = 0; x < out.getWidth(); x++) out.setRGB(x, y, mix(out.getRGB(x, y), style.getRGB(x, y) | 0xff000000, 0.5));
        return out;
    }

    /** amount > 0 moves towards white, < 0 towards black. */
    private static BufferedImage lighten(BufferedImage img, double amount) {
        int target = amount >= 0 ? 0xffffffff : 0xff000000;
        return map(img, c -> mix(c, target | c & 0xff000000, Math.min(Math.abs(amount), 1)));
    }

    private static int lum(int c) {
        return ((c >> 16 & 255) * 299 + (c >> 8 & 255) * 587 + (c & 255) * 114) / 1000;
    }

    /** Keeps the alpha of c, clamps the channels. */
    private static int rgb(int c, int r, int g, int b) {
        return c & 0xff000000 | clamp(r, 0, 255) << 16 | clamp(g, 0, 255) << 8 | clamp(b, 0, 255);
    }

    private static int mix(int a, int b, double f) {
        int out = 0;
        for (int s = 0; s < 32; s += 8)
            out |= (int) Math.round((a >>> s & 255) * (1 - f) + (b >>> s & 255) * f) << s;
        return out;
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private static Color colorOf(String s) {
        return Color.getHSBColor((s.hashCode() & 0xffff) / 65536f, 0.7f, 0.9f);
    }

    // ---- encoding and parameters ----

    private static BufferedImage decode(String base64) {
        if (base64.isEmpty()) throw new ApiError(216200, "empty image");
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IOException | IllegalArgumentException e) {
            img = null;
        }
        if (img == null) throw new ApiError(216201, "image format error");
        if (img.getWidth() > 4096 || img.getHeight() > 4096) throw new ApiError(216202, "image size error");
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(),
                img.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(img, 0, 0, null);
        g.dispose();
        return out;
    }

    /** PNG when the image has alpha, JPEG otherwise. */
    private static String encode(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, img.getColorModel().hasAlpha() ? "png" : "jpg", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> form(String s) {
        Map<String, Object> p = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return p;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    private static String str(Map<String, Object> p, String key) {
        Object v = p.get(key);
        return v == null ? "" : v instanceof Double && (Double) v == Math.rint((Double) v)
                ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
    }

    private static String need(Map<String, Object> p, String key) {
        String v = str(p, key);
        if (v.isEmpty()) throw new ApiError(216101, "not enough param");
        return v;
    }

    private static int num(Map<String, Object> p, String key, int fallback) {
        return p.containsKey(key) ? num(p, key) : fallback;
    }

    private static int num(Map<String, Object> p, String key) {
        return (int) Math.round(Double.parseDouble(need(p, key)));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        if (!(o instanceof Map)) throw new ApiError(216100, "invalid param");
        return (Map<String, Object>) o;
    }

    private static long logId() {
        return System.nanoTime() & 0xffffffffffL;
    }

    private interface Op {
        BufferedImage apply(BufferedImage img, Map<String, Object> params);
    }

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Minimal JSON reader: objects, arrays, strings, numbers, true/false/null. */
    private static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') { i++; return m; }
                do {
                    skip();
                    String k = (String) value();
                    skip();
                    i++; // ':'
                    m.put(k, value());
                    skip();
                } while (s.charAt(i++) == ',');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') { i++; return l; }
                do {
                    l.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                return l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') { ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16); i += 4; }
                        else if (ch == 'n') ch = '\n';
                        else if (ch == 't') ch = '\t';
                        else if (ch == 'r') ch = '\r';
                        else if (ch == 'b') ch = '\b';
                        else if (ch == 'f') ch = '\f';
                    }
                    b.append(ch);
                }
                i++;
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
            if (word.equals("null")) return null;
            return Double.valueOf(word);
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
