/*
 * Shows the account-security screen: a one-row list whose "change phone number" row navigates to
 * the phone-update screen. setupViewModel builds the row, initToolbar attaches it through an
 * ItemTemplateAdapter with this fragment as click listener, and onDestroyView detaches the
 * adapter.
 */
package com.torberia.ar.modules.mine.account;

import android.view.View;

import androidx.navigation.Navigation;

import app.base.BaseFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ItemViewTemplate;

import adapter.ItemClickListener;

import java.util.Arrays;
import java.util.List;

import app.databinding.RecyclerBinding3;

import adapter2.ItemTemplateAdapter;

import app.state.AppViewModel;

public class AccountSafeFragment extends BaseFragment<RecyclerBinding3, AppViewModel> implements ItemClickListener<ItemViewTemplate> {

    private List<ItemViewTemplate> templates;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_safe;
    }


    @Override
    public void onItemClick(View v, ItemViewTemplate item) {
        // Rows are matched by label; any other name is ignored.
        switch (item.getName()) {
            case "修改手机号":
                // Navigates through the NavController found from this fragment's view, not through
                // the base class helpers.
                Navigation.findNavController(requireView()).navigate(R.id.update_phone_fragment);
                break;
        }
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        templates = Arrays.asList(
                new ItemViewTemplate("修改手机号", true)
        );
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        ItemTemplateAdapter adapter = new ItemTemplateAdapter(templates, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        binding.recyclerView.setAdapter(null);
        super.onDestroyView();
    }
}
