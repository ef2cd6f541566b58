// Stand-in for kotlin-adapter's ViewHolderCreateListener (not served here): called once for each new row.
package com.wuhenzhizao.adapter.interfaces;

public interface ViewHolderCreateListener<VH> extends Listener<VH> {
    void onCreateViewHolder(VH holder);
}
