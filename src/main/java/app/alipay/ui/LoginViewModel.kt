/*
 * Holds the account-binding screen state and exposes account, code, countdown text and enable
 * flags as LiveData. Setting codeRequest or saveTrigger makes switchMap call the repository, so
 * each sendCode or triggerSave yields a new result LiveData. setTimerRunning starts or stops a
 * main-thread countdown, and countingDown blocks sendCode while it runs.
 */
package app.alipay.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.state.AppViewModel
import com.torberia.ar.modules.level.LevelRepository
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LoginViewModel : AppViewModel() {
    var countingDown = false
    var timerDisposable: Disposable? = null

    private val accountValue = MutableLiveData("")
    val accountLiveData: LiveData<String> = accountValue

    private val countdownText = MutableLiveData("")
    val countdownLiveData: LiveData<String> = countdownText

    private val code = MutableLiveData("")
    val codeLiveData: LiveData<String> = code

    private val saveTrigger = MutableLiveData<Boolean>()
    private val codeRequest = MutableLiveData<String>()

    private val submitEnabled = MutableLiveData(false)
    val submitEnabledLiveData: LiveData<Boolean> = submitEnabled

    private val timerRunning = MutableLiveData(false)
    val timerRunningLiveData: LiveData<Boolean> = timerRunning

    val repository = LevelRepository()

    /**
     * The account and code are read when the trigger fires, so they are the latest typed values.
     */
    val bindResult = saveTrigger.switchMap { trigger ->
        repository.bindAccount(accountValue.value, 2, code.value)
    }

    val codeResult = codeRequest.switchMap { ph ->
        repository.requestCode(ph, 2)
    }

    /**
     * This is read once when the view model is built, and sendCode always requests a code for it
     * rather than for the typed account.
     */
    private val phone = getUser().phone
    val phone2
        get() = this.phone

    fun setTimerRunning(value: Boolean) {
        if (value) startCountdown() else stopCountdown()
        timerRunning.value = value
    }

    /**
     * The guard stops a second timer from overlapping. Ticks 0..60 map to 60..0, so the text runs
     * from 60s down to 0s and then onComplete resets it.
     */
    private fun startCountdown() {
        if (countingDown) return

        // counts down from 60s to 0s, one tick per second
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61) // 0..60 inclusive
            .map { 60 - it }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // The handle is kept so that stopCountdown and onCleared can dispose it.
                    timerDisposable = d
                    countingDown = true
                }
                override fun onNext(t: Long) {
                    countdownText.value = "${t}s后重发"
                }
                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    countdownText.value = "重发验证码"
                    countingDown = false
                }
            })
    }

    private fun stopCountdown() {
        // After dispose, onComplete does not run, so countdownText keeps its last tick.
        countingDown = false
        timerDisposable?.dispose()
    }

    fun sendCode() {
        if (countingDown) return
        codeRequest.value = phone
    }

    fun triggerSave() {
        saveTrigger.value = true
    }

    fun setAccountValue(value: String) {
        accountValue.value = value
        updateSubmitEnabled()
    }

    fun setCodeValue(value: String) {
        code.value = value
        // Only a code of exactly six characters saves automatically.
        if (value.length == 6) triggerSave()
    }

    fun updateSubmitEnabled() {
        val v = accountValue.value
        // For example, "abc" or six spaces gives false, while "abcdef" gives true.
        submitEnabled.value = !v.isNullOrBlank() && v.length >= 6
    }

    override fun onCleared() {
        super.onCleared()
        // This stops ticks from writing LiveData once the view model is gone.
        timerDisposable?.dispose()
    }
}
