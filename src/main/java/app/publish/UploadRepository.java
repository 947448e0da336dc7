/*
 * Submits the post form. It builds an AppApi service through BaseRepository, passes the
 * submitFeedback call to observeResponseWithLoading with its flag set to true, and returns the
 * resulting LiveData.
 */
package app.publish;

import androidx.lifecycle.LiveData;

import com.torberia.ar.modules.base.model.ResourceData;

import api.AppApi;

import app.network.BaseRepository;

public class UploadRepository extends BaseRepository {

    public LiveData<ResourceData<Integer>> upload(int type, String title, String[] images, String content) {
        AppApi api = createService(AppApi.class);
        return observeResponseWithLoading(api.submitFeedback(type, title, images, content), true);
    }
}
