package com.torberia.ar.modules.base.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import androidx.annotation.ColorRes;

/**
 * A SpannableString that styles the first occurrence of a given part of its text. Each change
 * returns this, so calls chain; a part that does not occur is ignored.
 */
public class XSpannableString extends SpannableString {

    public XSpannableString(CharSequence source) {
        super(source == null ? "" : source);
    }

    private XSpannableString apply(String part, Object span) {
        int start = part == null || part.isEmpty() ? -1 : toString().indexOf(part);
        if (start >= 0) {
            setSpan(span, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public XSpannableString changeStrColor(@ColorRes int colorId, String part) {
        return apply(part, new ForegroundColorSpan(ColorUtils.getColorById(colorId)));
    }

    /** Size in sp. */
    public XSpannableString changeStrSize(int sizeSp, String part) {
        return apply(part, new AbsoluteSizeSpan(sizeSp, true));
    }

    public XSpannableString changeStrStrike(String part) {
        return apply(part, new StrikethroughSpan());
    }

    public SpannableString getSpannableString() {
        return this;
    }
}
