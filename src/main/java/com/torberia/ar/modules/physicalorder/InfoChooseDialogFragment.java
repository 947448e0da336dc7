/*
 * Presents a bottom dialog that lists text options passed in the arguments, lets the user pick
 * one, and hands the chosen text back to the previous back-stack entry under "CHOOSE_DATA".
 * onCreateView picks one of two layouts by "SHOP_ORDER" and wires the buttons. onViewCreated
 * builds the list from "TITLE", the button labels and "DATA", then registers a lifecycle observer
 * that removes "CHOOSE_DATA" from the previous entry when this view is destroyed. Item taps keep
 * at most one checked item in selectedItem. The positive button either shows a toast, for three
 * known titles when nothing is chosen, or writes the choice and navigates up. Page start and end
 * are reported to the analytics agent on resume and pause.
 */
package com.torberia.ar.modules.physicalorder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.DensityUtils;
import app.login.ui.ListDividerDecoration;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.base.utils.ToastUtils;
import com.torberia.ar.modules.physicalorder.vo.InfoContentVO;
import com.torberia.ar.modules.physicalorder.vo.InfoTitleVO;

import adapter.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.InfoContentAdapter;
import ui.adapter.InfoTitleAdapter;

import recycler.MultiTypeAdapter;

/**
 * 订单填选信息选择
 */
public class InfoChooseDialogFragment extends DialogFragment implements View.OnClickListener, ItemClickListener<InfoContentVO> {

    private View rootView;
    private TextView titleView;
    private Button leftButton;
    private Button rightButton;
    private ImageView closeButton;
    private RecyclerView recyclerView;

    private String title;
    InfoContentVO selectedItem;

    MultiTypeAdapter adapter;
    List<Object> items;

