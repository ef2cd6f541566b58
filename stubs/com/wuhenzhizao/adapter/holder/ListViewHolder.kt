// Stand-in for kotlin-adapter's ListViewHolder (not served here): a ListView row, kept as its view's tag for reuse.
package com.wuhenzhizao.adapter.holder

import android.view.View

class ListViewHolder(val itemView: View, val viewType: Int) {
    var position = -1

    init {
        itemView.tag = this
    }
}
