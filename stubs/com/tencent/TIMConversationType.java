// Stand-in for the Tencent IM (TIM) SDK, an outside chat service not served by any registry here:
// the kinds of conversation a chat is opened with.
package com.tencent;

public enum TIMConversationType {
    C2C,
    Group
}
