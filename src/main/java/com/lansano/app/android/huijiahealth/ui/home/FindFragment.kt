/*
 * Pages through the discover feed. Pull-down asks for page 1 and pull-up asks for the page after
 * the last one shown, both through load, which records the page in requested. The find observer
 * then uses requested to decide whether the answer replaces or extends the list, moves page
 * forward and stops both spinners. A tap opens the item's url in WebViewActivity.
 */
package com.lansano.app.android.huijiahealth.ui.home

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.data.entity.FindItem
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity
import com.lansano.app.android.loadImage
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.wuhenzhizao.adapter.RecyclerViewAdapter
import com.wuhenzhizao.adapter.attach
import com.wuhenzhizao.adapter.extension.items
import com.wuhenzhizao.adapter.extension.putItems
import com.wuhenzhizao.adapter.interfaces.ClickListener
import com.wuhenzhizao.adapter.interfaces.LayoutFactory
import com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder
import kotlinx.android.synthetic.main.fragment_find.*

/** The discover feed: articles a page at a time (pull down reloads, pull up loads the next page); a tap opens one. */
class FindFragment : Fragment() {

    private lateinit var viewModel: FindViewModel
    private lateinit var adapter: RecyclerViewAdapter<FindItem>
    /** The last page shown, and the page asked for. */
    private var page = 0
    // page starts at 0, with nothing shown. The observer copies requested into page only when an
    // answer arrives.
    private var requested = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_find, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(FindViewModel::class.java)
        findRecycler.layoutManager = LinearLayoutManager(context)
        adapter = RecyclerViewAdapter<FindItem>(view.context).apply {
            setFactory(object : LayoutFactory {
                // Every row uses item_find.
                override fun getLayoutId(position: Int) = R.layout.item_find
            })
            setListener(object : ViewHolderBindListener<RecyclerViewHolder> {
                override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int, payloads: List<Any>?) {
                    val item = adapter.c(position)
                    holder.b_<TextView>(R.id.findTitle).text = item.title
                    loadImage(holder.b_<ImageView>(R.id.findImage), item.picUrl)
                }
            })
            setListener(object : ClickListener<RecyclerViewHolder> {
                override fun onClick(holder: RecyclerViewHolder, position: Int) {
                    WebViewActivity.start(context, adapter.c(position).url)
                }
            })
        }.attach(findRecycler)

        findRefresh.setOnRefreshListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) = load(1)

            // Example: with page 2 shown, a pull-up asks for page 3. A pull-down always asks for
            // page 1, whatever page holds.
            override fun onLoadMore(refreshLayout: RefreshLayout) = load(page + 1)
        })
        viewModel.find.observe(this, Observer { find ->
            val data = find?.data ?: return@Observer
            // A first page replaces the list; a later one is added below it.
            adapter.putItems(if (requested == 1) data.findList else adapter.items() + data.findList)
            // Example: with pages 1 and 2 shown and requested 3, the answer went below them and
            // page becomes 3. With requested 1, it replaced everything and page becomes 1.
            page = requested
            findRefresh.finishRefresh().finishLoadMore()
            // hasMore false puts the layout in its no-more-data state, so pull-up stops asking for
            // pages. A later answer with hasMore true lifts that state.
            findRefresh.setNoMoreData(!data.hasMore)
        })
        // autoRefresh runs onRefresh, which makes the first load, of page 1.
        findRefresh.autoRefresh()
    }

    private fun load(page: Int) {
        // requested is set before loadFind, so the observer knows which page an answer holds. If
        // two loads overlap, every answer is read as the page asked for last.
        requested = page
        viewModel.loadFind(page)
    }
}
