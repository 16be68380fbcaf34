package com.ralvovel.common.utils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Random picks for the mnemonic check and random names.
 */
public class RandomUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * count distinct positions in [0, size); fewer when size is smaller than count.
     */
    public static Set<Integer> randomPosition(int count, int size) {
        Set<Integer> positions = new LinkedHashSet<>();
        while (positions.size() < Math.min(count, size)) {
            positions.add(RANDOM.nextInt(size));
        }
        return positions;
    }

    public static ArrayList<String> randomData(Set<Integer> positions, List<String> data) {
        ArrayList<String> result = new ArrayList<>();
        for (Integer position : positions) {
            result.add(data.get(position));
        }
        return result;
    }

    /**
     * The words of data that are not in exclude.
     */
    public static List<String> eliminateData(List<String> data, List<String> exclude) {
        List<String> result = new ArrayList<>();
        for (String word : data) {
            if (!exclude.contains(word)) {
                result.add(word);
            }
        }
        return result;
    }

    public static String getRandomString(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
