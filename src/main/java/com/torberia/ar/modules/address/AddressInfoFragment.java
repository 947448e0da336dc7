/*
 * Lists the user's shipping addresses and leads to the edit page. setupViewModel builds the
 * adapter, reads the ADDRESS_CHOOSE and ADDRESS_ID arguments and loads the list. Each way into the
 * edit page first observes the ADDRESS_INFO saved-state key, and onAddressResult applies what
 * comes back to the view model's list instead of reloading it. In selection mode, tapping an
 * address hands it back to the previous page.
 */
package com.torberia.ar.modules.address;

import app.address.AddressListViewModel;
import app.base.BaseFragment;
import app.binder.AddressItemBinder;
import app.binder.EmptyBinder;
import app.databinding.ClickListBinding;
import recycler.MultiTypeAdapter;

import adapter.ItemClickListener;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.AddressInfo;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.vo.EmptyVO;

import java.util.List;

/**
 * 我的收货地址列表
 */
public class AddressInfoFragment extends BaseFragment<ClickListBinding, AddressListViewModel> implements ItemClickListener<AddressInfo>, View.OnClickListener {


    MultiTypeAdapter adapter;

    public AddressInfoFragment() {
        new ItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, Integer integer) {
                navigateTo(R.id.address_edit_fragment);
            }
        };
    }


    /**
     * Success replaces the whole list; other statuses go with the adapter to handleResource.
     */
    private void onAddressListChanged(ResourceData<List<AddressInfo>> listResourceData) {
        if (listResourceData.getStatus() == Status.SUCCESS) {
            adapter.submitList(listResourceData.getData());
        } else {
            handleResource(adapter, listResourceData);
        }
    }

    private void onRetryClick(View view) {
        viewModel.reload();
    }

    /**
     * 点击空的添加收货地址
     */
    private void onAddAddressClick(View view, EmptyVO vo) {
        this.<Bundle>getSavedLiveData("ADDRESS_INFO").observe(getViewLifecycleOwner(), this::onAddressResult);
        navigateTo(R.id.address_edit_fragment);
    }

    /**
     * EDIT_TYPE 1 adds the returned address, 2 is an edit and 3 a deletion; a missing EDIT_TYPE
     * reads as 0, and then only the default step runs. An address flagged as default is first made
     * the default in the view model. An edited default address returns early with no redraw; any
     * other edit only redraws the rows. The key is removed on every path so the same result is not
     * applied again.
     */
    private void onAddressResult(Bundle bundle) {
        int type = bundle.getInt("EDIT_TYPE");
        AddressInfo addressInfo = (AddressInfo) bundle.getParcelable("ADDRESS");
        if (addressInfo != null && addressInfo.getDefaultFlag()) {
            viewModel.setDefaultAddress(addressInfo);
        }
        if (type == 1) {
            if (addressInfo != null) {
                viewModel.addAddress(addressInfo);
                adapter.submitList(viewModel.getAddresses());
            }
        } else if (type == 2) {
            if (addressInfo != null && addressInfo.getDefaultFlag()) {
                removeSavedState("ADDRESS_INFO");
                return;
            }
            adapter.notifyDataSetChanged();
        } else if (type == 3) {
            viewModel.removeAddress(addressInfo);
            adapter.submitList(viewModel.getAddresses());
        }
        removeSavedState("ADDRESS_INFO");
    }

    @Override
    public void onItemClick(View view, AddressInfo addressInfo) {
        switch (view.getId()) {
            case R.id.add_address:
                this.<Bundle>getSavedLiveData("ADDRESS_INFO").observe(getViewLifecycleOwner(), this::onAddressResult);
                navigateTo(R.id.address_edit_fragment);
                break;
            case R.id.item:
                // Outside selection mode a tap on the row does nothing.
                if (viewModel.isSelectionMode()) {
                    setPreviousResult("ADDRESS_INFO", addressInfo);
                    navigateBack();
                }
                break;
            case R.id.edit:
                viewModel.onAddressClick(addressInfo);
                this.<Bundle>getSavedLiveData("ADDRESS_INFO").observe(getViewLifecycleOwner(), this::onAddressResult);
                // This page's own arguments are reused, so the ADDRESS_ID it was given also
                // reaches the edit page, which compares it with the saved address.
                Bundle bundle = getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putParcelable("ADDRESS_INFO", addressInfo);
                navigateToWithArgs(R.id.address_edit_fragment, bundle);
                break;
            case R.id.retry:
                viewModel.reload();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        adapter = new MultiTypeAdapter();
        adapter.setEmptyClickListener(this::onRetryClick);
        adapter.setOnRetryListener(this::onRetryClick);
        // EmptyVO rows open the edit page through onAddAddressClick; AddressInfo rows report their
        // clicks to onItemClick here.
        adapter.register(EmptyVO.class, new EmptyBinder(this::onAddAddressClick));
        adapter.register(AddressInfo.class, new AddressItemBinder(this));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // ADDRESS_CHOOSE turns on selection mode; ADDRESS_ID, 0 when absent, goes to
            // onAddressIdClick.
            boolean selectMode = getArguments().getBoolean("ADDRESS_CHOOSE", false);
            long addressId = getArguments().getLong("ADDRESS_ID", 0L);
            viewModel.setSelectionMode(selectMode);
            viewModel.onAddressIdClick(addressId);
        }
        // Observed with the fragment as owner; reload then starts the first load.
        viewModel.getAddressList().observe(this, this::onAddressListChanged);
        viewModel.reload();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setClickListener(this);
        //add new address
        this.<Bundle>getSavedLiveData("ADDRESS_INFO").observe(getViewLifecycleOwner(), this::onAddressResult);
        // Adds keyLine_2 of space above each row through SpacingDecoration.
        binding.listView.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.keyLine_2)));
        binding.listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // The ok button opens the edit page the same way as adding from an EmptyVO row.
                this.<Bundle>getSavedLiveData("ADDRESS_INFO").observe(getViewLifecycleOwner(), this::onAddressResult);
                navigateTo(R.id.address_edit_fragment);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_info;
    }


    /**
     * Space Item Decoration
     */
    static class SpacingDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The offset is in pixels and goes only above each item, none at the sides or bottom.
            outRect.set(0, spacing, 0, 0);
        }
    }
}
