// Stand-in for kotlin-adapter's LayoutFactory (not served here): the layout id for the item at a position.
package com.wuhenzhizao.adapter.interfaces;

public interface LayoutFactory extends Factory {
    int getLayoutId(int position);
}
