/*
 * Gson-mapped summary of one self-test report: creation time, "out_id", result description and
 * type description. The only logic is a unit conversion in the creation-time getter.
 */
package com.torberia.ar.modules.selftest.model;

import com.google.gson.annotations.SerializedName;

public class SelfTestReport {
    @SerializedName("create_time")
    long createTime;
    @SerializedName("out_id")
    String outId;
    @SerializedName("result_desc")
    String resultDesc;
    @SerializedName("type_desc")
    String typeDesc;

    public long getCreateTime() {
        // The stored value is scaled by 1000, so a stored 1,700,000,000 is returned as
        // 1,700,000,000,000. The setter stores its argument unscaled, so a set-then-get round trip
        // multiplies it by 1000.
        return createTime * 1000L;
    }

    public String getOutId() {
        return outId;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }
}
