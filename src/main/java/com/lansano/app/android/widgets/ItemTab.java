/*
 * Builds one tab for BaseTabItem: a vertical column with a 24dp icon above a 12sp title.
 * initialize and the two colour setters store their values and then reapply setChecked with the
 * current state, so they can be called in any order and the tab's look still matches checked.
 */
package com.lansano.app.android.widgets;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/** One tab of Home's bottom bar: an icon over a title, each in its checked or unchecked look. */
public class ItemTab extends BaseTabItem {
    private final ImageView icon;
    private final TextView title;
    /**
     * Drawable resource ids for the unchecked and checked icon; both 0 until initialize.
     */
    private int drawable;
    private int checkedDrawable;
    private int textDefaultColor;
    private int textCheckedColor;
    private boolean checked;

    public ItemTab(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        // 24dp in pixels, e.g. 72 on a screen of density 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        column.addView(icon, new LinearLayout.LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        column.addView(title);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(int drawable, int checkedDrawable, String text) {
        this.drawable = drawable;
        this.checkedDrawable = checkedDrawable;
        title.setText(text);
        setChecked(checked);
    }

    public void setTextDefaultColor(int color) {
        textDefaultColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        textCheckedColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Icon and text colour are set together from the same flag, so they always match each
        // other.
        icon.setImageResource(checked ? checkedDrawable : drawable);
        title.setTextColor(checked ? textCheckedColor : textDefaultColor);
    }
}
