/*
 * Wraps Glide image loading for an ImageView: the load builder fills a GlideWrapper, then execute
 * turns its url, placeholder, error image and optional transform into one Glide request.
 */
package com.almevel.base.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

fun ImageView.get(url: String?): RequestBuilder<Drawable> {
    return Glide.with(context).load(url)
}

// Configures a GlideWrapper through init, then loads its url into its image view
fun load(init: GlideWrapper.() -> Unit) {
    val wrap = GlideWrapper()
    wrap.init()
    execute(wrap)
}

private fun execute(wrap: GlideWrapper) {
    // Nothing is loaded when no image view was set.
    wrap.image?.let {
        it.get(wrap.url)
            .placeholder(wrap.placeholder)
            .error(wrap.error)
            .apply {
                wrap.transform?.let { transform(it) }
            }
            .into(it)
    }
}
