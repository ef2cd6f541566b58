/*
 * Builds a scrolling page from data loaded by MyViewModel, where a pull-to-refresh asks the view
 * model to load and each delivered My value is flattened by bindMy into one mixed list. The list
 * can hold ads, the user header, an empty-card prompt, or mutual-aid groups, each group a subject
 * row followed by its entries. A single adapter is created on the first result and cleared on
 * later ones. It picks a layout from each item's runtime type and routes binding through
 * onViewHolderBind to the per-type binders. refresh and update let callers reload the page or
 * patch the user row in place; update needs a result to have been bound first.
 */
package com.lansano.app.android.huijiahealth.ui.home

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Paint
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.flyco.roundview.RoundRelativeLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.lansano.app.android.highlight
import com.lansano.app.android.loadImage
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.binding.FragmentMyBinding
import com.lansano.app.android.huijiahealth.util.colorOf
import com.lansano.app.android.huijiahealth.data.entity.BodyAd
import com.lansano.app.android.huijiahealth.data.entity.Disease
import com.lansano.app.android.huijiahealth.data.entity.DiseaseMutualAidList
import com.lansano.app.android.huijiahealth.data.entity.DiseaseMutualAidSubject
import com.lansano.app.android.huijiahealth.data.entity.ElderlyMutualAidList
import com.lansano.app.android.huijiahealth.data.entity.ElderlyMutualAidSubject
import com.lansano.app.android.huijiahealth.data.entity.HeadAd
import com.lansano.app.android.huijiahealth.data.entity.MillionsMutualAidList
import com.lansano.app.android.huijiahealth.data.entity.MillionsMutualAidSubject
import com.lansano.app.android.huijiahealth.data.entity.My
import com.lansano.app.android.huijiahealth.data.entity.Subject
import com.lansano.app.android.huijiahealth.data.entity.User
import com.lansano.app.android.huijiahealth.ui.BaseFragment
import com.lansano.app.android.huijiahealth.ui.dialog.PopupOneDialog
import com.lansano.app.android.huijiahealth.ui.dialog.PopupTwoDialog
import com.lansano.app.android.huijiahealth.ui.mutualaid.MutualAidDetailsActivity
import com.wuhenzhizao.adapter.RecyclerViewAdapter
import com.wuhenzhizao.adapter.attach
import com.wuhenzhizao.adapter.extension.clear
import com.wuhenzhizao.adapter.extension.items
import com.wuhenzhizao.adapter.extension.putItems
import com.wuhenzhizao.adapter.interfaces.LayoutFactory
import com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder

class MyFragment : BaseFragment<FragmentMyBinding>() {

    private lateinit var viewModel: MyViewModel

    override fun getLayoutId() = R.layout.fragment_my

    /**
     * The view model must exist before autoRefresh can trigger the listener. The observer is
     * registered after autoRefresh, but LiveData still hands an active observer the latest value,
     * so an early result is not lost.
     */
    override fun initData() {
        viewModel = ViewModelProviders.of(this).get(MyViewModel::class.java)

        binding.myRecycler.layoutManager = LinearLayoutManager(context)

        binding.myRefresh.setOnRefreshListener(OnRefreshListener { viewModel.loadMy() })
        binding.myRefresh.autoRefresh()
        // Only pull-to-refresh is used; the page has no paging.
        binding.myRefresh.setEnableLoadMore(false)

        viewModel.my.observe(this, Observer { bindMy(it) })
    }

