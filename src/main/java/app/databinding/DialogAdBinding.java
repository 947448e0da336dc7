/*
 * A plain view binding, not a data binding: inflate builds the dialog_ad layout, and bind looks up
 * the image and close views under its root, wraps them, and fails fast when either is absent.
 * Nothing is observed or refreshed, so callers set the picture and the close listener on the
 * public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberia.ar.R;

/**
 * View binding for dialog_ad: the popup ad's image and its close button.
 */
public final class DialogAdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView closeButton;

    private DialogAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.image = image;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root itself; attaching
        // here would return the parent instead, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.dialog_ad, parent, false);
        // Passing true for attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdBinding bind(@NonNull View rootView) {
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
        // The image is checked first, so when both views are absent the message names the image
        // id.
        if (image == null || closeButton == null) {
            String missing = rootView.getResources().getResourceName(image == null ? R.id.image : R.id.close_button);
            throw new NullPointerException("Missing required view with ID: ".concat(missing));
        }
        // The root must be a LinearLayout; any other root type fails this cast.
        return new DialogAdBinding((LinearLayout) rootView, image, closeButton);
    }
}
