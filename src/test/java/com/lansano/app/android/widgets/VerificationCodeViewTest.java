/*
 * Checks VerificationCodeView's measuring. Before layout it fills the width and the at-most height
 * it is offered; after layout at 200 by 80 it keeps that size even when offered more.
 */
package com.lansano.app.android.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerificationCodeViewTest {

    @Test
    public void wrapContentTakesTheRoomOfferedThenKeepsItsLaidOutSize() {
        VerificationCodeView view = new VerificationCodeView(Robolectric.buildActivity(Activity.class).setup().get());
        int exactWidth = MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY);
        view.measure(exactWidth, MeasureSpec.makeMeasureSpec(80, MeasureSpec.AT_MOST));
        assertEquals(200, view.getMeasuredWidth());
        assertEquals(80, view.getMeasuredHeight());

        // Once laid out, an at-most height of 300, or at-most specs of 500 in both directions,
        // still yield 200 by 80 rather than the room offered.
        view.layout(0, 0, 200, 80);
        view.measure(exactWidth, MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST));
        assertEquals(80, view.getMeasuredHeight());
        int wrap = MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST);
        view.measure(wrap, wrap);
        assertEquals(200, view.getMeasuredWidth());
        assertEquals(80, view.getMeasuredHeight());
    }
}
