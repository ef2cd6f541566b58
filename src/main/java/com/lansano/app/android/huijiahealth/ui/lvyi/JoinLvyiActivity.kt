/*
 * Collects a member's name, phone and ID number for the Lvyi plan, pid 3, and passes them to
 * PayActivity as a one-entry JSON list. AddMemberModel supplies the banner ad through headAd and
 * the Gson used for that list. headAd is observed before loadData(PID) is called.
 */
package com.lansano.app.android.huijiahealth.ui.lvyi

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.binding.ActivityJoinLvyiBinding
import com.lansano.app.android.huijiahealth.data.entity.Ad
import com.lansano.app.android.huijiahealth.data.entity.AddMember
import com.lansano.app.android.huijiahealth.ui.BaseActivity
import com.lansano.app.android.huijiahealth.ui.pay.PayActivity
import com.lansano.app.android.huijiahealth.util.AppUtils
import com.lansano.app.android.loadImage
import com.lansano.app.android.toast

/**
 * 开通绿医: the join banner (addMemberInfo), the member's name, ID number and phone; the join
 * button pays for the Lvyi plan in PayActivity, whose addMember call enrols the member.
 */
class JoinLvyiActivity : BaseActivity<ActivityJoinLvyiBinding>() {

    companion object {
        /** The Lvyi plan's pid on the server. */
        const val PID = "3"

        fun start(context: Context?) = context?.startActivity(Intent(context, JoinLvyiActivity::class.java))
    }

    private lateinit var viewModel: AddMemberModel

    override fun getLayoutId() = R.layout.activity_join_lvyi

    override fun onCreated(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(AddMemberModel::class.java)
        binding.collapsingToolbar.title = getString(R.string.join_lvyi)
        AppUtils.setupEditTexts(binding.joinLvyiEditIdNumber)
        // A null ad, or one whose show is not 1, hides the banner; only a shown ad loads its
        // picture.
        viewModel.headAd.observe(this, Observer<Ad> { ad ->
            binding.joinLvyiImageAd.visibility = if (ad != null && ad.show == 1) View.VISIBLE else View.GONE
            if (ad != null && ad.show == 1) loadImage(binding.joinLvyiImageAd, ad.picUrl)
        })
        viewModel.loadData(PID)
        binding.joinLvyiButton.setOnClickListener {
            // Checked in the order of the add-member dialog: name, phone, ID number.
            val empty = listOf(binding.joinLvyiEditName, binding.joinLvyiEditPhoneNumber, binding.joinLvyiEditIdNumber)
                    .firstOrNull { text(it).isEmpty() }
            // The toast shows the first empty field's hint; with the name filled and the phone
            // empty, it shows the phone field's hint.
            if (empty != null) {
                toast(empty.hint.toString())
            } else {
                // AddMember takes name, ID number and phone in that order, which is not the order
                // of the check above.
                val member = AddMember(text(binding.joinLvyiEditName), text(binding.joinLvyiEditIdNumber), text(binding.joinLvyiEditPhoneNumber))
                // IS_ADD is "1" here, and USER_LIST holds the Gson JSON of a list with this one
                // member.
                startActivity(Intent(this, PayActivity::class.java)
                        .putExtra(PayActivity.IS_ADD, "1")
                        .putExtra("pid", PID)
                        .putExtra(PayActivity.USER_LIST, viewModel.gson.toJson(listOf(member))))
            }
        }
    }

    /**
     * The text is trimmed, so a field of spaces counts as empty in the check above.
     */
    private fun text(editText: EditText) = editText.text.toString().trim()
}
