// Stand-in for Tencent lbssearch (com.tencent.lbssearch), the client of a vendor web service: the
// administrative area of a place.
package com.tencent.lbssearch.httpresponse;

public class AdInfo {
    public String adcode;
    public String province;
    public String city;
    public String district;
}
