/*
 * Lets the user edit their name. The input accepts at most 24 characters, and only ASCII letters,
 * digits and the CJK range written in the filter. When the view model's save result reports
 * success, the name is copied into the cached user, stored, and the screen closes.
 */
package com.torberia.ar.modules.mine.editname;

import app.editname.FormModel;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.WindowManager;

import app.base.BaseFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.model.User;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.databinding.FormBinding2;

public class EditNameFragment extends BaseFragment<FormBinding2, FormModel> {

    /**
     * On success, the view model's current name is written into its user object and saved before
     * going back. Any other status goes to the shared status handling.
     */
    private void handleSaveResult(ResourceData<Integer> data) {
        if (data.getStatus() == Status.SUCCESS) {
            User user = viewModel.getUser();
            user.setName(viewModel.getName());
            viewModel.saveUser(user);
            navigateBack();
        } else {
            handleResourceStatus(data);
        }
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        requireActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        viewModel.getSaveResult().observe(this, this::handleSaveResult);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_name;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        binding.setFormModel(viewModel);
        // The filters run in order: the length cap first, then the character check. Returning ""
        // drops the whole inserted chunk, while returning null keeps it. A deletion passes an
        // empty chunk, which fails the + pattern, but "" is what replaces the deleted range
        // anyway, so deleting still works.
        InputFilter[] filters = {new InputFilter.LengthFilter(24),
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int destStart, int destEnd) {
                        Pattern pattern = Pattern.compile("[a-zA-Z0-9\u4E00-\u9FA5]+");
                        Matcher matcher = pattern.matcher(charSequence.toString());
                        if (!matcher.matches()) {
                            return "";
                        }
                        return null;
                    }
                },
        };
        binding.inputField.
                setFilters(filters);
    }
}
