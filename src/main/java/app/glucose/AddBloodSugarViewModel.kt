/*
 * Holds the form state for entering one blood sugar reading: a meal-type slot, a picker value kept
 * both as numbers and as a formatted string, and a timestamp. The setters update this state, and
 * submit() makes saveResult send the current values to the repository.
 */
package app.glucose

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.health.repository.HealthRepository
import app.state.AppViewModel
import com.torberia.ar.modules.base.model.ResourceData

class AddBloodSugarViewModel : AppViewModel() {
    val mealTypes = listOf("空腹", "餐后2小时")
    private val decimalDigits = listOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    val wholeNumbers = mutableListOf<String>()
    val decimalOptions = mutableListOf<List<String>>()

    /**
     * Builds the picker rows: whole numbers 0..20, and for each whole-number index the decimals it
     * allows. Row 0 leaves out 0, so the smallest reading is 0.1, and row 20 allows only 0 or 1,
     * so the largest is 20.1.
     */
    init {
        for (value in 0..20) {
            wholeNumbers.add(value.toString())
        }
        for (index in 0..20) {
            decimalOptions.add(
                when (index) {
                    0 -> listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")
                    20 -> listOf("0", "1")
                    else -> decimalDigits
                },
            )
        }
    }

    val repository = HealthRepository()

    private val saveTrigger = MutableLiveData<Boolean>()

    private val timeSlot = MutableLiveData(0)
    val timeSlotData: LiveData<Int> = timeSlot

    private val wholePart = MutableLiveData(4)
    val wholePartData: LiveData<Int> = wholePart

    private val decimalPart = MutableLiveData(0)
    val decimalPartData: LiveData<Int> = decimalPart

    private val sugarValue = MutableLiveData("4.0")
    val sugarValueData: LiveData<String> = sugarValue

    private val createTime = MutableLiveData(System.currentTimeMillis())
    val createTimeData: LiveData<Long> = createTime

    private val loading = MutableLiveData(false)

    /**
     * Each submit() runs the save again with the values held at that moment; unset values fall
     * back to 0, an empty string and 0L.
     */
    val saveResult: LiveData<ResourceData<Int>> =
        saveTrigger.switchMap {
            repository.addBloodSugar(
                timeSlot.value?: 0,
                sugarValue.value?: "",
                createTime.value?: 0L,
            )
        }

    /**
     * timeSlot must be a valid index into mealTypes (0 or 1), or this getter throws.
     */
    val selectedMealType: String
        get() = mealTypes[timeSlotData.value ?: 0]


    fun submit() {
        saveTrigger.value = true
    }

    fun setCreateTime(millis: Long) {
        createTime.value = millis
        refresh()
    }

    /**
     * Both arguments are picker indices, not values: selectSugar(0, 0) takes row 0's first option
     * "1", so decimalPart becomes 1 and the text becomes "0.1".
     */
    fun selectSugar(whole: Int, decimal: Int) {
        wholePart.value = wholeNumbers[whole].toInt()
        decimalPart.value = decimalOptions[whole][decimal].toInt()
        sugarValue.value = "${wholeNumbers[whole]}.${decimalOptions[whole][decimal]}"
        refresh()
    }

    fun setTimeSlot(value: Int) {
        timeSlot.value = value
        refresh()
    }

    /**
     * A value not in the list gives -1 from indexOfFirst, which is raised to 0; for example,
     * indexOfDecimal(0, 0) returns 0, the position of "1".
     */
    fun indexOfWhole(value: Int): Int = wholeNumbers.indexOfFirst { it.toInt() == value }.coerceAtLeast(0)

    fun indexOfDecimal(whole: Int, decimal: Int): Int =
        decimalOptions[whole].indexOfFirst { it.toInt() == decimal }.coerceAtLeast(0)

    fun refresh() {
    }
}
