// Stand-in for the Tencent IM (TIM) SDK: one conversation (a person or a group). There is no IM
// server here, so the messages sent stay in this process, in the order they were sent.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;
    private final List<String> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public synchronized void sendMessage(String text) {
        messages.add(text);
    }

    public synchronized List<String> getMessages() {
        return new ArrayList<>(messages);
    }
}
