// Stand-in for Tencent lbssearch (com.tencent.lbssearch), the client of a vendor web service: what
// every answer holds.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
