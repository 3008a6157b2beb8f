package com.almevel.base.util

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.Transformation

/**
 * What one load { } call shows: the url, loaded into image, with the placeholder while it loads,
 * the error drawable when it fails, and an optional transformation.
 */
class GlideWrapper {
    var url: String? = null
    var image: ImageView? = null
    var placeholder: Int = 0
    var error: Int = 0
    var transform: Transformation<Bitmap>? = null
}
