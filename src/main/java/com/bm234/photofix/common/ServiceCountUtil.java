/*
 * Sends one POST to a fixed endpoint, adding a q parameter to the map from
 * MapUtils.getCurrencyMap. The q value is the letter a repeated count times, and the response goes
 * to the given callback.
 */
package com.bm234.photofix.common;

import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.MapUtils;

import java.util.Map;

// 次数管理的工具类
public class ServiceCountUtil {

    public static final String TRANS_BASEURL = "http://test.api.example/app/";
    public static final String TRANS_URL = "fanyi.to_words";
    public static final String TRANS_CONTENT = "q";

    public static void reduceCount(int count, SimpleCallback simpleCallback) {
        // Negative counts return with no request and no callback; zero still posts an empty q.
        if (count < 0){
            return;
        }
        Map<String,String> map = MapUtils.getCurrencyMap();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append("a");
        }
        map.put(TRANS_CONTENT,sb.toString());
        HttpUtils.getInstance().post(TRANS_BASEURL + TRANS_URL,map,simpleCallback);

    }

}
