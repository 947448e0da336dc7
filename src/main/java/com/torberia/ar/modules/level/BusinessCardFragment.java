/*
 * Shows a business card screen backed by BusinessCardViewModel. setupViewModel observes the view
 * model's card, share and poster results and hands them to onCardLoaded, onShareInfoLoaded and
 * onShareCodeLoaded. initToolbar binds the view model into the layout, restyles the toolbar as the
 * scroll view crosses a threshold, and routes menu items to the edit screen or the QR preview.
 * onClick handles the in-card buttons: it copies contact text, opens preview, video or web
 * screens, returns to the home pager with a tab request, dials, saves a contact image and starts a
 * share. Any result that is not a success goes to handleResourceStatus.
 */
package com.torberia.ar.modules.level;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import app.databinding.LevelDetailBinding;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.BusinessCard;
import com.torberia.ar.modules.base.model.MediaObject;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShareInfo;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.AppSettingsUtils;
import com.torberia.ar.modules.base.utils.BitmapUtils;
import com.torberia.ar.modules.base.utils.ColorUtils;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.ToastUtils;

import java.io.ByteArrayOutputStream;

import app.compose.SplashViewModel;

public class BusinessCardFragment extends BaseFragment<LevelDetailBinding, BusinessCardViewModel> implements View.OnClickListener {

    /**
     * Set in initToolbar from the system clipboard service; the copy cases in onClick need it to
     * be set first.
     */
    ClipboardManager clipboardManager;

    /**
     * On success, stores the code in the view model so the toolbar's QR item can reopen it without
     * another request, then opens it in the image preview.
     */
    private void onShareCodeLoaded(ResourceData<String> d) {
        if (d.getStatus() == Status.SUCCESS) {
            viewModel.setShareCode(d.getData());
            openImagePreview(d.getData());
        } else {
            handleResourceStatus(d);
        }
    }

    /**
     * A successful card is pushed into the view model with bindCard; the layout sees it through
     * the binding set in initToolbar.
     */
    private void onCardLoaded(ResourceData<BusinessCard> d) {
        if (d.getStatus() == Status.SUCCESS) {
            viewModel.bindCard(d.getData());
        } else {
            handleResourceStatus(d);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_card;
    }

    private void onShareInfoLoaded(ResourceData<ShareInfo> d) {
        if (d.getStatus() == Status.SUCCESS) {
            shareToWechat(d.getData());
        } else {
            handleResourceStatus(d);
        }
    }

    /**
     * Returns without sharing when either the share info or its media object is null. The image is
     * a bitmap taken from shareCardView when the share runs, so the card must already be laid out.
     * Title and description come from the share info. The mini-program user name, path, page URL,
     * share-ticket flag and program type come from the media object. The params are sent through
     * ShareSDK's WeChat platform.
     */
    private void shareToWechat(ShareInfo shareInfo) {
        if(shareInfo == null) return;
        MediaObject mediaObject = shareInfo.getMediaObject();
        if(mediaObject == null) return;
        Bitmap scaledBitmap = BitmapUtils.getBitmapFromView(binding.shareCardView);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle( shareInfo.getTitle() );
        sp.setText( shareInfo.getDesc() );
        sp.setWxUserName( mediaObject.getUserName() );
        sp.setWxPath( mediaObject.getPath() );
        sp.setUrl( mediaObject.getWebPageUrl() );
        sp.setWxWithShareTicket( mediaObject.isWithShareTicket() );
        sp.setImageData( scaledBitmap );
        sp.setShareType( 11 );
        sp.setWxMiniProgramType( shareInfo.getMediaObject().getMiniProgramType() );
        Platform plat = ShareSDK.getPlatform( Wechat.NAME );
        plat.share( sp );
    }

    /**
     * The image preview reads its address under the key "URL"; both the share code and the WeChat
     * image open through here.
     */
    private void openImagePreview(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", path);
        navigateToWithArgs(R.id.image_preview_fragment, bundle);
    }

    /**
     * Runs when the edit screen writes REFRESH; it reloads the card, then removes the REFRESH
     * entry from saved state.
     */
    private void onEditResult(Boolean r) {
        viewModel.refreshCard();
        removeSavedState("REFRESH");
    }

    /**
     * Registers the three result observers with the fragment itself as lifecycle owner; each one
     * dispatches on the result's status.
     */
    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        viewModel.getCardResult().observe(this, this::onCardLoaded);
        viewModel.getShareResult().observe(this, this::onShareInfoLoaded);
        viewModel.getPosterResult().observe(this, this::onShareCodeLoaded);
    }

