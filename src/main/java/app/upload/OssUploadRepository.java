/*
 * Uploads a local file to an object-storage host as a multipart form POST, using signature data
 * fetched from AppApi. uploadFile reuses signature data cached in the default MMKV under
 * "OssSignData" while its expire time, in seconds, is still ahead. Otherwise it requests new data,
 * and uploadSigned caches it on success and starts the upload. uploadImage always fetches fresh
 * data and chains the fetch and the upload in one RxJava stream, delivering results on the main
 * thread. Both paths build the same form and return LiveData of ResourceData<PostResponse>.
 */
package app.upload;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.base.Logger;

import app.loading.MmkvStore;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.OssSignData;
import com.torberia.ar.modules.base.model.PostResponse;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.DateUtils;

import app.network.BaseRepository;
import app.network.BaseResponse;

import api.AppApi;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OssUploadRepository extends BaseRepository {
  /**
   * The form carries the signature, the policy, the access id, an object key of dir/yyyyMMdd/uuid,
   * a requested 201 status and the file part. If the file doesn't exist, no parts are added and
   * OkHttp's build() throws IllegalStateException.
   */
  private RequestBody buildUploadBody(String localFileUrl, OssSignData signData) {
    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
    multipartBuilder.setType(MultipartBody.FORM);
    File file = new File(localFileUrl);
    if (file.exists()) {
      MediaType mediaType = MediaType.Companion.parse("image/png");
      RequestBody fileBody = RequestBody.Companion.create(file, mediaType);
      // The UUID without hyphens is 32 hex characters. With dir "a", the key is "a/<yyyyMMdd>/<32
      // hex>", so each upload gets a distinct object name.
      final String uuid = UUID.randomUUID().toString().replace("-", "");
      String date = DateUtils.formatDate(new Date(), "yyyyMMdd");
      final String format = String.format("%s/%s/%s", signData.getDir(), date, uuid);
      multipartBuilder.addFormDataPart("Signature", signData.getSignature());
      multipartBuilder.addFormDataPart("policy", signData.getPolicy());
      multipartBuilder.addFormDataPart("OSSAccessKeyId", signData.getAccessId());
      multipartBuilder.addFormDataPart("key", format);
      // Asks the storage service to answer a successful upload with status 201.
      multipartBuilder.addFormDataPart("success_action_status", "201");
      multipartBuilder.addFormDataPart("file", file.getName(), fileBody);
    }
    return multipartBuilder.build();
  }

  /**
   * Called by switchMap for every status the sign request emits. Only SUCCESS with non-null data
   * is cached and uploaded. Every other status, including an error, returns null; switchMap then
   * detaches any earlier source and emits nothing new.
   */
  private LiveData uploadSigned(MMKV store, String localFileUrl, ResourceData resourceData) {
    switch (resourceData.getStatus()) {
      case SUCCESS: {
        OssSignData ossSignData = (OssSignData) resourceData.getData();
        if (ossSignData != null) {
          store.encode("OssSignData", ossSignData);
          // Caching here is what lets later uploadFile calls take the reuse branch until the
          // expire time passes.
          store.commit();
          return upload(ossSignData, localFileUrl);
        }
      }
    }
    return null;
  }


  /**
   * Builds the same form as buildUploadBody. A missing file is instead reported as a
   * FileNotFoundException through postError on a fresh LiveData, and no request is sent.
   */
  private LiveData<ResourceData<PostResponse>> upload(OssSignData signData, String localFileUrl) {
    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
    multipartBuilder.setType(MultipartBody.FORM);
    File file = new File(localFileUrl);
    if (file.exists()) {
      MediaType mediaType = MediaType.Companion.parse("image/png");
      RequestBody fileBody = RequestBody.Companion.create(file, mediaType);
      final String uuid = UUID.randomUUID().toString().replace("-", "");
      String date = DateUtils.formatDate(new Date(), "yyyyMMdd");
      final String format = String.format("%s/%s/%s", signData.getDir(), date, uuid);
      multipartBuilder.addFormDataPart("Signature", signData.getSignature());
      multipartBuilder.addFormDataPart("policy", signData.getPolicy());
      multipartBuilder.addFormDataPart("OSSAccessKeyId", signData.getAccessId());
      multipartBuilder.addFormDataPart("key", format);
      multipartBuilder.addFormDataPart("success_action_status", "201");
      multipartBuilder.addFormDataPart("file", file.getName(), fileBody);
    } else {
      MutableLiveData<ResourceData<PostResponse>> errorLiveData = new MutableLiveData<>();
      postError(errorLiveData, new FileNotFoundException(localFileUrl), true);
      return errorLiveData;
    }

    // The service is created at the signature's host, and postToUrl also receives that host as its
    // target.
    return observeData(createServiceAt(AppApi.class,signData.getHost()).postToUrl(signData.getHost(), multipartBuilder.build()));
  }

  /**
   * Never reads or writes the cached signature data; every call fetches a new signature first.
   */
  public LiveData<ResourceData<PostResponse>> uploadImage(String localFileUrl){
    MutableLiveData<ResourceData<PostResponse>> mutableLiveData = new MutableLiveData<>();
    User user = MmkvStore.getUser();
    AppApi api = createService(AppApi.class);
    api.getOssSignData(user.getUnionId())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap(new Function<BaseResponse<OssSignData>, ObservableSource<PostResponse>>() {
              @Override
              public ObservableSource<PostResponse> apply(@NonNull BaseResponse<OssSignData> ossSignDataBaseResponse) {
                // If the response has no data, signData is null and the call below throws. The
                // same happens for a missing file, because of the empty form. RxJava routes either
                // exception to onError.
                OssSignData signData = ossSignDataBaseResponse.getData();
                RequestBody uploadBody = buildUploadBody(localFileUrl, signData);
                // Posts through the default service, passing the host only as the URL argument,
                // while upload creates a service at the host itself.
                return api.postToUrl(signData.getHost(), uploadBody);

              }
            }).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<PostResponse>() {
              @Override
              public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
              }

              @Override
              public void onNext(@NonNull PostResponse postResponse) {
                // dismiss is set first, then success. setValue dispatches each value at once to
                // active observers; an observer that becomes active later sees only the success
                // value.
                mutableLiveData.setValue(ResourceData.dismiss());
                mutableLiveData.setValue(ResourceData.success(postResponse));
              }

              @Override
              public void onError(@NonNull Throwable e) {
                postError(mutableLiveData, e, true);
              }

              @Override
              public void onComplete() {

              }
            });
    // Returned before the request finishes; values arrive later on the main thread.
    return mutableLiveData;
  }


  @SuppressWarnings("unchecked")
  public LiveData<ResourceData<PostResponse>> uploadFile(String localFileUrl) {
    Logger.debug("uploadFile-->" + localFileUrl);
    User user = MmkvStore.getUser();
    // This is the same default instance that uploadSigned writes to, so the cache read and write
    // share one key.
    MMKV store = MMKV.defaultMMKV();
    OssSignData ossSignData = store.decodeParcelable("OssSignData", OssSignData.class);
    // Reuse the cached signature while it has not expired (expire is in seconds)
    if (ossSignData != null && ossSignData.getExpire()*1000L > System.currentTimeMillis()) {
      // Example: the L suffix makes the product a long, so an expire of 2,000,000,000 becomes
      // 2,000,000,000,000 ms and does not overflow.
      return upload(ossSignData, localFileUrl);
    } else {
      AppApi appApi = createService(AppApi.class);
      // switchMap calls uploadSigned for each status the sign request emits, and the upload's
      // LiveData replaces any earlier source. Nothing is emitted until a SUCCESS with data
      // arrives.
      LiveData<ResourceData<OssSignData>> signLiveData = observeResponse(appApi.getOssSignData(user.getUnionId()));
      return Transformations.switchMap(signLiveData, resourceData -> uploadSigned(store, localFileUrl, resourceData));
    }

  }
}
