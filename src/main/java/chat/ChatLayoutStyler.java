package chat;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.ColorUtils;

/**
 * The chat's look in the app's colours: a light grey message area over a white input bar.
 */
public class ChatLayoutStyler {

    public void apply(ChatLayout chatLayout) {
        chatLayout.setBackgroundColor(ColorUtils.getColorById(R.color.white));
        chatLayout.getMessageLayout().setBackgroundColor(ColorUtils.getColorById(R.color.color_f8f8f8));
        chatLayout.getInputLayout().setBackgroundColor(ColorUtils.getColorById(R.color.white));
    }
}
