/*
 * What the home screen asks of its presenter: lifecycle relays, fetching the external links and
 * resolving one link's url, with answers sent back through HomeView.
 */
package com.valrorio.winjigo.parentmoe.presention.presenter.home;

import com.valrorio.winjigo.parentmoe.domain.models.ExternalLink;

public interface HomePresenter
{
    void onResume();

    void onPause();

    void getExternalLinks();

    void getExternalLinkUrl(ExternalLink externalLink);

    void onDestroy();

    void onStop();
}
