// Stand-in for Tencent lbssearch (com.tencent.lbssearch), the client of a vendor web service: the
// answer to a request.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
