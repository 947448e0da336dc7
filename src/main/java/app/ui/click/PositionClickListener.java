package app.ui.click;

import android.view.View;

/**
 * A click listener for binding classes: every click goes to one receiver together with the
 * source id fixed at construction, so one receiver serves all the clickable views of a layout.
 */
public final class PositionClickListener implements View.OnClickListener {
    private final ViewClickListener listener;
    private final int sourceId;

    public PositionClickListener(ViewClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface ViewClickListener {
        void onClick(int sourceId, View view);
    }
}
