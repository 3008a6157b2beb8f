package com.almevel.res.adapter;

import android.text.TextUtils;

import com.almevel.base.bean.UploadResInfo;

/** What the rows of local files show for a file's type and choice. */
final class TypeIcons {

    private TypeIcons() {
    }

    /** The file's type, else its extension (what Utils.getDrawableId takes). */
    static String of(UploadResInfo info) {
        if (!TextUtils.isEmpty(info.getFileType())) {
            return info.getFileType();
        }
        String suffix = info.getSuffix();
        return suffix == null ? "" : suffix.replace(".", "");
    }

    static int check(boolean checked) {
        return checked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background;
    }
}
