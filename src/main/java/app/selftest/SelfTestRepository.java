/*
 * Wraps the self-test network calls, turning each API response into LiveData of ResourceData. Most
 * methods go through the base class helpers observeResponse or observeResponseWithLoading.
 * uploadPhoto, fetchQuestions and loadReportDetail subscribe by hand with a one-second delay and a
 * main-thread observer, and they map response code 200 to success and any other code to error.
 * uploadFile chains three requests: it gets signing data, posts a multipart form to the host that
 * data names, then submits the stored location. Every hand-written subscription hands its
 * Disposable to addDisposable and sends failures to postError.
 */
package app.selftest;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torberia.ar.modules.base.data.ReportDetail;
import com.torberia.ar.modules.base.model.OssSignData;
import com.torberia.ar.modules.base.model.PostResponse;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShareInfo;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.DateUtils;
import com.torberia.ar.modules.selftest.model.Answer;
import com.torberia.ar.modules.selftest.model.BodyType;
import com.torberia.ar.modules.selftest.model.SelfTestPhoto;
import com.torberia.ar.modules.selftest.model.SelfTestQuestion;
import com.torberia.ar.modules.selftest.model.SelfTestReport;

import api.AppApi;
import app.loading.MmkvStore;
import app.network.BaseRepository;
import app.network.BaseResponse;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SelfTestRepository extends BaseRepository {

    /**
     * Builds the multipart form for a direct upload. The imei argument is used as a local file
     * path. If no file exists at that path, no part is added, and OkHttp's MultipartBody build()
     * throws on a body with no parts; inside uploadFile that exception reaches onError.
     */
    private RequestBody buildUploadBody(String imei, OssSignData signData) {
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();
        requestBuilder.setType(MultipartBody.FORM);
        File imgFile = new File(imei);
        if (imgFile.exists()) {
            MediaType MEDIA_TYPE_PNG = MediaType.Companion.parse("image/png");
            RequestBody imgBody = RequestBody.Companion.create(imgFile, MEDIA_TYPE_PNG);
            // Removes the dashes from a random UUID, which leaves a 32-character hex name, so each
            // upload gets its own object key.
            String fileName = UUID.randomUUID().toString().replace("-", "");
            String date = DateUtils.formatDate(new Date(), "yyyyMMdd");
            // For example, with a dir of photos the key reads photos/<yyyyMMdd of today>/<32 hex
            // chars>, so uploads are grouped by day under the signed directory.
            String key = String.format("%s/%s/%s", signData.getDir(), date, fileName);

            // The signature, policy and access id come straight from the signing data fetched in
            // uploadFile. They must match the key prefix the policy allows, or the host refuses
            // the post.
            requestBuilder.addFormDataPart("Signature", signData.getSignature());
            requestBuilder.addFormDataPart("policy", signData.getPolicy());
            requestBuilder.addFormDataPart("OSSAccessKeyId", signData.getAccessId());
            requestBuilder.addFormDataPart("key", key);
            requestBuilder.addFormDataPart("success_action_status", "201");
            // The file part is added after all the signed fields, with the local file's own name
            // as the part's filename.
            requestBuilder.addFormDataPart("file", imgFile.getName(), imgBody);
        }
        return requestBuilder.build();
    }

    /**
     * Submits a photo path for the pre-check. The one-second delay holds back the response, and
     * observeOn(main) is needed because setValue throws off the main thread.
     */
    public LiveData<ResourceData<SelfTestPhoto>> uploadPhoto(String path) {
        MutableLiveData<ResourceData<SelfTestPhoto>> result = new MutableLiveData<>();
        createService(AppApi.class)
                .checkTonguePreSubmit(path)
                .delay(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<SelfTestPhoto>>() {

                    // Registering the subscription with addDisposable lets the base repository
                    // dispose of it together with the others.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<SelfTestPhoto> photoBaseResponse) {
                        // Only a body code of 200 counts as success; any other code becomes an
                        // error that carries the server's code and message, with null data.
                        if (photoBaseResponse.getCode() == 200) {
                            result.setValue(ResourceData.success(photoBaseResponse.getData(), photoBaseResponse.getMessage()));
                        } else {
                            result.setValue(ResourceData.error(photoBaseResponse.getCode(), photoBaseResponse.getMessage(), null));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The true flag is handed to postError as its loading argument, the same
                        // slot loadReportDetail fills with its needLoading.
                        postError(result, e, true);
                    }

                    // A single response carries all the data, so completion emits nothing more.
                    @Override
                    public void onComplete() {

                    }
                });
        return result;
    }

    /**
     * 问诊提交
     *
     * @param outId   流水号
     * @param answers 答案列表
     * @return LiveData
     */
    public LiveData<ResourceData<String>> submitSelfTest(String outId, List<Answer> answers) {
        // Sent as a map with the keys out_id and inquiry_answers; the answers list goes in as-is
        // for the API layer to serialise.
        Map<String, Object> params = new HashMap<>();
        params.put("out_id", outId);
        params.put("inquiry_answers", answers);
        return observeResponse(createService(AppApi.class).confirmInquiryQuestion(params));
    }

    /**
     * 获取问诊的问题列表
     *
     * @param outId 流水号
     * @return LiveData
     */
    public LiveData<ResourceData<List<SelfTestQuestion>>> fetchQuestions(String outId) {
        // Follows the same delayed, main-thread pattern as uploadPhoto. The returned LiveData
        // stays empty until the response or the error arrives.
        MutableLiveData<ResourceData<List<SelfTestQuestion>>> result = new MutableLiveData<>();
        createService(AppApi.class)
                .getInquiryQuestion(outId)
                .delay(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<SelfTestQuestion>>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<SelfTestQuestion>> photoBaseResponse) {
                        if (photoBaseResponse.getCode() == 200) {
                            result.setValue(ResourceData.success(photoBaseResponse.getData(), photoBaseResponse.getMessage()));
                        } else {
                            result.setValue(ResourceData.error(photoBaseResponse.getCode(), photoBaseResponse.getMessage(), null));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        postError(result, e, true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return result;
    }

    public LiveData<ResourceData<List<BodyType>>> fetchBodyTypes() {
        // Passes the API observable to observeResponse with no loading flag, as submitSelfTest and
        // fetchReports do.
        return observeResponse(createService(AppApi.class).getPhysiqueList());
    }

    public LiveData<ResourceData<ReportDetail>> loadReport(String outId) {
        // Passes false, so no loading or dismiss states are emitted; observers see only success or
        // error.
        return loadReportDetail(false, outId);
    }

    /**
     * 获取测试报告详情
     *
     * @param outId 流水号
     * @return LiveData
     */
    public LiveData<ResourceData<ReportDetail>> loadReportDetail(boolean needLoading, String outId) {
        // When needLoading is true, the order is loading on subscribe, then dismiss, then success
        // or error. Observers can hide a spinner on dismiss before handling the result.
        MutableLiveData<ResourceData<ReportDetail>> result = new MutableLiveData<>();
        createService(AppApi.class)
                .getTongueReportDetail(outId)
                .delay(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ReportDetail>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                        if (needLoading)
                            result.setValue(ResourceData.loading());
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<ReportDetail> photoBaseResponse) {
                        // Dismiss is set before the result, so a loading indicator closes on both
                        // the success and the error code paths.
                        if (needLoading)
                            result.setValue(ResourceData.dismiss());
                        if (photoBaseResponse.getCode() == 200) {
                            result.setValue(ResourceData.success(photoBaseResponse.getData(), photoBaseResponse.getMessage()));
                        } else {
                            result.setValue(ResourceData.error(photoBaseResponse.getCode(), photoBaseResponse.getMessage(), null));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // needLoading is passed through so the error path can match the loading
                        // state emitted on subscribe.
                        postError(result, e, needLoading);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return result;
    }

    public LiveData<ResourceData<ShareInfo>> fetchShareInfo(int outId) {
        // Wraps getShare(1, outId) in observeResponseWithLoading with its flag set to true.
        return observeResponseWithLoading(createService(AppApi.class).getShare(1, outId), true);
    }

    /**
     * 获取测试报告列表
     *
     * @return LiveData
     */
    public LiveData<ResourceData<List<SelfTestReport>>> fetchReports() {
        // The list loads without the loading flag. ReportListViewModel calls this on each refresh.
        return observeResponse(createService(AppApi.class).getTongueReportList());
    }

    /**
     * 文件上传
     *
     * @param internalImg 图片地址
     * @param submitCode  上传编码
     * @return LiveData
     */
    public LiveData<ResourceData<String>> uploadFile(String internalImg, final int submitCode) {
        // Runs three requests in sequence: signing data for the stored user's unionId, the
        // multipart post to the signed host, and the submit of the returned location with
        // submitCode. The first two steps run on io threads; only the final result is observed on
        // main.
        MutableLiveData<ResourceData<String>> data = new MutableLiveData<>();
        User user = MmkvStore.getUser();
        final AppApi api = createService(AppApi.class);
        api.getOssSignData(user.getUnionId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<OssSignData>, ObservableSource<PostResponse>>() {
                    @Override
                    public ObservableSource<PostResponse> apply(@NonNull BaseResponse<OssSignData> LoginDataBaseResponse) throws Exception {
                        // If the sign response has no data, the getHost() call throws inside
                        // apply; RxJava routes that to onError and then to postError.
                        OssSignData signData = LoginDataBaseResponse.getData();
                        String host = signData.getHost();
                        RequestBody body = buildUploadBody(internalImg, signData);
                        return api.postToUrl(host, body);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<PostResponse, ObservableSource<BaseResponse<String>>>() {
                    @Override
                    public ObservableSource<BaseResponse<String>> apply(@NonNull PostResponse responseBody) throws Exception {
                        // Location is the address the storage host gives back for the uploaded
                        // object, and it becomes the image reference sent to submitTonguePre.
                        return api.submitTonguePre(responseBody.getLocation(), submitCode);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<String> stringBaseResponse) {
                        // Only the last request's code is checked here. A failure in an earlier
                        // step arrives only through onError.
                        if (stringBaseResponse.getCode() == 200) {
                            data.setValue(ResourceData.success(stringBaseResponse.getData(), stringBaseResponse.getMessage()));
                        } else {
                            data.setValue(ResourceData.error(stringBaseResponse.getCode(), stringBaseResponse.getMessage(), null));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        postError(data, e, true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return data;
    }

    public LiveData<ResourceData<String>> submitIdImages(String outId, String images, String internalFile) {
        // Sends just the images and leaves name, sex and birth blank. A blank sex falls into the
        // non-男 branch of submitIdInfo and is sent as 2.
        return submitIdInfo(outId, images, internalFile, "", "", "");
    }

    /**
     * 提交用户身份信息
     *
     * @param outId          流水号
     * @param imgUrl         图片地址
     */
    public LiveData<ResourceData<String>> submitIdInfo(String outId, String imgUrl, String internalFile,
                                                       String name, String sex, String birth) {
        Map<String, Object> params = new HashMap<>();
        params.put("out_id", outId);
        params.put("back_images", imgUrl);
        params.put("face_images", internalFile);
        params.put("name", name);
        // Only an exact 男 maps to 1; every other value, including null, maps to 2, because the
        // equals call is made on the constant.
        params.put("sex", "男".equals(sex) ? "1" : "2");
        params.put("birth", birth);
        return observeResponseWithLoading(createService(AppApi.class).submitTongueConfirm(params), true);
    }
}