    /**
     * A null value returns before finishRefresh, so the refresh indicator is not stopped for it.
     * Example: headAd.show=1, bodyAd.show=0, card.isAdd=1 with a disease group of two entries
     * gives HeadAd, User, DiseaseMutualAidSubject, DiseaseMutualAidList, DiseaseMutualAidList.
     */
    private fun bindMy(my: My?) {
        if (my == null) return
        val data = my.data
        val list = arrayListOf<Any>()
        if (data.headAd.show == 1) list.add(data.headAd)
        list.add(data.user)
        if (data.bodyAd.show == 1) list.add(data.bodyAd)
        val card = data.card
        // When isAdd is 0 but addUrl is null, the else branch runs and adds whichever groups are
        // non-null.
        if (card.isAdd == 0 && card.addUrl != null) {
            list.add(Subject(card.addUrl))
        } else {
            card.diseaseMutualAid?.let {
                list.add(DiseaseMutualAidSubject(it.subject))
                it.list.forEach { l -> list.add(DiseaseMutualAidList(l)) }
            }
            card.millionsMutualAid?.let {
                list.add(MillionsMutualAidSubject(it.subject))
                it.list.forEach { l -> list.add(MillionsMutualAidList(l)) }
            }
            card.elderlyMutualAid?.let {
                list.add(ElderlyMutualAidSubject(it.subject))
                it.list.forEach { l -> list.add(ElderlyMutualAidList(l)) }
            }
        }
        // Clearing before putItems keeps a second refresh from appending its rows after the old
        // ones.
        if (::adapter.isInitialized) adapter.clear() else bindAdapter()
        adapter.putItems(list)
        binding.myRefresh.finishRefresh()
        // Any other showType shows no dialog. Every delivered result with type 1 or 2 shows a new
        // one.
        when (data.popupInfo.showType) {
            1 -> PopupOneDialog.newInstance(data.popupInfo)
                .show(fragmentManager, PopupOneDialog.TAG)
            2 -> PopupTwoDialog.newInstance(data.popupInfo)
                .show(fragmentManager, PopupTwoDialog.TAG)
        }
    }

    /**
     * Items are typed Any because the rows are heterogeneous and are told apart only by runtime
     * type.
     */
    private lateinit var adapter: RecyclerViewAdapter<Any>

    private fun bindAdapter() {
        val ctx = context ?: return
        adapter = RecyclerViewAdapter<Any>(ctx)
            .apply {
                setFactory(object : LayoutFactory {
                    // HeadAd and BodyAd share head_ad, and the body ad gets its top margin at bind
                    // time instead. The three subject types share item_subject, the three list
                    // types share item_my, and an unknown type maps to 0.
                    override fun getLayoutId(position: Int): Int = when (adapter.c(position)) {
                        is HeadAd -> R.layout.head_ad
                        is User -> R.layout.head_my
                        is BodyAd -> R.layout.head_ad
                        is Subject -> R.layout.head_my_empty

                        is DiseaseMutualAidSubject,
                        is MillionsMutualAidSubject,
                        is ElderlyMutualAidSubject -> R.layout.item_subject

                        is DiseaseMutualAidList,
                        is MillionsMutualAidList,
                        is ElderlyMutualAidList -> R.layout.item_my
                        else -> 0
                    }
                })
                setListener(object : ViewHolderBindListener<Any?> {
                    // Payloads are ignored, so a partial notify such as the one in update rebinds
                    // the whole row.
                    override fun onBindViewHolder(holder: Any?, position: Int, payloads: List<Any>?) {
                        onViewHolderBind(holder as RecyclerViewHolder, position)
                    }
                })
                setListener(ItemListener(ctx, this@MyFragment))
            }.attach(binding.myRecycler)
    }

