// Stand-in for kotlin-adapter's ClickListener (not served here): a tap on a row, with its position.
package com.wuhenzhizao.adapter.interfaces;

public interface ClickListener<VH> extends Listener<VH> {
    void onClick(VH holder, int position);
}
