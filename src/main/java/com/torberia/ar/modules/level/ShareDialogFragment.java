/*
 * Bottom-sheet dialog that lists share targets in a two-column grid and hands the chosen one back
 * to the screen below it. Picking an item stores that ShareVO under "SHARE_MODEL" in the previous
 * back-stack entry's saved state and then navigates up. An observer added after the view is built
 * removes that key when the dialog's view is destroyed. Items come from ShareVO.ofInviteFriend,
 * and each item's group id decides both the adapter that draws it and how many columns it spans.
 */
package com.torberia.ar.modules.level;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.apply.ShareAdapter;
import app.apply.ShareCancelAdapter;
import app.databinding.RecyclerBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.umeng.analytics.MobclickAgent;
import com.torberia.ar.R;
import com.torberia.ar.modules.level.vo.ShareVO;

import java.util.List;

import recycler.MultiTypeAdapter;

public class ShareDialogFragment extends BottomSheetDialogFragment {

    private MultiTypeAdapter adapter;

    private RecyclerBinding binding;

    private List<ShareVO> shareItems;

    /**
     * The previous entry is looked up now, while the dialog is still on the back stack, and
     * captured for the observer. Without the removal, the stored ShareVO would stay in that
     * entry's saved state.
     */
    private void clearShareModelOnDestroy(){
        NavController navController = NavHostFragment.findNavController(this);
        NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();

        getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if(event.equals(Lifecycle.Event.ON_DESTROY)) {
                    previousEntry.getSavedStateHandle().remove("SHARE_MODEL");
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.ThemeOverlay_MyTheme_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_share, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to the analytics agent under the class's simple name, so
        // these calls must stay paired across resume and pause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    /**
     * Linker for the adapter. The group id, narrowed to int, selects among the adapters passed to
     * to() by position, so 0 picks ShareCancelAdapter and 1 picks ShareAdapter. The position
     * argument is not used.
     */
    private static int getGroupId(int position, ShareVO vo) {
        return (int) vo.getVoGroupId();
    }

    private void onShareItemClick(View view, int position){
        NavController navController = NavHostFragment.findNavController(this);

        NavBackStackEntry entry = navController.getPreviousBackStackEntry();
        // The position indexes shareItems, which is the same list that was submitted to the
        // adapter, so the two must stay in step.
        entry.getSavedStateHandle().set("SHARE_MODEL",shareItems.get(position));

        navController.navigateUp();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new MultiTypeAdapter();
        adapter.register(ShareVO.class)
                .to(new ShareCancelAdapter(),new ShareAdapter())
                .withLinker(ShareDialogFragment::getGroupId);

        adapter.setOnItemClickListener(this::onShareItemClick);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);

        gridLayoutManager.setSpanSizeLookup(new ShareSpanSizeLookup());

        // Attach a layout manager to the RecyclerView
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        // shareItems is kept in a field because the click handler and the span lookup both read it
        // by position.
        shareItems = ShareVO.ofInviteFriend();

        adapter.submitList(shareItems);

        clearShareModelOnDestroy();
    }

    class ShareSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        @Override
        public int getSpanSize(int position) {
            // With a span count of 2, group 0 items take a full row and all other items sit two
            // per row.
            return shareItems.get(position).getVoGroupId() == 0 ? 2 : 1;
        }
    }
}
