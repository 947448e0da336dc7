/*
 * Shows the user's level card followed by explanatory notes whose text depends on the level. The
 * level result from the view model is expanded into a mixed list: the Level item first, then one
 * or two LevelDescVO notes, each type drawn by its own registered adapter. Retry from the adapter
 * reloads through the view model.
 */
package com.torberia.ar.modules.level;

import android.view.View;

import app.apply.LevelAdapter;
import app.apply.LevelDescAdapter;
import app.base.BaseFragment;
import app.databinding.ListBinding3;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Level;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.level.vo.LevelDescVO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import recycler.MultiTypeAdapter;

public class MyLevelFragment extends BaseFragment<ListBinding3, LevelViewModel> {
    private MultiTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_level;
    }

    private void handleLevels(ResourceData<Level> levelResourceData) {
        if (levelResourceData.getStatus() == Status.SUCCESS) {
            DecimalFormat df = DecimalFormatUtils.createDecimalFormat();

            Level level = levelResourceData.getData();

            List<Object> list = new ArrayList<>();
            list.add(level);
            // Level 1 gets a single note built from the access amount, formatted with the shared
            // DecimalFormat. Every other level gets a note built from the expiry time and the
            // reserve amount, followed by a fixed note.
            if (level.getLevel() == 1) {
                LevelDescVO descVO = new LevelDescVO();
                descVO.setTitle("晋级条件说明");
                descVO.setDesc(String.format("自身消费金额总和达到%s元，即可申请成为艾家人", df.format(level.getAccessMoney())));
                list.add(descVO);
            } else {
                LevelDescVO item1 = new LevelDescVO();
                item1.setTitle("保级条件说明");
                // Unlike the access amount above, the reserve amount is inserted through %s
                // without going through the DecimalFormat.
                item1.setDesc(String.format("在%s前，自身与好友消费金额总和达到%s元\n若在规定时间内未保级条件，将降级为普通用户", level.getExpireTime(), level.getReserveMoney()));

                LevelDescVO item2 = new LevelDescVO();
                item2.setTitle("降级说明");
                item2.setDesc("降级后，系统会保留邀请好友的关系链，但自身消费与好友消费将无法获得推广收入；重新晋级后才恢复获得推广收入的权益。");

                list.add(item1);
                list.add(item2);
            }
            adapter.submitList(list);
        } else {
            // Any non-success status goes to the base helper along with the adapter.
            handleResource(adapter, levelResourceData);
        }
    }

    private void onItemClick(View v) {
        viewModel.refresh();
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        adapter = new MultiTypeAdapter();
        adapter.register(Level.class, new LevelAdapter());
        adapter.register(LevelDescVO.class,new LevelDescAdapter());
        adapter.setOnRetryListener(this::onItemClick);
        viewModel.getLevel().observe(this, this::handleLevels);


    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.list.setAdapter(adapter);
    }
}
