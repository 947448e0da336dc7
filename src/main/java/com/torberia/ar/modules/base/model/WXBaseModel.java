/*
 * Adapts a response envelope with status, message and result fields to the getters that BaseModel
 * declares. The result is returned both as data and as result.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;
import com.torberia.ar.modules.network.model.BaseModel;

public class WXBaseModel<T> extends BaseModel {
    @SerializedName("message")
    private String msg;
    @SerializedName("status")
    private int status;

    /**
     * A status of 0 is reported as 200 and any other status passes through unchanged. For example,
     * status 0 gives 200 and status 5 gives 5.
     */
    @Override
    public int getCode() {
        if (status == 0) {
            return 200;
        }
        return status;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    @SerializedName("result")
    private T result;

    @Override
    public T getData() {
        return result;
    }

    public T getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
