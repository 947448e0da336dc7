/*
 * Base of the business card screen binding. The constructor receives every view of the layout and
 * keeps a subset in public fields for callers. The two bindable variables, a click listener and a
 * BusinessCardViewModel, are set through abstract setters that a subclass implements. Several
 * fields pair a card view with its copy in the share card.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.modules.level.BusinessCardViewModel;

/**
 * Binding of fragment_business_card: the card (avatar, name, phone, WeChat, email, WeChat QR
 * code), the company and product sections, the level row, the save and share buttons, and the
 * same card drawn again (share_content) for the picture a share carries.
 */
public abstract class LevelDetailBinding extends ViewDataBinding {
    /**
     * Holds the call view.
     */
    @NonNull public final TextView priceText;
    /**
     * The company section's background image.
     */
    @NonNull public final ShapeableImageView avatarImage;
    /**
     * The company section's content text.
     */
    @NonNull public final TextView nameText;
    /**
     * The company image.
     */
    @NonNull public final ImageView iconImage;
    /**
     * The company title.
     */
    @NonNull public final TextView rankText;
    /**
     * The copy-email view.
     */
    @NonNull public final TextView scoreText;
    /**
     * descText holds the card's email and tipText, below it, the share copy's email.
     */
    @NonNull public final TextView descText;
    @NonNull public final TextView tipText;
    /**
     * levelText is the copy-WeChat view, footerText the WeChat id and hintText the share copy's
     * WeChat id.
     */
    @NonNull public final TextView levelText;
    @NonNull public final TextView footerText;
    @NonNull public final TextView hintText;
    /**
     * photoImage is the card's icon and badgeImage the share copy's icon.
     */
    @NonNull public final ShapeableImageView photoImage;
    @NonNull public final ShapeableImageView badgeImage;
    /**
     * The level2 text.
     */
    @NonNull public final TextView titleText;
    /**
     * countText is the phone and dateText the share copy's phone.
     */
    @NonNull public final TextView countText;
    @NonNull public final TextView dateText;
    /**
     * The product video image.
     */
    @NonNull public final ImageView cover;
    /**
     * The product section's background.
     */
    @NonNull public final ShapeableImageView arrowImage;
    /**
     * closeImage is the QR code, subtitleText its label, summaryText the share copy's label and
     * shareImage the share copy's QR code.
     */
    @NonNull public final ImageView closeImage;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView summaryText;
    @NonNull public final ImageView shareImage;
    /**
     * confirmButton holds the save-card button and cancelButton the share-card button.
     */
    @NonNull public final MaterialButton confirmButton;
    @NonNull public final MaterialButton cancelButton;
    /**
     * The shop section's background.
     */
    @NonNull public final ShapeableImageView logoImage;
    @NonNull public final NestedScrollView scrollView;
    /**
     * The share_content layout, the copy of the card drawn for sharing.
     */
    @NonNull public final ConstraintLayout shareCardView;
    @NonNull public final Toolbar toolbar;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected BusinessCardViewModel mLevel;

    protected LevelDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView call, TextView company,
            ShapeableImageView companyBg, TextView companyContent, ImageView companyImage, TextView companyTitle, ShapeableImageView contentBg,
            TextView copyEmail, TextView copyWx, TextView date, TextView dateShare, TextView email, TextView emailLabel, TextView emailLabelShare,
            TextView emailShare, View headBottom, ShapeableImageView icon, ShapeableImageView iconShare, TextView level2, TextView level2Desc,
            ShapeableImageView levelBg, ConstraintLayout moreBtn, NestedScrollView nestedScrollView, TextView phone, TextView phoneLabel,
            TextView phoneLabelShare, TextView phoneShare, TextView product, ShapeableImageView productBg, TextView productBtn,
            ImageView productVideo, View productVideoBottom, ImageView qrCode, TextView qrCodeLabel, TextView qrCodeLabelShare,
            ImageView qrCodeShare, MaterialButton saveCard, MaterialButton shareCard, ConstraintLayout shareContent, ShapeableImageView shopBg,
            TextView shopBtn, Toolbar toolbar, View top, View topLine, View topLineShare, ShapeableImageView videoCover, TextView wx,
            TextView wxLabel, TextView wxLabelShare, TextView wxShare) {
        super(bindingComponent, root, localFieldCount);
        this.priceText = call;
        this.avatarImage = companyBg;
        this.nameText = companyContent;
        this.iconImage = companyImage;
        this.rankText = companyTitle;
        this.scoreText = copyEmail;
        this.descText = email;
        this.tipText = emailShare;
        this.levelText = copyWx;
        this.footerText = wx;
        this.hintText = wxShare;
        this.photoImage = icon;
        this.badgeImage = iconShare;
        this.titleText = level2;
        this.countText = phone;
        this.dateText = phoneShare;
        this.cover = productVideo;
        this.arrowImage = productBg;
        this.closeImage = qrCode;
        this.subtitleText = qrCodeLabel;
        this.summaryText = qrCodeLabelShare;
        this.shareImage = qrCodeShare;
        this.confirmButton = saveCard;
        this.cancelButton = shareCard;
        this.logoImage = shopBg;
        this.scrollView = nestedScrollView;
        this.shareCardView = shareContent;
        this.toolbar = toolbar;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setLevel(@Nullable BusinessCardViewModel level);
}
