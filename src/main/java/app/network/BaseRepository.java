/*
 * Base class for repositories that turns RxJava observables into LiveData of ResourceData for the
 * UI. Each observe method subscribes at once on the io scheduler, delivers results on the main
 * thread into a new MutableLiveData that it returns, and adds the subscription to a shared
 * CompositeDisposable. Failures from both kinds of request go through postError, which maps the
 * exception to a network-error code and message. Subclasses obtain Retrofit services through
 * createService, which reads the backend address from a system property and reuses ApiClient's
 * cache.
 */
package app.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torberia.ar.modules.base.model.ResourceData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class BaseRepository {


    private CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public <T> LiveData<ResourceData<T>> observeResponse(Observable<BaseResponse<T>> responseObservable) {
        return observeResponseWithLoading(responseObservable, false);
    }

    public <T> LiveData<ResourceData<T>> observeResponseWithLoading(Observable<BaseResponse<T>> responseObservable, boolean showLoading) {
        MutableLiveData<ResourceData<T>> data = new MutableLiveData<>();
        // The request starts here whether or not anyone observes the returned LiveData; an
        // observer that attaches later receives only the latest value.
        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        // onSubscribe runs on the thread that called this method, and
                        // LiveData.setValue must run on the main thread, so showLoading needs a
                        // main-thread caller.
                        if (showLoading) {
                            data.setValue(ResourceData.loading());
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<T> tBaseResponse) {
                        if (showLoading) {
                            data.setValue(ResourceData.dismiss());
                        }
                        // Only a body code of 200 counts as success; any other code, such as 401,
                        // becomes an error value that carries that code, the message and the data.
                        if (tBaseResponse.getCode() == 200) {
                            data.setValue(ResourceData.success(tBaseResponse.getData(), tBaseResponse.getMessage()));
                        } else {
                            data.setValue(ResourceData.error(tBaseResponse.getCode(), tBaseResponse.getMessage(), tBaseResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        postError(data, e, showLoading);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return data;
    }

    public <T> LiveData<ResourceData<T>> observeData(Observable<T> responseObservable) {
        return observeDataWithLoading(responseObservable, false);
    }

    public <T> LiveData<ResourceData<T>> observeDataWithLoading(Observable<T> responseObservable, boolean showLoading) {
        MutableLiveData<ResourceData<T>> data = new MutableLiveData<>();
        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        if (showLoading) {
                            data.setValue(ResourceData.loading());
                        }
                    }

                    @Override
                    public void onNext(T r) {
                        if (showLoading) {
                            data.setValue(ResourceData.dismiss());
                        }
                        // No status check happens here: every emitted item is reported as a
                        // success.
                        data.setValue(ResourceData.success(r));
                    }

                    @Override
                    public void onError(Throwable e) {
                        postError(data, e, showLoading);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return data;
    }

    protected <T> T createService(Class<T> api) {
        // The backend's address is a setting: the system property api.base.url, when set.
        String url = System.getProperty("api.base.url", "https://api.example");
        return createServiceAt(api, url);
    }

    protected <T> T createServiceAt(Class<T> api, String baseUrl) {
        return ApiClient.getInstance().createService(api, baseUrl);
    }

    protected <T> void postError(MutableLiveData<ResourceData<T>> data, Throwable e, boolean showLoading) {
        try {
            e.printStackTrace();
            if (showLoading) {
                data.setValue(ResourceData.dismiss());
            }
            // An unreachable host or refused connection gives -4002, a timeout -4001, and anything
            // else -5001. For an HTTP error the status is appended, so a 404 yields a message
            // ending in C404.
            if (e instanceof UnknownHostException || e instanceof ConnectException) {
                data.setValue(ResourceData.netError(-4002, "无可用网络\n请检查网络权限是否打开", null));
            } else if (e instanceof SocketTimeoutException) {
                //超时等问题
                data.setValue(ResourceData.netError(-4001, "网络异常\n请检查网络", null));
            } else if (e instanceof HttpException) {
                //服务器问题
                int code = ((HttpException) e).code();
                data.setValue(ResourceData.netError(-5001, "服务器异常\nC{code}".replace("{code}", code + ""), null));
            } else {
                data.setValue(ResourceData.netError(-5001, "服务器异常", null));
            }
        }catch (Exception ex) {
        }
    }

}
