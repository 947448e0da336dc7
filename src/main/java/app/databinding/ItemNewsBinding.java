/*
 * Shows one News on a news row: setNews stores the item, marks it dirty and requests a rebind, and
 * executeBindings then writes the title, date and picture from it. The item can be set only
 * through setNews, because setVariable accepts no id. A null item clears both texts and passes a
 * null picture to the image adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.News;

import app.binding.BindingAdapters;

/**
 * Binding of item_news: the news title, date and picture (rounded corners) of the set News.
 */
public class ItemNewsBinding extends NewsItemBinding {
    /**
     * The icon, title and date ids go to slots 1 to 3; the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.news_icon, 1);
        sViewsWithIds.put(R.id.news_title, 2);
        sViewsWithIds.put(R.id.news_date, 3);
    }
    /**
     * All bits are set at the start, so the first pass binds even if setNews is never called.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets the icon, the root layout, the title and the date in that order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        // Clears the root's layout tag after mapping.
        this.newsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNews(@Nullable News news) {
        this.news = news;
        synchronized (this) {
            // ORs the bit in so that no pending change is lost.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so a setNews arriving mid-pass schedules another
            // pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            News news = this.news;
            TextViewBindingAdapter.setText(this.newsTitle, news != null ? news.getTitle() : null);
            TextViewBindingAdapter.setText(this.newsDate, news != null ? news.getDate() : null);
            // The corner radius is read from the news_icon_corner dimension, in pixels, on every
            // pass.
            BindingAdapters.bindImage(this.newsIcon, news != null ? news.getImg() : null, false, null,
                    newsIcon.getResources().getDimension(R.dimen.news_icon_corner), null);
        }
    }
}
