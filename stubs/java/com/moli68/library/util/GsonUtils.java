// Stand-in for the vendor SDK com.moli68.library (no registry serves it): JSON to bean and back,
// on Gson.
package com.moli68.library.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtils {
    private static final Gson gson = new Gson();

    // null 或无法解析的文本返回 null
    public static <T> T getFromClass(String json, Class<T> cls) {
        if (json == null) return null;
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String getStringFromBean(Object bean) {
        return gson.toJson(bean);
    }
}
