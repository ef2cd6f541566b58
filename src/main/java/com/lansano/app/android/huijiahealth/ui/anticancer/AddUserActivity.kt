/*
 * Lets the user pick which members to enroll and passes the picked ones to payment. The view
 * model's userList fills a list of members followed by one trailing Add entry, and every member it
 * delivers is also put into selectList, so all start selected. Tapping a row toggles it in
 * selectList, while the Add entry and each row's edit button open AddUserDialogFragment. save
 * inserts or replaces a row and selects it. The adapter is built on the first list, so the row
 * handlers and save depend on it existing.
 */
package com.lansano.app.android.huijiahealth.ui.anticancer

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.data.entity.Add
import com.lansano.app.android.huijiahealth.data.entity.AddMember
import com.lansano.app.android.huijiahealth.binding.AddUserBinding as ActivityAddUserBinding
import com.lansano.app.android.huijiahealth.ui.BaseActivity
import com.lansano.app.android.huijiahealth.ui.pay.PayActivity
import com.lansano.app.android.toast
import com.wuhenzhizao.adapter.RecyclerViewAdapter
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder
import kotlinx.android.synthetic.main.activity_add_user.*

/**
 * 加入用户
 */
class AddUserActivity : BaseActivity<ActivityAddUserBinding>() {

    companion object {
        /**
         * 跳到[AddUserActivity]
         */
        fun start(context: Context?) = context?.startActivity(Intent(context, AddUserActivity::class.java))

        @JvmStatic
        fun setAdapter(activity: AddUserActivity, adapter: RecyclerViewAdapter<Any>) {
            activity.adapter = adapter
        }

        /** The adapter, or null before the first list arrives. */
        @JvmStatic
        fun peekAdapter(activity: AddUserActivity): RecyclerViewAdapter<Any>? =
                if (activity::adapter.isInitialized) activity.adapter else null
    }

    private lateinit var viewModel: AddUserModel
    private lateinit var adapter: RecyclerViewAdapter<Any>
    // Members that will be sent to payment. Membership is tested by equals, and each row's
    // checkbox mirrors it.
    private val selectList = ArrayList<AddMember>()

    override fun onCreated(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(AddUserModel::class.java)

        collapsingToolbar.title = getString(R.string.add_user)
        addUserButton.text = getString(R.string.next_step)
        //RecyclerView
        addUserRecycler.layoutManager = LinearLayoutManager(this)
        val dp6 = resources.getDimensionPixelSize(R.dimen.dp6)
        // A dp100 bottom padding with clipToPadding off lets the last rows scroll up through the
        // padding instead of being cut at its edge.
        addUserRecycler.setPadding(dp6, resources.getDimensionPixelSize(R.dimen.dp10), dp6, resources.getDimensionPixelSize(R.dimen.dp100))
        addUserRecycler.clipToPadding = false
        //刷新
        addUserRefresh.setEnableRefresh(false)
        addUserRefresh.setEnableLoadMore(false)
        // The same "6" is later sent to PayActivity as pid.
        viewModel.loadData("6")
        //观察数据变化
        viewModel.userList.observe(this, Observer<ArrayList<AddMember>> { list ->
            val newList = ArrayList<Any>()
            // A null or empty list still yields a list holding only the Add entry.
            if (list != null && list.isNotEmpty()) {
                newList.addAll(list)
                selectList.addAll(list)
            }
            newList.add(Add())
            // The first emission creates the adapter. Later emissions clear it and refill it.
            if (this::adapter.isInitialized) {
                com.wuhenzhizao.adapter.extension.clear(adapter)
            } else {
                bindAdapter()
            }
            com.wuhenzhizao.adapter.extension.putItems(adapter, newList)
        })
        // This overwrites the next_step text set above, so the join-now text formatted with 20 is
        // what shows.
        addUserButton.text = getString(R.string.join_now_format, 20)
        addUserButton.setOnClickListener {
            if (selectList.isNotEmpty()) {//去支付
                // The selected members are sent as one JSON string under USER_LIST, alongside the
                // IS_ADD flag "1" and pid "6".
                val extras = arrayOf(PayActivity.IS_ADD to "1",
                        "pid" to "6",
                        PayActivity.USER_LIST to com.google.gson.Gson().toJson(selectList))
                val intent = Intent(this, PayActivity::class.java)
                for (extra in extras) {
                    intent.putExtra(extra.first, extra.second)
                }
                startActivity(intent)
            } else {
                toast("请选择加入用户")
            }
        }
    }

    private fun bindAdapter() {
        val newAdapter = RecyclerViewAdapter<Any>(this)
        // Member entries get item_add_user. Anything else, here only the trailing Add entry, gets
        // item_add_user_view.
        newAdapter.setFactory(com.wuhenzhizao.adapter.interfaces.LayoutFactory { position -> if (adapter.c(position) is AddMember) R.layout.item_add_user else R.layout.item_add_user_view })
        newAdapter.setListener(com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener { holder, position, _ -> onViewHolderBind(holder, position) })
        newAdapter.setListener(com.wuhenzhizao.adapter.interfaces.ClickListener { _, position ->
            val data = adapter.c(position)
            if (data is Add) {
                showAddUserDialog(addMember = AddMember())
            } else if (data is AddMember) {
                if (selectList.contains(data)) {
                    removeSelect(data)
                } else {
                    addSelect(data)
                }
                // Redraws only the tapped row, with payload 0, so its checkbox reflects the new
                // selection state.
                adapter.notifyItemChanged(position, 0)
            }
        })
        adapter = com.wuhenzhizao.adapter.attach(newAdapter, addUserRecycler) as RecyclerViewAdapter<Any>
    }

    private fun onViewHolderBind(holder: RecyclerViewHolder, position: Int) {
        val data = adapter.c(position)
        if (data is AddMember) {
            (holder.b_(R.id.addUserCheckBox) as CheckBox).isChecked = selectList.contains(data)
            (holder.b_(R.id.addUserTextName) as TextView).text = data.username
            (holder.b_(R.id.addUserTextIdNumber) as TextView).text = data.idcardno
            (holder.b_(R.id.addUserImageEdit) as ImageButton).setOnClickListener { showAddUserDialog(position, data) }
        }
    }

    // Position -1 marks a new member, which save appends before the Add entry.
    private fun showAddUserDialog(position: Int = -1, addMember: AddMember) {
        AddUserDialogFragment.newInstance(position, addMember).show(supportFragmentManager, AddUserDialogFragment.TAG)
    }

    fun save(position: Int, username: String, idNumber: String, phoneNumber: String) {
        var newPosition = position
        // Example: 3 members plus the Add entry give an itemCount of 4, so the new member is
        // inserted at 3 and the Add entry moves to 4, staying last.
        if (newPosition == -1) {//添加
            newPosition = adapter.itemCount - 1
        } else {//更新
            // Editing drops the old member from both the selection and the list before its
            // replacement is inserted at the same index.
            selectList.remove(adapter.c(newPosition))//移除
            com.wuhenzhizao.adapter.extension.removeItemAt(adapter, newPosition)
        }
        val newUser = AddMember(username, idNumber, phoneNumber)
        com.wuhenzhizao.adapter.extension.addItem(adapter, newPosition, newUser)
        // New and edited members always end up selected.
        selectList.add(newUser)
    }

    private fun addSelect(member: AddMember) {
        selectList.add(member)
    }

    private fun removeSelect(member: AddMember) {
        selectList.remove(member)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_user
    }
}
