package com.almevel.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Tags of question HTML that Html does not know: an &lt;input&gt; (a blank in a fill-in question)
 * is shown as a gap line. Other unknown tags keep only their text, as Html does.
 */
public class HtmlTagHandler implements Html.TagHandler {

    private static final String BLANK = "______";

    public HtmlTagHandler(Context context) {
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening && "input".equalsIgnoreCase(tag)) {
            output.append(BLANK);
        }
    }
}
