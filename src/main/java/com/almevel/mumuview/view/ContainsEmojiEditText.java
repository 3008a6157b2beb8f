/*
 * EditText that adds EmojiFilter after its existing filters in every constructor, so all inserted
 * or pasted text passes through it.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 不能输入表情符号的输入框：输入或粘贴的内容里的表情被去掉。
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Copies the existing filters, such as a length limit from XML, into a longer array so
        // they keep working.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new EmojiFilter();
        setFilters(filters);
    }

    /** 去掉补充平面字符（绝大多数表情）和变体选择符、零宽连接符等表情组成部分。 */
    static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Stays null until the first emoji. Input with no emoji therefore returns null, which
            // InputFilter treats as accepting the text unchanged.
            StringBuilder sb = null;
            for (int i = start; i < end; ) {
                int cp = Character.codePointAt(source, i);
                int len = Character.charCount(cp);
                if (isEmoji(cp)) {
                    if (sb == null) {
                        // The builder starts with the emoji-free prefix, and later non-emoji code
                        // points are appended. For example, "a😀b" becomes "ab".
                        sb = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (sb != null) {
                    sb.appendCodePoint(cp);
                }
                // Advancing by charCount steps over both halves of a surrogate pair.
                i += len;
            }
            // The returned text is plain, so spans on the source are lost whenever something is
            // removed.
            return sb == null ? null : sb.toString();
        }

        static boolean isEmoji(int cp) {
            // Matches any code point above U+FFFF, the 2600–27BF symbol blocks, variation
            // selectors, the zero-width joiner and the combining keycap.
            return Character.isSupplementaryCodePoint(cp)
                    || (cp >= 0x2600 && cp <= 0x27BF)
                    || (cp >= 0xFE00 && cp <= 0xFE0F)
                    || cp == 0x200D || cp == 0x20E3;
        }
    }
}
