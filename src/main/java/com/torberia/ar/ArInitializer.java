/*
 * Runs SDK setup at app start through the AndroidX Startup Initializer contract. create calls
 * JVerificationInterface, MobSDK, UMConfigure and TUIKit setup in that order and returns null,
 * since the initializer produces no value. dependencies returns an empty list, so this initializer
 * waits on no other initializer.
 */
package com.torberia.ar;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import app.base.Logger;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.mob.MobSDK;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化 SDK
 */
public class ArInitializer implements Initializer<Void> {

    /**
     * Builds the kit's shared config before calling TUIKit.init so the settings apply from the
     * start: IM SDK logging is set to none, a default custom-face config is attached, and the
     * general config shows read receipts.
     */
    private void initTuiKit(Context context) {
        TUIKitConfigs configs = TUIKit.getConfigs();
        V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
        v2TIMSDKConfig.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_NONE);
        configs.setSdkConfig(v2TIMSDKConfig);
        CustomFaceConfig customFaceConfig = new CustomFaceConfig();
        configs.setCustomFaceConfig(customFaceConfig);
        GeneralConfig generalConfig = new GeneralConfig();
        generalConfig.setShowRead(true);
        configs.setGeneralConfig(generalConfig);
        // SDKAppID
        TUIKit.init(context, 0, configs);
    }

    /**
     * 初始化 极光 一键登录 SDK
     */
    private void initJVerification(Context context) {
        JVerificationInterface.setDebugMode(false);
        // Taken before init so the callback can log how many milliseconds initialisation took; it
        // is effectively final, which lets the anonymous callback read it.
        long startTime = System.currentTimeMillis();
        JVerificationInterface.init(context, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                Logger.debug("[init] code = " + code + " result = " + result + " consists = " + (System.currentTimeMillis() - startTime));
            }
        });
    }

    /**
     * 初始化 mob SDK
     */
    private void initMobSdk(Context context) {
        MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        // Reports the privacy-policy grant as accepted straight after init, passing null as the
        // second argument.
        MobSDK.submitPolicyGrantResult(true, null);
    }

    /**
     * 初始化 Umeng
     */
    private void initUmeng(Context context) {
        Logger.setEnabled(false);
        JVerificationInterface.setDebugMode(false);
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        // Switches page collection to the manual legacy mode, so page views are recorded only
        // where the app reports them itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    }

    @NonNull
    @Override
    public Void create(@NonNull Context context) {
        Logger.error("ArPalInitializer");
        initJVerification(context);
        initMobSdk(context);
        initUmeng(context);
        initTuiKit(context);
        return null;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }
}
