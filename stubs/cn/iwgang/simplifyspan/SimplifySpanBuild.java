// Stand-in for SimplifySpan's SimplifySpanBuild (not served here): applies the units' colour, size and click spans to each place
// their text appears in a text.
package cn.iwgang.simplifyspan;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

public class SimplifySpanBuild {
    private final String text;
    private final SpecialTextUnit[] units;

    public SimplifySpanBuild(String text, SpecialTextUnit... units) {
        this.text = text;
        this.units = units;
    }

    public SpannableStringBuilder build() {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        for (SpecialTextUnit unit : units) {
            String part = unit.getText();
            if (part == null || part.isEmpty()) continue;
            for (int start = text.indexOf(part); start >= 0; start = text.indexOf(part, start + part.length())) {
                int end = start + part.length();
                spannable.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (unit.getTextSize() > 0) {
                    spannable.setSpan(new AbsoluteSizeSpan(Math.round(unit.getTextSize()), true), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (unit.getClickableUnit() != null) {
                    spannable.setSpan(clickSpan(unit, unit.getClickableUnit()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }

    private static ClickableSpan clickSpan(final SpecialTextUnit unit, final SpecialClickableUnit clickable) {
        final TextView textView = clickable.getTextView();
        // A TextView passes taps on to its spans only with a link movement method.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clickable.getListener().onClick(textView, unit.getText());
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(unit.getTextColor());
                paint.setUnderlineText(false);
            }
        };
    }
}
