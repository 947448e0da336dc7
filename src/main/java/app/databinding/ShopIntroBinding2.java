/*
 * Binds the shop introduction layout to three variables: a ShopIntroModel with the shop's details,
 * a ShopIntroViewModel whose visibility properties are observed through local slot 0, and a
 * View.OnClickListener for five clickable views. Setters and observed property changes each set a
 * bit in mDirtyFlags and request a rebind. executeBindings snapshots the bits, reads only the
 * values they cover and writes those values to the views. Five PositionClickListener objects, each
 * with its own source id, send clicks back into onClick, which forwards them to whatever
 * clickHandler is current at click time.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ShopIntroModel;
import com.torberia.ar.modules.view.NetworkStateLayout;
import app.binding.BindingAdapters;
import app.shop.ShopIntroViewModel;
import app.state.ObservableViewModel;
import app.ui.click.PositionClickListener;

public class ShopIntroBinding2 extends ShopIntroBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views not set by expressions take slots 21 to 31. Slots 1 to 20 are the bound views and
        // slot 0 is the root, which is why mapBindings is given 32.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.item_base, 22);
        sViewsWithIds.put(com.torberia.ar.R.id.title, 23);
        sViewsWithIds.put(R.id.desc, 24);
        sViewsWithIds.put(R.id.shop_base, 25);
        sViewsWithIds.put(R.id.item_service, 26);
        sViewsWithIds.put(R.id.tag_title, 27);
        sViewsWithIds.put(R.id.chip_group, 28);
        sViewsWithIds.put(R.id.item_traffic, 29);
        sViewsWithIds.put(R.id.traffic_title, 30);
        sViewsWithIds.put(R.id.map, 31);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ConstraintLayout infoLayout;
    @NonNull
    private final TextView bedView;
    @NonNull
    private final TextView trafficView;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final ImageView environmentImage;
    @NonNull
    private final ImageView serviceImage;
    @NonNull
    private final TextView sayingView;
    // listeners
    @Nullable
    private final View.OnClickListener mCallbackSecond;
    @Nullable
    private final View.OnClickListener mCallbackThird;
    @Nullable
    private final View.OnClickListener mCallbackFourth;
    @Nullable
    private final View.OnClickListener mCallbackFifth;
    @Nullable
    private final View.OnClickListener mCallbackFirst;

    /**
     * Bits are 0x1 for shopInfo, 0x2 for shopIntro, 0x4 for clickHandler, 0x8 for content
     * visibility, 0x10 for network state visibility and 0x20 for a full invalidate. Starting at
     * all ones keeps the binding pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ShopIntroBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private ShopIntroBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only shopInfo is observed, in slot 0; shopIntro and
        // clickHandler are plain values.
        super(bindingComponent, root, 1
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            , (ChipGroup) bindings[28]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (CardView) bindings[24]
            , (MaterialButton) bindings[20]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[29]
            , (CardView) bindings[4]
            , (TextureMapView) bindings[31]
            , (TextView) bindings[15]
            , (NetworkStateLayout) bindings[18]
            , (CardView) bindings[6]
            , (TextView) bindings[25]
            , (TextView) bindings[13]
            , (TextView) bindings[27]
            , (TextView) bindings[9]
            , (TextView) bindings[23]
            , (Toolbar) bindings[21]
            , (ImageView) bindings[2]
            , (TextView) bindings[30]
            );
        // These views were located through their tags while mapping, and the tags are set to null
        // now that fields hold them.
        this.nameLabel.setTag(null);
        this.phoneLabel.setTag(null);
        this.descView.setTag(null);
        this.dateView.setTag(null);
        this.amountView.setTag(null);
        this.actionButton.setTag(null);
        this.mapCard.setTag(null);
        this.rmbView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoLayout = (ConstraintLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.bedView = (TextView) bindings[14];
        this.bedView.setTag(null);
        this.trafficView = (TextView) bindings[17];
        this.trafficView.setTag(null);
        this.cardView = (CardView) bindings[19];
        this.cardView.setTag(null);
        this.environmentImage = (ImageView) bindings[5];
        this.environmentImage.setTag(null);
        this.serviceImage = (ImageView) bindings[7];
        this.serviceImage.setTag(null);
        this.sayingView = (TextView) bindings[8];
        this.sayingView.setTag(null);
        this.networkState.setTag(null);
        this.photoCard.setTag(null);
        this.serviceView.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackSecond = new PositionClickListener(this, 2);
        mCallbackThird = new PositionClickListener(this, 3);
        mCallbackFourth = new PositionClickListener(this, 4);
        mCallbackFifth = new PositionClickListener(this, 5);
        mCallbackFirst = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit that makes executeBindings attach the click listeners. It
                // is also part of every other update mask, so a full pass rewrites every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are matched one by one; an id this layout does not use returns false, and the
        // value is ignored.
        if (29 == variableId) {
            setShopIntro((ShopIntroModel) variable);
        }
        else if (61 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (130 == variableId) {
            setShopInfo((ShopIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopIntro(@Nullable ShopIntroModel ShopIntro) {
        // shopIntro is not registered for observation, so changes inside the model only reach the
        // views after this setter or invalidateAll runs again.
        this.shopIntro = ShopIntro;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        // No block in executeBindings tests 0x4. The click callbacks read clickHandler when a
        // click happens, so a new handler takes effect without the views being rebound.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setShopInfo(@Nullable ShopIntroViewModel ShopInfo) {
        // Slot 0 now observes the new view model in place of the old one. A null value leaves
        // nothing observed, and both visibility flags then bind as false.
        updateRegistration(0, ShopInfo);
        this.shopInfo = ShopInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so other slots are reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return setViewModelDirtyFlag((ShopIntroViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Every source id from 1 to 5 does the same thing: it passes the clicked view to the current
     * clickHandler when that handler is not null. An unknown id or a null handler drops the click.
     * The handler is read once into a local, so one click sees a single value.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        View.OnClickListener clickHandler = this.clickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        switch(sourceId) {
            case 1: {
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Maps a view-model property id to its dirty bit: 0 (all properties) gives 0x1, 104 gives 0x8
     * and 105 gives 0x10. Any other id returns false and leaves the flags untouched. Example: id
     * 105 sets 0x10, which matches only the 0x39 read and the 0x31 write, so only networkState's
     * visibility is updated.
     */
    private boolean setViewModelDirtyFlag(ShopIntroViewModel object, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // content visibility
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // network state visibility
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock lets changes that arrive
            // during this pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so the whole pass works from one set of values.
        ShopIntroModel shopIntro = this.shopIntro;
        ObservableViewModel shopInfo = this.shopInfo;
        String ShopIntroThumb = null;
        String ShopIntroSaying = null;
        String ShopIntroPhone = null;
        String ShopIntroEnvironmentCover = null;
        String ShopIntroServiceCover = null;
        String ShopIntroName = null;
        String ShopIntroBusinessStart = null;
        String ShopIntroBusinessEnd = null;
        String ShopIntroTraffic = null;
        String ShopIntroAddress = null;
        int shopIntroBedNum = 0;
        int shopIntroAcceptNum = 0;
        int shopIntroSquareMetre = 0;
        long shopIntroOpenTimestamp = 0;
        Spanned ShopIntroPhoneHtml = null;
        Spanned ShopIntroBedNumHtml = null;
        Spanned ShopIntroAcceptNumHtml = null;
        Spanned ShopIntroOpenTimestampHtml = null;
        Spanned ShopIntroSquareMetreHtml = null;
        Spanned ShopIntroBusinessTimeHtml = null;
        boolean shopInfoNetworkStateVisible = false;
        boolean shopInfoFlagA = false;

        // 0x22 means a new shopIntro or a full pass. All shop values are read together; with a
        // null shopIntro, the strings stay null and the numbers stay 0, and they are still
        // formatted into the resource strings.
        if ((dirtyFlags & 0x22L) != 0) {

                if (shopIntro != null) {
                    ShopIntroThumb = shopIntro.getThumb();
                    ShopIntroEnvironmentCover = shopIntro.getEnvironmentCover();
                    ShopIntroPhone = shopIntro.getPhone();
                    shopIntroBedNum = shopIntro.getBedNum();
                    ShopIntroBusinessEnd = shopIntro.getBusinessEnd();
                    shopIntroAcceptNum = shopIntro.getAcceptNum();
                    shopIntroOpenTimestamp = shopIntro.getOpenTimestamp();
                    shopIntroSquareMetre = shopIntro.getSquareMetre();
                    ShopIntroServiceCover = shopIntro.getServiceCover();
                    ShopIntroSaying = shopIntro.getSaying();
                    ShopIntroBusinessStart = shopIntro.getBusinessStart();
                    ShopIntroTraffic = shopIntro.getTraffic();
                    ShopIntroName = shopIntro.getName();
                    ShopIntroAddress = shopIntro.getAddress();
                }

                    // read @string/shop_intro_phone
                    String phoneText = this.dateView.getResources().getString(R.string.shop_intro_phone, ShopIntroPhone);
                    // read @string/shop_intro_bed
                    String bedNumText = this.bedView.getResources().getString(R.string.shop_intro_bed, shopIntroBedNum);
                    // read @string/shop_intro_num
                    String acceptNumText = this.nameLabel.getResources().getString(R.string.shop_intro_num, shopIntroAcceptNum);
                    // read @string/shop_intro_date
                    String openTimestampText = this.amountView.getResources().getString(R.string.shop_intro_date, shopIntroOpenTimestamp);
                    // read @string/shop_intro_area
                    String squareMetreText = this.serviceView.getResources().getString(R.string.shop_intro_area, shopIntroSquareMetre);
                    // read @string/shop_intro_time
                    String businessTimeText = this.titleView.getResources().getString(R.string.shop_intro_time, ShopIntroBusinessStart, ShopIntroBusinessEnd);
                    // Each formatted resource string is parsed as HTML, so markup in those strings
                    // becomes styled spans in the text views.
                    ShopIntroPhoneHtml = Html.fromHtml(phoneText);
                    ShopIntroBedNumHtml = Html.fromHtml(bedNumText);
                    ShopIntroAcceptNumHtml = Html.fromHtml(acceptNumText);
                    ShopIntroOpenTimestampHtml = Html.fromHtml(openTimestampText);
                    ShopIntroSquareMetreHtml = Html.fromHtml(squareMetreText);
                    ShopIntroBusinessTimeHtml = Html.fromHtml(businessTimeText);
        }

        // 0x39 combines the two visibility bits with 0x1 for a new view model and 0x20 for a full
        // pass. Each flag is then read only when its own mask matches.
        if ((dirtyFlags & 0x39L) != 0) {

            // 0x31 covers a network state change, a new model or a full pass; without a model, the
            // flag stays false.
            if((dirtyFlags & 0x31L) != 0) {
                if (shopInfo != null) {
                    shopInfoNetworkStateVisible = shopInfo.isNetworkStateVisible();
                }
            }
            // 0x29 covers a content visibility change, a new model or a full pass; without a
            // model, the flag stays false.
            if((dirtyFlags & 0x29L) != 0) {
                if (shopInfo != null) {
                    shopInfoFlagA = shopInfo.isContentVisible();
                }
            }
        }

        // Each view is written under the same mask that guarded its value, so nothing is set from
        // a default left by a skipped read.
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.nameLabel, ShopIntroAcceptNumHtml);
            TextViewBindingAdapter.setText(this.phoneLabel, ShopIntroAddress);
            TextViewBindingAdapter.setText(this.descView, ShopIntroName);
            TextViewBindingAdapter.setText(this.dateView, ShopIntroPhoneHtml);
            TextViewBindingAdapter.setText(this.amountView, ShopIntroOpenTimestampHtml);
            TextViewBindingAdapter.setText(this.bedView, ShopIntroBedNumHtml);
            TextViewBindingAdapter.setText(this.trafficView, ShopIntroTraffic);
            BindingAdapters.bindImage(this.environmentImage, ShopIntroEnvironmentCover, false, null, 0.0f, null);
            BindingAdapters.bindImage(this.serviceImage, ShopIntroServiceCover, false, null, 0.0f, null);
            TextViewBindingAdapter.setText(this.sayingView, ShopIntroSaying);
            TextViewBindingAdapter.setText(this.serviceView, ShopIntroSquareMetreHtml);
            TextViewBindingAdapter.setText(this.titleView, ShopIntroBusinessTimeHtml);
            BindingAdapters.bindImage(this.iconView, ShopIntroThumb, false, null, 0.0f, null);
        }
        // Listeners are attached only on a full pass. The pairing of view to source id is descView
        // 1, mapCard 2, photoCard 3, rmbView 4 and actionButton 5.
        if ((dirtyFlags & 0x20L) != 0) {

            this.descView.setOnClickListener(mCallbackFirst);
            this.actionButton.setOnClickListener(mCallbackFifth);
            this.mapCard.setOnClickListener(mCallbackSecond);
            this.rmbView.setOnClickListener(mCallbackFourth);
            this.photoCard.setOnClickListener(mCallbackThird);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            app.binding.BindingAdapters.setGoneUnlessBoolean(this.networkState, shopInfoNetworkStateVisible);
        }
        // One content flag drives both infoLayout and cardView, so they are shown or hidden
        // together.
        if ((dirtyFlags & 0x29L) != 0) {

            app.binding.BindingAdapters.setGoneUnlessBoolean(this.infoLayout, shopInfoFlagA);
            app.binding.BindingAdapters.setGoneUnlessBoolean(this.cardView, shopInfoFlagA);
        }
    }

}