    /**
     * Items matching no branch are left unbound.
     */
    private fun onViewHolderBind(holder: RecyclerViewHolder, position: Int) {
        val data = adapter.c(position)
        when (data) {
            is HeadAd -> {
                loadImage(
                    holder.b_<ImageView>(R.id.imageAd),
                    data.picUrl
                )
            }
            is User -> {
                loadImage(
                    holder.b_<ImageView>(R.id.imageIcon),
                    data.face
                )
                holder.b_<TextView>(R.id.textName).text = data.username
                val buttonRecharge: Button = holder.b_(R.id.buttonRecharge)
                // Each bind installs fresh listeners, which replace those left on a recycled view.
                buttonRecharge.setOnClickListener(RechargeListener(buttonRecharge))
                val buttonJoin: Button = holder.b_(R.id.buttonJoin)
                buttonJoin.setOnClickListener(JoinListener(buttonJoin))
                val textCustomerService: TextView = holder.b_(R.id.textCustomerService)
                textCustomerService.setOnClickListener(CustomerServiceListener(textCustomerService))
                val textSettings: TextView = holder.b_(R.id.textSettings)
                // The settings listener keeps the same User instance that update later mutates.
                textSettings.setOnClickListener(SettingsListener(textSettings, data))
            }
            is BodyAd -> {
                holder.b_<ImageView>(R.id.imageAd).apply {
                    // The layout params are replaced with a new set that adds a dp10 top margin.
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { setMargins(0, resources.getDimensionPixelSize(R.dimen.dp10), 0, 0) }
                    loadImage(this, data.picUrl)
                }
            }
            is Subject -> {
                val myEmptyJoinNow: Button = holder.b_(R.id.myEmptyJoinNow)
                // The listener gets the Subject wrapping card.addUrl from bindMy.
                myEmptyJoinNow.setOnClickListener(EmptyJoinListener(myEmptyJoinNow, this, data))
            }
            is DiseaseMutualAidSubject -> bindSubject(data.subject, holder)
            is DiseaseMutualAidList -> bindDiseaseMutualAids(data, holder)
            is MillionsMutualAidSubject -> bindSubject(data.subject, holder)
            is MillionsMutualAidList -> bindMillionsMutualAids(data, holder)
            is ElderlyMutualAidSubject -> bindSubject(data.subject, holder)
            is ElderlyMutualAidList -> bindElderlyMutualAids(data, holder)
        }
    }

    /**
     * Shared by all three subject row types; only the title text differs.
     */
    private fun bindSubject(subject: String, holder: RecyclerViewHolder) {
        holder.b_<TextView>(R.id.itemSubjectText).apply { text = subject }
    }

    /**
     * This and the next two wrappers unwrap their entry so that all three groups bind through
     * bindMutualAids.
     */
    private fun bindDiseaseMutualAids(item: DiseaseMutualAidList, holder: RecyclerViewHolder) {
        bindMutualAids(item.diseaseMutualAid, holder)
    }

    private fun bindMillionsMutualAids(item: MillionsMutualAidList, holder: RecyclerViewHolder) {
        bindMutualAids(item.millionsMutualAid, holder)
    }

    private fun bindElderlyMutualAids(item: ElderlyMutualAidList, holder: RecyclerViewHolder) {
        bindMutualAids(item.elderlyMutualAid, holder)
    }

