/*
 * Makes the Tencent location search parameter skip its own validation by always reporting itself
 * as valid.
 */
package com.torberia.ar.modules.base.model;

import com.tencent.lbssearch.object.param.SearchParam;

public class SearchParam2 extends SearchParam {

    @Override
    public boolean checkParams() {
        return true;
    }
}
