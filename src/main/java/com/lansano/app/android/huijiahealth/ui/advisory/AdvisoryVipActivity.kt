/*
 * Collects age, gender, a problem description and pictures for a VIP question and hands them to
 * AdvisoryViewModel. onCreated sets up the picture grid, the dialogs and the LiveData observers,
 * then calls loadVipInfo, whose load status either shows the form or closes the screen. Pictures
 * picked in onActivityResult are uploaded at once, and each upload result is written back into the
 * grid through the index given to uploadFile. submit commits only once every picture path starts
 * with "http", and the committed signal opens the consultation list and finishes this screen.
 */
package com.lansano.app.android.huijiahealth.ui.advisory

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.ImageView
import com.lansano.app.android.entity.LoadStatus
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.binding.AdvisoryVipBinding
import com.lansano.app.android.huijiahealth.data.entity.AddImage
import com.lansano.app.android.huijiahealth.data.entity.Image
import com.lansano.app.android.huijiahealth.data.entity.Remark
import com.lansano.app.android.huijiahealth.ui.BaseActivity
import com.lansano.app.android.toast
import com.lansano.app.android.widgets.GridSpacingItemDecoration
import com.luck.picture.lib.PictureSelector
import com.wuhenzhizao.adapter.RecyclerViewAdapter
import com.wuhenzhizao.adapter.extension.AdapterExtensionsKt
import com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt
import kotlinx.android.synthetic.main.activity_advisory_vip.*
import com.lansano.app.android.loadImage
import com.lansano.app.android.loadLocal
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder
import com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener

/**
 * VIP快速提问: a consultation without a chosen doctor (advisoryVipInfo, createAdvisoryVip), with the same form and
 * checks as AdvisoryActivity; once submitted, the consultation list shows it waiting for a doctor.
 */
class AdvisoryVipActivity : BaseActivity<AdvisoryVipBinding>() {

    companion object {
        /**
         * Does nothing when the context is null.
         */
        fun start(context: Context?) = context?.let { it.startActivity(Intent(it, AdvisoryVipActivity::class.java)) }
    }

    /**
     * Holds Image items plus, while there is room, one trailing AddImage tile.
     */
    lateinit var adapter: RecyclerViewAdapter<Any>
    private lateinit var viewModel: AdvisoryViewModel
    /**
     * Starts as the male string until the dialog picks another; the displayed string itself is
     * sent to commitVip.
     */
    private lateinit var gender: String
    /**
     * Null until the view model delivers it, so taps on the declaration do nothing before then.
     */
    private var legalRemark: Remark? = null

    override fun getLayoutId(): Int = R.layout.activity_advisory_vip

    override fun onCreated(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(AdvisoryViewModel::class.java)
        collapsingToolbar.title = getString(R.string.advisory_vip)
        gender = getString(R.string.male)
        // The 3 here must match the span count of the GridLayoutManager below, or the spacing will
        // not line up with the columns.
        advisoryVipRecycler.addItemDecoration(GridSpacingItemDecoration(3, resources.getDimensionPixelOffset(R.dimen.dp15)))
        advisoryVipRecycler.layoutManager = GridLayoutManager(this, 3)
        adapter = RecyclerViewAdapter<Any>(this)
        adapter.setFactory(object : com.wuhenzhizao.adapter.interfaces.LayoutFactory {
            // AddImage positions get the add-tile layout; every other item gets the normal picture
            // layout.
            override fun getLayoutId(position: Int): Int =
                if (adapter.c(position) is AddImage) R.layout.item_image_add else R.layout.item_image_normal
        })
        adapter.setListener(ImageBindListener())
        AbsRecyclerViewAdapterKt.attach(adapter, advisoryVipRecycler)
        // The grid starts with only the add tile.
        AdapterExtensionsKt.addItem(adapter, AddImage())

        advisoryVipTextGender.setOnClickListener {
            val genders = arrayOf(getString(R.string.male), getString(R.string.female))
            // which indexes genders, so which = 1 picks the female string.
            AlertDialog.Builder(this).setItems(genders) { _, which ->
                gender = genders[which]
                advisoryVipTextGender.text = gender
            }.show()
        }
        advisoryVipTextDeclare.setOnClickListener {
            legalRemark?.let { LegalDeclareFragment.newInstance(it).show(supportFragmentManager, LegalDeclareFragment.TAG) }
        }
        advisoryVipButtonSubmit.setOnClickListener { submit() }

        // The spinner follows LOADING and COMPLETED, SUCCESS reveals the form and the submit
        // button, FAILURE closes the screen, and other statuses are ignored.
        viewModel.getObservableLoadStatus().observe(this, Observer {
            when (it) {
                LoadStatus.LOADING -> advisoryVipProgress.visibility = View.VISIBLE
                LoadStatus.COMPLETED -> advisoryVipProgress.visibility = View.GONE
                LoadStatus.SUCCESS -> {
                    advisoryVipScroll.visibility = View.VISIBLE
                    advisoryVipButtonSubmit.visibility = View.VISIBLE
                }
                LoadStatus.FAILURE -> finish()
                else -> {}
            }
        })
        viewModel.getObservableSubmitText().observe(this, Observer { advisoryVipButtonSubmit.text = it })
        viewModel.getObservableConstantStepRemark().observe(this, Observer {
            // The step picture is shown only when show is 1; a null remark or any other value
            // hides it.
            if (it?.show == 1) loadImage(advisoryVipImageStep, it.picUrl) else advisoryVipImageStep.visibility = View.GONE
        })
        viewModel.getObservableConstantRemark().observe(this, Observer { advisoryVipTextHint.text = it?.content })
        viewModel.getObservableConstantPlaceholder().observe(this, Observer { advisoryVipEditDesc.hint = it })
        viewModel.getObservableConstantRemarkTips().observe(this, Observer { advisoryVipTextTips.text = it })
        viewModel.getObservableConstantLegalRemark().observe(this, Observer { legalRemark = it })
        viewModel.getObservableUploadComplete().observe(this, Observer {
            // The index is the grid position that was passed to uploadFile; if that position does
            // not hold an Image, nothing changes.
            it?.let { (adapter.c(it.index) as? Image)?.path = it.path }
        })
        // The emitted value is not read, so any emission opens the list and closes this screen.
        viewModel.getVipCommitted().observe(this, Observer {
            AdvisoryListActivity.companion.start(this)
            finish()
        })
        viewModel.loadVipInfo()
    }

