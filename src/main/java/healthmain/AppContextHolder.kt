/*
 * Keeps the health main page's state in a view model: a reload trigger whose switchMap turns each
 * request into a fresh repository call, a Compose state for the selected tab, and plain fields for
 * the header bar.
 */
package healthmain

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.health.repository.HealthRepository
import app.state.AppViewModel
import com.torberia.ar.modules.base.data.HealthRecord
import com.torberia.ar.modules.base.model.ResourceData

/**
 * The health file main page's state: the record (getHealthRecord), the selected section tab and
 * whether the header bar is expanded.
 */
class AppContextHolder : AppViewModel() {
    private val repository = HealthRepository()
    private val loadTrigger = MutableLiveData<Boolean>()
    /**
     * switchMap calls getHealthRecord each time loadTrigger gets a value while result is observed,
     * and stops forwarding the previous call's LiveData.
     */
    private val result = loadTrigger.switchMap { repository.getHealthRecord() }
    private val record = MutableLiveData<HealthRecord>()
    /**
     * Compose state, so composables that read it recompose after selectTab; starts at tab 0.
     */
    private val selectedTab = mutableStateOf(0)
    /**
     * Plain field, not observable: readers see a change only when they call isAppBarExpanded;
     * starts expanded.
     */
    private var appBarExpanded = true
    private var appBarOffset = 0

    fun loadHealthRecord() {
        loadTrigger.value = true
    }

    fun healthRecordResult(): LiveData<ResourceData<HealthRecord>> = result

    fun setHealthRecord(data: HealthRecord) {
        record.value = data
    }

    fun selectedTabIndex(): State<Int> = selectedTab

    fun selectTab(index: Int) {
        selectedTab.value = index
    }

    fun isAppBarExpanded() = appBarExpanded

    fun setAppBarExpanded(expanded: Boolean) {
        appBarExpanded = expanded
    }

    fun updateAppBarOffset(offset: Int) {
        appBarOffset = offset
    }
}
