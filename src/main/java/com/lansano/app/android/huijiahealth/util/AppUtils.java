/*
 * Wraps small Android calls the screens reuse: colour lookup through ContextCompat, RecyclerView
 * dividers drawn by the private Divider class, a dial intent, input rules for ID-number fields and
 * keyword highlighting through TextSpans. createItemDecoration and dividerDecoration only choose
 * Divider's pixel height and colour.
 */
package com.lansano.app.android.huijiahealth.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import com.lansano.app.android.TextSpans;
import com.lansano.app.android.huijiahealth.R;

/** Small helpers the screens share: colours, list dividers, dialling, ID-number fields, highlighted text. */
public final class AppUtils {

    private AppUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** A one-pixel divider line between list rows. */
    public static RecyclerView.ItemDecoration createItemDecoration(Context context) {
        // Height is one raw pixel rather than a dimension, so the line stays one pixel thick at
        // any density.
        return new Divider(1, getColor(context, R.color.divider));
    }

    public static RecyclerView.ItemDecoration createItemDecoration(Context context, int heightDimen) {
        return dividerDecoration(context, heightDimen, R.color.divider);
    }

    public static RecyclerView.ItemDecoration dividerDecoration(Context context, int heightDimen, int colorRes) {
        // getDimensionPixelSize gives whole pixels, turning a non-zero value below one pixel into
        // 1.
        return new Divider(context.getResources().getDimensionPixelSize(heightDimen), getColor(context, colorRes));
    }

    /** Opens the dialler with the number filled in; the user places the call. */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // The new-task flag lets a non-activity context, such as the application, start the
        // dialler.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** An ID-number field: digits and X only, upper case, 18 characters at most. */
    public static void setupEditTexts(EditText editText) {
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
        // The key listener still accepts a lower-case x, which AllCaps turns into X; LengthFilter
        // cuts input past 18 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(18)});
    }

    public static CharSequence styleText(Context context, String text, String key) {
        return TextSpans.highlight(text, key, getColor(context, R.color.deep_orange_400));
    }

    private static final class Divider extends RecyclerView.ItemDecoration {
        private final int height;
        private final Paint paint = new Paint();

        Divider(int height, int color) {
            this.height = height;
            paint.setColor(color);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Reserves height pixels below every row, the last one included, and onDraw paints
            // into that gap.
            outRect.set(0, 0, 0, height);
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // A row whose bottom is at 200 with height 1 gets a rectangle from 200 to 201
                // across its width.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }
}
