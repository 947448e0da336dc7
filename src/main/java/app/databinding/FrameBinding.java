/*
 * Abstract binding base that exposes a layout's single FrameLayout as the public final field frame
 * and leaves rebinding to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding{

    // UI Components
    @NonNull
    public final FrameLayout frame;

    protected FrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }

}
