// Stand-in for TUIKit, the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): the chat's input
// bar. Voice (android.R.id.button3) asks for the microphone permission through the callback when
// it is missing (recording itself is a device and is not done); the text field
// (android.R.id.edit); the picture button (android.R.id.button2) asks the callback to pick one;
// send (android.R.id.button1) sends the text.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.Collections;
import java.util.List;

/** Voice button, text field, picture button and send button in a row. */
public class InputLayout extends LinearLayout {

    /** What the screen does for the input bar. */
    public interface InputLayoutCallback {
        void pickPhoto();

        void requestPermission(List<String> permissions);
    }

    /** Sends what the input bar made (set by the chat layout). */
    public interface MessageHandler {
        void sendMessage(V2TIMMessage message);
    }

    private final Button audioButton;
    private final EditText input;
    private InputLayoutCallback callback;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        audioButton = button(android.R.id.button3, "语音");
        audioButton.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED && callback != null) {
                audioButton.setEnabled(false);
                callback.requestPermission(Collections.singletonList(Manifest.permission.RECORD_AUDIO));
            }
        });
        input = new EditText(context);
        input.setId(android.R.id.edit);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        button(android.R.id.button2, "图片").setOnClickListener(v -> {
            if (callback != null) {
                callback.pickPhoto();
            }
        });
        button(android.R.id.button1, "发送").setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty() && messageHandler != null) {
                messageHandler.sendMessage(V2TIMMessage.createTextMessage(text));
                input.setText("");
            }
        });
    }

    private Button button(int id, String text) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void enableAudioButton() {
        audioButton.setEnabled(true);
    }

    public void setInputLayoutCallback(InputLayoutCallback callback) {
        this.callback = callback;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /** Sends the picture in the given file. */
    public void sendImageMessage(String imagePath) {
        if (messageHandler != null) {
            messageHandler.sendMessage(V2TIMMessage.createImageMessage(imagePath));
        }
    }

    /** Mentions a user: puts "@name " into the text at the cursor. */
    public void updateInputText(String names, String ids) {
        input.getText().insert(input.getSelectionStart() < 0 ? input.length() : input.getSelectionStart(), "@" + names + " ");
    }
}
