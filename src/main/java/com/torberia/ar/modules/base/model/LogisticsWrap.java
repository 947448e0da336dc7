/*
 * Wraps tracking data for one dispatch, mapping dispatch_company, dispatch_state and dispatch_num
 * onto the company name, the list of LogisticsState steps and the dispatch number.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LogisticsWrap {

    @SerializedName("dispatch_company")
    String company;
    /**
     * The list is kept as Gson builds it; nothing here sorts it or marks the end step.
     */
    @SerializedName("dispatch_state")
    List<LogisticsState> logistics;
    @SerializedName("dispatch_num")
    String dispatchNum;

    public String getCompany() {
        return company;
    }

    public String getDispatchNum() {
        return dispatchNum;
    }

    public List<LogisticsState> getLogistics() {
        return logistics;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDispatchNum(String dispatchNum) {
        this.dispatchNum = dispatchNum;
    }

    public void setLogistics(List<LogisticsState> logistics) {
        this.logistics = logistics;
    }
}
