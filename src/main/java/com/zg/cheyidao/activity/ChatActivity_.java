/*
 * Chat screen that reads the conversation type, peer id and title from the intent and opens the
 * matching conversation through TIMManager. It shows the conversation's messages as newline-joined
 * text. The send button sends the trimmed input, clears it and redraws the messages.
 */
package com.zg.cheyidao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.commonlibrary.utils.StringUtil;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.zg.cheyidao.R;

/**
 * 和一位车主（chatType C2C，terminationReceiver）或一个群（Group，groupId）聊天，标题为 title
 */
public class ChatActivity_ extends BaseActivity {

    TIMConversation conversation;
    TextView messagesView;
    EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up below exist only after this layout is set.
        setContentView(R.layout.activity_chat);
        TIMConversationType type = (TIMConversationType) getIntent().getSerializableExtra("chatType");
        // Group reads groupId; any other type, including a null chatType, reads
        // terminationReceiver.
        String peer = getIntent().getStringExtra(type == TIMConversationType.Group ? "groupId" : "terminationReceiver");
        setTitle(getIntent().getStringExtra("title"));
        conversation = TIMManager.getInstance().getConversation(type, peer);
        messagesView = (TextView) findViewById(R.id.chat_messages);
        input = (EditText) findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                // Blank or whitespace-only input is not sent.
                if (!StringUtil.isEmpty(text)) {
                    conversation.sendMessage(text);
                    input.setText("");
                    // Re-reads the conversation's messages right after sending.
                    showMessages();
                }
            }
        });
        showMessages();
    }

    private void showMessages() {
        // TextUtils.join uses each message's toString, one per line.
        messagesView.setText(TextUtils.join("\n", conversation.getMessages()));
    }
}
