// Stand-in for SimplifySpan's OnClickableSpanListener (not served here): a tap on a clickable span, with its text.
package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

public interface OnClickableSpanListener {
    void onClick(TextView textView, String clickText);
}
