/*
 * Bottom-sheet dialog where the user picks a product spec and a quantity, then either adds it to
 * the cart or goes on to order confirmation. setup builds one multi-type adapter for spec chips,
 * group headers and a quantity row, reads the product detail, the preselected spec id and the
 * choose type from the arguments, and starts the view model. initToolbar must run after setup: it
 * sizes the buttons from that choose type and submits the view model's items. The view model holds
 * the selected spec and the count; after each change the whole list is redrawn, and the chosen
 * spec is passed back under "PRODUCT_SPEC".
 */
package com.torberia.ar.modules.product;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.base.BaseDialogFragment;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.AddCart;
import com.torberia.ar.modules.base.model.ProductDetail;
import com.torberia.ar.modules.base.model.ProductSpec;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.ColorUtils;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.product.vo.ProductSpecNumVO;
import com.torberia.ar.vo.BaseVO;

import adapter.ItemClickListener;

import app.cart.viewmodel.ListItemModel;

import ui.adapter.ProductCarSpecAdapter;
import ui.adapter.ProductSpecGroupAdapter;
import ui.adapter.ProductSpecNumAdapter;

import app.databinding.ButtonRecyclerBinding;

import recycler.MultiTypeAdapter;

public class ProductSpecFragment extends BaseDialogFragment<ButtonRecyclerBinding, ListItemModel> implements View.OnClickListener, ItemClickListener<ProductSpec> {

    /**
     * Shared by all three row binders; it is created in setup and attached to the list in
     * initToolbar.
     */
    MultiTypeAdapter adapter;

    /**
     * Callback for the quantity row, routed by the clicked view's id. Increase is refused while no
     * spec is selected or the count is at its limit; decrease checks only for a selected spec, so
     * any lower bound is left to the view model.
     */
    private void updateSpecNum(View view, ProductSpecNumVO data) {
        if (view.getId() == R.id.increase) {
            if (viewModel.isNoSpecSelected()) {
                showToast("请选择规格");
                return;
            }
            if (viewModel.isMaxCount()) {
                showToast("已达最大可选数量");
                return;
            }

            viewModel.increaseNum();
            // A full redraw is needed because the quantity row reads its number from the view
            // model.
            adapter.notifyDataSetChanged();

        } else if (view.getId() == R.id.decrease) {
            if (viewModel.isNoSpecSelected()) {
                showToast("请选择规格");
                return;
            }

            viewModel.decreaseNum();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Observer of the add-to-cart request. On success it stores the server's cart count in MMKV
     * under "SHOPPING_CART_NUM", passes the selected spec back and closes the dialog; any other
     * status goes to the base status handling.
     */
    private void handleAddCartResult(ResourceData<AddCart> data) {
        if (data.getStatus() == Status.SUCCESS) {
            showToast("添加成功，在购物车等你哦~");

            MMKV shoppingCartStorage = MMKV.defaultMMKV();
            shoppingCartStorage.encode("SHOPPING_CART_NUM", data.getData().getCartNum());
            shoppingCartStorage.commit();
            setPreviousResult("PRODUCT_SPEC", viewModel.getSelectedSpec());
            adapter.notifyDataSetChanged();
            navigateBack();

        } else handleResourceStatus(data);
    }

    @Override
    public void onItemClick(View view, ProductSpec item) {
        // Tapping the spec that is already checked does nothing, so a choice can never be cleared
        // by tapping it again.
        if (item.isChecked()) return;
        // The spec is passed back before it is selected here, so the previous screen gets the
        // choice even if the dialog is later closed without adding to the cart.
        setPreviousResult("PRODUCT_SPEC", item);
        viewModel.selectSpec(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setup() {
        super.setup();
        adapter = new MultiTypeAdapter();
        adapter.register(ProductSpec.class, new ProductCarSpecAdapter(this));
        adapter.register(BaseVO.class, new ProductSpecGroupAdapter());
        adapter.register(ProductSpecNumVO.class, new ProductSpecNumAdapter(this::updateSpecNum));
        // Arguments must be present. Missing "PRODUCT_SPEC_ID" or "CHOOSE_SPEC_TYPE" keys read as
        // 0.
        Bundle args = getArguments();
        ProductDetail productDetail = args.getParcelable("PRODUCT_DETAIL");
        long specId = args.getLong("PRODUCT_SPEC_ID");
        int specType = args.getInt("CHOOSE_SPEC_TYPE");
        // The type is stored before init and is read again in initToolbar to pick the button
        // layout.
        viewModel.setChooseSpecType(specType);
        viewModel.init(productDetail, specId);
        viewModel.getAddCartResult().observe(this, this::handleAddCartResult);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Type 1 shows add-to-cart and buy-now side by side. For example, on a 1080 px screen with
        // a 48 px key line, 1080 - 144 = 936, so each button is 468 px wide.
        if (viewModel.getChooseSpecType() == 1) {
            // Both buttons are shown side by side, each taking half of the remaining width
            float width = DensityUtils.getScreenWidth() - (getResources().getDimension(R.dimen.keyLine_4) * 3);
            ViewGroup.LayoutParams params = binding.primaryButton.getLayoutParams();
            params.width = (int) width / 2;
            binding.primaryButton.setLayoutParams(params);
            ViewGroup.LayoutParams params2 = binding.secondaryButton.getLayoutParams();
            params2.width = (int) width / 2;
            binding.secondaryButton.setLayoutParams(params2);
            binding.primaryButton.setBackgroundColor(ColorUtils.getColorById(R.color.color_14A767));
            binding.primaryButton.setText(R.string.label_add_to_car);
            binding.secondaryButton.setText(R.string.label_buy_now);

        }

        // A wrapping row flexbox lets spec chips flow left to right and wrap onto new lines.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.submitList(viewModel.getItems());

        binding.setItem(viewModel);
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;

            // Buy now needs a selected spec. It reuses the dialog's own arguments bundle and adds
            // the SKU list and order source 3, so the order screen also receives the product
            // detail and spec keys.
            case R.id.buy_now: {
                ProductSpec spec = viewModel.getSelectedSpec();
                if (spec == null) {
                    showToast("请选择规格");
                    return;
                }
                setPreviousResult("PRODUCT_SPEC", spec);
                Bundle args = getArguments();
                args.putParcelableArrayList("PRODUCT_SKU", viewModel.getProductSkus());
                args.putInt("ORDER_CREATE_FROM", 3);
                navigateTo(R.id.order_confirm_fragment, args);
                break;
            }

            case R.id.add_to_car: {
                if (viewModel.isNoSpecSelected()) {
                    showToast("请选择规格");
                    return;
                }
                // The result arrives through handleAddCartResult, which was registered in setup.
                viewModel.addToCart();
                break;
            }


        }
    }

    /**
     * Dialog pinned to the bottom at full width, and closed by a tap outside. Its height leaves a
     * 109dp strip at the top: for a 2340 px screen at density 3 it is 2340 - 327 = 2013 px.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.ThemeOverlay_MyTheme_BottomSheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DensityUtils.getScreenHeight() - DensityUtils.dp2px(109f);
        window.setAttributes(params);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_spec;
    }
}
