package com.torberia.ar.modules.base.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorRes;

/**
 * Styles parts of a text: each call finds the first occurrence of the given part and spans it (a
 * part that does not occur is ignored); build() returns the result. Colours are resource ids,
 * sizes are sp unless the name says px.
 */
public class SpanTextBuilder {
    private final SpannableStringBuilder text;

    public SpanTextBuilder(CharSequence source) {
        text = new SpannableStringBuilder(source == null ? "" : source);
    }

    /** Spans the first occurrence of part at or after from; returns the index after it, or -1. */
    private int span(String part, int from, Object... spans) {
        if (part == null || part.isEmpty()) return -1;
        int start = text.toString().indexOf(part, from);
        if (start < 0) return -1;
        for (Object span : spans) {
            text.setSpan(span, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return start + part.length();
    }

    private static Object colorSpan(int colorId) {
        return new ForegroundColorSpan(ColorUtils.getColorById(colorId));
    }

    public SpanTextBuilder color(@ColorRes int colorId, String part) {
        span(part, 0, colorSpan(colorId));
        return this;
    }

    public SpanTextBuilder setColor(@ColorRes int colorId, String part) {
        return color(colorId, part);
    }

    public SpanTextBuilder highlight(@ColorRes int colorId, String part) {
        return color(colorId, part);
    }

    /** Colours the parts in order, each searched after the previous one, so equal parts differ. */
    public SpanTextBuilder setColorSpan(@ColorRes int colorId, String... parts) {
        int from = 0;
        for (String part : parts) {
            int end = span(part, from, colorSpan(colorId));
            if (end >= 0) from = end;
        }
        return this;
    }

    /** Colours the part and, when bold is true, also makes it bold. */
    public SpanTextBuilder setBoldColor(boolean bold, @ColorRes int colorId, String part) {
        if (bold) {
            span(part, 0, colorSpan(colorId), new StyleSpan(Typeface.BOLD));
        } else {
            span(part, 0, colorSpan(colorId));
        }
        return this;
    }

    public SpanTextBuilder highlightWithFlag(boolean bold, @ColorRes int colorId, String part) {
        return setBoldColor(bold, colorId, part);
    }

    /** Makes the part bold. */
    public SpanTextBuilder highlight(String part) {
        span(part, 0, new StyleSpan(Typeface.BOLD));
        return this;
    }

    /** A heading: the part in the given sp size and bold. */
    public SpanTextBuilder setHeading(int sizeSp, String part) {
        span(part, 0, new AbsoluteSizeSpan(sizeSp, true), new StyleSpan(Typeface.BOLD));
        return this;
    }

    public SpanTextBuilder size(int sizeSp, String part) {
        span(part, 0, new AbsoluteSizeSpan(sizeSp, true));
        return this;
    }

    public SpanTextBuilder setTextSize(int sizeSp, String part) {
        return size(sizeSp, part);
    }

    public SpanTextBuilder setSpanSize(int sizeSp, String part) {
        return size(sizeSp, part);
    }

    public SpanTextBuilder addSymbol(int sizeSp, String part) {
        return size(sizeSp, part);
    }

    /** Size in pixels. */
    public SpanTextBuilder addSymbolWithSize(int sizePx, String part) {
        span(part, 0, new AbsoluteSizeSpan(sizePx));
        return this;
    }

    public SpanTextBuilder strikethrough(String part) {
        span(part, 0, new StrikethroughSpan());
        return this;
    }

    public SpanTextBuilder setStrikethrough(String part) {
        return strikethrough(part);
    }

    public SpanTextBuilder addStrikethrough(String part) {
        return strikethrough(part);
    }

    /** Appends the text at the end, coloured. */
    public SpanTextBuilder appendColoredText(@ColorRes int colorId, String append) {
        if (append != null && !append.isEmpty()) {
            int start = text.length();
            text.append(append);
            text.setSpan(colorSpan(colorId), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableString build() {
        return new SpannableString(text);
    }
}
