/*
 * Callbacks the home presenter drives: progress, errors carrying a click listener, the external
 * links list, one link's resolved url, and unAuthorized.
 */
package com.valrorio.winjigo.parentmoe.presention.ui.views;

import android.view.View;

import com.valrorio.winjigo.parentmoe.domain.models.ExternalLink;

import java.util.List;

public interface HomeView
{
    void showProgress();

    void hideProgress();

    void showError(String errorMsg, View.OnClickListener onClickListener);

    void showConnectionError(View.OnClickListener onClickListener);

    void viewExternalLinks(List<ExternalLink> externalLinks);

    void onExternalLinkUrl(String url, ExternalLink externalLink);

    void unAuthorized();
}
