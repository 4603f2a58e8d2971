// Stand-in for the vendor SDK com.moli68.library (no registry serves it): its backend, run in
// process (no server of it can be had). Registration, update data (moli_backend.json), a plain
// sign-in stand-in (the SMS code goes to the log), feedback kept with SpUtils, and a billing
// stand-in that always answers unpaid. post() really POSTs a form to the given url. Every
// callback runs on the main thread.
package com.moli68.library.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.moli68.library.DataModel;
import com.moli68.library.beans.MoBaseResult;
import com.moli68.library.beans.MoBugBean;
import com.moli68.library.beans.MoBugsResultBean;
import com.moli68.library.beans.MoLoginDataBean;
import com.moli68.library.beans.MoOrderResultBean;
import com.moli68.library.beans.MoUpDataResult;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.SpUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class HttpUtils {
    private static final String TAG = "MoliSDK";
    private static final String SMS_SP = "mo_sms_";
    private static final String BUGS_SP = "mo_bugs";
    private static final HttpUtils instance = new HttpUtils();
    private final Random random = new Random();

    public static HttpUtils getInstance() {
        return instance;
    }

    // 注册本设备
    public void postRegister(SimpleCallback<MoBaseResult> callback) {
        DataModel.getDefault().setHasReg();
        succeed(callback, new MoBaseResult(true, ""));
    }

    // 读取后台数据（联系方式、文档、商品、控制项、会员信息）
    public void postUpdate(SimpleCallback<MoUpDataResult> callback) {
        MoUpDataResult result = null;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("moli_backend.json")) {
            if (in != null) result = GsonUtils.getFromClass(read(in), MoUpDataResult.class);
        } catch (IOException e) {
            Log.e(TAG, "moli_backend.json", e);
        }
        if (result == null) {
            fail(callback, new IOException("moli_backend.json"), "后台数据读取失败");
            return;
        }
        DataModel.getDefault().setUpdata(result);
        succeed(callback, result);
    }

    // 无法真正发送短信：验证码写入日志，msg 中返回本次的 key
    public void postSendSms(String phone, String sign, String template, SimpleCallback<MoBaseResult> callback) {
        // 同一号码5分钟内最多发送3次，超过时返回97
        long now = System.currentTimeMillis();
        StringBuilder recent = new StringBuilder();
        int count = 0;
        for (String time : SpUtils.getInstance().getString(SMS_SP + "times_" + phone).split(",")) {
            if (!time.isEmpty() && now - Long.parseLong(time) < 5 * 60 * 1000) {
                recent.append(time).append(',');
                count++;
            }
        }
        if (count >= 3) {
            fail(callback, new Exception("sms limit"), "97:发送次数超过限制");
            return;
        }
        SpUtils.getInstance().putString(SMS_SP + "times_" + phone, recent.append(now).toString());
        String key = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        SpUtils.getInstance().putString(SMS_SP + key, phone + ":" + code);
        Log.i(TAG, "短信验证码 " + phone + "：" + code);
        succeed(callback, new MoBaseResult(true, key));
    }

    // 只接受发给该手机号的 key 和对应的验证码
    public void postLogin(String phone, String code, String key, SimpleCallback<MoBaseResult> callback) {
        String[] issued = SpUtils.getInstance().getString(SMS_SP + key).split(":");
        if (issued.length != 2 || !issued[0].equals(phone)) {
            fail(callback, new Exception("no code sent"), "请先获取该手机号的验证码");
        } else if (!issued[1].equals(code)) {
            fail(callback, new Exception("wrong code"), "验证码错误");
        } else {
            SpUtils.getInstance().putString(SMS_SP + key, "");
            DataModel.getDefault().setLogin(phone, new MoLoginDataBean());
            succeed(callback, new MoBaseResult(true, ""));
        }
    }

    // 保存本设备的意见反馈（最新的在前）
    public synchronized void postMsgBug(String msg, String phone, String images, SimpleCallback<MoBaseResult> callback) {
        MoBugsResultBean bugs = loadBugs();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        bugs.getItems().add(0, new MoBugBean(msg, now));
        SpUtils.getInstance().putString(BUGS_SP, GsonUtils.getStringFromBean(bugs));
        succeed(callback, new MoBaseResult(true, ""));
    }

    public synchronized void postGetMsgBug(SimpleCallback<MoBugsResultBean> callback) {
        succeed(callback, loadBugs());
    }

    // 这里没有支付服务：下单总是失败
    public void postOrder(int type, int goodId, int count, int payway, SimpleCallback<MoOrderResultBean> callback) {
        fail(callback, new Exception("no payment service"), "暂无可用的支付服务");
    }

    // 在后台线程以表单 POST map；只有 issucc 为 true 的 JSON 回复才算成功
    public void post(String url, Map<String, String> map, SimpleCallback<MoBaseResult> callback) {
        new Thread(() -> {
            try {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (form.length() > 0) form.append('&');
                    form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes("UTF-8"));
                }
                String reply;
                try (InputStream in = connection.getInputStream()) {
                    reply = read(in);
                }
                MoBaseResult result = GsonUtils.getFromClass(reply, MoBaseResult.class);
                if (result != null && result.isIssucc()) {
                    succeed(callback, result);
                } else {
                    String msg = result == null ? "回复无法解析" : result.getMsg();
                    fail(callback, new IOException(msg), msg);
                }
            } catch (Exception e) {
                fail(callback, e, e.toString());
            }
        }).start();
    }

    private MoBugsResultBean loadBugs() {
        MoBugsResultBean bugs = GsonUtils.getFromClass(SpUtils.getInstance().getString(BUGS_SP), MoBugsResultBean.class);
        return bugs != null ? bugs : new MoBugsResultBean();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    private static <T extends MoBaseResult> void succeed(SimpleCallback<T> callback, T result) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSucceed(result));
    }

    private static void fail(SimpleCallback<?> callback, Exception e, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(e, msg));
    }
}
