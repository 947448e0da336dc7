/*
 * Base ViewModel that collects RxJava subscriptions and disposes them when the ViewModel is
 * cleared. It also reads and writes the login token and the user in MMKV storage. Two LiveData
 * holders expose int results, one plain and one tagged.
 */
package app.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.base.Logger;
import app.event.holder.ValueHolder;
import app.event.tagged.TaggedIntEvent;
import app.loading.MmkvStore;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AppViewModel extends ViewModel {
    private MutableLiveData<ValueHolder> intResult = new MutableLiveData<>();
    private MutableLiveData<TaggedIntEvent> taggedResult = new MutableLiveData<>();

    /**
     * Once disposed, a CompositeDisposable disposes any later addition immediately, so
     * subscriptions added after onCleared end at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clearDisposables() {
        // The guard makes repeated calls harmless.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public boolean isLoggedOut() {
        // Logged out means no token is stored under the "TOKEN" key.
        return getToken() == null;
    }


    public MutableLiveData<TaggedIntEvent> getTaggedResult() {
        return taggedResult;
    }

    public MutableLiveData<ValueHolder> initViewModel() {
        return intResult;
    }

    public Token getToken() {
        // MMKV returns null when nothing is stored under the key, and isLoggedOut relies on that.
        return MMKV.defaultMMKV().decodeParcelable("TOKEN", Token.class);
    }

    public User getUser() {
        return MmkvStore.getUser();
    }

    public void saveToken(Token token) {
        // Writes under the same "TOKEN" key that getToken reads.
        MMKV.defaultMMKV().encode("TOKEN", token);
    }

    public void updateUser(User user) {
        MmkvStore.saveUser(user);
    }

    public void saveUser(User user) {
        // Both saveUser and updateUser write through MmkvStore.
        updateUser(user);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Logger.debug("onCleared");
        // Disposing here keeps subscriptions from delivering after the ViewModel is gone.
        clearDisposables();
    }
}
