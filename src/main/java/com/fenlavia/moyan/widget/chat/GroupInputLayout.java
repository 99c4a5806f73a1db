/*
 * Builds a two-row input panel in code: a RecyclerView on top, and below it a row holding a
 * checkbox, a "+" button, a text box that takes the spare width, and a send button. The checkbox
 * and "+" only forward to the EventHandler, if one is set. The send button turns the box's text
 * into a text MessageInfo and gives it to the handler, or, if no handler is set, to
 * chatLayout.sendMessage(info, false). enableState switches all four row controls together, and
 * hideSoftInput closes the keyboard for the text box's window.
 */
package com.fenlavia.moyan.widget.chat;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * The group chat input, built in code: the app's bottom bar (recyclerChatBottom), the 置顶 switch,
 * a "+" button (startPhoto), the text box and the send button. A text goes to the EventHandler's
 * startSendMessage, or without one straight into the group.
 */
public class GroupInputLayout extends LinearLayout {
    public interface EventHandler {
        void startSendRedPacket();
        void startSwitchMsgTop(boolean switchMsgTop);
        void startSendMessage(MessageInfo messageInfo);
        void startAudio();
        void startPhoto();
    }

    private final GroupAbsChatLayout chatLayout;
    private final RecyclerView recyclerChatBottom;
    private final CheckBox switchMsgTop;
    private final Button moreButton, sendButton;
    private final EditText inputText;
    private EventHandler eventHandler;

    public GroupInputLayout(Context context, GroupAbsChatLayout chatLayout) {
        super(context);
        this.chatLayout = chatLayout;
        setOrientation(VERTICAL);
        addView(recyclerChatBottom = new RecyclerView(context));
        LinearLayout line = new LinearLayout(context);
        line.addView(switchMsgTop = new CheckBox(context));
        switchMsgTop.setText("置顶");
        line.addView(moreButton = new Button(context));
        moreButton.setText("+");
        // A width of 0 with weight 1 makes the box take whatever width the checkbox and buttons
        // leave.
        line.addView(inputText = new EditText(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        line.addView(sendButton = new Button(context));
        sendButton.setText("发送");
        addView(line);
        // The handler is looked up at click time, so it can be set after construction; until
        // setEventHandler runs, the checkbox and "+" change nothing outside this view.
        switchMsgTop.setOnCheckedChangeListener((v, checked) -> { if (eventHandler != null) eventHandler.startSwitchMsgTop(checked); });
        moreButton.setOnClickListener(v -> { if (eventHandler != null) eventHandler.startPhoto(); });
        sendButton.setOnClickListener(v -> {
            String text = inputText.getText().toString();
            // Blank input such as "   " sends nothing, but text like " hi " is sent with its
            // spaces kept.
            if (text.trim().isEmpty()) return;
            // The box is cleared before building the message, which uses the text already read
            // into the local variable.
            inputText.setText("");
            MessageInfo info = MessageInfoUtil.buildTextMessage(text);
            if (eventHandler != null) eventHandler.startSendMessage(info);
            else sendMessage(info);
        });
    }

    public void setEventHandler(EventHandler handler) { eventHandler = handler; }
    public void disableMoreInput(boolean disable) { moreButton.setVisibility(disable ? GONE : VISIBLE); }
    public RecyclerView getRecyclerChatBottom() { return recyclerChatBottom; }
    public EditText getInputText() { return inputText; }
    /**
     * Always passes false as the second argument to the chat layout's sendMessage.
     */
    public void sendMessage(MessageInfo info) { chatLayout.sendMessage(info, false); }

    /** Muted members can neither type nor send. */
    public void enableState(boolean enable) {
        for (android.view.View v : new android.view.View[]{inputText, sendButton, moreButton, switchMsgTop}) v.setEnabled(enable);
    }

    public void hideSoftInput() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputText.getWindowToken(), 0);
    }
}
