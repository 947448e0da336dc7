package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * The customer service page: the service line at the top (titleView) and the QR code image
 * (iconView); the other views are static.
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;

    protected ToolbarLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView desc,
                                   ImageView icon, View line, TextView phone, TextView phoneLabel, ImageView qrCode,
                                   TextView qrCodeDesc, TextView title1, TextView title2, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = title1;
        this.iconView = icon;
    }
}
