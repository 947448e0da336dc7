/*
 * Binds a BusinessCardViewModel and one click listener to a large card layout. It pulls the card's
 * text and image values into views and forwards taps on eleven views to that listener. Setters,
 * property-change callbacks and invalidateAll only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes those bits and redoes only the matching work. The level object is
 * watched as local field 0, so a change to one of its properties re-reads only the values that
 * depend on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.BR;
import com.torberia.ar.R;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;

public class LevelFragmentBinding extends LevelDetailBinding
        implements PositionClickListener.ViewClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps layout view ids to slots 28 to 52 of the bindings array filled by mapBindings; the
     * private constructor casts by these same slot numbers, so a slot here and its cast must stay
     * in step.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.toolbar, 28);
        VIEW_ID_MAP.put(R.id.nested_scroll_view, 29);
        VIEW_ID_MAP.put(com.torberia.ar.R.id.top, 30);
        VIEW_ID_MAP.put(R.id.content_bg, 31);
        VIEW_ID_MAP.put(R.id.top_line, 32);
        VIEW_ID_MAP.put(R.id.phone_label, 33);
        VIEW_ID_MAP.put(R.id.wx_label, 34);
        VIEW_ID_MAP.put(R.id.email_label, 35);
        VIEW_ID_MAP.put(R.id.date, 36);
        VIEW_ID_MAP.put(R.id.head_bottom, 37);
        VIEW_ID_MAP.put(R.id.company, 38);
        VIEW_ID_MAP.put(R.id.product, 39);
        VIEW_ID_MAP.put(R.id.video_cover, 40);
        VIEW_ID_MAP.put(R.id.more_btn, 41);
        VIEW_ID_MAP.put(R.id.shop_btn, 42);
        VIEW_ID_MAP.put(R.id.product_btn, 43);
        VIEW_ID_MAP.put(R.id.product_video_bottom, 44);
        VIEW_ID_MAP.put(R.id.level_bg, 45);
        VIEW_ID_MAP.put(R.id.level_2_desc, 46);
        VIEW_ID_MAP.put(R.id.share_content, 47);
        VIEW_ID_MAP.put(R.id.top_line_share, 48);
        VIEW_ID_MAP.put(R.id.phone_label_share, 49);
        VIEW_ID_MAP.put(R.id.wx_label_share, 50);
        VIEW_ID_MAP.put(R.id.email_label_share, 51);
        VIEW_ID_MAP.put(R.id.date_share, 52);
    }

    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @Nullable
    private final View.OnClickListener onPriceTextClick;
    @Nullable
    private final View.OnClickListener onCoverClick;
    @Nullable
    private final View.OnClickListener onCancelButtonClick;
    @Nullable
    private final View.OnClickListener onTitleTextClick;
    @Nullable
    private final View.OnClickListener onConfirmButtonClick;
    @Nullable
    private final View.OnClickListener onArrowImageClick;
    @Nullable
    private final View.OnClickListener onAvatarImageClick;
    @Nullable
    private final View.OnClickListener onLevelTextClick;
    @Nullable
    private final View.OnClickListener onCloseImageClick;
    @Nullable
    private final View.OnClickListener onLogoImageClick;
    @Nullable
    private final View.OnClickListener onScoreTextClick;
    /**
     * Bit set of pending work: 0x1 means the level object was replaced, 0x2 means the click
     * listener changed, 0x4 through 0x800 each mean one observed level property changed, and
     * 0x1000 means a full rebind. The -1 start marks everything pending until the constructor's
     * invalidateAll replaces it with 0x1000.
     */
    private long dirtyFlags = -1;

    /**
     * Asks mapBindings for a 53-slot array, covering root slot 0 through slot 52, the highest slot
     * in VIEW_ID_MAP.
     */
    public LevelFragmentBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 53, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * The local field count of 1 passed to super matches the single observable, the level, that
     * setLevel registers under id 0.
     */
    private LevelFragmentBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (TextView) bindings[38]
                , (ShapeableImageView) bindings[13]
                , (TextView) bindings[16]
                , (ImageView) bindings[14]
                , (TextView) bindings[15]
                , (ShapeableImageView) bindings[31]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[36]
                , (TextView) bindings[52]
                , (TextView) bindings[8]
                , (TextView) bindings[35]
                , (TextView) bindings[51]
                , (TextView) bindings[27]
                , (View) bindings[37]
                , (ShapeableImageView) bindings[1]
                , (ShapeableImageView) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[46]
                , (ShapeableImageView) bindings[45]
                , (ConstraintLayout) bindings[41]
                , (NestedScrollView) bindings[29]
                , (TextView) bindings[5]
                , (TextView) bindings[33]
                , (TextView) bindings[49]
                , (TextView) bindings[25]
                , (TextView) bindings[39]
                , (ShapeableImageView) bindings[19]
                , (TextView) bindings[43]
                , (ImageView) bindings[17]
                , (View) bindings[44]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[24]
                , (ImageView) bindings[23]
                , (MaterialButton) bindings[12]
                , (MaterialButton) bindings[11]
                , (ConstraintLayout) bindings[47]
                , (ShapeableImageView) bindings[18]
                , (TextView) bindings[42]
                , (Toolbar) bindings[28]
                , (View) bindings[30]
                , (View) bindings[32]
                , (View) bindings[48]
                , (ShapeableImageView) bindings[40]
                , (TextView) bindings[7]
                , (TextView) bindings[34]
                , (TextView) bindings[50]
                , (TextView) bindings[26]
        );
        // Each view that gets values bound in executeBindings has its tag cleared once captured,
        // so no tag set in the layout stays on the view.
        this.priceText
                .setTag(null);
        this.avatarImage
                .setTag(null);
        this.nameText
                .setTag(null);
        this.iconImage
                .setTag(null);
        this.rankText
                .setTag(null);
        this.scoreText
                .setTag(null);
        this.levelText
                .setTag(null);
        this.descText
                .setTag(null);
        this.tipText
                .setTag(null);
        this.photoImage
                .setTag(null);
        this.badgeImage
                .setTag(null);
        this.titleText
                .setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout
                .setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView
                .setTag(null);
        this.subtitleView = (TextView) bindings[22];
        this.subtitleView
                .setTag(null);
        this.countText
                .setTag(null);
        this.dateText
                .setTag(null);
        this.cover
                .setTag(null);
        this.arrowImage
                .setTag(null);
        this.closeImage
                .setTag(null);
        this.subtitleText
                .setTag(null);
        this.summaryText
                .setTag(null);
        this.shareImage
                .setTag(null);
        this.confirmButton
                .setTag(null);
        this.cancelButton
                .setTag(null);
        this.logoImage
                .setTag(null);
        this.footerText
                .setTag(null);
        this.hintText
                .setTag(null);
        // Tags the root with this binding, which is how the library finds the binding again from
        // the view.
        setRootTag(root);
        // One listener per clickable view, each built with this binding and a distinct position
        // from 1 to 11. They are created once here and only attached in executeBindings when the
        // full-rebind bit 0x1000 is set.
        onPriceTextClick = new PositionClickListener(this, 2);
        onCoverClick = new PositionClickListener(this, 10);
        onCancelButtonClick = new PositionClickListener(this, 5);
        onTitleTextClick = new PositionClickListener(this, 11);
        onConfirmButtonClick = new PositionClickListener(this, 6);
        onArrowImageClick = new PositionClickListener(this, 8);
        onAvatarImageClick = new PositionClickListener(this, 7);
        onLevelTextClick = new PositionClickListener(this, 3);
        onCloseImageClick = new PositionClickListener(this, 1);
        onLogoImageClick = new PositionClickListener(this, 9);
        onScoreTextClick = new PositionClickListener(this, 4);
        // Runs last, so every final field and listener exists before the first rebind is
        // requested; it sets dirtyFlags to exactly 0x1000.
        invalidateAll();
    }

    /**
     * Receives the position of the tapped view. Positions 1 to 11 all forward the view to whatever
     * mClickListener holds at that moment, doing nothing while it is null. Any other position is
     * ignored. Because the listener is read at tap time, replacing it needs no view rebinding.
     */
    @Override
    public final void onClick(int position, View view) {
        View.OnClickListener clickListener;
        switch (position) {
            case 1: {
                clickListener = mClickListener;

                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                clickListener = mClickListener;

                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                clickListener = mClickListener;

                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 4: {
                clickListener = mClickListener;

                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 5: {
                clickListener = mClickListener;

                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 6: {
                clickListener = mClickListener;

                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 7: {
                clickListener = mClickListener;

                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 8: {
                clickListener = mClickListener;

                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 9: {
                clickListener = mClickListener;

                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 10: {
                clickListener = mClickListener;

                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 11: {
                clickListener = mClickListener;

                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    /**
     * Sets bit 0x2, which lies outside every mask tested in executeBindings, so the rebind it
     * requests updates no view. The new listener still takes effect through onClick reading
     * mClickListener.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    /**
     * Registers the new level as observable field 0 before storing it, so its property changes
     * reach onFieldChange. Bit 0x1 is in every per-value mask, so the next pass re-reads all
     * eleven values from the new object.
     */
    @Override
    public void setLevel(@Nullable com.torberia.ar.modules.level.BusinessCardViewModel level) {
        updateRegistration(0, level);
        this.mLevel = level;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the flags, reads only the level values whose bits are set, then pushes
     * each value into its views under the same mask. A null level leaves every value null or
     * false, and those defaults are still pushed, so the views are cleared rather than left stale.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String levelRealNamePhoneValue = null;
        java.lang.String levelRealNameCompanyContentValue = null;
        java.lang.String levelRealNameImgValue = null;
        java.lang.String levelLevelEmailValue = null;
        java.lang.String levelRealNameCnameValue = null;
        boolean levelRealNamePhoneValueBoolean = false;
        java.lang.String levelRealNameTitleValue = null;
        java.lang.String levelRealNameCompanyImageValue = null;
        com.torberia.ar.modules.level.BusinessCardViewModel level = mLevel;
        java.lang.String levelRealNameWechatValue = null;
        java.lang.String levelRealNameWechatImgValue = null;
        java.lang.String levelRealNameProductImageValue = null;
        boolean levelRealNameWechatValueValidValue = false;
        boolean levelLevelEmailValueValidValue = false;

        // 0x1ffd covers every bit except 0x2, so a listener-only change skips all getter calls.
        if ((dirtyFlags & 0x1ffdL) != 0) {


            // Example: a property change that sets only 0x4 matches 0x1005 here and no other mask
            // below, so only getImg is called and only the photo and badge images are rebound.
            if (((dirtyFlags & 0x1005L) != 0)) {
                if (level != null) {
                    levelRealNameImgValue = level.getImg();
                }
            }


            if (((dirtyFlags & 0x1101L) != 0)) {
                if (level != null) {
                    levelRealNameCompanyImageValue = level.getCompanyImage();
                }
            }


            // The email is fetched first and then passed back to the same level's isValidValue.
            // The result decides what setGoneUnlessBoolean gets for the score text.
            if (((dirtyFlags & 0x1081L) != 0)) {
                if (level != null) {
                    levelLevelEmailValue = level.getEmail();
                }


                if (level != null) {
                    levelLevelEmailValueValidValue = level.isValidValue(levelLevelEmailValue);
                }
            }


            if (((dirtyFlags & 0x1201L) != 0)) {
                if (level != null) {
                    levelRealNameTitleValue = level.getTitle();
                }
            }


            // The flag becomes true only when getPhone returns non-null. For example, "123" gives
            // true and null leaves it false. It is passed to setGoneUnlessBoolean for the price
            // text.
            if (((dirtyFlags & 0x1021L) != 0)) {
                if (level != null) {
                    levelRealNamePhoneValue = level.getPhone();
                }


                if (levelRealNamePhoneValue != null) {
                    levelRealNamePhoneValueBoolean = levelRealNamePhoneValue != null;
                }
            }


            // Same pattern as the email: the wechat value and its isValidValue result are read
            // together under 0x1041.
            if (((dirtyFlags & 0x1041L) != 0)) {
                if (level != null) {
                    levelRealNameWechatValue = level.getWechat();
                }


                if (level != null) {
                    levelRealNameWechatValueValidValue = level.isValidValue(levelRealNameWechatValue);
                }
            }


            if (((dirtyFlags & 0x1401L) != 0)) {
                if (level != null) {
                    levelRealNameCompanyContentValue = level.getCompanyContent();
                }
            }


            if (((dirtyFlags & 0x1801L) != 0)) {
                if (level != null) {
                    levelRealNameProductImageValue = level.getProductImage();
                }
            }


            if (((dirtyFlags & 0x1009L) != 0)) {
                if (level != null) {
                    levelRealNameCnameValue = level.getName();
                }
            }


            if (((dirtyFlags & 0x1011L) != 0)) {
                if (level != null) {
                    levelRealNameWechatImgValue = level.getWechatImg();
                }
            }
        }
        // Only the full-rebind bit attaches the listeners, so setLevel or a property change never
        // re-sets them; they stay attached from the first pass.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.priceText.setOnClickListener(this.onPriceTextClick);
            this.avatarImage.setOnClickListener(this.onAvatarImageClick);
            this.scoreText.setOnClickListener(this.onScoreTextClick);
            this.levelText.setOnClickListener(this.onLevelTextClick);
            this.titleText.setOnClickListener(this.onTitleTextClick);
            this.cover.setOnClickListener(this.onCoverClick);
            this.arrowImage.setOnClickListener(this.onArrowImageClick);
            this.closeImage.setOnClickListener(this.onCloseImageClick);
            this.confirmButton.setOnClickListener(this.onConfirmButtonClick);
            this.cancelButton.setOnClickListener(this.onCancelButtonClick);
            this.logoImage.setOnClickListener(this.onLogoImageClick);
        }
        // The phone value fills both the count and date texts, and its null check feeds
        // setGoneUnlessBoolean for the price text.
        if ((dirtyFlags & 0x1021L) != 0) {

            BindingAdapters.setGoneUnlessBoolean(this.priceText, levelRealNamePhoneValueBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, levelRealNamePhoneValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, levelRealNamePhoneValue);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, levelRealNameCompanyContentValue);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            BindingAdapters.bindImage(this.iconImage, levelRealNameCompanyImageValue, false, null, this.iconImage.getResources().getDimension(R.dimen.dp10), null);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankText, levelRealNameTitleValue);
        }
        // One email value feeds two texts, and its validity result feeds setGoneUnlessBoolean for
        // the score text.
        if ((dirtyFlags & 0x1081L) != 0) {

            BindingAdapters.setGoneUnlessBoolean(this.scoreText, levelLevelEmailValueValidValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, levelLevelEmailValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, levelLevelEmailValue);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            BindingAdapters.setGoneUnlessBoolean(this.levelText, levelRealNameWechatValueValidValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, levelRealNameWechatValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, levelRealNameWechatValue);
        }
        // Both views get the same image value with a default-avatar drawable; the badge also gets
        // that drawable as the final argument, which the photo call leaves null.
        if ((dirtyFlags & 0x1005L) != 0) {

            BindingAdapters.bindImage(this.photoImage, levelRealNameImgValue, true, AppCompatResources.getDrawable(this.photoImage.getContext(), R.drawable.pic_default_avatar), 0f, null);
            BindingAdapters.bindImage(this.badgeImage, levelRealNameImgValue, true, AppCompatResources.getDrawable(this.badgeImage.getContext(), R.drawable.pic_default_avatar), 0f, AppCompatResources.getDrawable(this.badgeImage.getContext(), R.drawable.pic_default_avatar));
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, levelRealNameCnameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, levelRealNameCnameValue);
        }
        // The product image is passed to bindImage for the arrow view with a dp10 dimension.
        if ((dirtyFlags & 0x1801L) != 0) {

            BindingAdapters.bindImage(this.arrowImage, levelRealNameProductImageValue, false, null, this.arrowImage.getResources().getDimension(R.dimen.dp10), null);
        }
        // One wechat image value drives four setIsEmpty calls and two bindImage calls with the
        // keyLine_0 dimension. When getWechatImg returns null, all six calls receive null.
        if ((dirtyFlags & 0x1011L) != 0) {

            BindingAdapters.setIsEmpty(this.closeImage, levelRealNameWechatImgValue);
            BindingAdapters.bindImage(this.closeImage, levelRealNameWechatImgValue, false, null, this.closeImage.getResources().getDimension(R.dimen.keyLine_0), null);
            BindingAdapters.setIsEmpty(this.subtitleText, levelRealNameWechatImgValue);
            BindingAdapters.setIsEmpty(this.summaryText, levelRealNameWechatImgValue);
            BindingAdapters.setIsEmpty(this.shareImage, levelRealNameWechatImgValue);
            BindingAdapters.bindImage(this.shareImage, levelRealNameWechatImgValue, false, null, this.shareImage.getResources().getDimension(R.dimen.keyLine_0), null);
        }
    }

    /**
     * True while any bit is set, including the listener-only bit 0x2, until executeBindings clears
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, dropping any pending bits. This loses nothing because 0x1000 is
     * contained in every mask executeBindings tests except the listener bit, which needs no view
     * work.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Only local field 0, the level registered in setLevel, is observed. Returning true tells the
     * base class the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLevelFieldChanged((com.torberia.ar.modules.level.BusinessCardViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Routes variable id 61 to setClickListener and 130 to setLevel. Any other id returns false to
     * report that it is not a variable of this binding. A wrong object type for either id fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (61 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (130 == variableId) {
            setLevel((com.torberia.ar.modules.level.BusinessCardViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Maps each known property id to one dirty bit and returns true. Field id 0 sets 0x1, which
     * re-reads every value. For example, id 133 sets 0x10, which matches only the 0x1011 blocks,
     * so only the wechat image is fetched and rebound. Unknown ids return false and set nothing.
     */
    private boolean onLevelFieldChanged(com.torberia.ar.modules.level.BusinessCardViewModel Level, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 45) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 57) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 133) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 71) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 131) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 36) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 115) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 75) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
}
