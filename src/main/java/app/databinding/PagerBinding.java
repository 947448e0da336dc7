/*
 * Abstract binding for a paging screen that keeps only its HackyViewPager, declares no variables,
 * and forwards everything else to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.modules.photoview.HackyViewPager;

public abstract class PagerBinding extends ViewDataBinding {

    @NonNull
    public final HackyViewPager pager;

    /**
     * Only the third view argument, the pager, is kept as a field.
     */
    protected PagerBinding(Object obj, View view, int i, RecyclerView recyclerView,
                           Toolbar toolbar, HackyViewPager hackyViewPager) {
        super(obj, view, i);
        this.pager = hackyViewPager;
    }
}
