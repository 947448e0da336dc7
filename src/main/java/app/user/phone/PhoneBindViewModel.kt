/*
 * Backs a form that sends a verification code to a phone number and then submits the number with
 * the entered code through LoginRepository. Input enters through setPhone and setCode, which
 * filter it and then recompute canSubmit. Writing to queryCode or updateTrigger starts a request,
 * and switchMap turns each write into a repository LiveData that the UI reads through
 * getCodeResult or getUpdateResult. A separate countdown rewrites the code button label every
 * second and keeps the codeSending flag, which is read through isCodeSending.
 */
package app.user.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.address2.LoginRepository
import app.base.Logger
import app.state.ObservableViewModel
import com.torberia.ar.modules.base.model.ResourceData
import com.torberia.ar.modules.base.utils.InputValidator
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PhoneBindViewModel : ObservableViewModel() {
    private val userRepository = LoginRepository()
    private val queryCode = MutableLiveData<String?>()
    private val updateTrigger = MutableLiveData<Boolean>()
    private val phone = MutableLiveData("")
    private val code = MutableLiveData("")
    private val codeButtonLabel = MutableLiveData("获取验证码")

    private val phoneLive: LiveData<String> = phone
    private val codeLive: LiveData<String> = code
    private val codeButtonLabelLive: LiveData<String> = codeButtonLabel
    /**
     * This is a plain field, not LiveData, so changes to it cannot be observed. It is set true on
     * subscribe and false when the countdown completes or errors.
     */
    private var codeSending = false
    private val canSubmitMutable = MutableLiveData(false)
    private val canSubmit: LiveData<Boolean> = canSubmitMutable

    /**
     * On each new value, switchMap calls the repository again and follows only the latest returned
     * LiveData. LiveData evaluates it only while codeResult has an active observer.
     */
    private val codeResult: LiveData<ResourceData<Int>> =
        queryCode.switchMap { item -> requestVerificationCode(item) }

    private val updateResult: LiveData<ResourceData<Int>> =
        updateTrigger.switchMap { item -> requestUpdate(item) }

    fun getCanSubmit(): LiveData<Boolean> = canSubmit

    fun getCode(): LiveData<String> = codeLive

    fun getCodeResult(): LiveData<ResourceData<Int>> = codeResult

    fun getPhone(): LiveData<String> = phoneLive

    fun getCodeButtonLabel(): LiveData<String> = codeButtonLabelLive

    fun getUpdateResult(): LiveData<ResourceData<Int>> = updateResult

    private fun requestVerificationCode(p: String?): LiveData<ResourceData<Int>> {
        return userRepository.sendCode(p, 1)
    }

    /**
     * The trigger value is ignored. Phone and code are read at call time, so they are whatever
     * setPhone and setCode last accepted.
     */
    private fun requestUpdate(e: Boolean?): LiveData<ResourceData<Int>> {
        return userRepository.submitVerifyCode(phone.value, code.value)
    }

    fun isCodeSending(): Boolean {
        return codeSending
    }

    /**
     * The first tick is immediate, and take(61) keeps ticks 0 through 60 inclusive. So getTime
     * turns t=0 into 60 and t=60 into 0, showing 61 labels over about 60 seconds before onComplete
     * restores the default text.
     */
    fun startCountdown() {
        // counts down from 60 to 0, one tick per second
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map { t -> getTime(60, t) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable -> onCountdownStart(disposable) }
            .subscribe(object : Observer<Long> {
                // The subscription goes to addDisposable, and codeSending becomes true here,
                // before the first tick arrives.
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                    setCodeSending(true)
                }

                override fun onNext(t: Long) {
                    codeButtonLabel.value = String.format("%s秒", t)
                }

                override fun onError(e: Throwable) {
                    setCodeSending(false)
                }

                override fun onComplete() {
                    codeButtonLabel.value = "获取验证码"
                    setCodeSending(false)
                }
            })
    }

    private fun onCountdownStart(disposable: Disposable?) {
    }

    fun requestCode() {
        // Only an 11-character phone triggers a request. Any other length is ignored, and
        // queryCode keeps its previous value.
        if (phone.value?.isNotEmpty() == true
            && phone.value?.length == 11
        ) {
            queryCode.value = phone.value
        }
    }

    fun setCodeSending(codeSending: Boolean) {
        this.codeSending = codeSending
    }

    fun submitUpdate() {
        Logger.debug("phone-->" + phone.value + ";code-->***")
        updateTrigger.value = true
    }

    fun updateSubmitEnabled() {
        // Lengths must match exactly. For example, an 11-character phone with code 12345 leaves
        // canSubmit false.
        val phoneCheck = !phone.value.isNullOrEmpty() && phone.value?.length == 11
        val codeCheck = !code.value.isNullOrEmpty() && code.value?.length == 6
        canSubmitMutable.value = phoneCheck && codeCheck
    }

    fun setCode(s: String) {
        // Text that is too long or fails InputValidator is dropped and the previous code stays. An
        // empty string is always accepted, so the field can be cleared.
        if ((s.length <= 6 && InputValidator.isValid(s)) || s.isEmpty()) {
            code.value = s
            updateSubmitEnabled()
        }
    }

    fun setPhone(s: String) {
        // The same rule applies with an 11-character limit, and each accepted change recomputes
        // canSubmit.
        if ((s.length <= 11 && InputValidator.isValid(s)) || s.isEmpty()) {
            phone.value = s
            updateSubmitEnabled()
        }
    }

    private fun getTime(a: Int, b: Long): Long {
        return a - b
    }
}
