/*
 * Drives the "mine" tab: a five-column grid list of mixed item types that is rebuilt whenever the
 * user, login or logout state changes. setupViewModel creates the multi-type adapter and
 * subscribes to the activity-scoped LoginViewModel and to this screen's user and health results.
 * initToolbar then wires pull-to-refresh and the REFRESH and LOGOUT saved-state flags, and
 * attaches the adapter; it relies on the adapter created in setupViewModel, so it must run after
 * it. Each refresh path ends the same way: viewModel.initViewModel rebuilds the items and the
 * adapter receives viewModel.getItems(). Item clicks are routed by view id to navigation or login
 * actions.
 */
package com.torberia.ar.modules.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseFragment;

import app.compose.LoginViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.data.HealthInfo;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.mine.vo.MineActionButtonVO;
import com.torberia.ar.modules.mine.vo.MineLevelVO;
import com.torberia.ar.modules.mine.vo.MineMenuVO;
import com.torberia.ar.modules.mine.vo.MineNoLoginVO;

import mine.MineViewModel;

import recycler.MultiTypeAdapter;

import app.databinding.ListRefreshBinding2;

import adapter2.MineLevel3Adapter;
import adapter2.MineActionButtonAdapter;
import adapter2.MineMenuAdapter;
import adapter2.MineLevel11Adapter;
import adapter2.MineNoLoginAdapter;
import adapter2.MineLevel1Adapter;
import adapter2.MineLevelAdapter;

public class MineFragment extends BaseFragment<ListRefreshBinding2, MineViewModel> {

    /**
     * Created in setupViewModel; onItemClick reads its items by position to resolve action-button
     * clicks.
     */
    private MultiTypeAdapter adapter;

    /**
     * Shared with other fragments of the same activity; holds the user, token, login source and
     * page state that onLoginClick and onSharedEvent use.
     */
    private LoginViewModel activityModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void trackPageStart() {

    }

    @Override
    protected void trackPageEnd() {

    }

