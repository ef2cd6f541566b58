@file:JvmName("ImageLoader")

package com.lansano.app.android

import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

/** Loads the image at url into imageView. */
fun loadImage(imageView: ImageView, url: String?) {
    Glide.with(imageView).load(url).into(imageView)
}

/** Loads the image file at path on the device into this view. */
fun ImageView.loadLocal(path: String) {
    Glide.with(this).load(File(path)).into(this)
}
