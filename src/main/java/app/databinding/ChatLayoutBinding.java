/*
 * Abstract data-binding base that exposes a ChatLayout view as a non-null public final field and
 * hands the binding component, root view and observable field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public abstract class ChatLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ChatLayout chatLayout;

    protected ChatLayoutBinding(final Object bindingComponent, final View root, final int localFieldCount, final ChatLayout chatLayout) {
        super(bindingComponent, root, localFieldCount);
        this.chatLayout = chatLayout;
    }
}
