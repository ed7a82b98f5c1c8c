// Stand-in for the Tencent IM (TIM) SDK: hands out one conversation per (type, peer), kept for the
// life of the process.
package com.tencent;

import java.util.HashMap;
import java.util.Map;

public class TIMManager {

    private static final TIMManager instance = new TIMManager();

    private final Map<String, TIMConversation> conversations = new HashMap<>();

    public static TIMManager getInstance() {
        return instance;
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + ":" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }
}
