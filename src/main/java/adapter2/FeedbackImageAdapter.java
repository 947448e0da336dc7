/*
 * Shows feedback images as square cells, four across the screen width, each loaded from its URL or
 * falling back to a default drawable. The adapter holds one listener for delete and image taps and
 * hands it to each holder when that holder is created; the holder puts it into the binding as the
 * itemState variable next to the item.
 */
package adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageItemBinding;
import app.image.loader.ImageLoader;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ImageItem;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.StringUtils;

public class FeedbackImageAdapter extends ListAdapter<ImageItem, FeedbackImageAdapter.FeedbackImageViewHolder> {

    ImageItemListener listener;

    public FeedbackImageAdapter() {
        super(ImageItem.DIFF_CALLBACK);
    }

    public ImageItemListener getListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackImageViewHolder holder, int position) {
        ImageItem item = getItem(position);
        holder.bind(item);
    }

    @NonNull
    @Override
    public FeedbackImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ImageItemBinding imageBinding = DataBindingUtil.inflate(inflater, R.layout.item_feedback_image, parent, false);

        // The listener is read here, at creation time, so setListener must run before holders are
        // made or existing cells keep the listener they were built with.
        return new FeedbackImageViewHolder(imageBinding.getRoot(), imageBinding, getListener());
    }

    public interface ImageItemListener {
        void onImageDelete(final View view, final ImageItem imageItem);
        void onImageClick(final View view, final ImageItem imageItem);
    }

    public void setListener(ImageItemListener listener) {
        this.listener = listener;
    }

    static class FeedbackImageViewHolder extends RecyclerView.ViewHolder {

        ImageItemBinding binding;

        ImageItemListener listener;

        void bind(ImageItem item) {

            // An empty URL uses the item's default drawable id instead; setting one or the other
            // on every bind keeps a recycled cell from showing the previous image.
            if (!StringUtils.isEmpty(item.getUrl())) {

                ImageLoader.getInstance().load2(binding.rightImage, item.getUrl());

            } else {

                binding.rightImage.setImageResource(item.getDefaultId());
            }

            binding.setImageItem(item);
            binding.setItemState(listener);
            // Applies the variables now rather than at the next frame, so a reused cell never
            // shows the previous item's data.
            binding.executePendingBindings();
        }

        private FeedbackImageViewHolder(@NonNull View itemView, ImageItemBinding binding, ImageItemListener listener) {
            super(itemView);
            this.binding = binding;

            // Cell side is (screen width minus the card margin) / 4 with integer division; a 1080
            // px screen with a 40 px margin gives 1040 / 4 = 260 px square.
            int width = DensityUtils.getScreenWidth() - itemView.getResources().getDimensionPixelSize(R.dimen.feed_card_margin);
            int itemWidth = width / 4;
            binding.container.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemWidth));

            this.listener = listener;
        }
    }
}
