/*
 * Loads and holds one cure record's detail by id. setCureId must be called before triggerLoad,
 * because loadDetail reads cureId when the switchMap fires and the id defaults to 0. detailResult
 * carries the repository result, while detail is filled separately through setDetail.
 */
package app.ui.healthrecord

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.health.repository.HealthRepository
import app.state.AppViewModel
import com.torberia.ar.modules.base.data.CureRecord
import com.torberia.ar.modules.base.model.ResourceData

class CureDetailViewModel : AppViewModel() {
    val cureRepository = HealthRepository()
    private val loadTrigger = MutableLiveData<Boolean>()
    private val detail = MutableLiveData<CureRecord>()
    val detailLiveData: LiveData<CureRecord> = detail
    val detailResult: LiveData<ResourceData<CureRecord>> = loadTrigger.switchMap {
        loadDetail(it)
    }

    private var cureId = 0

    /**
     * The load flag is ignored; each trigger fetches again for the current id.
     */
    private fun loadDetail(load: Boolean): LiveData<ResourceData<CureRecord>> {
        return cureRepository.getCureRecord(getCureId())
    }

    fun setDetail(data: CureRecord) {
        detail.value = data
    }

    fun getCureId(): Int {
        return cureId
    }

    fun triggerLoad() {
        loadTrigger.value = true
    }

    fun setCureId(cureId: Int) {
        this.cureId = cureId
    }
}
