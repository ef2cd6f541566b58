// Stand-in for kotlin-adapter's LayoutFactory (not served here): the layout id for the item at a position.
package com.wuhenzhizao.adapter.c;

public interface c_2 extends b_2 {
    int a(int position);
}
