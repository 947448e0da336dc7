/*
 * Builds preconfigured picker dialogs: a RulerDialog in two variants, single-column and linked
 * two-column option pickers, and date-time pickers. Each method creates the view, attaches the
 * caller's listeners, title and initial value, and returns it without showing it. All pickers
 * share a 2.8 line spacing and five visible rows. The two option pickers differ in layout resource
 * and in column count.
 */
package app.ruler

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import app.login.ui.OptionsPickerBuilder
import app.login.ui.OptionsPickerView
import app.login.ui.TimePickerBuilder
import app.login.ui.TimePickerView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.torberia.ar.R
import java.util.Calendar

class PickerDialogFactory {
    fun createRulerDialog(
        context: Context?,
        initialValue: Float,
        onDismissListener: DialogInterface.OnDismissListener,
        rulerViewResult: RulerDialog.OnConfirmListener
    ): Dialog {
        // The third argument of 2 is the only difference from createRulerDialogVariant, which
        // passes 1.
        val rulerDialog = RulerDialog(context, initialValue,2)

        rulerDialog.setConfirmListener(rulerViewResult)

        rulerDialog.setOnDismissListener(onDismissListener)

        return rulerDialog
    }

    fun <T> createOptionsPicker(
        context: Context?,
        title: String?,
        options: List<T>?,
        selectedIndex:Int,
        click: View.OnClickListener?,
        select: OnOptionsSelectListener?
    ): OptionsPickerView<T> {


        // The builder is typed from the declared val type, so build() needs no type argument here.
        val pvTime: OptionsPickerView<T> = OptionsPickerBuilder(context, select)
            .setCancelListener(click)
            .setLineSpacingMultiplier(2.8f)
            .setItemsVisibleCount(5)
            .setLayoutRes(
                R.layout.my_pickerview_options, null
            )
            .build()

        // selectedIndex is a position in options, so the data is loaded before it is selected.
        pvTime.setPicker(options)
        pvTime.setTitleText(title)
        // With options [a, b, c], a selectedIndex of 2 preselects c.
        pvTime.setSelectOptions(selectedIndex)

        return pvTime
    }

    fun <T>createLinkedOptionsPicker(
        context: Context?,
        title: String,
        list1: List<T>?,
        list2: List<List<T>>?,
        firstIndex:Int,
        secondIndex:Int,
        click: View.OnClickListener?,
        select: OnOptionsSelectListener?
    ): OptionsPickerView<T> {

        // Uses its own layout, my_pickerview_options_x, and an explicit build<T>() because the
        // result is not assigned to a typed val.
        val pvLinked = OptionsPickerBuilder(context, select)
            .setCancelListener(click)
            .setLineSpacingMultiplier(2.8f)
            .setItemsVisibleCount(5)
            .setLayoutRes(
                R.layout.my_pickerview_options_x, null
            )
            .build<T>()
        pvLinked.setPicker(list1,list2) //添加数据
        pvLinked.setTitleText(title)
        // Both indices are applied after setPicker has loaded list1 and list2, for the same reason
        // as in createOptionsPicker.
        pvLinked.setSelectOptions(firstIndex, secondIndex)

        return pvLinked
    }

    fun createTimePicker(
        context: Context?,
        title: String,
        startDate: Calendar?,
        endDate: Calendar?,
        defaultDate: Calendar?,
        click: View.OnClickListener?,
        select: OnTimeSelectListener?
    ): TimePickerView {

        // The start and end dates bound the selectable range, and null bounds are passed to the
        // builder unchanged.
        val pvTime = TimePickerBuilder(context, select)
            .setCancelListener(click)
            .setType(booleanArrayOf(true, true, true, true, true, false)) // 设置“年月日时分”的显示
            .setRangeDate(startDate, endDate) // 设置时间范围
            .setTitleText(title)
            .setLineSpacingMultiplier(2.8f)
            .setItemsVisibleCount(5)
            .build()
        // The default date is applied to the built view, after the range is fixed.
        pvTime.setDate(defaultDate)

        return pvTime

    }

    /**
     * Unlike createTimePicker, this sets no column type, so the builder's own default applies. It
     * also sets the default date on the builder rather than on the built view.
     */
    fun createTimeRangePicker(
        context: Context?,
        title: String,
        startDate: Calendar?,
        endDate: Calendar?,
        defaultDate: Calendar?,
        cancelListener: View.OnClickListener?,
        optionsSelectListener: OnTimeSelectListener?
    ): TimePickerView {



        val pvTime = TimePickerBuilder(context, optionsSelectListener)
            .setCancelListener(cancelListener)

            .setRangeDate(startDate, endDate) // 设置时间范围
            .setDate(defaultDate)
            .setTitleText(title)
            .setLineSpacingMultiplier(2.8f)
            .setItemsVisibleCount(5)
            .build()

        return pvTime

    }

    // 创建不同配置的RulerDialog
    fun createRulerDialogVariant(context: Context?, initialValue: Float,  onDismissListener: DialogInterface.OnDismissListener, rulerViewResult: RulerDialog.OnConfirmListener): Dialog {
        // Passes 1 where createRulerDialog passes 2, and attaches the listeners the same way.
        val rulerDialog = RulerDialog(context, initialValue,1)

        rulerDialog.setConfirmListener(rulerViewResult)

        rulerDialog.setOnDismissListener(onDismissListener)

        return rulerDialog
    }



}
