package com.valrorio.winjigo.parentmoe.presention.presenter.home;

import android.content.Context;

import com.valrorio.winjigo.parentmoe.presention.ui.views.HomeView;

/**
 * Holds the screen and the view it reports to; the screen supplies the behaviour.
 */
public abstract class HomePresenterImpl implements HomePresenter
{
    protected final Context context;
    protected final HomeView homeView;

    public HomePresenterImpl(Context context, HomeView homeView)
    {
        this.context = context;
        this.homeView = homeView;
    }
}
