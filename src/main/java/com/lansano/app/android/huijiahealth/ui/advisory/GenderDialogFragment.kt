/*
 * Shows a centered dialog with a list of two gender labels and passes the tapped label to the
 * hosting AdvisoryActivity. afterCreated sets up a vertical list and registers a bind listener and
 * a click listener on a match builder. It then attaches the builder to get the adapter and adds
 * the male and female strings. Both listeners read the `adapter` field, so attach must assign it
 * before any item is bound or clicked, which is why the items are added last.
 */
package com.lansano.app.android.huijiahealth.ui.advisory

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.util.AppUtils
import com.lansano.app.android.huijiahealth.ui.CenterDialogFragment
import com.wuhenzhizao.adapter.RecyclerViewAdapter
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder
import com.wuhenzhizao.adapter.interfaces.ClickListener
import com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener
import com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt
import kotlinx.android.synthetic.main.fragment_list_dialog.*

class GenderDialogFragment: CenterDialogFragment() {

    // Assigned only inside afterCreated; reading it before then throws
    // UninitializedPropertyAccessException, and it stays unset if context is null at that point.
    lateinit var adapter: RecyclerViewAdapter<String>

    companion object {
        val TAG = ""

        // Sets no arguments bundle; the dialog needs no input to build its list.
        fun newInstance(): GenderDialogFragment {
            return GenderDialogFragment()
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_list_dialog


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun afterCreated(savedInstanceState: Bundle?) {
        // When the fragment has no context, all list setup is skipped and adapter is never
        // assigned.
        context?.let { it ->
            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            dialogListRecycler.layoutManager = linearLayoutManager
            dialogListRecycler.addItemDecoration(AppUtils.createItemDecoration(it))
            // Maps String items to the item_dialog_list layout; the listeners below must be
            // registered on this builder before attach.
            val adapterUtils = AbsRecyclerViewAdapterKt.match(RecyclerViewAdapter<String>(it), String::class, R.layout.item_dialog_list)
            adapterUtils.setListener(ViewHolderBindListener { h, position, _ ->
                val holder = h as RecyclerViewHolder
                val s = adapter.c(position) as String
                (holder.b_(R.id.itemDialogListText) as TextView).text = s
            })
            adapterUtils.setListener(ClickListener { _, position ->
                val activity = activity as AdvisoryActivity
                activity.setGender(adapter.c(position) as String)
                // Closes the dialog as soon as the choice has been passed on.
                dismiss()
            })
            adapter = AbsRecyclerViewAdapterKt.attach(adapterUtils, dialogListRecycler) as RecyclerViewAdapter<String>
            // The order of these calls sets the list order: position 0 is male and position 1 is
            // female.
            com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.addItem(adapter, getString(R.string.male))
            com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.addItem(adapter, getString(R.string.female))
        }
    }
}
