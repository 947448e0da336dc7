/*
 * Loads one blood sugar record by id: set recordId, then call load() so that detailResult fetches
 * the record from the repository. detail is a separate holder that callers fill through
 * setDetail().
 */
package app.glucose

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.health.repository.HealthRepository
import app.state.AppViewModel
import com.torberia.ar.modules.base.data.BloodSugar
import com.torberia.ar.modules.base.model.ResourceData

class BloodSugarDetailViewModel : AppViewModel() {
    var recordId: Int = 0
    val repository = HealthRepository()

    private val queryTrigger = MutableLiveData<Boolean>()

    private val detailData = MutableLiveData<BloodSugar>()
    val detail: LiveData<BloodSugar> = detailData
    val detailResult: LiveData<ResourceData<BloodSugar>> =
        queryTrigger.switchMap {
            // recordId is read when the trigger fires, so it must be set before load() is called.
            repository.getBloodSugar(recordId )
        }

    fun setDetail(value: BloodSugar) {
        detailData.value = value
    }

    fun load() {
        queryTrigger.value = true
    }

}
