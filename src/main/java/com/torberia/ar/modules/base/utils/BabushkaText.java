/*
 * A text view subclass created only through the (Context, AttributeSet) constructor, which runs an
 * initialize step after the superclass setup.
 */
package com.torberia.ar.modules.base.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

public class BabushkaText extends AppCompatTextView {

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        new ArrayList<>();
        this.getTextSize();
    }
}
