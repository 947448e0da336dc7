/*
 * Sends a feedback submission to the server: submitFeedback builds the call from the RequestCenter
 * service and hands it to the inherited execute, which passes the Integer result to the caller's
 * callback.
 */
package com.torberia.ar.modules.mine.feedback;

import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.network.http.basis.BaseRepository;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.network.http.service.RequestCenter;

public class FeedbackRepository extends BaseRepository {

    public FeedbackRepository(BaseViewModel model) {
        super(model);
    }

    public void submitFeedback(int type, String content, String[] urls, String contact, RequestCallback<Integer> requestCallback) {
        execute(getService(RequestCenter.class).submitFeedback(type, content, urls, contact), requestCallback);
    }
}
