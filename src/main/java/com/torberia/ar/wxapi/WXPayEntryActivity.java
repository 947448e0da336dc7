/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to
 * IWXAPI.handleIntent, which calls onReq or onResp on this activity. A successful pay response
 * posts IntEvent(0) on LiveEventBus, and the activity finishes after any response.
 */
package com.torberia.ar.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.base.Logger;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.event.value.IntEvent;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest intent when this activity instance
        // is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.debug("BaseReq" + req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.debug("onPayFinish, errCode = " + resp.errCode);

        // Notify listeners of a successful WeChat payment
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 is the SDK's success code. Cancel and failure codes post nothing, so
            // listeners only hear about successful payments.
            if(resp.errCode == 0){
                LiveEventBus.get(IntEvent.class).post(new IntEvent(0));
            }
        }
        finish();
    }
}
