package com.valrorio.winjigo.parentmoe.domain.interactors.chatSdk;

import android.content.Context;

import sdk.chat.core.handlers.UploadHandler;

/**
 * The app's own handler for files sent in chat, installed in place of the chat SDK's.
 */
public class MyChatUploadHandler implements UploadHandler
{
    private final Context context;

    public MyChatUploadHandler(Context context)
    {
        this.context = context;
    }
}
