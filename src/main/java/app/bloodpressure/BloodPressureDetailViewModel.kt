/*
 * Backs a blood pressure detail screen. A caller sets pressureId and calls load(). The switchMap
 * on loaded then requests that record from the repository and exposes the result as loadData.
 * setDetail holds a record for detail_data on its own.
 */
package app.bloodpressure

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.health.repository.HealthRepository
import app.state.AppViewModel
import com.torberia.ar.modules.base.data.BloodPressure
import com.torberia.ar.modules.base.model.ResourceData

class BloodPressureDetailViewModel : AppViewModel() {

    /**
     * This is read when the request starts, so it must be set before load().
     */
    var pressureId = 0

    val repository = HealthRepository()

    private val loaded = MutableLiveData<Boolean>()
    private val detail = MutableLiveData<BloodPressure>()

    val detail_data: LiveData<BloodPressure> = detail

    private fun loadData(load: Boolean): LiveData<ResourceData<BloodPressure>> {
        return repository.getBloodPressure(pressureId)
    }

    val loadData: LiveData<ResourceData<BloodPressure>> = loaded.switchMap { loadData(it) }

    fun setDetail(pressure: BloodPressure) {
        detail.value = pressure
    }

    fun load() {
        loaded.value = true
    }
}
