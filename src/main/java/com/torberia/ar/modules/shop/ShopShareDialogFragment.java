/*
 * A bottom-sheet dialog that shares an item to WeChat as a mini program through ShareSDK.
 * onViewCreated copies the id and from arguments into ShareInfoViewModel and observes its share
 * info. Tapping either WeChat button checks that the app is installed and calls refresh. A
 * successful ShareInfo result is handed to ShareSDK and the dialog closes; a failure only shows a
 * toast and leaves the dialog open.
 */
package com.torberia.ar.modules.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.umeng.analytics.MobclickAgent;
import com.torberia.ar.App;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.MediaObject;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShareInfo;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.ToastUtils;
import com.torberia.ar.modules.base.utils.WeChatUtils;

import app.databinding.ActionButtonsBinding;

public class ShopShareDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    ShareInfoViewModel viewModel;
    ActionButtonsBinding binding;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            // Both buttons take the same path, and shareToWechat always targets the Wechat
            // platform.
            case R.id.weChat:
            case R.id.weChat_moment:
                if (!WeChatUtils.isWeChatInstalled(App.getInstance())) {
                    ToastUtils.showToast(requireContext(), "未安装微信");
                    return;
                }
                viewModel.refresh();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field so onViewCreated can set the click listener and onDestroyView can unbind
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_shop_share, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding.unbind();
        super.onDestroyView();
    }

    //umeng统计
    @Override
    public void onPause() {
        super.onPause();
        // Ends the Umeng page timing that onResume started, keyed by the class's simple name.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();

        //viewModel通过bundle设置shareId、shareType
        viewModel = new ViewModelProvider(this).get(ShareInfoViewModel.class);
        // Arguments must be present. id and from are the values the service detail screen puts in
        // its share bundle, where from is 3.
        viewModel.setShareId(arguments.getLong("id"));
        viewModel.setShareType(arguments.getInt("from"));
        binding.setClickListener(this);
        //viewModel监听shareInfo
        viewModel.getShareInfo().observe(this, this::handleShareResult);
    }

    //处理分享结果
    private void handleShareResult(ResourceData<ShareInfo> data) {
        if (data.getStatus() == Status.SUCCESS) {
            shareToWechat(data.getData());
            // Closes the dialog right after plat.share is called.
            NavHostFragment.findNavController(this).navigateUp();
        } else {
            ToastUtils.showErrorByCode(requireContext(), data.getCode(), data.getMessage());
        }
    }

    //根据shareInfo分享到微信
    private void shareToWechat(ShareInfo shareInfo) {
        // A null info or null media object ends here without sharing, yet the caller still
        // navigates up.
        if (shareInfo == null) return;
        MediaObject mediaObject = shareInfo.getMediaObject();
        if (mediaObject == null) return;
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(shareInfo.getTitle());
        params.setText(shareInfo.getDesc());
        params.setWxUserName(mediaObject.getUserName());
        params.setWxPath(mediaObject.getPath());
        params.setUrl(mediaObject.getWebPageUrl());
        params.setWxWithShareTicket(mediaObject.isWithShareTicket());
        params.setImageUrl(mediaObject.getHdImageData());
        // 以小程序形式分享
        params.setShareType(11);
        params.setWxMiniProgramType(shareInfo.getMediaObject().getMiniProgramType());
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.share(params);
    }
}
