/*
 * Drives an advertisement screen with a timed skip control. setAdSize records the slot's size and
 * fires loadTrigger, which switchMap turns into a fetchAdvertisement request exposed as adResult.
 * Separately, startCountdown runs an RxJava timer that shows the skip control, rewrites the
 * bindable skip text each second and sets finished to true when it ends, while stopCountdown
 * cancels it. The timer's Disposable is kept in countdown and also registered with the inherited
 * addDisposable.
 */
package app.ad;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.Advertisement;
import com.torberia.ar.modules.base.model.ResourceData;

import app.state.ObservableViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class AdViewModel extends ObservableViewModel {
    private MutableLiveData<Boolean> loadTrigger = new MutableLiveData<>();
    /**
     * switchMap only starts a request while adResult has an active observer; each new trigger
     * value drops the previous request's LiveData and follows the new one.
     */
    private LiveData<ResourceData<Advertisement>> adResult = Transformations.switchMap(loadTrigger, this::loadAd);
    private AdRepository repository;
    private MutableLiveData<Boolean> finished = new MutableLiveData<>();
    private String skipText;
    private boolean skipVisible;
    private String subtitle;
    private int adWidth;
    private int adHeight;
    private Disposable countdown;

    public AdViewModel() {
        repository = new AdRepository();
    }

    /**
     * The Boolean from the trigger is ignored; the size is read from the fields at the moment the
     * trigger fires.
     */
    private LiveData loadAd(Boolean b) {
        return repository.fetchAdvertisement(adWidth, adHeight);
    }

    public void setAdSize(int width, int height) {
        adWidth = width;
        adHeight = height;
        // Firing the trigger after both fields are written means the request uses the new size;
        // setValue must run on the main thread.
        loadTrigger.setValue(true);
    }

    public void setSkipText(String skipText) {
        this.skipText = skipText;
        notifyProperty(BR.countdown);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSkipVisible(boolean skipVisible) {
        this.skipVisible = skipVisible;
        this.notifyProperty(BR.showCountdown);
    }

    public LiveData<ResourceData<Advertisement>> getAdResult() {
        return adResult;
    }

    @Bindable
    public String getSkipText() {
        return skipText;
    }

    public MutableLiveData<Boolean> getFinished() {
        return finished;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void startCountdown() {
        // interval(0, 1, SECONDS) emits 0 at once, then 1 and 2 a second apart; take(3) stops
        // there and map turns them into 3, 2, 1, so the text reads 跳过 3s, 跳过 2s, 跳过 1s and
        // finished is set right after the third value, about two seconds after start. interval
        // emits on RxJava's computation scheduler, so observeOn moves delivery to the main thread,
        // which setValue on finished and the binding updates need.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(3)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return 3 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribe(new Observer<Long>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the Disposable here lets stopCountdown cancel the timer; a second
                // startCountdown overwrites it, so stopCountdown then reaches only the latest
                // timer.
                setSkipVisible(true);
                countdown = d;
                addDisposable(d);
            }

            @Override
            public void onNext(Long aLong) {
                setSkipText(String.format("跳过 %ss", aLong));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Only a run that was not disposed reaches here, so finished stays unset after
                // stopCountdown.
                finished.setValue(true);
            }
        });
    }

    /**
     * Ends a running countdown, so finished is not set after the splash has been left.
     */
    public void stopCountdown() {
        // Does nothing if startCountdown was never called.
        if (countdown != null) {
            countdown.dispose();
        }
    }

    @Bindable
    public boolean isSkipVisible() {
        return skipVisible;
    }
}
