/*
 * Renders one group row that stacks a variable number of news items inside a single container
 * view. Each bind clears the container; bindNews then inflates one news item per entry of
 * getFresh(), binds the News to it, and adds it. Tapping an item navigates to the webView_fragment
 * destination with that item's URL in a Bundle.
 */
package home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.News;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.home.vo.NewListVO;

import java.util.List;

import common.BaseAdapter;

import app.databinding.ContainerBinding2;
import app.databinding.NewsItemBinding;

public class NewsGroupAdapter extends BaseAdapter<NewListVO, NewsGroupAdapter.NewsGroupViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull NewsGroupViewHolder holder, @NonNull NewListVO newListVO) {
        // A recycled holder still holds the previous group's item views, so without this the items
        // would pile up across binds.
        holder.binding.container.removeAllViews();
        holder.bindNews(newListVO);
    }

    @NonNull
    @Override
    protected NewsGroupViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ContainerBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.item_news_group, parent, false);
        return new NewsGroupViewHolder(binding);
    }

    static class NewsGroupViewHolder extends RecyclerView.ViewHolder {
        ContainerBinding2 binding;
        LayoutInflater inflater;

        NewsGroupViewHolder(ContainerBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            inflater = LayoutInflater.from(binding.getRoot().getContext());
        }

        /**
         * Passes news.getUrl() under the key "URL"; the navigation controller is found from the
         * tapped view's hierarchy.
         */
        private static void openNews(News news, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("URL", news.getUrl());
            Navigation.findNavController(view).navigate(R.id.webView_fragment, bundle);
        }

        public void bindNews(NewListVO newListVO) {
            List<News> list = newListVO.getFresh();

            // A null list leaves the container empty, as an empty list does.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    final News news = list.get(i);
                    NewsItemBinding newsItemBinding = DataBindingUtil.inflate(inflater, R.layout.item_news, null, false);

                    // Only the last item gets bottom padding: with three items, index 2. Because
                    // setPadding replaces all four sides, that item's other padding becomes 0.
                    if (i == list.size() - 1) {
                        newsItemBinding.newsLayout.setPadding(0, 0, 0, DensityUtils.dp(6f));
                    }

                    newsItemBinding.setNews(news);
                    newsItemBinding.newsLayout.setOnClickListener(v -> openNews(news, v));
                    binding.container.addView(newsItemBinding.getRoot());
                }
            }
        }
    }
}
