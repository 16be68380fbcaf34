/*
 * Builds a canonical string from nested maps, lists and plain values, then hashes it with SHA-256
 * for request signing.
 */
package com.ralvovel.functionx.utils;

import com.ralvovel.common.utils.Logs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bitcoinj.core.Sha256Hash;

public class SortParameterUtils {

    /**
     * Map keys are sorted and each key writes "key=" followed by its value. Lists become "[...]&".
     * Other values, including null, write their string form plus "&". For example, {b=1, a=[x, y]}
     * gives "a=[x&y]&b=1&".
     */
    public static void signParams(Object params, StringBuilder sb) {
        if (params instanceof Map) {
            Map<String, Object> objectMap = (Map) params;
            Set<String> keySet = objectMap.keySet();
            List<String> keyList = new ArrayList<>(keySet);
            Collections.sort(keyList);
            for (String key : keyList) {
                sb.append(key).append("=");
                signParams(objectMap.get(key), sb);
            }
        } else if (params instanceof List) {
            sb.append("[");
            for (Object param : (List) params) {
                signParams(param, sb);
            }
            if (!((List<?>) params).isEmpty()) {
                // Removes the "&" left by the last element, so an empty list gives "[]&".
                sb.setLength(sb.length() - 1);
            }
            sb.append("]&");
        } else {
            sb.append(params).append("&");
        }
    }

    public static byte[] getSignParams(Object params) {
        StringBuilder sb = new StringBuilder();
        signParams(params, sb);
        // drop the trailing "&"
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        Logs.e("排序后的数据--->>>" + sb.toString());
        return Sha256Hash.hash(sb.toString().getBytes());
    }
}
