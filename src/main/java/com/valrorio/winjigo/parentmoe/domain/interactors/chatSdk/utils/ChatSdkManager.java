/*
 * One lazily created, shared manager that answers the chat SDK's sign-in state by asking the SDK's
 * shared session on each call.
 */
package com.valrorio.winjigo.parentmoe.domain.interactors.chatSdk.utils;

import sdk.chat.core.session.ChatSDK;

public class ChatSdkManager
{
    private static ChatSdkManager sCurrentInstance;

    public static synchronized ChatSdkManager getCurrentInstance()
    {
        if (sCurrentInstance == null)
        {
            sCurrentInstance = new ChatSdkManager();
        }
        return sCurrentInstance;
    }

    /**
     * It keeps no state of its own, so the result is the SDK's state at the moment of the call.
     */
    public boolean isAuthenticated()
    {
        return ChatSDK.shared().isAuthenticated();
    }
}
