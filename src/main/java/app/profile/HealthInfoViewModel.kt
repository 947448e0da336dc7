/*
 * Holds the editable fields of a health profile form as LiveData, filled either by setters from
 * the UI or by loadHealthInfo from a query result. The name, sex and birth date setters recompute
 * whether saving is allowed. requestQuery and requestSave set trigger values that switchMap turns
 * into repository calls. The save call reads the fields when it fires, so they must be set before
 * requestSave. Results arrive only while saveResult or healthInfoResult is observed.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.health.repository.HealthRepository
import app.state.AppViewModel
import com.torberia.ar.modules.base.data.HealthInfo
import com.torberia.ar.modules.base.model.ResourceData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HealthInfoViewModel : AppViewModel() {

    private val genders = listOf("男", "女")
    private val bloodTypes = listOf("A", "B", "O", "AB")
    private val name = MutableLiveData("")
    private val sex = MutableLiveData(0)
    private val birthMillis = MutableLiveData(0L)
    private val phone = MutableLiveData("")
    private val blood = MutableLiveData("")
    private val saveEnabled = MutableLiveData(false)
    private val weightData = MutableLiveData(0f)
    private val heightData = MutableLiveData(0f)

    /**
     * Birth date as yyyy-MM-dd text, kept alongside birthMillis because the save call sends this
     * text rather than the millis.
     */
    private var birthText = ""

    val nameLive: LiveData<String> = name
    val sexLive: LiveData<Int> = sex
    val birthMillisLive: LiveData<Long> = birthMillis
    val phoneLive: LiveData<String> = phone
    val bloodLive: LiveData<String> = blood
    val weightLive: LiveData<Float> = weightData
    val heightLive: LiveData<Float> = heightData
    val saveEnabledLive: LiveData<Boolean> = saveEnabled

    val repository = HealthRepository()

    private val saveTrigger = MutableLiveData<Boolean>()
    /**
     * The phone value is not among the fields sent on save.
     */
    val saveResult: LiveData<ResourceData<Any>> = saveTrigger.switchMap {
        repository.saveHealthInfo(
            name.value ?: "",
            sex.value ?: 0,
            birthText,
            weightData.value ?: 0f,
            heightData.value ?: 0f,
            blood.value ?: ""
        )
    }

    private val queryTrigger = MutableLiveData<Boolean>()
    val healthInfoResult: LiveData<ResourceData<HealthInfo>> = queryTrigger.switchMap {
        repository.getHealthInfo()
    }

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun getGenders(): List<String> = genders

    fun getBloodTypes(): List<String> = bloodTypes

    fun setName(name: String) {
        // Names over 24 characters are dropped and the previous name stays, though the save flag
        // is still recomputed.
        if (name.length <= 24 || name.isEmpty()) {
            this.name.value = name
        }
        updateSaveEnabled()
    }

    // The picker index is zero-based, the stored sex code starts at 1 (0 means unset)
    fun setSex(sex: Int) {
        this.sex.value = sex + 1
        updateSaveEnabled()
    }

    fun setBirthDate(it: Date) {
        birthMillis.value = it.time
        birthText = dateFormat.format(it)
        updateSaveEnabled()
    }

    /**
     * The argument indexes bloodTypes, so 3 gives AB. This setter and the weight and height
     * setters leave the save flag alone, since it does not depend on these fields.
     */
    fun setBloodType(it: Int) {
        blood.value = bloodTypes[it]
    }

    fun setWeight(weight: Float) {
        weightData.value = weight
    }

    fun setHeight(height: Float) {
        heightData.value = height
    }

    fun requestSave() {
        saveTrigger.value = true
    }

    fun requestQuery() {
        queryTrigger.value = true
    }

    fun loadHealthInfo(it: HealthInfo) {
        name.value = it.realName
        sex.value = it.sex
        phone.value = it.phone
        blood.value = it.blood
        // An empty birth string maps to 0, which updateSaveEnabled treats as no birth date chosen.
        birthMillis.value = if (it.birth.isEmpty()) 0L else dateFormat.parse(it.birth)?.time
        birthText = it.birth
        weightData.value = if (it.weight.isEmpty()) 0f else it.weight.toFloat()
        heightData.value = if (it.height.isEmpty()) 0f else it.height.toFloat()
        updateSaveEnabled()
    }

    // Saving requires a name, a chosen sex and a birth date
    fun updateSaveEnabled() {
        // For example, the name Li, picker index 0 stored as sex 1 and a chosen birth date give
        // true. An unset sex of 0 gives false.
        saveEnabled.value = !name.value.isNullOrBlank() && sex.value != 0 && birthMillis.value != 0L
    }

    /**
     * The reverse of setBloodType: B gives 1, and any unknown text also gives 0, the same as A.
     */
    fun indexOfBloodType(data: String): Int {
        bloodTypes.forEachIndexed { index, s ->
            if (data == s)
                return index
        }
        return 0
    }

}
