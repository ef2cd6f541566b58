/*
 * Runs the form for consulting a doctor: age, gender, a problem description of at least 20
 * characters and a grid of pictures, optionally prefilled from an existing consultation. onCreated
 * reads the doctor and consult ids, asks AdvisoryViewModel to load the details and registers
 * observers that fill the form, the hint texts, the price and the legal remark. Pictures come back
 * through onActivityResult. Local ones are uploaded through the view model, and their adapter
 * entries get the new path when each upload completes. Submitting waits until every picture path
 * starts with http, and onEvent then reacts to codes 4 and 3 by opening checkout or the
 * consultation list.
 */
package com.lansano.app.android.huijiahealth.ui.advisory

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lansano.app.android.hl as attrSimpleText
import com.lansano.app.android.entity.LoadStatus
import com.lansano.app.android.loadImage
import com.lansano.app.android.highlight
import com.lansano.app.android.hlColor as specialUnit
import com.lansano.app.android.toast
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.data.entity.AddImage
import com.lansano.app.android.huijiahealth.data.entity.Image
import com.lansano.app.android.huijiahealth.data.entity.Remark
import com.lansano.app.android.huijiahealth.data.entity.ReplaceImage
import com.lansano.app.android.huijiahealth.binding.AdvisoryBinding as ActivityAdvisoryBinding
import com.lansano.app.android.huijiahealth.ui.BaseActivity
import com.lansano.app.android.huijiahealth.ui.checkoutcounter.CheckoutCounterActivity
import com.lansano.app.android.huijiahealth.util.AppUtils
import com.lansano.app.android.widgets.GridSpacingItemDecoration
import com.wuhenzhizao.adapter.RecyclerViewAdapter
import com.wuhenzhizao.adapter.extension.AdapterExtensionsKt
import com.wuhenzhizao.adapter.interfaces.LayoutFactory
import com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt
import kotlinx.android.synthetic.main.activity_advisory.*

class AdvisoryActivity : BaseActivity<ActivityAdvisoryBinding>() {

