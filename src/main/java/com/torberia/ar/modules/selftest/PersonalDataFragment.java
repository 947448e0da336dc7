/*
 * Collects personal details before the self-test result is loaded. setupViewModel copies the
 * "outId", "backImage" and "faceImage" arguments into the view model through setName, setGender
 * and setBirthday, and observes the submit result. The birth and sex fields open pickers that are
 * built once and then reused. The name input accepts at most 24 letters, digits or CJK characters.
 * Report triggers the submit, and a successful result opens the loading screen with getName as the
 * outId. goBack pops to know_test.
 */
package com.torberia.ar.modules.selftest;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import app.base.BaseFragment;
import app.base.Logger;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.ActivityHelper;
import com.torberia.ar.modules.base.utils.DateUtils;
import com.torberia.ar.modules.base.utils.DialogUtils;
import com.torberia.ar.modules.base.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.selftest.InfoFormViewModel;

import app.login.ui.TimePickerView;

import app.databinding.EditFormBinding2;

public class PersonalDataFragment extends BaseFragment<EditFormBinding2, InfoFormViewModel> implements View.OnClickListener {
    /**
     * Filled in setupViewModel. Index 0 and index 1 are the two choices the sex dialog maps back.
     */
    String[] sexOptions = null;
    /**
     * Built on the first tap and reused, so the preselected choice is fixed when the dialog is
     * first shown.
     */
    Dialog sexDialog;
    TimePickerView birthPicker;

    private void handlePersonalDataResult(ResourceData<String> model) {
        if (model.isSuccess()) {
            Bundle bundle = new Bundle();
            bundle.putString("outId", viewModel.getName());
            navigateToWithArgs(R.id.self_test_loading, bundle);
        } else {
            handleResourceStatus(model);
        }
    }

    public void showBirthPicker() {
        Calendar startDate = Calendar.getInstance();
        // Allowed range runs from 1 January 1900 (month 0 is January) to the current moment in
        // endDate.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Date checkDate = null;
        String age = viewModel.getUser().getBirth();
        // A stored birth date such as "1990-05-20" is parsed as yyyy-MM-dd and preselected. An
        // empty value preselects now.
        if (!StringUtils.isEmpty(age)) {
            checkDate = DateUtils.parseDate(age, "yyyy-MM-dd");
            Logger.debug("d-->" + checkDate.getTime());
        }

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(checkDate == null ? endDate.getTime() : checkDate);
        // Only the first call builds the picker. Later calls show it again with the range and
        // selection from that first build.
        if (birthPicker == null) {
            birthPicker = DialogUtils.createTimePicker(requireContext(), startDate, endDate, selectedDate, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen date is formatted through the date_formatter_6 string resource
                    // and stored through setAge.
                    viewModel.setAge(getString(R.string.date_formatter_6, date));
                }
            });
        }
        birthPicker.show();
    }

    public void showSexPicker() {
        if (sexDialog == null) {
            User user = viewModel.getUser();
            // The dialog preselects index 0 when the user's sex is 1, and index 1 for any other
            // value.
            sexDialog = DialogUtils.createSingleChoiceDialog(requireContext(), sexOptions, user.getSex() == 1 ? 0 : 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Choice 0 stores the first option and any other choice stores the second,
                    // both through setWeight.
                    viewModel.setWeight(which == 0 ? "男" : "女");
                }
            });
        }

        sexDialog.show();
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        sexOptions = new String[]{"男", "女"};

        Bundle bundle = getArguments();
        if (bundle != null) {
            viewModel.setName(bundle.getString("outId"));
            viewModel.setGender(bundle.getString("backImage"));
            viewModel.setBirthday(bundle.getString("faceImage"));
        }
        viewModel.getSubmitResult().observe(this, this::handlePersonalDataResult);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setClickListener(this);
        binding.setModel(viewModel);
        // Limits the input to 24 characters. The length filter runs before the character filter.
        InputFilter nameFilter = new InputFilter.LengthFilter(24);
        InputFilter chineseFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Each inserted chunk must consist wholly of ASCII letters, digits or CJK
                // ideographs U+4E00 to U+9FA5. Returning "" drops the whole chunk, so a paste of
                // "ab c" is rejected because of its space, while null keeps the input as typed.
                Pattern pattern = Pattern.compile("[a-zA-Z0-9\u4e00-\u9fa5]+");
                Matcher matcher = pattern.matcher(source.toString());
                if (!matcher.matches()) {
                    return "";
                }
                return null;
            }
        };

        InputFilter[] filters = new InputFilter[]{nameFilter, chineseFilter};
        binding.codeInput.setFilters(filters);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.birth:
                ActivityHelper.hideKeyboard(requireActivity());
                showBirthPicker();
                break;
            case R.id.sex:
                ActivityHelper.hideKeyboard(requireActivity());
                showSexPicker();
                break;
            case R.id.report:
                viewModel.triggerSubmit();
                break;
        }
    }

    @Override
    protected void goBack() {
        // false keeps know_test on the stack and removes only the destinations above it.
        getNavController().popBackStack(R.id.know_test, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_data;
    }
}
