/*
 * Hosts a one-to-one chat screen built on the TUIKit chat layout, with the peer ID read from MMKV
 * under the key IM_ID. initToolbar does the setup: it builds the ChatInfo, wires the input
 * callbacks for picking photos and requesting permissions, styles the title bar and registers an
 * IM event listener. onDestroyView removes that listener and callback and restores the window
 * settings. Permission requests go through permissionLauncher, which reads the list that
 * requestPermission saves in the permissions field, so that field must be set before each launch.
 * While the fragment is shown, the window resizes for the soft keyboard.
 */
package com.torberia.ar.modules.im.chat;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import app.base.BaseFragment;
import app.base.Logger;

import chat.ChatLayoutStyler;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.torberia.ar.App;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.AppSettingsUtils;
import com.torberia.ar.modules.base.utils.ColorUtils;
import com.torberia.ar.modules.base.utils.MediaFileCopier;

import app.state.AppViewModel;

import app.databinding.ChatLayoutBinding;

import app.image.loader.GlideImageEngine;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ChatFragment extends BaseFragment<ChatLayoutBinding, AppViewModel> {
    private ChatInfo chatInfo;
    /**
     * Permissions from the most recent requestPermission call; the launcher callback walks this
     * list rather than the result map, so it has to be set before launching.
     */
    List<String> permissions;
    /**
     * The listener currently registered with TUIKit, kept so that resetIMListener and
     * onDestroyView can remove it again.
     */
    private IMEventListener imEventListener;

    /**
     * Handles the result one permission at a time. A grant re-enables the audio button. A denial
     * where the system will not show a rationale, such as after the user chose not to be asked
     * again, opens a dialog offering the app settings. Any other denial just re-enables the
     * button. Every branch ends with the audio button enabled, either at once or after a dialog
     * button is tapped.
     */
    private ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
        @Override
        public void onActivityResult(Map<String, Boolean> o) {
            for (String permission : permissions) {
                if (Boolean.TRUE.equals(o.get(permission))) {
                    binding.chatLayout.getInputLayout().enableAudioButton();
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                        // Maps storage, audio recording and camera to their own explanation text
                        // for the dialog.
                        int res = 0;
                        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            res = R.string.permission_save_file_no_open;
                        } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                            res = R.string.permission_record_audio_no_open;
                        } else if (permission.equals(Manifest.permission.CAMERA)) {
                            res = R.string.permission_camera_no_open;
                        }
                        new MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_MyTheme_MaterialAlertDialog)
                                .setTitle(getString(R.string.remind))
                                .setMessage(getString(res))
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AppSettingsUtils.openAppSettings(requireActivity());
                                        binding.chatLayout.getInputLayout().enableAudioButton();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        binding.chatLayout.getInputLayout().enableAudioButton();
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    } else {
                        binding.chatLayout.getInputLayout().enableAudioButton();
                    }
                }
            }
        }
    });

    /**
     * Removes any earlier listener before adding a new one, so this fragment keeps only one
     * instance registered with TUIKit.
     */
    private void resetIMListener() {
        if (imEventListener != null) {
            TUIKit.removeIMEventListener(imEventListener);
        }
        imEventListener = new IMEventListener() {
            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                Logger.debug("onUserSigExpired--->");
                Observable.timer(3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                                addDisposable2(d);
                            }

                            @Override
                            public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                                binding.chatLayout.loadChatMessages(null);
                            }

                            @Override
                            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        };
        TUIKit.addIMEventListener(imEventListener);
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onViewReady() {
        // XOR flips both flags. If the host had stable and fullscreen layout set, as onDestroyView
        // leaves them, they are cleared here; if they were clear, they are set.
        View decorView = requireActivity().getWindow().getDecorView();
        // 切换稳定布局与全屏布局标志
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() ^ (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
        // Matches the status bar to the title bar, which initToolbar also colors white_50.
        requireActivity().getWindow().setStatusBarColor(ColorUtils.getColorById(R.color.white_50));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Peer ID for the conversation, stored in MMKV under IM_ID; an empty string comes back
        // when the key is absent.
        String IM_ID = MMKV.defaultMMKV().decodeString("IM_ID", "");

        chatInfo = new ChatInfo();
        chatInfo.setId(IM_ID);
        // C2C makes this a one-to-one conversation rather than a group chat.
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setChatName("商城客服");

        binding.chatLayout.initDefault();

        binding.chatLayout.setChatInfo(chatInfo);
        binding.chatLayout.getInputLayout().setInputLayoutCallback(new InputLayout.InputLayoutCallback() {
            @Override
            public void pickPhoto() {
                // Opens the gallery for a single image, without compression, using the
                // picture_default_style theme and loading thumbnails through Glide.
                PictureSelector.create(ChatFragment.this)
                        // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideImageEngine.getInstance())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(false)
                        .theme(R.style.picture_default_style)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            // Sends one image message per path, in list order; convertAndSend
                            // posts this to the main thread.
                            private void sendImages(List imagePaths) {
                                for (int i = 0; i < imagePaths.size(); i++) {
                                    binding.chatLayout.getInputLayout().sendImageMessage((String) imagePaths.get(i));
                                }
                            }

                            // Runs on the app executor, so MediaFileCopier converts the selected
                            // media to paths off the main thread; sending is then posted back to
                            // the main handler so the input layout is only used there.
                            private void convertAndSend(List<LocalMedia> result, App app) {
                                List images = MediaFileCopier.helper.convert(app, result);
                                app.getMainHandler().post(() -> sendImages(images));
                            }

                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // A null or empty selection sends nothing.
                                if (result == null || result.isEmpty()) return;
                                // The application object supplies both the background executor and
                                // the main handler used below.
                                App app = (App) requireContext().getApplicationContext();
                                app.getExecutor().execute(() -> convertAndSend(result, app));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            //请求权限
            @Override
            public void requestPermission(List<String> permissions) {
                // Saved so the permission callback iterates the same list; the launcher itself
                // takes the array copy.
                ChatFragment.this.permissions = permissions;
                String[] strings = new String[permissions.size()];
                permissions.toArray(strings);
                permissionLauncher.launch(strings);
            }
        });
        TitleBarLayout titleBar = binding.chatLayout.getTitleBar();
        // Hides the right-hand icon and colors the bar to match the status bar set in onViewReady.
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setBackgroundColor(ColorUtils.getColorById(R.color.white_50));
        titleBar.getMiddleTitle().setTextColor(ColorUtils.getColorById(R.color.color_333333));
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack();
            }
        });
        binding.chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                binding.chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });
        List<String> userList = new ArrayList<>();
        userList.add(IM_ID);
        V2TIMManager.getInstance().getUsersInfo(userList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {


            }

            @Override
            public void onError(int code, String desc) {

            }
        });
        // Registered after the chat layout is set up, since the expiry handler reloads messages
        // into that layout.
        resetIMListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 with result code 3. That result carries the chosen user's ID
        // and name card, which updateInputText places into the input box.
        if (requestCode == 1 && resultCode == 3) {
            String userID = data.getStringExtra("user_id_select");
            String userCard = data.getStringExtra("user_namecard_select");
            binding.chatLayout.getInputLayout().updateInputText(userCard, userID);
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the IM listener, clears the input callback and exits the chat before the base
        // class tears the view down.
        TUIKit.removeIMEventListener(imEventListener);
        binding.chatLayout.getInputLayout().setInputLayoutCallback(null);
        binding.chatLayout.exitChat();
        super.onDestroyView();
        // Restores the window for the next screen: no keyboard resize, stable fullscreen layout
        // and a transparent status bar. Light status bar icons are added only on API 23 and up,
        // where that flag exists; on API 21, for example, only the stable and fullscreen flags are
        // added.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        View decorView = getActivity().getWindow().getDecorView();
        int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? option | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : option);
        getActivity().getWindow().setStatusBarColor(ColorUtils.getColorById(R.color.transparent));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message that is playing when the fragment leaves the foreground, since
        // AudioPlayer is a shared singleton.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Styling is applied again on every resume, not only once at setup.
        new ChatLayoutStyler().apply(binding.chatLayout);
    }
}
