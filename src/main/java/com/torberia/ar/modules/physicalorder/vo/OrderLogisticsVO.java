/*
 * Order list item carrying the latest logistics entry: an int state code, a text context, and a
 * time kept as a string rather than a number. It uses the default constructor, so no view type is
 * set here.
 */
package com.torberia.ar.modules.physicalorder.vo;

public class OrderLogisticsVO extends OrderBaseVO {
    int logisticsState;
    String logisticsContext;
    String logisticsTime;

    public String getLogisticsContext() {
        return logisticsContext;
    }

    public int getLogisticsState() {
        return logisticsState;
    }

    public String getLogisticsTime() {
        return logisticsTime;
    }

    public void setLogisticsContext(String logisticsContext) {
        this.logisticsContext = logisticsContext;
    }

    public void setLogisticsState(int logisticsState) {
        this.logisticsState = logisticsState;
    }

    public void setLogisticsTime(String logisticsTime) {
        this.logisticsTime = logisticsTime;
    }
}
