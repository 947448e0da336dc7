package app.ui.click;

import android.view.View;

/**
 * Forwards a click together with the position fixed at construction; if items move later, the old
 * position is reported.
 */
public final class PositionClickListener implements android.view.View.OnClickListener {

    final ViewClickListener listener;
    final int position;

    public PositionClickListener(final ViewClickListener listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        listener.onViewClick(position, v);
    }

    /**
     * 视图点击监听
     */
    public interface ViewClickListener {

        /**
         * 视图点击监听
         *
         * @param position 位置
         * @param v        view对象
         */
        void onViewClick(int position, View v);
    }
}