    companion object {
        /**
         * Does nothing and returns null when context is null. Leaving out id gives 0, which
         * onCreated reads back as consultId 0; the caller must pass a doctorId because onCreated
         * assigns it to a non-null lateinit.
         */
        fun start(context: Context?, doctorId: String, id: Int = 0) = context?.let {
            val intent = Intent(it, AdvisoryActivity::class.java)
            intent.putExtra("doctor_id", doctorId)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    // Replaced in onEvent by the id carried with code 4, so checkout receives the committed
    // consultation rather than the launch value.
    private var consultId: Int = 0
    private lateinit var doctorId: String
    private lateinit var gender: String
    private lateinit var viewModel: AdvisoryViewModel
    private val addImage: AddImage = AddImage()
    // Holds the picked media: it is filled from a loaded draft's image URLs and replaced wholesale
    // by each new selection.
    internal val selectList: ArrayList<LocalMedia> = ArrayList()
    private lateinit var adapter: RecyclerViewAdapter<Any>
    // Set only by the show-info observer and read in onEvent for code 4; reading it before it is
    // set throws, as with any lateinit.
    private lateinit var money: String
    private lateinit var legalRemark: Remark

    // The same two codes that onEvent handles.
    override fun listEvents(): IntArray = intArrayOf(4, 3)

    override fun getLayoutId(): Int = R.layout.activity_advisory


    override fun onCreated(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(AdvisoryViewModel::class.java)
        consultId = intent.getIntExtra("id", 0)
        doctorId = intent.getStringExtra("doctor_id")
        val collapsingToolbar: CollapsingToolbarLayout = findViewById(R.id.collapsingToolbar)
        collapsingToolbar.title = "专家问诊"
        // Stays the male string until setGender is called from the gender dialog or a reopened draft.
        gender = getString(R.string.male)

        // Three-column grid with dp15 spacing; the column count matches the GridLayoutManager
        // below.
        advisoryRecycler.addItemDecoration(GridSpacingItemDecoration(3, resources.getDimensionPixelOffset(R.dimen.dp15)))
        advisoryRecycler.layoutManager = GridLayoutManager(this, 3)
        bindAdapter()
        // The list starts with just the add tile, before any picture or draft is loaded.
        AdapterExtensionsKt.addItem(adapter, addImage)

        advisoryTextGender.setOnClickListener {
            GenderDialogFragment.newInstance().show(supportFragmentManager, GenderDialogFragment.TAG)
        }

        viewModel.loadDetail(doctorId, consultId)
        // LOADING and COMPLETED only toggle the spinner. SUCCESS reveals the form and submit
        // button, which stay hidden otherwise, and FAILURE closes the screen.
        viewModel.getObservableLoadStatus().observe(this, Observer<LoadStatus> {
            when (it) {
                LoadStatus.LOADING -> {
                    advisoryProgress.visibility = View.VISIBLE
                }
                LoadStatus.COMPLETED -> {
                    advisoryProgress.visibility = View.GONE
                }
                LoadStatus.SUCCESS -> {
                    advisoryScroll.visibility = View.VISIBLE
                    advisoryButtonSubmit.visibility = View.VISIBLE
                }
                LoadStatus.FAILURE -> finish()
                else -> {}
            }
        })

        viewModel.getObservableShowInfo().observe(this, Observer {
            it?.let {
                money = it
            }
        })
        viewModel.getObservableSubmitText().observe(this, Observer {
            it?.let {
                advisoryButtonSubmit.text = it
            }
        })

        // Fills the form from an existing consultation. Only when the draft has images does the
        // grid get cleared, which removes the initial add tile, and rebuilt.
        viewModel.getObservableDetail().observe(this, Observer {
            it?.let {
                advisoryEditAge.setText(it.age)
                setGender(it.sex)
                advisoryEditDesc.setText(it.content)
                if (it.images.isNotEmpty()) {
                    AdapterExtensionsKt.clear(adapter)
                    for (image in it.images) {
                        AdapterExtensionsKt.addItem(adapter, Image(image))
                        selectList.add(LocalMedia().apply { path = image })
                    }
                    // The add tile comes back only while fewer than nine items are shown, so a
                    // draft with nine images has no way to add more.
                    if (adapter.itemCount < 9) {
                        AdapterExtensionsKt.addItem(adapter, addImage)
                    }
                }
            }
        })


        viewModel.getObservableConstantStepRemark().observe(this, Observer {
            it?.let {
                // A show value of 1 loads the step picture. Any other value hides both the picture
                // and its divider.
                if (it.show == 1) {
                    loadImage(advisoryImageStep, it.picUrl)
                } else {
                    advisoryImageStep.visibility = View.GONE
                    advisoryDividerOne.visibility = View.GONE
                }
            }
        })
        viewModel.getObservableConstantRemark().observe(this, Observer {
            it?.let {
                // The content is prefixed with an asterisk, and highlight is given that asterisk
                // and the deep orange colour.
                advisoryTextHint.text = highlight("*${it.content}", "*", AppUtils.getColor(this, R.color.deep_orange_400))
            }
        })
        viewModel.getObservableConstantPlaceholder().observe(this, Observer {
            it?.let {
                advisoryEditDesc.hint = it
            }
        })
        viewModel.getObservableConstantRemarkTips().observe(this, Observer {
            it?.let {
                advisoryEditTips.text = it
            }
        })
        viewModel.getObservableConstantLegalRemark().observe(this, Observer {
            it?.let {
                // Kept for the legal declaration dialog opened from the clickable span below;
                // clicking before this observer fires would read an unset lateinit.
                legalRemark = it
            }
        })

        viewModel.getObservableUploadComplete().observe(this, Observer<ReplaceImage> {
            it?.let {
                // it.index is used here as an adapter position. Only Image entries get the new
                // path, so a position landing on the add tile changes nothing.
                val any = adapter.c(it.index)
                if (any is Image) {
                    any.path = it.path
                }
            }
        })


        var legalSpecs = "同意《法律声明》"
        val declare: TextView = findViewById(R.id.advisoryTextDeclare)
        declare.text = legalSpecs.attrSimpleText("《法律声明》".specialUnit(AppUtils.getColor(this, R.color.deep_orange_400))
                .setClickableUnit(cn.iwgang.simplifyspan.unit.SpecialClickableUnit(declare, object : cn.iwgang.simplifyspan.other.OnClickableSpanListener {
                    override fun onClick(textView: TextView, text: String) {
                        LegalDeclareFragment.newInstance(legalRemark).show(supportFragmentManager, LegalDeclareFragment.TAG)
                    }
                })))


        advisoryButtonSubmit.setOnClickListener {
            val age = advisoryEditAge.text.toString().trim()
            val content = advisoryEditDesc.text.toString().trim()
            // Checks run in order: the age hint is shown for an empty age, then an empty
            // description is rejected, then one shorter than 20 characters, so 19 characters fail
            // and 20 pass.
            if (age.isEmpty()) {
                toast(advisoryEditAge.hint.toString())
            } else if (content.isEmpty()) {
                toast("请描述您的问题")
            } else if (content.length < 20) {
                toast("请输入不少于20字的问题描述")
            } else {
                // local images that are not uploaded yet
                var uploadCount = 0
                val images = ArrayList<String>()
                AdapterExtensionsKt.getItems(adapter).forEach {
                    if (it is Image ) {
                        val uri = it.path
                        if (!TextUtils.isEmpty(uri)) {
                            if (uri.startsWith("http")) {
                                images.add(uri)
                            } else {
                                uploadCount++
                            }
                        }
                    }
                }
                if (uploadCount > 0) {
                    toast("请等待图片上传完成")
                } else {
                    viewModel.commitAdvisory(consultId, doctorId, age, gender, content, images)
                }
            }
        }
    }


    // Builds the adapter and stores the attached result in the adapter field.
    private fun bindAdapter() {
        val kAdapter = RecyclerViewAdapter<Any>(this)
        kAdapter.setFactory(object : LayoutFactory {
            override fun getLayoutId(position: Int): Int {
                // This reads the lateinit adapter field, which is assigned only at the end of
                // bindAdapter, and maps AddImage and Image to their layouts and anything else to
                // 0.
                val any = adapter.c(position)
                return when (any) {
                    is AddImage -> R.layout.item_image_add
                    is Image -> R.layout.item_image_normal
                    else -> 0
                }
            }

        })
        kAdapter.setListener(ItemClickListener(this))
        adapter = AbsRecyclerViewAdapterKt.attach(kAdapter, advisoryRecycler) as RecyclerViewAdapter<Any>
    }


    // Updates both the value sent on submit and the visible label.
    fun setGender(gender: String) {
        this.gender = gender
        advisoryTextGender.text = gender
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // result of the picture selector
            if (requestCode == 188) {
                val images: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                if (!images.isEmpty()) {
                    val imageList: ArrayList<Image> = ArrayList()
                    for (media in images) {
                        // The compressed file is preferred whenever its path is non-empty.
                        // Otherwise media.path is used.
                        val path = if (media.compressPath.isNotEmpty()) media.compressPath else media.path
                        imageList.add(Image(path))
                        // Pictures already starting with http are not uploaded. Local ones pass
                        // their position within this batch, so the first picked picture gets 0,
                        // and that index later comes back through the upload observer.
                        if (!path.startsWith("http")) {
                            viewModel.uploadFile(path, imageList.size - 1)
                        }
                    }

                    // The new selection replaces the previous one rather than extending it.
                    if (!selectList.isEmpty()) {
                        selectList.clear()
                    }
                    selectList.addAll(images)

                    // Run after the upload calls have been started, so the grid is filled with the
                    // new pictures and the add tile is appended below nine items, as for a loaded
                    // draft.
                    AdapterExtensionsKt.putItems(adapter, imageList)
                    if (adapter.itemCount < 9) {
                        AdapterExtensionsKt.addItem(adapter, addImage)
                    }
                }
            }
        }
    }

    override fun onEvent(code: Int, vararg extras: Any?) {
        when (code) {
            4 -> {
                // A missing first extra falls back to 0; the value is then cast to Int.
                consultId = extras.getOrElse(0) { 0 } as Int
                CheckoutCounterActivity.start(this, consultId, money)
            }
            3 -> {
                // The list is opened and this screen finished, so back navigation does not return
                // to the submitted form.
                AdvisoryListActivity.companion.start(this)
                finish()
            }
        }
    }
}
