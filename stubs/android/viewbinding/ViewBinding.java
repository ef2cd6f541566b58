// Stand-in for android.viewbinding.ViewBinding (not served here), which data binding 9.5.0's ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
