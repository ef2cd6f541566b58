/*
 * Shows the users that can be recharged and lets the person pick some before opening
 * RechargeActivity. onCreated reads the pid, my_pids and recharge_type extras and loads data
 * through RechargeUserViewModel on each refresh. Every rechargeData emission rebuilds the list as
 * an Empty header row, the users, then a Remark footer. selectList and isSelectAll are shared
 * state: loading seeds them from each user's selected flag, row clicks and the select-all controls
 * change them, and binding reads them to set the checkboxes. The button joins the chosen users'
 * myPid values and passes them on with pid.
 */
package com.lansano.app.android.huijiahealth.ui.recharge

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.lansano.app.android.entity.LoadStatus
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.data.entity.Empty
import com.lansano.app.android.huijiahealth.data.entity.RechargeUser
import com.lansano.app.android.huijiahealth.data.entity.Remark
import com.lansano.app.android.huijiahealth.binding.RechargeUserBinding as ActivityRechargeUserBinding
import com.lansano.app.android.huijiahealth.ui.BaseActivity
import com.lansano.app.android.huijiahealth.util.toColorSpannable
import com.lansano.app.android.setStyle
import com.lansano.app.android.toast
import com.wuhenzhizao.adapter.RecyclerViewAdapter
import com.wuhenzhizao.adapter.attach
import com.wuhenzhizao.adapter.extension.clear
import com.wuhenzhizao.adapter.extension.items
import com.wuhenzhizao.adapter.extension.putItems
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_recharge_user.*

class RechargeUserActivity : BaseActivity<ActivityRechargeUserBinding>() {

    // Passed unchanged to the view model on every refresh and to RechargeActivity on confirm.
    private lateinit var pid: String
    private lateinit var myPids: String
    // True when every listed user is in selectList; binding copies it into the header checkbox.
    private var isSelectAll: Boolean = false
    private lateinit var viewModel: RechargeUserViewModel
    private lateinit var adapter: RecyclerViewAdapter<Any>
    // The chosen users; contains and remove match entries by RechargeUser's equals.
    private val selectList = arrayListOf<RechargeUser>()

    override fun getLayoutId(): Int = R.layout.activity_recharge_user

