/*
 * Abstract binding for an order's leave-message section, made of a title and an editable input,
 * with an OrderLeaveMessageVO as its bindable variable set through setMessage.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.physicalorder.vo.OrderLeaveMessageVO;

public abstract class LeaveMessageBinding extends ViewDataBinding {

    /**
     * Bindable message value object; it stays null until setMessage is called.
     */
    @Bindable
    protected OrderLeaveMessageVO message;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText input;

    /**
     * The title text view comes first and the input second.
     */
    protected LeaveMessageBinding(Object obj, View view, int i, TextView textView, EditText editText) {
        super(obj, view, i);
        this.titleText = textView;
        this.input = editText;
    }

    public abstract void setMessage(@Nullable OrderLeaveMessageVO orderLeaveMessageVO);
}
