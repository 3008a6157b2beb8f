// Stand-in for the yhxu contact widgets (com.yhxu.contact), which are not served here.
package com.yhxu.contact;

import android.icu.text.Transliterator;

import java.util.Locale;

/** Turns Chinese names into plain pinyin (no tones, no spaces, lower case) for searching. */
public class PinyinHelper {
    private static PinyinHelper instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) instance = new PinyinHelper();
        return instance;
    }

    /** "张三" gives "zhangsan"; other characters are kept, lower-cased. */
    public String toPinyin(String text) {
        if (text == null) return "";
        return transliterator.transliterate(text).replace(" ", "").toLowerCase(Locale.ROOT);
    }
}
