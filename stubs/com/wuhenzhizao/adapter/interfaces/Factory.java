// Stand-in for kotlin-adapter's Factory (not served here): what an adapter takes as its layout factory.
package com.wuhenzhizao.adapter.interfaces;

public interface Factory {
}
