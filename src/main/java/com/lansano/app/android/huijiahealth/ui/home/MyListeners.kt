package com.lansano.app.android.huijiahealth.ui.home

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.lansano.app.android.ApiParamsKt.addParams as buildQuery
import com.lansano.app.android.BaseApplication
import com.lansano.app.android.event.EventManager
import com.lansano.app.android.huijiahealth.data.entity.Disease
import com.lansano.app.android.huijiahealth.data.entity.DiseaseMutualAidList
import com.lansano.app.android.huijiahealth.data.entity.ElderlyMutualAidList
import com.lansano.app.android.huijiahealth.data.entity.MillionsMutualAidList
import com.lansano.app.android.huijiahealth.data.entity.Subject
import com.lansano.app.android.huijiahealth.data.entity.User
import com.lansano.app.android.huijiahealth.ui.anticancer.AntiCancerCardActivity
import com.lansano.app.android.huijiahealth.ui.lvyi.JoinLvyiActivity
import com.lansano.app.android.huijiahealth.ui.mutualaid.MutualAidDetailsActivity
import com.lansano.app.android.huijiahealth.ui.recharge.RechargeUserActivity
import com.lansano.app.android.huijiahealth.ui.settings.SettingsActivity
import com.lansano.app.android.huijiahealth.ui.upgrade.UpgradeActivity
import com.lansano.app.android.huijiahealth.util.AppUtils
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity
import com.wuhenzhizao.adapter.RecyclerViewAdapter
import com.wuhenzhizao.adapter.interfaces.ClickListener
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder

/** The customer-service line, the same number About us shows. */
private const val HOTLINE = "4000000000"

/** Opens a mutual-aid row's details, with the row's id and Lvyi flag. */
private fun openDetails(context: Context, disease: Disease) {
    context.startActivity(Intent(context, MutualAidDetailsActivity::class.java)
            .putExtra("id", disease.id).putExtra("join_lvyi", disease.joinLvyi))
}

/** Opens the recharge screen for one member's plan. */
private fun openRecharge(context: Context?, disease: Disease) {
    RechargeUserActivity.start(context, disease.pid, disease.id)
}

/** A tap on a mutual-aid row opens its details; other rows do nothing. */
class ItemListener(private val context: Context, private val fragment: MyFragment) : ClickListener<RecyclerViewHolder> {
    override fun onClick(holder: RecyclerViewHolder, position: Int) {
        val adapter = fragment.binding.myRecycler.adapter as? RecyclerViewAdapter<*> ?: return
        when (val item = adapter.c(position)) {
            is DiseaseMutualAidList -> openDetails(context, item.diseaseMutualAid)
            is MillionsMutualAidList -> openDetails(context, item.millionsMutualAid)
            is ElderlyMutualAidList -> openDetails(context, item.elderlyMutualAid)
        }
    }
}

/** The user row's recharge button: the recharge screen over all of the member's plans. */
class RechargeListener(private val button: Button) : View.OnClickListener {
    override fun onClick(v: View?) {
        RechargeUserActivity.start(button.context)
    }
}

/** The user row's join button: back to the home tab, where the plans are offered. */
class JoinListener(private val button: Button) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventManager.notify(7, HomeActivity.homeIndex)
    }
}

/** Dials the customer-service line. */
class CustomerServiceListener(private val textView: TextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppUtils.callPhone(textView.context, HOTLINE)
    }
}

/** Opens the settings screen with the member's picture, name and phone. */
class SettingsListener(private val textView: TextView, private val user: User) : View.OnClickListener {
    override fun onClick(v: View?) {
        SettingsActivity.start(textView.context, user)
    }
}

/** The "join now" row of a member with no plan: the join page, signed with the member's token. */
class EmptyJoinListener(private val button: Button, private val fragment: MyFragment, private val subject: Subject) : View.OnClickListener {
    override fun onClick(v: View?) {
        val app = fragment.activity?.application as? BaseApplication ?: return
        WebViewActivity.start(button.context, subject.addUrl + buildQuery(app.getToken()))
    }
}

/** The anti-cancer icon of a row: the member's anti-cancer cards. */
class AntiCancerListener(private val imageButton: ImageButton, private val disease: Disease) : View.OnClickListener {
    override fun onClick(v: View?) {
        AntiCancerCardActivity.companion.start(imageButton.context)
    }
}

/** "未开通绿医 >": the Lvyi join screen, while the member has not joined. */
class LvyiListener(private val textView: TextView, private val disease: Disease, private val joinLvyi: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!joinLvyi) JoinLvyiActivity.start(textView.context)
    }
}

/** The underlined "去充值" under a low balance: the recharge screen for that member. */
class GoRechargeListener(private val textView: TextView, private val disease: Disease, private val visibility: Int, private val showTips: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (visibility == View.VISIBLE && showTips) openRecharge(textView.context, disease)
    }
}

/** A row's action button: recharge for plans 2 and 4, otherwise the upgrade of the member's plan. */
class ActionListener(private val button: Button, private val fragment: MyFragment, private val disease: Disease) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.activity ?: return
        if (disease.pid == "2" || disease.pid == "4") {
            openRecharge(context, disease)
        } else if (disease.level == 1 || disease.level == 2) {
            context.startActivity(Intent(context, UpgradeActivity::class.java).putExtra("pid", disease.pid))
        }
    }
}
