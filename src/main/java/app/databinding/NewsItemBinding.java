/*
 * Abstract binding base for a news row: icon, layout, title and date views are set at
 * construction, and a bindable News item is bound through setNews.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.model.News;

public abstract class NewsItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView newsIcon;

    @NonNull
    public final ConstraintLayout newsLayout;

    @NonNull
    public final TextView newsTitle;

    @NonNull
    public final TextView newsDate;

    @Bindable
    protected News news;

    protected NewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView newsIcon, ConstraintLayout newsLayout, TextView newsTitle, TextView newsDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsIcon = newsIcon;
        this.newsLayout = newsLayout;
        this.newsTitle = newsTitle;
        this.newsDate = newsDate;
    }

    public abstract void setNews(@Nullable News news);

}
