/*
 * Callback that receives the clicked view together with the value object of its row.
 */
package adapter;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, T vo);
}
