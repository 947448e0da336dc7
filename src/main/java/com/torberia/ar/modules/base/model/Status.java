package com.torberia.ar.modules.base.model;

//状态
public enum Status {
    /**
     * Declaration order fixes each constant's ordinal.
     */
    SUCCESS,//成功
    ERROR,//失败
    LOADING,//显示等待层
    DISMISS, //释放等待层
    NET_ERROR,
    INIT, //初始化
}
