// Stand-in for SimplifySpan's SpecialTextUnit (not served here): a piece of text to colour, size and make clickable (see SimplifySpanBuild).
package cn.iwgang.simplifyspan.unit;

public class SpecialTextUnit {
    private final String text;
    private final int textColor;
    private float textSize;
    private SpecialClickableUnit clickableUnit;

    public SpecialTextUnit(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public SpecialClickableUnit getClickableUnit() {
        return clickableUnit;
    }

    /** In dp; 0 keeps the text's own size. */
    public SpecialTextUnit setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit clickableUnit) {
        this.clickableUnit = clickableUnit;
        return this;
    }
}
