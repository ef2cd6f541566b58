// Stand-in for FlycoRoundView's RoundViewDelegate (not served here): paints its view's background as a rounded rectangle.
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private final View view;
    private final float cornerRadius;

    RoundViewDelegate(View view) {
        this.view = view;
        this.cornerRadius = 4 * view.getResources().getDisplayMetrics().density;
    }

    public void setBackgroundColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(cornerRadius);
        view.setBackground(background);
    }
}
