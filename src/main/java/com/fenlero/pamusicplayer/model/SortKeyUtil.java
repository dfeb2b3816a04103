/*
 * Makes a sort key by trimming and lower-casing a name, then dropping one leading article.
 */
package com.fenlero.pamusicplayer.model;

import java.util.Locale;

/**
 * Sort keys for names: lower case, without a leading article.
 */
public final class SortKeyUtil {

    private static final String[] ARTICLES = {"the ", "a ", "an "};

    private SortKeyUtil() {}

    public static String getSortKey(String name) {
        String key = name.trim().toLowerCase(Locale.ROOT);
        // The first matching article wins, and the rest is trimmed again, so "The  Beatles" gives
        // "beatles".
        for (String article : ARTICLES) {
            if (key.startsWith(article) && key.length() > article.length()) {
                return key.substring(article.length()).trim();
            }
        }
        return key;
    }
}
