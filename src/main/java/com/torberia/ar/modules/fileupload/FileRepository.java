/*
 * Uploads a local file as a multipart form straight to a storage host, using signed upload data
 * fetched from the backend. uploadFile first looks for sign data cached in MMKV; when none is
 * cached it calls getOssSignData, which requests it for the stored user's union id, caches it and
 * calls uploadFile again, which now finds it. Once cached, the data is reused for later uploads
 * without a new request.
 */
package com.torberia.ar.modules.fileupload;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.DateUtils;
import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.network.http.basis.BaseRepository;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.network.http.service.RequestCenter;

import java.io.File;
import java.util.Date;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileRepository extends BaseRepository {

    public FileRepository(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }

    public void getOssSignData(String path, RequestCallback<PostResponse> requestCallback) {
        MMKV mmkv = MMKV.defaultMMKV();
        User user = mmkv.decodeParcelable("USER", User.class);
        execute(getService(RequestCenter.class).getOssSignData(user.getUnionId()), new RequestCallback<OssSignData>() {
            @Override
            public void onSuccess(OssSignData data) {
                // A null reply stops the chain here, so requestCallback gets no result for this
                // upload.
                if (data != null) {
                    mmkv.encode("OssSignData", data);
                    mmkv.commit();
                    uploadFile(path, requestCallback);
                }
            }
        });
    }

    public void uploadFile(String path, RequestCallback<PostResponse> requestCallback) {
        MMKV mmkv = MMKV.defaultMMKV();
        OssSignData ossSignData = mmkv.decodeParcelable("OssSignData", OssSignData.class);
        if (ossSignData == null) {
            getOssSignData(path, requestCallback);
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        File file = new File(path);
        if (file.exists()) {
            // The content type is always image/png, whatever the file's real type.
            MediaType mediaType = MediaType.Companion.parse("image/png");
            RequestBody requestBody=  RequestBody.Companion.create(file,mediaType);
            String uuid = UUID.randomUUID().toString().replace("-", "");
            // Builds an object key of the form app/yyyyMMdd/ followed by the random UUID with its
            // four dashes removed, 32 hex characters, so two uploads on the same day still get
            // distinct keys.
            String key = String.format("%s/%s/%s", "app", DateUtils.formatDate(new Date(), "yyyyMMdd"), uuid);
            builder.addFormDataPart("Signature", ossSignData.getSignature());
            builder.addFormDataPart("policy", ossSignData.getPolicy());
            builder.addFormDataPart("OSSAccessKeyId", ossSignData.getAccessId());
            builder.addFormDataPart("key", key);
            builder.addFormDataPart("success_action_status", "201");
            builder.addFormDataPart("file", file.getName(), requestBody);
        } else {
            // No file at the path, so nothing is sent, and requestCallback is never called.
            return;
        }
        // Both the service lookup and the upload call are given the host from the sign data rather
        // than the default backend.
        RequestCenter service = getService(RequestCenter.class,ossSignData.getHost());
        execute(service.uploadFile(ossSignData.getHost(), builder.build()), requestCallback);
    }
}
