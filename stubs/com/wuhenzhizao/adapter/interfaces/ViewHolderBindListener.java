// Stand-in for kotlin-adapter's ViewHolderBindListener (not served here): fills a row for its position.
package com.wuhenzhizao.adapter.interfaces;

import java.util.List;

public interface ViewHolderBindListener<VH> extends Listener<VH> {
    void onBindViewHolder(VH holder, int position, List<Object> payloads);
}
