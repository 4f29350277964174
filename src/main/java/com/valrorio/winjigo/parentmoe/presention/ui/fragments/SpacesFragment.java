package com.valrorio.winjigo.parentmoe.presention.ui.fragments;

import androidx.fragment.app.Fragment;

import com.valrorio.winjigo.parentmoe.R;

/**
 * A page of the larger app; here a plain view.
 */
public class SpacesFragment extends Fragment
{
    public SpacesFragment()
    {
        super(R.layout.fragment_page);
    }

    public static SpacesFragment newInstance()
    {
        return new SpacesFragment();
    }
}
