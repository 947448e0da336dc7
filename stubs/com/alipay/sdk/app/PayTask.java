// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a payment service that can't be had
// here. A payment answers unpaid (user cancelled, 6001) unless a test's own call sets the answer of
// the next payment; the order string each payment was asked with is kept for the test to read.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTask {
    /** The order strings the app asked Alipay to pay, in order. */
    public static final List<String> ORDERS = Collections.synchronizedList(new ArrayList<>());
    private static String nextStatus;

    public PayTask(Activity activity) {
    }

    /** Sets the result status (e.g. "9000", paid) that the next payment answers with. */
    public static synchronized void answerNextPaymentForTest(String resultStatus) {
        nextStatus = resultStatus;
    }

    /** Pays the order: answers with the status a test set for it, else as cancelled by the user. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextStatus == null ? "6001" : nextStatus;
            nextStatus = null;
        }
        ORDERS.add(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        result.put("memo", "9000".equals(status) ? "" : "用户取消");
        return result;
    }
}
