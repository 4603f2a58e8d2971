// Stand-in for the vendor SDK com.moli68.library (no registry serves it): the fields every request
// carries, as a fresh mutable map.
package com.moli68.library.util;

import java.util.HashMap;
import java.util.Map;

public class MapUtils {
    public static Map<String, String> getCurrencyMap() {
        Map<String, String> map = new HashMap<>();
        map.put("device", Utils.deviceId());
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return map;
    }
}