    @Override
    protected void initToolbar() {


        super.initToolbar();

        // Both handlers remove their key after reacting, so a stored value is handled once and not
        // replayed when the view is recreated.
        this.<Boolean>getSavedLiveData("REFRESH").observe(getViewLifecycleOwner(), this::onRefreshChanged);

        this.<Boolean>getSavedLiveData("LOGOUT").observe(getViewLifecycleOwner(), this::onLogoutChanged);

        binding.setRefreshConfig(viewModel);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // If a load is already running, the spinner is closed at once instead of starting
                // a second load; otherwise onUserLoaded closes it when a user result arrives.
                if (viewModel.isLoading()) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    viewModel.refreshData();
                }
            }

        });

        // Five spans per row: MineSpanSizeLookup gives each action button one span, so five
        // buttons share a row, and gives every other item all five.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 5);
        gridLayoutManager.setSpanSizeLookup(new MineSpanSizeLookup());
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Shows the items the view model already holds, so the list is filled before any reload
        // finishes.
        adapter.submitList(viewModel.getItems());
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();

        activityModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);

        // These observers are bound to the fragment's own lifecycle, not the view lifecycle, so
        // they stay attached while the view is torn down and rebuilt.
        activityModel.getPageState().observe(this, this::onSharedEvent);

        viewModel.getUserResult().observe(this, this::onUserLoaded);

        viewModel.getHealthResult().observe(this, this::onHealthInfo);

        adapter = new MultiTypeAdapter();
        adapter.register(MineActionButtonVO.class, new MineActionButtonAdapter());
        adapter.register(MineNoLoginVO.class, new MineNoLoginAdapter());
        adapter.register(MineMenuVO.class, new MineMenuAdapter());
        // A MineLevelVO can be drawn by four adapters; the linker's result, 0 to 3, picks among
        // them in the order they are passed to to().
        adapter.register(MineLevelVO.class).to(new MineLevel1Adapter(), new MineLevel11Adapter(), new MineLevelAdapter(), new MineLevel3Adapter()).withLinker((position, item) -> MineFragment.getLevelSpanSize(position, item));

        // A click passes the clicked child view and the item position, and onItemClick dispatches
        // on the view's id.
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so this screen's id replaces any login source that another screen
        // set.
        activityModel.setLoginSource(R.id.mine_fragment);
    }

    /**
     * Returns an index into the four level adapters, not a span size, and ignores position. Level
     * 1 gives 0 if noFinish() is true and 1 otherwise, level 2 gives 2, and any other level, such
     * as 0 or 4, gives 3.
     */
    private static int getLevelSpanSize(int position, MineLevelVO item) {
        if (item.getLevel() == 1) {
            if (item.noFinish()) {
                return 0;
            } else {
                return 1;
            }
        } else if (item.getLevel() == 2) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * An inner class rather than a static one, because it reads the fragment's viewModel.
     */
    class MineSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        @Override
        public int getSpanSize(int position) {
            // position indexes viewModel.getItems(), so that list must match the one last
            // submitted to the adapter. An empty list falls through to full width (5).
            if (ListUtils.isNotEmpty(viewModel.getItems())) {
                if (viewModel.getItems().get(position) instanceof MineActionButtonVO) {
                    return 1;
                } else {
                    return 5;
                }
            }
            return 5;
        }
    }

    /**
     * Maps the activity's user state to a page-state code. A null user gives 1; an empty phone
     * with a unionId gives 2; an empty unionId gives 3, for example when both phone and unionId
     * are empty; a user with both but a null token gives 1. A user with phone, unionId and token
     * changes nothing.
     */
    public void onLoginClick() {
        User user = activityModel.getUser();
        if (user == null) {
            activityModel.setPageState(1);
        } else if (StringUtils.isEmpty(user.getPhone()) && StringUtils.isNotEmpty(user.getUnionId())) {
            //没有手机号但是有unionId
            activityModel.setPageState(2);
        } else if (StringUtils.isEmpty(user.getUnionId())) {
            activityModel.setPageState(3);
        } else if (activityModel.getToken() == null) {
            activityModel.setPageState(1);
        }
    }

    /**
     * perfect == 1 opens the health main screen. Any other value opens the info screen with
     * first_time set to true. A failed result goes to the base class handler.
     */
    private void onHealthInfo(ResourceData<HealthInfo> result) {
        if (result.isSuccess()) {
            if (result.getData().getPerfect() == 1) {
                navigateTo(R.id.health_main_screen);
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("first_time", true);
                navigateToWithArgs(R.id.health_info_screen, bundle);
            }
        } else {
            handleResourceStatus(result);
        }
    }

    /**
     * Only event 6 is handled: it re-applies the current user, rebuilds and resubmits the list,
     * and clears any pending REFRESH flag, since the list is already up to date.
     */
    private void onSharedEvent(int event) {
        if (event == 6) {
            viewModel.updateUser(viewModel.getUser());
            viewModel.initViewModel();
            adapter.submitList(viewModel.getItems());
            removeSavedState("REFRESH");
        }
    }

    private void onItemClick(View v, int position) {

        // Attaches the REFRESH observer only when none exists, so repeated clicks never stack
        // duplicate observers.
        if (!this.<Boolean>getSavedLiveData("REFRESH").hasObservers()) {
            this.<Boolean>getSavedLiveData("REFRESH").observe(getViewLifecycleOwner(), this::onRefreshChanged);
        }

        // One bundle is shared by the branches that pass arguments; each branch puts only its own
        // "URL".
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.icon:
                navigateTo(R.id.personal_fragment);
                break;
            case R.id.setting:
                // Attaches the LOGOUT observer before settings opens, using the same guard so
                // clicks do not add duplicates.
                if (!this.<Boolean>getSavedLiveData("LOGOUT").hasObservers()) {
                    this.<Boolean>getSavedLiveData("LOGOUT").observe(getViewLifecycleOwner(), this::onLogoutChanged);
                }
                navigateTo(R.id.setting_fragment);
                break;
            case R.id.self_test_report:
                navigateTo(R.id.self_test_report);
                break;
            case R.id.level_user_rule:
                bundle.putString("URL", "https://portal.example/content/4");
                navigateToWithArgs(R.id.webView_fragment, bundle);
                break;
            case R.id.level_user_gain:
                bundle.putString("URL", "https://portal.example/content/6");
                navigateToWithArgs(R.id.webView_fragment, bundle);
                break;
            case R.id.login:
                onLoginClick();
                break;
            case R.id.coupon:
                navigateTo(R.id.coupon_view_pager_fragment);
                break;
            case R.id.order:
                navigateTo(R.id.order_view_pager_fragment);
                break;
            case R.id.order_product:
                navigateTo(R.id.order_physical_view_pager_fragment);
                break;
            // The label and the value view of each stat go to the same screen.
            case R.id.label_team_number:
            case R.id.team_number:
                navigateTo(R.id.my_friend_fragment);
                break;
            case R.id.label_valid_gold:
            case R.id.valid_gold:
                navigateTo(R.id.my_income_fragment);
                break;
            case R.id.invite:
                navigateTo(R.id.invite_poster_fragment);
                break;
            case R.id.apply:
                navigateTo(R.id.apply_sell_fragment);
                break;
            case R.id.business_card:
                navigateTo(R.id.business_card_fragment);
                break;
            case R.id.self_test:
                navigateTo(R.id.know_test);
                break;
            case R.id.health_record:
                viewModel.openHealthRecord();
                break;
            case R.id.action_button:
                // position indexes the adapter's list, and the item there must be a
                // MineActionButtonVO. The target is chosen by matching the button's displayed text
                // exactly; text that matches none of the branches does nothing.
                MineActionButtonVO button = (MineActionButtonVO) adapter.getItems().get(position);
                if (button.getText().equals("层级规则")) {
                    bundle.putString("URL", "https://portal.example/content/5");
                    navigateToWithArgs(R.id.webView_fragment, bundle);
                } else if (button.getText().equals("我的邀请人")) {
                    navigateTo(R.id.my_invite_fragment);
                } else if (button.getText().equals("我的名片")) {
                    navigateTo(R.id.business_card_fragment);
                } else if (button.getText().equals("邀请好友")) {
                    navigateTo(R.id.invite_poster_fragment);
                } else if (button.getText().equals("我的等级")) {
                    navigateTo(R.id.my_level_fragment);
                }
                break;
        }
    }

    /**
     * The refresh spinner is closed on every outcome. On success the user is stored and applied
     * before initViewModel rebuilds the list from it.
     */
    private void onUserLoaded(ResourceData<User> result) {
        binding.refreshLayout.finishRefresh();
        if (result.getStatus() == Status.SUCCESS) {
            viewModel.setUser(result.getData());
            viewModel.updateUser(result.getData());
            viewModel.initViewModel();
            adapter.submitList(viewModel.getItems());
        } else {
            handleResourceStatus(result);
        }
    }

    /**
     * Back opens the device home screen instead of popping this fragment, so the fragment stays on
     * the back stack.
     */
    @Override
    protected void goBack() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    /**
     * A true value logs out through the shared model, then rebuilds the list and pushes it with
     * refreshList. The key is removed for both true and false.
     */
    private void onLogoutChanged(boolean logout) {
        if (logout) {
            activityModel.logout();
            viewModel.initViewModel();
            adapter.refreshList(viewModel.getItems());
        }
        removeSavedState("LOGOUT");
    }

    /**
     * A true value reloads the data; the key is removed either way so the flag is consumed once.
     */
    private void onRefreshChanged(Boolean refresh) {
        if (refresh) {
            viewModel.refreshData();
        }
        removeSavedState("REFRESH");
    }
}
