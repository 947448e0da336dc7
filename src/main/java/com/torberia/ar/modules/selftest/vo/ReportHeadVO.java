/*
 * Value object for the header of a self-test report: id, name, sex code, age, creation time and
 * result description. It adds a display label derived from the sex code. Fields start unset and
 * are filled through setters.
 */
package com.torberia.ar.modules.selftest.vo;

import com.torberia.ar.vo.BaseVO;

public class ReportHeadVO extends BaseVO {
    String outId;
    String name;
    int sex;
    int age;
    String createTime;
    String resultDesc;

    public int getAge() {
        return age;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getOutId() {
        return outId;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public int getSex() {
        return sex;
    }

    public String getSexName() {
        // Only the value 1 gives the first label. Every other code, including the unset default 0,
        // gives the second label.
        return sex == 1 ? "男" : "女";
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