    /**
     * Here the loaded flag means the content has scrolled past the toolbar. In that state the
     * toolbar turns white with a dark title and arrow, and the first two menu items are disabled.
     * Otherwise the toolbar is transparent with a white title and arrow, and both items are
     * enabled. The menu must hold at least two items, or getItem throws.
     */
    private void updateToolbarStyle() {
        boolean loaded = viewModel.isLoaded();
        binding.toolbar.setBackgroundColor(loaded ? ColorUtils.getColorById(R.color.white) : ColorUtils.getColorById(R.color.transparent));
        binding.toolbar.setTitleTextColor(ColorUtils.getColorById(loaded ? R.color.color_333333 : R.color.white));
        binding.toolbar.setNavigationIcon(loaded ? R.drawable.ic_left_arrow : R.drawable.ic_white_left_arrow);
        binding.toolbar.getMenu().getItem(0).setEnabled(!loaded);
        binding.toolbar.getMenu().getItem(1).setEnabled(!loaded);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        BusinessCardFragment t = this;
        // Listens for the edit screen's result so that a finished edit reloads the card.
        this.<Boolean>getSavedLiveData("REFRESH").observe(getViewLifecycleOwner(), r -> t.onEditResult(r));
        clipboardManager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        binding.setClickListener(this);
        binding.setLevel(viewModel);
        // Example: a 200 px toolbar with a 60 px status bar gives a threshold of 140 px, so
        // scrollY 150 counts as scrolled and 100 does not.
        int statusBarHeight = DensityUtils.getStatusBarHeight(requireContext());
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                boolean loaded = Math.abs(scrollY) > binding.toolbar.getHeight() - statusBarHeight;
                // The toolbar is restyled only when the state flips, not on every scroll event.
                if(viewModel.isLoaded() != loaded) {
                    viewModel.setLoaded(loaded);
                    updateToolbarStyle();
                }
            }
        });
        // Applies the starting style, because the listener fires only after a scroll.
        updateToolbarStyle();
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Bundle bundle = new Bundle();
                switch (item.getItemId()) {
                    case R.id.edit:
                        // Editing needs a loaded card; until one arrives, this item does nothing.
                        if (viewModel.getCard() == null) return false;
                        bundle = new Bundle();
                        // Observes REFRESH again before leaving, then passes the current card as a
                        // Parcelable under "DATA".
                        t.<Boolean>getSavedLiveData("REFRESH").observe(t.getViewLifecycleOwner(), r -> t.onEditResult(r));
                        bundle.putParcelable("DATA", viewModel.getCard());
                        t.navigateToWithArgs(R.id.business_card_edit_fragment, bundle);
                        break;

                    case R.id.qr_code:
                        // With no stored share code, this asks the view model to refresh and
                        // stops. The preview opens later from onShareCodeLoaded if a poster result
                        // arrives successfully.
                        if (TextUtils.isEmpty(viewModel.getShareCode())) {
                            viewModel.refreshShare();
                            return false;
                        }

                        t.openImagePreview(viewModel.getShareCode());
                        break;

                }
                // Returns false in every case, including the cases it handled.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copy_wx:
                // Copies the WeChat id here, and the email in the next case, as plain text with an
                // empty label, then shows a "copied" toast.
                ClipData clipData = ClipData.newPlainText("", viewModel.wechat);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showToast(requireContext(), "复制成功");
                break;
            case R.id.copy_email:
                ClipData clipData1 = ClipData.newPlainText("", viewModel.email);
                clipboardManager.setPrimaryClip(clipData1);
                ToastUtils.showToast(requireContext(), "复制成功");
                break;
            case R.id.qr_code:
                openImagePreview(viewModel.getWechatImg());
                break;
            case R.id.product_video:
                Bundle bundle = new Bundle();
                bundle.putString("URL", viewModel.getVideo());
                navigateToWithArgs(R.id.player_fragment, bundle);
                break;
            case R.id.company_bg:
                bundle = new Bundle();
                bundle.putString("URL", viewModel.getCompanyLink());
                navigateToWithArgs(R.id.webView_fragment, bundle);
                break;
            case R.id.product_bg:
                // The tab request goes into the activity-scoped SplashViewModel so it outlives
                // this fragment; it is 2 here and 1 for the shop button. popBackStack with false
                // keeps home_view_pager_fragment and removes everything above it.
                SplashViewModel splashViewModel = new ViewModelProvider(requireActivity()).get(SplashViewModel.class);
                bundle = new Bundle();
                bundle.putInt("UPDATE_HOME_TAB", 2);
                splashViewModel.setBundleData(bundle);
                getNavController().popBackStack(R.id.home_view_pager_fragment, false);
                break;
            case R.id.shop_bg:
                SplashViewModel splashViewModel1 = new ViewModelProvider(requireActivity()).get(SplashViewModel.class);
                bundle = new Bundle();
                bundle.putInt("UPDATE_HOME_TAB", 1);
                splashViewModel1.setBundleData(bundle);
                getNavController().popBackStack(R.id.home_view_pager_fragment, false);
                break;
            case R.id.call:
                AppSettingsUtils.dialPhone(requireContext(), viewModel.getPhone());
                break;
            case R.id.level_2:
                User user = viewModel.getUser();
                // Level 1 users are sent to a fixed web page. Any other level gets a toast that
                // names the user's current level and asks them to share the card.
                if (user.getLevel() == 1) {
                    bundle = new Bundle();
                    bundle.putString("URL", "https://app.example/content/6");
                    navigateToWithArgs(R.id.webView_fragment, bundle);
                    break;
                }

                ToastUtils.showToast(requireContext(), String.format("你已成为%s，请分享名片给他人", user.getLevelName()));
                break;

            case R.id.save_card:
                // Assumes photoImage holds a BitmapDrawable; any other drawable makes this cast
                // throw. The bitmap is JPEG-encoded at quality 100, and the bytes go to
                // saveCardImage with the email, name and phone.
                Bitmap iconBitmap = ((BitmapDrawable) binding.photoImage.getDrawable()).getBitmap();
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                iconBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                byte[] img = output.toByteArray();
                AppSettingsUtils.saveCardImage(requireContext(), viewModel.getEmail(), viewModel.getName(), viewModel.getPhone(), img);
                break;

            case R.id.share_card:
                // Sharing starts with saveCard on the view model; this fragment reacts only
                // through the observers set in setupViewModel.
                viewModel.saveCard();
                break;
            default: break;
        }
    }
}