    override fun onCreated(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(RechargeUserViewModel::class.java)
        // start() always puts these three extras; a missing one would give null, which fails the
        // assignment to a non-null String.
        pid = intent.getStringExtra("pid")
        myPids = intent.getStringExtra("my_pids")
        val rechargeType = intent.getStringExtra("recharge_type")
        rechargeUserRecycler.layoutManager = LinearLayoutManager(this)
        // Bottom padding of 100dp with clipToPadding off lets the last rows scroll up past that
        // strip while items still draw into it.
        rechargeUserRecycler.setPadding(0, resources.getDimensionPixelSize(R.dimen.dp10), 0, resources.getDimensionPixelSize(R.dimen.dp100))
        rechargeUserRecycler.clipToPadding = false
        rechargeUserRefresh.autoRefresh()
        binding.refreshLayout.setEnableLoadMore(false)
        // Every pull reloads with the same type, pid and myPids read from the intent.
        rechargeUserRefresh.setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener { viewModel.recharge(rechargeType, pid, myPids) })
        viewModel.loadStatus.observe(this, Observer {
            when (it) {
                // Only COMPLETED stops the refresh indicator; other statuses leave it as it is.
                LoadStatus.COMPLETED -> rechargeUserRefresh.finishRefresh()
                else -> {}
            }
        })
        viewModel.rechargeData.observe(this, Observer {
            // A null emission is ignored and leaves the list and selection untouched.
            val data = it ?: return@Observer
            val list = arrayListOf<Any>()
            // The Empty placeholder takes position 0 and is bound as the select-all row.
            list.add(Empty())
            if (selectList.isNotEmpty()) {
                // The selection is rebuilt from the server's selected flags, so picks made before
                // a refresh are dropped.
                selectList.clear()
            }
            data.userList.forEach { user ->
                list.add(user)
                if (user.selected == 1) {
                    selectList.add(user)
                }
            }
            // With an empty user list both sizes are zero, so this also sets select-all; a load with
            // a user left out clears it.
            isSelectAll = selectList.size == data.userList.size
            // The remark is always last, so users sit between position 1 and size minus 2.
            list.add(data.rechargeRemark)
            // The first emission creates and attaches the adapter; later ones empty it and refill
            // it.
            if (::adapter.isInitialized) {
                adapter.clear()
            } else {
                bindAdapter()
            }
            adapter.putItems(list)
        })
        rechargeUserButton.setOnClickListener {
            if (selectList.isNotEmpty()) {
                // This local shadows the myPids field; for users with myPid a and b it builds
                // "a,b", since a comma goes only before entries after the first.
                val myPids = StringBuffer()
                selectList.forEach { user ->
                    if (myPids.isNotEmpty()) {
                        myPids.append(",")
                    }
                    myPids.append(user.myPid)
                }
                // The order follows selectList, which is the order users were picked, not the list
                // order.
                RechargeActivity.companion.start(this, pid, myPids.toString())
            } else {
                // With nothing chosen, a toast is shown and no screen opens.
                toast("请选择充值用户")
            }
        }
    }

    private fun bindAdapter() {
        val recyclerAdapter = RecyclerViewAdapter<Any>(this)
        recyclerAdapter.setFactory(object : com.wuhenzhizao.adapter.interfaces.LayoutFactory {
            // Picks the row layout by item type: header, user row or remark.
            override fun getLayoutId(position: Int): Int = when (adapter.c(position)) {
                is Empty -> R.layout.item_recharge_selectall
                is RechargeUser -> R.layout.item_recharge_user
                is Remark -> R.layout.item_recharge_user_desc
                else -> 0
            }
        })
        // Binding goes through onViewHolderBind, and the payload is not used.
        recyclerAdapter.setListener(object : com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener<RecyclerViewHolder> {
            override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int, payloads: List<Any>?) {
                onViewHolderBind(holder, position)
            }
        })
        // Tapping a user row toggles that user and keeps isSelectAll in step with the count.
        recyclerAdapter.setListener(object : com.wuhenzhizao.adapter.interfaces.ClickListener<RecyclerViewHolder> {
            override fun onClick(holder: RecyclerViewHolder, position: Int) {
                val recharge = adapter.c(position)
                if (recharge is RechargeUser) {
                    // excludes the select-all header and the remark footer
                    val singleSize = adapter.items().size - 2
                    // Example: with 3 users all chosen, tapping one removes it, 2 is below 3, so
                    // the flag clears and header row 0 is redrawn.
                    if (selectList.contains(recharge)) {
                        removeSelect(recharge)
                        if (isSelectAll && selectList.size < singleSize) {
                            isSelectAll = false
                            adapter.notifyItemChanged(0, 0)
                        }
                    } else {
                        addSelect(recharge)
                        // Picking the last unchosen user makes the count equal the user count, so
                        // the header becomes checked.
                        if (!isSelectAll && selectList.size == singleSize) {
                            isSelectAll = true
                            adapter.notifyItemChanged(0, 0)
                        }
                    }
                    // Redraws the tapped row so its checkboxes reflect the new selection.
                    adapter.notifyItemChanged(position, 0)
                }
            }
        })
        adapter = recyclerAdapter.attach(rechargeUserRecycler)
    }

    private fun onViewHolderBind(holder: RecyclerViewHolder, position: Int) {
        val item = adapter.c(position)
        when (item) {
            is Empty -> {
                // Tapping the label toggles the checkbox by hand and then applies the same
                // select-all logic.
                holder.b_<TextView>(R.id.rechargeTextSelectAll).setOnClickListener {
                    val checkBox = holder.b_<CheckBox>(R.id.rechargeCheckSelectAll)
                    checkBox.isChecked = !checkBox.isChecked
                    isSelectAll = checkBox.isChecked
                    selectAll(isSelectAll)
                }
                // When the CheckBox itself is clicked it has already toggled, so its new isChecked
                // is read.
                holder.b_<CheckBox>(R.id.rechargeCheckSelectAll).run {
                    this.isChecked = isSelectAll
                    this.setOnClickListener {
                        isSelectAll = this.isChecked
                        selectAll(this.isChecked)
                    }
                }
            }
            is Remark -> {
                holder.b_<TextView>(R.id.rechargeUserTextTitle).text = item.title
                holder.b_<TextView>(R.id.rechargeUserTextDesc).text = item.content
            }
            is RechargeUser -> {
                // Checked state comes from selectList, not the user's selected field, so local
                // changes show after a redraw.
                val check = selectList.contains(item)
                holder.b_<TextView>(R.id.rechargeUserTextName).text = toColorSpannable(getString(R.string.name_format, item.username), item.username)
                holder.b_<TextView>(R.id.rechargeUserTextMutualAidType).text = toColorSpannable(getString(R.string.mutual_aid_type_format, item.title), item.title)
                holder.b_<CheckBox>(R.id.rechargeUserCheckBoxBalance).run {
                    // The balance is styled at size 30 on the first line, with a caption on the
                    // second.
                    this.text = "${item.balance}\n余额(元)".setStyle(item.balance, size = 30)
                    this.isChecked = check
                }
                holder.b_<ImageView>(R.id.rechargeUserImageStatus).run {
                    // An empty statusText hides the icon; one fixed status string shows
                    // ic_invalid, and any other non-empty text shows ic_short.
                    if (item.statusText.isNotEmpty()) {
                        this.setImageResource(if (item.statusText == "无效") R.mipmap.ic_invalid else R.mipmap.ic_short)
                        this.visibility = View.VISIBLE
                    } else {
                        this.visibility = View.GONE
                    }
                }
                holder.b_<CheckBox>(R.id.rechargeUserCheckBox).isChecked = check
            }
        }
    }

    private fun addSelect(user: RechargeUser) {
        selectList.add(user)
    }

    private fun removeSelect(user: RechargeUser) {
        selectList.remove(user)
    }

    private fun getSelectListSize(): Int {
        return selectList.size
    }

    private fun clearSelectList() {
        selectList.clear()
    }

    private fun selectAll(isChecked: Boolean) {
        if (isChecked) {
            // Clears the selection when subscribed, adds every RechargeUser in the adapter on the
            // main thread, and on completion redraws all rows, header included.
            Observable.fromIterable(adapter.items())
                    .filter { item -> item is RechargeUser }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        if (getSelectListSize() > 0) {
                            clearSelectList()
                        }
                    }
                    .subscribe({ item ->
                        addSelect(item as RechargeUser)
                    }, { })
                    {
                        adapter.notifyDataSetChanged()
                    }
        } else {
            // Unchecking empties the selection at once and redraws every row.
            clearSelectList()
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * With a null context nothing starts and null is returned; the defaults give an empty pid
         * and myPids and the "recharge" type.
         */
        fun start(context: Context?, pid: String = "", myPids: String = "", rechargeType: String = "recharge", isPush: Boolean = false) =
                context?.let {
                    val intent = Intent(it, RechargeUserActivity::class.java)
                    intent.putExtra("pid", pid)
                    intent.putExtra("my_pids", myPids)
                    intent.putExtra("recharge_type", rechargeType)
                    if (isPush) {
                        // FLAG_ACTIVITY_NEW_TASK lets the screen start from a context that is not
                        // an Activity, such as push handling.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    it.startActivity(intent)
                }

        /** The list's adapter, for RechargeUserAdapterProperty. */
        @JvmStatic
        fun getAdapter(activity: RechargeUserActivity): RecyclerViewAdapter<Any> = activity.adapter

        /**
         * Replaces the adapter that the click, bind and select-all code all read.
         */
        @JvmStatic
        fun setAdapter(activity: RechargeUserActivity, adapter: RecyclerViewAdapter<Any>) {
            activity.adapter = adapter
        }
    }
}
