/*
 * Renders the menu card for a level item: seven entries reporting taps with the holder's position,
 * plus an expand row that animates a hidden section open or shut. Expansion state lives on the
 * item, which bind copies into the binding, so it survives recycling; toggleExpand animates and
 * then flips that flag. For level 3 and above the card is pulled up by a negative top margin. The
 * static expand and collapse helpers animate a view's height over one millisecond per dp.
 */
package adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.mine.vo.MineMenuVO;

import app.databinding.AbstractMineMenuBinding;

import adapter.ViewPositionListener;

import recycler.BaseAdapter;

public class MineMenuAdapter extends BaseAdapter<MineMenuVO, MineMenuAdapter.MineMenuViewHolder> {

     @Override
     protected void bindItem(@NonNull MineMenuViewHolder holder, @NonNull MineMenuVO item) {
          final ViewPositionListener positionListener = getListeners().getPositionListener();
          holder.binding.firstItem.setOnClickListener(v -> onFirstItemClick(positionListener, holder, v));
          holder.binding.secondItem.setOnClickListener(v -> onSecondItemClick(positionListener, holder, v));
          holder.binding.thirdItem.setOnClickListener(v -> onThirdItemClick(positionListener, holder, v));
          holder.binding.fourthItem.setOnClickListener(v -> onFourthItemClick(positionListener, holder, v));
          // The expand handler takes the item bound now, so it flips that item's flag and not
          // another row's.
          holder.binding.expandItem.setOnClickListener(v -> onExpandClick(holder, item, v));
          holder.binding.fifthItem.setOnClickListener(v -> onFifthItemClick(positionListener, holder, v));
          holder.binding.sixthItem.setOnClickListener(v -> onSixthItemClick(positionListener, holder, v));
          holder.binding.seventhItem.setOnClickListener(v -> onSeventhItemClick(positionListener, holder, v));
          holder.binding.setLevel(item.getLevel());
          holder.binding.setExpanded(item.isExpand());

          // Levels 3 and up get -104 dp so the card overlaps the view above it; every other level
          // gets 0, which also clears a margin left on a recycled holder.
          int topMargin = item.getLevel() >= 3 ? DensityUtils.dp2px(-104f) : 0;

          MaterialCardView cardView = (MaterialCardView) holder.binding.getRoot();
          // The cast holds because the root card is a direct child of the RecyclerView, which
          // gives it RecyclerView.LayoutParams.
          RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardView.getLayoutParams();
          layoutParams.topMargin = topMargin;
          cardView.setLayoutParams(layoutParams);

          holder.binding.executePendingBindings();
     }

     @NonNull
     @Override
     protected MineMenuViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
          AbstractMineMenuBinding mineMenuBinding = DataBindingUtil.inflate(inflater, R.layout.item_mine_menu, parent, false);

          return new MineMenuViewHolder(mineMenuBinding);
     }

     @Override
     protected void onViewRecycled(@NonNull MineMenuViewHolder holder) {
          super.onViewRecycled(holder);
          // Stops any height animation still running on the section so a reused holder does not
          // keep resizing it for the old item.
          holder.binding.expandContent.clearAnimation();
     }

     static class MineMenuViewHolder extends RecyclerView.ViewHolder {
          AbstractMineMenuBinding binding;

          MineMenuViewHolder(AbstractMineMenuBinding binding) {
               super(binding.getRoot());
               this.binding = binding;
          }
     }

     private void onFirstItemClick(ViewPositionListener listener, MineMenuViewHolder holder, View v) {
          listener.onPositionClick(v, getPosition(holder));
     }

     private void onSecondItemClick(ViewPositionListener listener, MineMenuViewHolder holder, View v) {
          listener.onPositionClick(v, getPosition(holder));
     }

     private void onThirdItemClick(ViewPositionListener listener, MineMenuViewHolder holder, View v) {
          listener.onPositionClick(v, getPosition(holder));
     }

     private void onFourthItemClick(ViewPositionListener listener, MineMenuViewHolder holder, View v) {
          listener.onPositionClick(v, getPosition(holder));
     }

     private void onFifthItemClick(ViewPositionListener listener, MineMenuViewHolder holder, View v) {
          listener.onPositionClick(v, getPosition(holder));
     }

     private void onSixthItemClick(ViewPositionListener listener, MineMenuViewHolder holder, View v) {
          listener.onPositionClick(v, getPosition(holder));
     }

     private void onSeventhItemClick(ViewPositionListener listener, MineMenuViewHolder holder, View v) {
          listener.onPositionClick(v, getPosition(holder));
     }

     private void onExpandClick(MineMenuViewHolder holder, MineMenuVO item, View v) {
          toggleExpand(holder.binding.expandContent, holder.binding.expandArrow, item);
     }

     /**
      * Reads the flag before flipping it: an expanded item collapses and its arrow turns back to 0
      * degrees, otherwise the section opens and the arrow turns to 90.
      */
     private void toggleExpand(View expandedLayout, View imageView, MineMenuVO mineMenuVO) {
          if (mineMenuVO.isExpand()) {
               collapse(expandedLayout);
               imageView.animate().rotation(0).start();
          } else {
               expand(expandedLayout);
               imageView.animate().rotation(90).start();
          }

          // Flipped after the animation starts; the next bind of this item reads the new value, so
          // the item and the view agree.
          mineMenuVO.setExpand(!mineMenuVO.isExpand());
     }

     public static void expand(final View v) {
          // Measures the content at the parent's exact width with unbounded height to learn the
          // full open height before showing it.
          v.measure(View.MeasureSpec.makeMeasureSpec(((View)v.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
          final int targetHeight   = v.getMeasuredHeight();

          // Starts from 1 px rather than the old size so the section grows from almost nothing
          // once it becomes visible.
          v.getLayoutParams().height = 1;
          v.setVisibility(View.VISIBLE);
          Animation a = new Animation() {
               @Override
               protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Height grows in proportion to time; the final frame switches to WRAP_CONTENT
                    // so the section can still resize if its content changes later.
                    v.getLayoutParams().height = interpolatedTime == 1
                           ? ViewGroup.LayoutParams.WRAP_CONTENT
                           : (int)(targetHeight * interpolatedTime);
                    v.requestLayout();
               }

               @Override
               public boolean willChangeBounds() {
                    return true;
               }
          };

          // Duration is the height in dp taken as milliseconds: 300 px at density 3.0 gives 100
          // ms.
          int duration = (int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density);
          a.setDuration(duration);
          v.startAnimation(a);
     }

     public static void collapse(final View v) {
          // Starts from the last measured height, which is the current open size while the section
          // is shown.
          final int initialHeight = v.getMeasuredHeight();

          Animation a = new Animation() {
               @Override
               protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // The last frame hides the section with GONE instead of a zero height; earlier
                    // frames shrink it linearly, so 300 px at halfway becomes 150.
                    if (interpolatedTime == 1) {
                         v.setVisibility(View.GONE);
                    } else {
                         v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                         v.requestLayout();
                    }
               }

               @Override
               public boolean willChangeBounds() {
                    return true;
               }
          };

          int duration = (int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density);
          a.setDuration(duration);        v.startAnimation(a);
     }
}
