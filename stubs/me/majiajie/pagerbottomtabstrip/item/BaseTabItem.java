// Stand-in for pager-bottom-tab-strip's BaseTabItem (not served here): one tab of the bar, drawn checked or not by its subclass.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {
    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);
}
