/*
 * Callback that receives a clicked view and an integer position.
 */
package adapter;

import android.view.View;

public interface ViewPositionListener {
    void onPositionClick(View view, int position);
}
