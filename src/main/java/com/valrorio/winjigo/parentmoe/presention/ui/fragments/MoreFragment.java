package com.valrorio.winjigo.parentmoe.presention.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valrorio.winjigo.parentmoe.R;
import com.valrorio.winjigo.parentmoe.domain.controllers.communicator.OnShowUserGuideCallback;

/**
 * The More page: its user guide item asks the activity to show the guide.
 */
public class MoreFragment extends Fragment
{
    public MoreFragment()
    {
        super(R.layout.fragment_more);
    }

    /**
     * The flag picks entries of the larger app, which this page does not hold.
     */
    public static MoreFragment newInstance(boolean flag)
    {
        return new MoreFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        view.findViewById(R.id.textViewUserGuide).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((OnShowUserGuideCallback) requireActivity()).onShowUserGuideClicked();
            }
        });
    }
}
