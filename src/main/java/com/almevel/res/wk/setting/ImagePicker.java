package com.almevel.res.wk.setting;

import android.content.Context;
import android.widget.ImageView;

import com.almevel.comm.dialog.ImageCropDialog;

/**
 * Takes one picture (camera or album), as {@link ImageCropDialog} does; onImageSelected gets it.
 */
public class ImagePicker extends ImageCropDialog {

    public ImagePicker(Context context, ImageView preview) {
        super(context, preview, true);
    }

    @Override
    protected boolean allowMultiple() {
        return false;
    }
}
