/*
 * Factories for the app's dialogs: a small loading spinner, a bottom-sheet list, date pickers
 * built with TimePickerBuilder, and Material alert dialogs themed with
 * ThemeOverlay_MyTheme_MaterialAlertDialog whose buttons read 确定 and 取消. The methods that return a
 * Dialog create it without showing it, so callers call show() and own its dismissal, except where
 * a list tap dismisses it.
 */
package com.torberia.ar.modules.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torberia.ar.R;
import com.torberia.ar.modules.shop.adapter.CommonDialogListAdapter;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import app.login.ui.TimePickerBuilder;
import app.login.ui.TimePickerView;

@SuppressWarnings("unused")
public class DialogUtils {
    private DialogUtils() { }

    /**
     * Callback for the bottom-sheet list, given the index of the tapped row in the list passed in.
     */
    public interface OnAlertSelectId {
        void onClick(int position);
    }

    /**
     * Content-sized dialog that can be closed with back or an outside tap.
     */
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.loading_layout,null,false);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // A zero dim amount leaves the screen behind the spinner at full brightness.
            params.dimAmount = 0;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.setCancelable(true);

        return dialog;
    }


    /**
     * Each string becomes a row separated by the line_divider drawable. A tap first reports its
     * position and then dismisses the sheet, so the callback runs while the sheet is still
     * attached.
     */
    public static BottomSheetDialog getAlert(Context context, List<String> lists, OnAlertSelectId onAlertSelectId) {
        BottomSheetDialog bottomDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_common_dialog_recycleview, null, false);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // Fails at once with a NullPointerException if the drawable cannot be loaded, rather than
        // later when the divider is drawn.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.line_divider)));
        recyclerView.addItemDecoration(itemDecoration);
        CommonDialogListAdapter commonDialogListAdapter = new CommonDialogListAdapter(context);
        recyclerView.setAdapter(commonDialogListAdapter);
        commonDialogListAdapter.setData(lists);
        commonDialogListAdapter.setOnItemClickListener((parent, position) -> {
            onAlertSelectId.onClick(position);
            bottomDialog.dismiss();
        });
        bottomDialog.setContentView(contentView);
        // Must follow setContentView, because the content view has a parent only once the dialog
        // has placed it.
        BottomSheetBehavior.from((View) contentView.getParent());
        return bottomDialog;
    }

    /**
     * Picker with no date range or initial date set here.
     */
    public static TimePickerView getTimePicker(Context context, OnTimeSelectListener onTimeSelectListener) {
        return new TimePickerBuilder(context, onTimeSelectListener).build();
    }

    /**
     * Date picker limited to startDate..endDate, opening on selDate.
     */
    public static TimePickerView createTimePicker(Context context, Calendar startDate, Calendar endDate, Calendar selDate, OnTimeSelectListener onTimeSelectListener) {
        return new TimePickerBuilder(context, onTimeSelectListener)
                .setRangeDate(startDate, endDate)
                .setDate(selDate)
                .build();
    }

    /**
     * defaultIndex is the row checked on opening, and the listener receives the index of each
     * tapped row.
     */
    public static Dialog createSingleChoiceDialog(Context context, CharSequence[] items, int defaultIndex, DialogInterface.OnClickListener onclickListener) {
        return new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_MyTheme_MaterialAlertDialog)
                .setSingleChoiceItems(items, defaultIndex, onclickListener)
                .create();
    }

    /**
     * A plain list with no buttons; Material item dialogs close after a row is tapped, passing its
     * index to the listener.
     */
    public static Dialog createItemsDialog(Context context, CharSequence[] items, DialogInterface.OnClickListener onclickListener) {
        return new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_MyTheme_MaterialAlertDialog)
                .setItems(items, onclickListener)
                .create();
    }

    /**
     * Both buttons share one listener, so it must check the which argument for
     * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public static Dialog createTitledConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener onclickListener) {
        return new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_MyTheme_MaterialAlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", onclickListener)
                .setNegativeButton("取消", onclickListener)
                .create();
    }

    /**
     * Buttons with null listeners only close the dialog, so it just informs the user.
     */
    public static Dialog getAlert(Context context, String title, String message) {
        return new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_MyTheme_MaterialAlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
    }

    /**
     * Same as createTitledConfirmDialog without a title; the listener still tells the buttons
     * apart by the which argument.
     */
    public static Dialog createConfirmDialog(Context context, String message, DialogInterface.OnClickListener onclickListener) {
        return new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_MyTheme_MaterialAlertDialog)
                .setMessage(message)
                .setPositiveButton("确定", onclickListener)
                .setNegativeButton("取消", onclickListener)
                .create();
    }

}
