// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): the chat
// input, built in code: the app's bottom bar (recyclerChatBottom), a "+" button (startPhoto), a phrases button, the
// text box and the send button. Send goes to the app's EventHandler, or without one as a text message of the chat.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    public interface EventHandler {
        void sendMsg(String content);
        boolean startCamera();
        void startAudio();
        void startTalk();
        void startPhoto();
        void handleCommonMessage();
        void startTrueWords();
    }

    private final AbsChatLayout chatLayout;
    private final RecyclerView recyclerChatBottom;
    private final EditText inputText;
    private final Button moreButton, sendTextButton;
    private EventHandler eventHandler;

    /**
     * Only the bottom bar, the "+" button, the phrases button, the text box and send are built
     * here; TUIKit's input also has a voice-record button and an emoji panel, which this stub
     * lacks, and nothing in this stub calls startCamera, startAudio, startTalk or startTrueWords.
     */
    public InputLayout(Context context, AbsChatLayout chatLayout) {
        super(context);
        this.chatLayout = chatLayout;
        setOrientation(VERTICAL);
        addView(recyclerChatBottom = new RecyclerView(context));
        LinearLayout line = new LinearLayout(context);
        line.addView(moreButton = new Button(context));
        moreButton.setText("+");
        Button phrases = new Button(context);
        phrases.setText("常用语");
        line.addView(phrases);
        line.addView(inputText = new EditText(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        line.addView(sendTextButton = new Button(context));
        sendTextButton.setText("发送");
        addView(line);
        moreButton.setOnClickListener(v -> { if (eventHandler != null) eventHandler.startPhoto(); });
        phrases.setOnClickListener(v -> { if (eventHandler != null) eventHandler.handleCommonMessage(); });
        sendTextButton.setOnClickListener(v -> {
            String text = inputText.getText().toString();
            inputText.setText("");
            if (eventHandler != null) eventHandler.sendMsg(text);
            else if (!text.trim().isEmpty()) sendMessage(MessageInfoUtil.buildTextMessage(text));
        });
    }

    public void setEventHandler(EventHandler handler) { eventHandler = handler; }
    public void disableMoreInput(boolean disable) { moreButton.setVisibility(disable ? GONE : VISIBLE); }
    public RecyclerView getRecyclerChatBottom() { return recyclerChatBottom; }
    public EditText getInputText() { return inputText; }
    public Button getSendTextButton() { return sendTextButton; }
    public void sendMessage(MessageInfo info) { chatLayout.sendMessage(info, false); }

    public void hideSoftInput() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputText.getWindowToken(), 0);
    }
}
