/*
 * The Messaging page: its new chat action hands off to the chat SDK's new chat screen, and the
 * home activity tells it whether its tab is showing.
 */
package com.valrorio.winjigo.parentmoe.presention.ui.fragments;

import androidx.fragment.app.Fragment;

import com.valrorio.winjigo.parentmoe.R;

import sdk.chat.core.session.ChatSDK;

/**
 * The Messaging page; its chat threads belong to the chat SDK.
 */
public class ChatThreadsFragment extends Fragment
{
    private boolean isTabVisible;

    public ChatThreadsFragment()
    {
        super(R.layout.fragment_page);
    }

    public static ChatThreadsFragment newInstance()
    {
        return new ChatThreadsFragment();
    }

    public void updateTabVisibility(boolean visible)
    {
        isTabVisible = visible;
    }

    public void onStartNewChat()
    {
        // requireActivity throws when the fragment is not attached, so call this only while the
        // page is attached.
        ChatSDK.shared().startNewChatActivity(requireActivity());
    }
}