    /**
     * Visibility is set explicitly in both directions for most views, so a recycled row does not
     * keep the previous entry's state. joinLvyi is compared as the string "1", while joinCancer
     * and showLvyi are compared as ints.
     */
    private fun bindMutualAids(disease: Disease, holder: RecyclerViewHolder) {
        val showTips = disease.tips.isNotEmpty()
        val tipsVisibility = if (showTips) View.VISIBLE else View.GONE
        val joinLvyi = disease.joinLvyi == "1"

        holder.b_<TextView>(R.id.textName).apply { text = disease.username }

        holder.b_<ImageButton>(R.id.imageAntiCancer).apply {
            // Example: joinCancer=1 and joinCancerStatus=0 shows the ic_anti_cancer icon, status 1
            // shows ic_anti_cancer_get, and any joinCancer other than 1 hides the button.
            visibility = if (disease.joinCancer == 1) {
                val icon = when (disease.joinCancerStatus == 1) {
                    true -> R.mipmap.ic_anti_cancer_get
                    else -> R.mipmap.ic_anti_cancer
                }
                setImageResource(icon)
                setOnClickListener(AntiCancerListener(this, disease))
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        holder.b_<RoundRelativeLayout>(R.id.relativeJoinLvyi).apply {
            visibility = if (disease.showLvyi == 1) {
                // The colour is set through the round layout's delegate: cyan_300 when joined,
                // gray otherwise.
                delegate.setBackgroundColor(
                    if (joinLvyi) colorOf(this@MyFragment, R.color.cyan_300)
                    else colorOf(this@MyFragment, R.color.gray)
                )
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        holder.b_<TextView>(R.id.textJoinLvyi).apply {
            if (disease.showLvyi == 1) {
                text = if (joinLvyi) "\u5df2\u5f00\u901a\u7eff\u533b" else "\u672a\u5f00\u901a\u7eff\u533b >"
                // The label always follows joinLvyi; only the not-joined state opens the join screen
                // (a recycled row drops the listener of its earlier entry).
                setOnClickListener(if (!joinLvyi) LvyiListener(this, disease, joinLvyi) else null)
            }
        }

        holder.b_<TextView>(R.id.textValidityPeriod).apply {
            // The period text, built from format_lvyi and lvyiDate, is shown only for joined
            // entries.
            if (joinLvyi) {
                text = getString(R.string.format_lvyi, disease.lvyiDate)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        holder.b_<TextView>(R.id.textWaitingPeriod).apply { text = disease.statusTxt }

        holder.b_<TextView>(R.id.textRechargeHint).apply {
            visibility = tipsVisibility
            // An empty tips string hides the hint and leaves its old text in place.
            if (showTips) text = disease.tips
        }

        holder.b_<TextView>(R.id.textGoRecharge).apply {
            // For pid "2" or "4" this link stays hidden, because buttonAction shows the recharge
            // label instead. Example: pid "3" with non-empty tips shows it.
            visibility = if (disease.pid == "2" || disease.pid == "4") View.GONE else tipsVisibility
            if (showTips) {
                paint.apply {
                    // Assigning flags replaces all paint flags, antialiasing included, so
                    // antialiasing is switched back on right after.
                    flags = Paint.UNDERLINE_TEXT_FLAG
                    isAntiAlias = true
                }
                setOnClickListener(GoRechargeListener(this, disease, tipsVisibility, showTips))
            }
        }

        holder.b_<TextView>(R.id.textBalance).apply {
            // The balance appears both inside the label and as the separate part handed to
            // highlight with orange_400.
            text = highlight(
                "\u4f59\u989d\uff1a${disease.balance}", disease.balance,
                colorOf(this@MyFragment, R.color.orange_400)
            )
        }

        val buttonAction: Button = holder.b_<Button>(R.id.buttonAction).apply {
            // Level 1 or 2 shows levelTips, and other levels use INVISIBLE, which keeps the
            // button's space. Example: level 3 leaves an empty slot, while pid "4" shows the
            // recharge label at any level.
            if (disease.pid == "2" || disease.pid == "4") {
                visibility = View.VISIBLE
                text = getString(R.string.recharge)
            } else {
                visibility = if (disease.level == 1 || disease.level == 2) View.VISIBLE else View.INVISIBLE
                text = disease.levelTips
            }
        }
        // The listener is attached even when the button is invisible.
        buttonAction.setOnClickListener(ActionListener(buttonAction, this@MyFragment, disease))

        holder.b_<TextView>(R.id.textMutualAidDetails).apply {
            setOnClickListener {
                // With no attached activity the click does nothing. Otherwise the details screen
                // gets the "id" and "join_lvyi" extras.
                activity?.let { context ->
                    val intent = Intent(context, MutualAidDetailsActivity::class.java)
                    arrayOf(
                        "id" to disease.id,
                        "join_lvyi" to disease.joinLvyi
                    ).forEach { intent.putExtra(it.first, it.second) }
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Runs the same refresh listener path, and so the same loadMy call, as a manual pull.
     */
    fun refresh() {
        binding.myRefresh.autoRefresh()
    }

    /**
     * Only the first User item is changed, after which the method returns; with no User item
     * nothing happens. The adapter must already exist, so this needs a result to have been bound
     * first.
     */
    fun update(message: String, isFace: Boolean = false) {
        adapter.items().forEach {
            if (it is User) {
                if (isFace) it.face = message else it.username = message
                // The index is looked up again from the adapter's items to target that single row
                // for the change notice.
                adapter.notifyItemChanged(adapter.items().indexOf(it), 0)
                return
            }
        }
    }

}
