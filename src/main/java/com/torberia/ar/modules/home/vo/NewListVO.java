/*
 * Holds a list of News items in the field fresh, which is set through the constructor or setter
 * and read through the getter.
 */
package com.torberia.ar.modules.home.vo;

import com.torberia.ar.modules.base.model.News;
import com.torberia.ar.vo.BaseVO;

import java.util.List;

public class NewListVO extends BaseVO{

    List<News> fresh;

    public NewListVO(List<News> fresh) {
        setFresh(fresh);
    }

    public List<News> getFresh() {
        return fresh;
    }

    public void setFresh(List<News> fresh) {
        this.fresh = fresh;
    }
}