    /**
     * 视图销毁时移除上一页面中的CHOOSE_DATA
     */
    private void clearChooseDataOnDestroy() {
        // The previous entry is looked up once here and kept by the observer, so the later removal
        // targets the screen that opened this dialog.
        NavBackStackEntry infoEntry = NavHostFragment.findNavController(this).getPreviousBackStackEntry();
        getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // Fires on the view lifecycle's ON_DESTROY, whether the dialog closed through dismiss
            // or by navigating up.
            if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                infoEntry.getSavedStateHandle().remove("CHOOSE_DATA");
            }
        });
    }


    @Override
    public void onItemClick(View view, InfoContentVO vo) {
        int id = view.getId();
        // A click reported from a view with the right button's id only dismisses, without
        // recording a choice.
        if (id == R.id.right_btn) {
            dismiss();
        } else {
            // Unchecks the previous pick before toggling the new one, so at most one row is
            // checked; tapping the same row again unchecks it and toggles it back on, leaving it
            // selected.
            if (selectedItem != null) {
                selectedItem.setChecked(false);
            }
            vo.toggle();
            selectedItem = vo;
            // A full refresh redraws both the old and the new row.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_btn || id == R.id.left_btn) {
            dismiss();
        } else if (id == R.id.right_btn) {
            // For these three titles an empty choice shows a prompt and keeps the dialog open; for
            // any other title with nothing chosen, the tap does nothing.
            if ("退款原因".equals(title) && selectedItem == null) {
                ToastUtils.showToast(requireContext(), "请选择退款原因");
            } else if ("选择快递公司".equals(title) && selectedItem == null) {
                ToastUtils.showToast(requireContext(), "请选择快递公司");
            } else if ("取消订单".equals(title) && selectedItem == null) {
                ToastUtils.showToast(requireContext(), "请选择取消原因");
            } else if (selectedItem != null) {
                // Stores only the chosen text string in the opener's SavedStateHandle, then pops
                // this dialog.
                NavHostFragment.findNavController(this).getPreviousBackStackEntry().getSavedStateHandle().set("CHOOSE_DATA", selectedItem.getContent());
                NavHostFragment.findNavController(this).navigateUp();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.ThemeOverlay_MyTheme_BottomSheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the dialog to the bottom at full width and two thirds of the screen height; for
        // example, a 1800 px screen gives 1200 px.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = 2 * DensityUtils.getScreenHeight() / 3;
        window.setAttributes(params);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Either layout must provide recycler_view, title, left_btn, right_btn and close_btn,
        // because each is used below without a null check; missing arguments throw here.
        boolean isShopOrder = bundle.getBoolean("SHOP_ORDER", false);
        if (isShopOrder) {
            rootView = inflater.inflate(R.layout.fragment_dialog_info_choose2, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_dialog_info_choose, container, false);
        }
        recyclerView = rootView.findViewById(R.id.recycler_view);
        titleView = rootView.findViewById(R.id.title);
        leftButton = rootView.findViewById(R.id.left_btn);
        rightButton = rootView.findViewById(R.id.right_btn);
        closeButton = rootView.findViewById(R.id.close_btn);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        items = new ArrayList<>();
        recyclerView.addItemDecoration(new InfoChooseDecoration(requireContext()));
        adapter = new MultiTypeAdapter();
        adapter.register(InfoTitleVO.class, new InfoTitleAdapter());
        adapter.register(InfoContentVO.class, new InfoContentAdapter(this));
        title = bundle.getString("TITLE");
        String positiveButton = bundle.getString("POSITIVE_BUTTON");
        String negativeButton = bundle.getString("NEGATIVE_BUTTON");
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            // The "取消订单" title also adds an InfoTitleVO header row ahead of the options.
            if ("取消订单".equals(title)) {
                items.add(new InfoTitleVO());
            }
        }
        leftButton.setText(negativeButton);
        // A button with an empty or null label is set to GONE, so it takes no space.
        leftButton.setVisibility(StringUtils.isNotEmpty(negativeButton) ? View.VISIBLE : View.GONE);
        rightButton.setText(positiveButton);
        rightButton.setVisibility(StringUtils.isNotEmpty(positiveButton) ? View.VISIBLE : View.GONE);
        // When both buttons show, each gets half of the screen width minus three keyLine_4
        // margins, cast to int before dividing; for 1080 px and a 48 px keyline, (1080 − 144) / 2
        // = 468 px.
        if (StringUtils.isNotEmpty(negativeButton) && StringUtils.isNotEmpty(positiveButton)) {
            float width = DensityUtils.getScreenWidth() - getResources().getDimension(R.dimen.keyLine_4) * 3;
            ViewGroup.LayoutParams params = rightButton.getLayoutParams();
            params.width = (int) width / 2;
            rightButton.setLayoutParams(params);
            params = leftButton.getLayoutParams();
            params.width = (int) width / 2;
            leftButton.setLayoutParams(params);
        }
        List<String> datas = bundle.getStringArrayList("DATA");
        // A missing "DATA" list leaves only the optional header row.
        for (int i = 0; datas != null && i < datas.size(); i++) {
            InfoContentVO vo = new InfoContentVO();
            vo.setContent(datas.get(i));
            items.add(vo);
        }
        adapter.submitList(items);
        recyclerView.setAdapter(adapter);
        // Runs after the view exists, because getViewLifecycleOwner needs a created view.
        clearChooseDataOnDestroy();
    }

    /**
     * 信息填充分割线
     */
    static class InfoChooseDecoration extends ListDividerDecoration {
        /**
         * Only the last row gets this 79dp bottom space; every row gets 16dp on both sides and no
         * top space.
         */
        int lastItemBottomSpacing = DensityUtils.dp2px(79);
        int sideSpacing = DensityUtils.dp2px(16);

        public InfoChooseDecoration(Context context) {
            super(context, DensityUtils.dp2px(16), 0);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // getChildAdapterPosition can return -1 for a view being removed, which matches
            // itemCount − 1 only when the list is empty.
            int position = parent.getChildAdapterPosition(view);
            int itemCount = parent.getAdapter().getItemCount();
            // super is not called, so these offsets replace any that the parent class would give.
            if (position == itemCount - 1) {
                outRect.set(sideSpacing, 0, sideSpacing, lastItemBottomSpacing);
            } else {
                outRect.set(sideSpacing, 0, sideSpacing, 0);
            }
        }
    }
}
