/*
 * Callback that receives only the clicked view, with no item or position.
 */
package adapter;

import android.view.View;

public interface ViewClickListener {
    void onClick(View view);
}
