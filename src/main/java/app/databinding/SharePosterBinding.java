/*
 * Wires the views of the share poster layout into the fields declared by BannerHomeBinding and
 * binds nothing else. The static table gives each view id a slot in the array that mapBindings
 * fills, and the private constructor casts those slots in the order the superclass expects. No
 * variable is declared, so setVariable refuses every id, hasPendingBindings is always false and
 * executeBindings does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding of fragment_invite_poster: the poster carousel with its indicator, the poster drawn
 * behind it for saving and sharing (picture, info box, name, text, QR code), and the share bar.
 */
public class SharePosterBinding extends BannerHomeBinding {
    /**
     * Maps view ids to binding slots 1 to 10. Slot 0 is the root, which needs no id, so 11 slots
     * are requested below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.bottom_navigation, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.qr_code, 4);
        sViewsWithIds.put(R.id.indicator_view, 5);
        sViewsWithIds.put(R.id.desc, 6);
        sViewsWithIds.put(R.id.bg, 7);
        sViewsWithIds.put(R.id.poster, 8);
        sViewsWithIds.put(R.id.banner_view, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
    }

    public SharePosterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 11 entries, indexed by the
        // slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private SharePosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot table. For example, slot 4 is qr_code and is passed as the
        // ImageView argument, so changing either side casts the wrong view or fails.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (BottomNavigationView) bindings[2], (TextView) bindings[3],
                (ImageView) bindings[4], (IndicatorView) bindings[5], (TextView) bindings[6], (ImageView) bindings[7],
                (ConstraintLayout) bindings[8], (BannerViewPager) bindings[9], (Toolbar) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Schedules one binding pass. With no expressions, that pass has nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No variables exist, so nothing is ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, which tells callers that this layout declares no such
        // variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
