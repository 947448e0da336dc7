/*
 * Collects a new blood pressure reading and saves it. Systolic and diastolic start at 120 and 90
 * and are set by picker index into fixed option ranges. createTime defaults to when the view model
 * was built. save() triggers the switchMap on saved, which passes the current values to the
 * repository as saveData.
 */
package app.bloodpressure

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.health.repository.HealthRepository
import app.state.AppViewModel
import com.torberia.ar.modules.base.model.ResourceData

class BloodPressureRecordViewModel : AppViewModel() {

    /**
     * Systolic runs from 60 to 240 inclusive (181 entries), and diastolic from 40 to 130 (91
     * entries).
     */
    val systolicOptions: List<Int> = (60..240).toMutableList()
    val diastolicOptions: List<Int> = (40..130).toMutableList()

    val repository = HealthRepository()

    private val saved = MutableLiveData<Boolean>()
    private val systolic = MutableLiveData(120)
    private val diastolic = MutableLiveData(90)
    private val createTime = MutableLiveData(System.currentTimeMillis())
    private val flag = MutableLiveData(false)

    val systolicLive: LiveData<Int> = systolic
    val diastolicLive: LiveData<Int> = diastolic
    val createTimeLive: LiveData<Long> = createTime

    private fun saveData(save: Boolean): LiveData<ResourceData<Int>> {
        val d = diastolic.value ?: 0
        val s = systolic.value ?: 0
        val c = createTime.value ?: 0L
        return repository.addBloodPressure(d, s, c)
    }

    val saveData: LiveData<ResourceData<Int>> = saved.switchMap { saveData(it) }

    fun setCreateTime(date: Long) {
        createTime.value = date
        onValuesChanged()
    }

    fun setSystolic(value: Int) {
        // Takes a picker index, not a reading: index 60 gives 120, and an index outside 0..180
        // throws.
        systolic.value = systolicOptions[value]
        onValuesChanged()
    }

    fun setDiastolic(value: Int) {
        diastolic.value = diastolicOptions[value]
        onValuesChanged()
    }

    // Falls back to the first option when the value is not in the list
    fun indexOfSystolic(value: Int) = systolicOptions.indexOfFirst { it == value }.coerceAtLeast(0)
    /**
     * Uses the same fallback, so 135 returns index 0, which selects 40.
     */
    fun indexOfDiastolic(value: Int) = diastolicOptions.indexOfFirst { it == value }.coerceAtLeast(0)

    fun onValuesChanged() {

    }

    fun save() {
        saved.value = true
    }
}
