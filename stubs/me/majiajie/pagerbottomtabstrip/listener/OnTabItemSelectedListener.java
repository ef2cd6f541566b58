// Stand-in for pager-bottom-tab-strip's OnTabItemSelectedListener (not served here): a tab became selected, or was selected again.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
