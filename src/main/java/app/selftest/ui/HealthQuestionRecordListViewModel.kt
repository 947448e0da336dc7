/*
 * Fetches health question records through listResult when loadRecords fires, and keeps the list
 * handed back in records. The two LiveData are separate, so fetched results reach records only
 * through setRecords.
 */
package app.selftest.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.health.repository.HealthRepository
import app.state.AppViewModel
import com.torberia.ar.modules.base.data.HealthQuestionRecord
import com.torberia.ar.modules.base.model.ResourceData

/** The health question records: loadRecords fetches them, the screen stores them with setRecords. */
class HealthQuestionRecordListViewModel : AppViewModel() {
    private val repository = HealthRepository()
    private val loadTrigger = MutableLiveData<Boolean>()
    private val recordsData = MutableLiveData<List<HealthQuestionRecord>>()
    val records: LiveData<List<HealthQuestionRecord>> = recordsData
    val listResult: LiveData<ResourceData<List<HealthQuestionRecord>>> =
        loadTrigger.switchMap { repository.getHealthQuestionRecords() }

    fun loadRecords() {
        // Every call, not only the first, starts a new getHealthQuestionRecords call while
        // listResult is observed.
        loadTrigger.value = true
    }

    fun setRecords(value: List<HealthQuestionRecord>) {
        recordsData.value = value
    }
}
