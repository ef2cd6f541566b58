// Stand-in for kotlin-adapter's ClickListener (not served here): a tap on a row, with its position.
package com.wuhenzhizao.adapter.c;

public interface a_2<VH> extends d_2<VH> {
    void a(VH holder, int position);
}
