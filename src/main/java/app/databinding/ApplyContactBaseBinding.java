/*
 * Declares the contact rows' views and the bindable contact for a subclass. The constructor stores
 * the views in parameter order and forwards the component, root and local field count. setVo is
 * abstract, so the implementation decides how the contact reaches the views and how edits flow
 * back.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.level.vo.ApplyContactVO;

/**
 * Binding of item_level_apply_head, the contact rows of the promoter application: the note with
 * its agreement link, name, sex (top row), phone, area (middle row) and locate (bottom row).
 */
public abstract class ApplyContactBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView sexText;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView areaText;
    /**
     * topItem, middleItem and bottomItem are the tappable rows, separate from the text views they
     * hold.
     */
    @NonNull
    public final View topItem;
    @NonNull
    public final View middleItem;
    @NonNull
    public final View bottomItem;
    /**
     * May be null, as setVo allows; it is written only through that setter.
     */
    @Bindable
    protected ApplyContactVO vo;

    /**
     * Views are stored in parameter order, and several share a type. A swapped pair of TextViews
     * or EditTexts compiles but binds the wrong row.
     */
    protected ApplyContactBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView agreementText, EditText nameInput,
                                      TextView sexText, EditText phoneInput, TextView areaText, View topItem, View middleItem, View bottomItem) {
        super(bindingComponent, root, localFieldCount);
        this.agreementText = agreementText;
        this.nameInput = nameInput;
        this.sexText = sexText;
        this.phoneInput = phoneInput;
        this.areaText = areaText;
        this.topItem = topItem;
        this.middleItem = middleItem;
        this.bottomItem = bottomItem;
    }

    public abstract void setVo(@Nullable ApplyContactVO vo);
}
