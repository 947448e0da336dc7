/*
 * Turns a tap on one of the sheet's buttons into a share. onClick records the choice in the view
 * model and passes it the coupon's id and type. The share-info observer registered in
 * onViewCreated then either copies the link or builds WeChat share params, and dismisses the
 * sheet. The view model holds the choice between the tap and the result, so both steps depend on
 * it. A failed result leaves the sheet open with an error toast, so the user can tap again.
 */
package app.coupon;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.MediaObject;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShareInfo;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.ToastUtils;

import app.databinding.FragmentDialogCouponShareBinding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Bottom sheet that gives a coupon (argument COUPON) away: to a WeChat friend as the mini program
 * page that receives it, to the WeChat moments as its web page, or as a copied link. Each choice
 * first fetches what the share carries (getCouponShareDetail); the view model's type remembers
 * the choice: 1 friend, 2 moments, 3 link.
 */
public class CouponShareDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private FragmentDialogCouponShareBinding binding;
    private ShareInfoViewModel viewModel;
    private Coupon coupon;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_coupon_share, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The COUPON argument must be present, since its name is shown on the next lines;
        // requireArguments throws when the fragment has no arguments at all.
        coupon = requireArguments().getParcelable("COUPON");
        viewModel = new ViewModelProvider(this).get(ShareInfoViewModel.class);
        binding.desc.setText(coupon.getName());
        binding.setClickListener(this);
        // The observer is tied to the view's lifecycle, so results that arrive after the view is
        // destroyed are not delivered here.
        viewModel.getShareInfo().observe(getViewLifecycleOwner(), this::onShareInfo);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            dismiss();
            return;
        }
        // Any clicked id other than weChat or weChat_moment maps to 3, the copy-link choice. For
        // example, weChat gives 1 and weChat_moment gives 2.
        viewModel.setType(v.getId() == R.id.weChat ? 1 : v.getId() == R.id.weChat_moment ? 2 : 3);
        // The type is set before the target because onShareInfo reads the type only when the
        // result arrives, and it must see this tap's choice.
        viewModel.setTarget(coupon.getId(), coupon.getType());
    }

    private void onShareInfo(ResourceData<ShareInfo> data) {
        if (data.getStatus() != Status.SUCCESS) {
            ToastUtils.showErrorByCode(requireContext(), data.getCode(), data.getMessage());
            return;
        }
        ShareInfo info = data.getData();
        // Only the link choice uses the clipboard; types 1 and 2 both go to share, with the
        // boolean telling friend from moments.
        if (viewModel.getType() == 3) {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip's label is the share title and its text is the share URL.
            clipboard.setPrimaryClip(ClipData.newPlainText(info.getTitle(), info.getUrl()));
            ToastUtils.showToast(requireContext(), getString(R.string.coupon_share_copied));
        } else {
            share(info, viewModel.getType() == 1);
        }
        // Reached on success in both branches; the error path returns earlier and keeps the sheet
        // shown.
        dismiss();
    }

    private static void share(ShareInfo info, boolean toFriend) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(info.getTitle());
        params.setText(info.getDesc());
        params.setImageUrl(info.getImg());
        params.setUrl(info.getUrl());
        MediaObject mini = info.getMediaObject();
        // The mini program form is used only for a friend share whose info carries a media object.
        // It overrides the page URL and image with the mini program's web page URL and HD image. A
        // friend share without one falls back to the web page form.
        if (toFriend && mini != null) {
            // 以小程序形式分享
            params.setShareType(11);
            params.setWxUserName(mini.getUserName());
            params.setWxPath(mini.getPath());
            params.setUrl(mini.getWebPageUrl());
            params.setImageUrl(mini.getHdImageData());
            params.setWxWithShareTicket(mini.isWithShareTicket());
            params.setWxMiniProgramType(mini.getMiniProgramType());
        } else {
            // 网页
            params.setShareType(4);
        }
        // The platform follows toFriend alone: friend shares go to Wechat in either form, and all
        // others go to WechatMoments.
        ShareSDK.getPlatform(toFriend ? Wechat.NAME : WechatMoments.NAME).share(params);
    }
}
