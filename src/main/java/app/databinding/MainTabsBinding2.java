/*
 * Binds a tab screen layout with no data variables: a ViewPager2 and three tab text views under a
 * ConstraintLayout root. mapBindings fills a five-slot array using the ids from the static block,
 * and the private constructor passes the pager and tab views up to BannerHeaderBinding.
 * invalidateAll leaves a single dirty bit, which executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torberia.ar.R;

public class MainTabsBinding2 extends BannerHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public MainTabsBinding2(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The field count passed up is 0, so no observable fields are registered and there is
        // never a change to react to.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    private MainTabsBinding2(final DataBindingComponent component, final View view, final Object[] array) {
        // Passes slot 2 (home tab), slot 4 (mine tab), slot 3 (schedule tab) and slot 1 (pager),
        // in that order.
        super(component, view, 0, (TextView)array[2], (TextView)array[4], (TextView)array[3], (ViewPager2)array[1]);
        this.mDirtyFlags = -1L;
        (this.mRootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.view_pager2, 1);
        MainTabsBinding2.sViewsWithIds.put(R.id.main_tab_home, 2);
        MainTabsBinding2.sViewsWithIds.put(R.id.main_tab_schedule, 3);
        MainTabsBinding2.sViewsWithIds.put(R.id.main_tab_mine, 4);
    }
}
