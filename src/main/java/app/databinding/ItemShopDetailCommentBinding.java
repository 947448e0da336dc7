/*
 * Shows a comment by writing straight into the views in bind rather than through the binding pass.
 * executeBindings is empty, so a requested rebind leaves the views as bind last set them. Each
 * call of bind replaces all five values, so a reused row shows nothing of the previous comment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Comment;

import app.image.loader.ImageLoader;

/**
 * A user's comment (item_shop_detail_comment): avatar, name, stars, date and text, shown by bind.
 */
public class ItemShopDetailCommentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 hold the avatar, name, rating, time and content; slot 0 is the root.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.rating, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.content, 5);
    }
    /**
     * Private views, written only by bind.
     */
    private final ImageView avatar;
    private final TextView name;
    private final RatingBar rating;
    private final TextView time;
    private final TextView content;

    public ItemShopDetailCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemShopDetailCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        avatar = (ImageView) bindings[1];
        name = (TextView) bindings[2];
        rating = (RatingBar) bindings[3];
        time = (TextView) bindings[4];
        content = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /** Shows the comment. */
    public void bind(@NonNull Comment comment) {
        // Hands avatar loading to the shared ImageLoader instance.
        ImageLoader.getInstance().load2(avatar, comment.getImg());
        name.setText(comment.getName());
        // The star value sets the RatingBar's rating directly, and the bar's own range and step
        // apply.
        rating.setRating(comment.getStar());
        time.setText(comment.getCreateTime());
        content.setText(comment.getContent());
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass that writes nothing; call bind again to refresh the views.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}
