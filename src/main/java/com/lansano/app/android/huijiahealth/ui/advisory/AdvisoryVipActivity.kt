package com.lansano.app.android.huijiahealth.ui.advisory

import android.widget.ImageView
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.data.entity.AddImage
import com.lansano.app.android.huijiahealth.data.entity.Image
import com.lansano.app.android.loadImage
import com.lansano.app.android.loadLocal
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder as c_2
import com.wuhenzhizao.adapter.c.f

class AdvisoryVipActivity {
    inner class ImageBindListener : f<Any> {
        override fun a(holder: Any, position: Int, payloads: MutableList<Any>?) {
            // A holder that is not a c_2 throws ClassCastException here.
            val vh = holder as c_2
            // The item at this position is matched by its class; an item that is neither AddImage
            // nor Image leaves the views without new listeners.
            val itemType = adapter.c(position)
            when (itemType) {
                is AddImage -> (vh.b_(R.id.itemImageAdd) as ImageView)
                    .setOnClickListener(AddImageClickListener(this))
                is Image -> {
                    val image = vh.b_(R.id.itemImage) as ImageView
                    val loadUrl: String = itemType.path
                    // Remote images and local files are loaded differently
                    if (loadUrl.startsWith("http")) {
                        // The "http" prefix also matches https URLs; any other path, including an
                        // empty one, is loaded locally.
                        loadImage(image, loadUrl)
                    } else image.loadLocal(loadUrl)
                    image.setOnClickListener(ImageClickListener(itemType, position, this))
                    (vh.b_(R.id.itemImageDelete) as ImageView)
                        .setOnClickListener(DeleteImageClickListener(vh, this))
                }
            }
        }
    }
}
