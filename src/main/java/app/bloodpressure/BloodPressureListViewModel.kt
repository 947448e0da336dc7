/*
 * Backs a blood pressure list screen. load() pushes true into loaded, and the switchMap on loaded
 * fetches the full list from the repository into loadData. setList stores a list, which list_data
 * exposes.
 */
package app.bloodpressure

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.health.repository.HealthRepository
import app.state.AppViewModel
import com.torberia.ar.modules.base.data.BloodPressure
import com.torberia.ar.modules.base.model.ResourceData

class BloodPressureListViewModel : AppViewModel() {

    val repository = HealthRepository()

    private val loaded = MutableLiveData<Boolean>()
    private val listData = MutableLiveData<List<BloodPressure>>()

    val list_data: LiveData<List<BloodPressure>> = listData

    private fun loadData(load: Boolean): LiveData<ResourceData<List<BloodPressure>>> {
        return repository.getBloodPressureList()
    }

    /**
     * Each load() swaps in a new repository request; the Boolean passed to loadData is not used.
     */
    val loadData: LiveData<ResourceData<List<BloodPressure>>> = loaded.switchMap { loadData(it) }

    fun setList(data: List<BloodPressure>) {
        listData.value = data
    }

    fun load() {
        loaded.value = true
    }
}
