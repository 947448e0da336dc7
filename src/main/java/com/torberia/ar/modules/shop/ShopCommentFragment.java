/*
 * Shows a shop's comments as a paged list with pull-to-refresh and load-more. The shop id comes
 * from SHOP_ID. The first request is made in setupViewModel, and every response goes to
 * handleComments. The view model's page model decides whether a response replaces the list (first
 * page) or is appended. It is advanced after each success, and refresh resets it before requesting
 * again.
 */
package com.torberia.ar.modules.shop;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import recycler.MultiTypeAdapter;

import app.base.BaseFragment;

import app.shop.adapter.CommentItemViewBinder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Comment;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.ListUtils;

import app.databinding.RefreshListBinding2;

import java.util.List;

public class ShopCommentFragment extends BaseFragment<RefreshListBinding2, ShopCommentViewModel> {
    /**
     * Created and registered in setupViewModel, then attached to the recycler view in initToolbar.
     */
    MultiTypeAdapter commentAdapter;


    private void handleComments(ResourceData<List<Comment>> comments) {
        // Both indicators are stopped on every response, since either gesture may have started the
        // request.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (comments.getStatus() == Status.SUCCESS) {
            // A first page replaces the stored list and submits it. A later page is appended to
            // that same list, and the whole adapter is notified. An empty later page adds nothing.
            if (viewModel.getPageModel().firstPage()) {
                viewModel.setCommentList(comments.getData());
                commentAdapter.submitList(comments.getData());
            } else if (ListUtils.isNotEmpty(comments.getData())) {
                viewModel.getCommentList().addAll(comments.getData());
                commentAdapter.notifyDataSetChanged();
            }
            // The page advances after every success, including an empty page.
            viewModel.getPageModel().increase();
        } else {
            // Errors go to the base handler with the firstOpenPage flag from the page model.
            handleResourceWithErrorFlag(commentAdapter, comments, viewModel.getPageModel().firstOpenPage());
        }
    }

    private void onRetryClick(View view) {
        viewModel.requestComments();
    }


    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        Bundle bundle = getArguments();
        // getArguments is read here without a null check, and a missing SHOP_ID yields 0.
        long shopId = bundle.getLong("SHOP_ID");
        viewModel.setShopId(shopId);
        viewModel.getComments().observe(this, this::handleComments);
        commentAdapter = new MultiTypeAdapter();
        commentAdapter.setOnRetryClickListener(this::onRetryClick);
        commentAdapter.register(Comment.class, new CommentItemViewBinder());
        viewModel.requestComments();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.requestComments();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting first makes the next response take the first-page branch, which
                // replaces the list instead of appending.
                viewModel.getPageModel().resetPage();
                viewModel.requestComments();
            }
        });
        binding.refreshLayout.setEnableAutoLoadMore(true);
        int itemSize = getResources().getDimensionPixelSize(R.dimen.keyLine_2);
        binding.recyclerView.addItemDecoration(new BottomSpaceDecoration(itemSize));
        binding.recyclerView.setAdapter(commentAdapter);
    }

    /**
     * Adds the given spacing below each item and none on the other sides. The spacing comes from
     * keyLine_2.
     */
    static class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        public BottomSpaceDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.set(0, 0, 0, spacing);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_comment;
    }
}
