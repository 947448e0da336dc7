/*
 * Abstract data-binding base for a status grid layout of image buttons and status labels. Its
 * constructor hands the binding component, root view and observed-field count to ViewDataBinding,
 * and it declares no fields or bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatusGridBinding extends ViewDataBinding {
    protected StatusGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView collectedButton
        , android.widget.ImageView profitImage
        , android.widget.ImageView scripSettingImage
        , android.widget.ImageView serviceButton
        , android.widget.TextView serviceText
        , android.widget.TextView statusCollectedText
        , android.widget.TextView statusProfitText
        , android.widget.TextView statusScripSettingText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