    /** The checks of AdvisoryActivity, in its order; every picture must be uploaded first. */
    private fun submit() {
        val age = advisoryVipEditAge.text.toString().trim()
        val content = advisoryVipEditDesc.text.toString().trim()
        // filterIsInstance drops the AddImage tile, so only picture paths are checked and sent.
        val images = AdapterExtensionsKt.getItems(adapter).filterIsInstance<Image>().map { it.path }
        when {
            age.isEmpty() -> toast(advisoryVipEditAge.hint.toString())
            content.isEmpty() -> toast("请描述您的问题")
            content.length < 20 -> toast("请输入不少于20字的问题描述")
            // Picked pictures keep local paths until their upload result arrives, so any pending
            // upload blocks the commit.
            images.any { !it.startsWith("http") } -> toast("请等待图片上传完成")
            else -> viewModel.commitVip(age, gender, content, ArrayList(images))
        }
    }

    /** Picked pictures join the grid (nine at most) and upload at once. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and a pick with no data leave the grid unchanged.
        if (requestCode != 188 || data == null) return
        val items = AdapterExtensionsKt.getItems(adapter)
        // Removing the add tile first makes items.size count pictures only, so with 4 pictures at
        // most MAX_IMAGES - 4 new ones are taken.
        items.removeAll { it is AddImage }
        for (media in PictureSelector.obtainMultipleResult(data).take(MAX_IMAGES - items.size)) {
            items.add(Image(media.path))
            // items.size - 1 is the position of the Image just added, and the upload observer uses
            // it to find that Image later.
            viewModel.uploadFile(media.path, items.size - 1)
        }
        // The add tile comes back only while the grid is below MAX_IMAGES.
        if (items.size < MAX_IMAGES) items.add(AddImage())
        adapter.notifyDataSetChanged()
    }

    inner class ImageBindListener : ViewHolderBindListener<Any> {
        val activity: AdvisoryVipActivity get() = this@AdvisoryVipActivity

        override fun onBindViewHolder(holder: Any, position: Int, payloads: MutableList<Any>?) {
            // A holder that is not a RecyclerViewHolder throws ClassCastException here.
            val vh = holder as RecyclerViewHolder
            val itemType = adapter.c(position)
            // AddImage and Image each get their own views and listeners; other item types are left
            // unbound.
            when (itemType) {
                is AddImage -> (vh.b_(R.id.itemImageAdd) as ImageView)
                    .setOnClickListener(AddImageClickListener(this))
                is Image -> {
                    val image = vh.b_(R.id.itemImage) as ImageView
                    val loadUrl: String = itemType.path
                    // Remote images and local files are loaded differently
                    if (loadUrl.startsWith("http")) {
                        loadImage(image, loadUrl)
                    } else image.loadLocal(loadUrl)
                    // The listener is given the tapped item and its position.
                    image.setOnClickListener(ImageClickListener(itemType, position, this))
                    (vh.b_(R.id.itemImageDelete) as ImageView)
                        .setOnClickListener(DeleteImageClickListener(vh, this))
                }
            }
        }
    }
}
