/*
 * Builds a canonical string from nested maps, lists and plain values and hashes it with SHA-256
 * using bitcoinj's Sha256Hash. Map keys are sorted, so equal maps give the same bytes whatever
 * their iteration order.
 */
package com.ralvovel.common.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bitcoinj.core.Sha256Hash;

public class SortParameterUtils {

    /**
     * Example: {b=2, a=[1,2]} becomes "a=[1&2]&b=2&", and getSignParams drops the final "&" before
     * hashing "a=[1&2]&b=2".
     */
    public static void signParams(Object object, StringBuilder stringBuilder) {
        if (object instanceof Map) {
            // A map with non-String keys ends in ClassCastException.
            Map<String, Object> map = (Map<String, Object>) object;
            Set<String> keySet = map.keySet();
            ArrayList<String> keyLists = new ArrayList<String>(keySet);
            Collections.sort(keyLists);
            for (String key : keyLists) {
                stringBuilder.append(key).append("=");
                signParams(map.get(key), stringBuilder);
            }
        } else if (object instanceof List) {
            stringBuilder.append("[");
            for (Object item : (List) object) {
                signParams(item, stringBuilder);
            }
            // Drops the "&" after the last list item; an empty list gives "[]&".
            if (!((List) object).isEmpty())
                stringBuilder.setLength(stringBuilder.length() - 1);
            stringBuilder.append("]&");
        } else {
            // A null value appends "null"; other values use toString.
            stringBuilder.append(object).append("&");
        }
    }

    public static byte[] getSignParams(Object object){
        StringBuilder stringBuilder = new StringBuilder();
        signParams(object, stringBuilder);
        if (stringBuilder.length() > 0)
            stringBuilder.setLength(stringBuilder.length() - 1);
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        return Sha256Hash.hash(stringBuilder.toString().getBytes());
    }

}
