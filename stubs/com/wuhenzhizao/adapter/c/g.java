// Stand-in for kotlin-adapter's ViewHolderCreateListener (not served here): called once for each new row.
package com.wuhenzhizao.adapter.c;

public interface g<VH> extends d_2<VH> {
    void a(VH holder);
}
