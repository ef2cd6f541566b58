// Stand-in for kotlin-adapter's ViewHolderBindListener (not served here): fills a row for its position.
package com.wuhenzhizao.adapter.c;

import java.util.List;

public interface f<VH> extends d_2<VH> {
    void a(VH holder, int position, List<Object> payloads);
}
