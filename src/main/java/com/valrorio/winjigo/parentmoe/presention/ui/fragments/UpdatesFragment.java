package com.valrorio.winjigo.parentmoe.presention.ui.fragments;

import androidx.fragment.app.Fragment;

import com.valrorio.winjigo.parentmoe.R;

/**
 * A page of the larger app; here a plain view.
 */
public class UpdatesFragment extends Fragment
{
    public UpdatesFragment()
    {
        super(R.layout.fragment_page);
    }

    public static UpdatesFragment newInstance()
    {
        return new UpdatesFragment();
    }
}
