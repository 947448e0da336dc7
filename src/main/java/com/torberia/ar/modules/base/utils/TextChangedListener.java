/*
 * Base TextWatcher whose three callbacks only write a debug log line, so a subclass overrides just
 * the callback it needs.
 */
package com.torberia.ar.modules.base.utils;

import android.text.Editable;
import android.text.TextWatcher;

import app.base.Logger;

public abstract class TextChangedListener implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Logger.debug("beforeTextChanged");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logger.debug("onTextChanged");
    }

    /**
     * An override that does not call super skips this log line.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Logger.debug("afterTextChanged");
    }
}
