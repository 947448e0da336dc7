/*
 * Fetches the blood sugar record list: each load() makes listResult request the list again from
 * the repository, and callers can keep a loaded list in records through setRecords().
 */
package app.glucose

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.health.repository.HealthRepository
import app.state.AppViewModel
import com.torberia.ar.modules.base.data.BloodSugar
import com.torberia.ar.modules.base.model.ResourceData

class BloodSugarListViewModel : AppViewModel() {
    val repository = HealthRepository()

    private val queryTrigger = MutableLiveData<Boolean>()

    private val recordsData = MutableLiveData<List<BloodSugar>>()
    val records: LiveData<List<BloodSugar>> = recordsData
    /**
     * Nothing is fetched until load() sets the trigger and something observes listResult.
     */
    val listResult: LiveData<ResourceData<List<BloodSugar>>> =
        queryTrigger.switchMap {
            repository.getBloodSugarList()
        }

    fun setRecords(value: List<BloodSugar>) {
        recordsData.value = value
    }

    fun load() {
        queryTrigger.value = true
    }

}
