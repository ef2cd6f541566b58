package com.lansano.app.android.huijiahealth.ui.advisory

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.data.entity.AddImage
import com.lansano.app.android.huijiahealth.data.entity.Image
import com.lansano.app.android.loadImage
import com.lansano.app.android.loadLocal
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.wuhenzhizao.adapter.RecyclerViewAdapter
import com.wuhenzhizao.adapter.interfaces.ClickListener
import com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder
import kotlinx.android.synthetic.main.activity_advisory.*

/*
 * The picture grids of the consultation forms: an add tile (AddImage) and up to nine pictures (Image), each with a
 * delete button. Picked pictures come back to the form's onActivityResult with request code 188.
 */

/** The most pictures a consultation takes. */
const val MAX_IMAGES = 9

/** selected: the pictures already chosen, which the picker returns ahead of the new one. */
internal fun pickImages(activity: Activity, selected: List<LocalMedia> = emptyList()) =
        PictureSelector.create(activity).selectionMedia(selected).forResult(188)

/** Shows the picture on its own, full screen; a tap closes it. */
internal fun previewImage(activity: Activity, path: String) {
    val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    val image = ImageView(activity)
    showImage(image, path)
    image.setOnClickListener { dialog.dismiss() }
    dialog.setContentView(image)
    dialog.show()
}

/** An uploaded picture (http or https) loads from its URL, a picked one from its file. */
internal fun showImage(image: ImageView, path: String) = if (path.startsWith("http")) loadImage(image, path) else image.loadLocal(path)

/** Takes the picture at this position out of the grid; the add tile comes back below nine pictures. */
internal fun removeImage(adapter: RecyclerViewAdapter<Any>, position: Int) {
    if (position < 0 || position >= adapter.itemCount) return
    com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.removeItemAt(adapter, position)
    val items = com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.getItems(adapter)
    if (items.none { it is AddImage } && items.size < MAX_IMAGES) com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.addItem(adapter, AddImage())
}

/** The picture grid of AdvisoryActivity: fills each picture tile and answers the taps on the tiles. */
class ItemClickListener(private val activity: AdvisoryActivity) : ViewHolderBindListener<RecyclerViewHolder>, ClickListener<RecyclerViewHolder> {
    @Suppress("UNCHECKED_CAST")
    private val adapter get() = activity.advisoryRecycler.adapter as RecyclerViewAdapter<Any>

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int, payloads: MutableList<Any>?) {
        val image = adapter.c(position) as? Image ?: return
        showImage(holder.b_(R.id.itemImage), image.path)
        holder.b_<ImageView>(R.id.itemImageDelete).setOnClickListener {
            // selectList holds the grid's pictures in its order, so a deleted one does not come back at the next pick.
            if (holder.adapterPosition in activity.selectList.indices) activity.selectList.removeAt(holder.adapterPosition)
            removeImage(adapter, holder.adapterPosition)
        }
    }

    override fun onClick(holder: RecyclerViewHolder, position: Int) {
        when (val item = adapter.c(position)) {
            is AddImage -> pickImages(activity, activity.selectList)
            is Image -> previewImage(activity, item.path)
        }
    }
}

/** The add tile of the VIP form's grid. */
class AddImageClickListener(private val listener: AdvisoryVipActivity.ImageBindListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        pickImages(listener.activity)
    }
}

/** A picture of the VIP form's grid: shows it on its own. */
class ImageClickListener(private val image: Image, private val position: Int,
                         private val listener: AdvisoryVipActivity.ImageBindListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        previewImage(listener.activity, image.path)
    }
}

/** The delete button of a picture of the VIP form's grid. */
class DeleteImageClickListener(private val holder: RecyclerViewHolder,
                               private val listener: AdvisoryVipActivity.ImageBindListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        removeImage(listener.activity.adapter, holder.adapterPosition)
    }
}
