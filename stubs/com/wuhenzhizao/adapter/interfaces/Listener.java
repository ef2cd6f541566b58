// Stand-in for kotlin-adapter's Listener (not served here): what an adapter takes as a bind, click or holder-created listener.
package com.wuhenzhizao.adapter.interfaces;

public interface Listener<VH> {
}
