/*
 * Fetches the full list of cure records when triggerLoad fires and holds a list for display.
 * recordsResult runs the repository call only while it is observed, and each trigger starts a new
 * fetch. The list in records is set separately through setRecords and is not taken from the
 * result.
 */
package app.ui.healthrecord

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.health.repository.HealthRepository
import app.state.AppViewModel
import com.torberia.ar.modules.base.data.CureRecord
import com.torberia.ar.modules.base.model.ResourceData

class CureRecordListViewModel : AppViewModel() {
    val cureRepository = HealthRepository()
    private val loadTrigger = MutableLiveData<Boolean>()
    private val records = MutableLiveData<List<CureRecord>>()
    val recordsLiveData: LiveData<List<CureRecord>> = records
    val recordsResult: LiveData<ResourceData<List<CureRecord>>> = loadTrigger.switchMap {
        loadRecords(it)
    }

    private fun loadRecords(load: Boolean): LiveData<ResourceData<List<CureRecord>>> {
        return cureRepository.getCureRecordList()
    }

    fun setRecords(cureRecords: List<CureRecord>) {
        records.value = cureRecords
    }

    fun triggerLoad() {
        loadTrigger.value = true
    }
}
