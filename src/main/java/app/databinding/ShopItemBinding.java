/*
 * Declares the shared shape of a shop booking layout binding. A subclass constructor passes in the
 * layout's views; this class keeps a subset of them as public final fields, some under names that
 * differ from their parameters, and leaves the variable setters abstract. The two @Bindable fields
 * hold a click handler and a ShopBookingViewModel for subclasses, which must implement
 * setClickHandler and setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ShopItemBinding extends ViewDataBinding {
    /**
     * Protected and not final, so a subclass setter can replace it; it starts as null.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickHandler;
    @Bindable
    protected com.torberia.ar.modules.shop.ShopBookingViewModel mViewModel;
    /**
     * Several public fields have names that differ from the constructor parameters that fill them;
     * the constructor body shows the mapping.
     */
    @NonNull
    public final android.widget.ImageView header;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.google.android.material.chip.Chip cardChip;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    public final android.widget.RelativeLayout activityBannerLayout;
    @NonNull
    public final android.widget.TextView toggleButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputOne;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputTwo;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputThree;
    @NonNull
    public final com.google.android.material.button.MaterialButton updateTimeButton;
    @NonNull
    public final android.widget.TextView selectedTimeButton;

    protected ShopItemBinding(Object _bindingComponent
        , View _root, int _localFieldCount
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout bannerLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.google.android.material.chip.Chip cardChip
        , android.widget.TextView cateText
        , com.google.android.material.button.MaterialButton collectText
        , android.widget.RelativeLayout detailSecretLayout
        , android.widget.TextView detailText
        , android.widget.TextView footerText
        , com.google.android.material.textfield.TextInputEditText inputOne
        , android.widget.TextView label1
        , com.google.android.material.textfield.TextInputLayout label1Layout
        , com.google.android.material.button.MaterialButton secondaryButton
        , com.google.android.material.textfield.TextInputEditText inputTwo
        , android.widget.TextView label2
        , com.google.android.material.textfield.TextInputLayout label2Layout
        , com.google.android.material.textfield.TextInputEditText inputThree
        , com.google.android.material.textfield.TextInputLayout label3Layout
        , android.widget.TextView shopName
        , com.google.android.material.button.MaterialButton actionButton
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // _localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
        // subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        // The view passed as icon is exposed as header.
        this.header = icon;
        this.contentLayout = contentLayout;
        this.cardChip = cardChip;
        // cateText is exposed as descriptionText.
        this.descriptionText = cateText;
        // The button passed as collectText is exposed as confirmButton.
        this.confirmButton = collectText;
        // detailSecretLayout becomes activityBannerLayout, and detailText becomes toggleButton.
        this.activityBannerLayout = detailSecretLayout;
        this.toggleButton = detailText;
        this.inputOne = inputOne;
        // secondaryButton is exposed as submitButton.
        this.submitButton = secondaryButton;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        // actionButton becomes updateTimeButton, and titleText becomes selectedTimeButton.
        this.updateTimeButton = actionButton;
        this.selectedTimeButton = titleText;
    }
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);
    public abstract void setViewModel(@Nullable com.torberia.ar.modules.shop.ShopBookingViewModel ViewModel);
}
