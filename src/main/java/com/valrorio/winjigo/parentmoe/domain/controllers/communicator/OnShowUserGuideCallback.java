/*
 * Implemented by the activity that MoreFragment's user guide item calls on click.
 */
package com.valrorio.winjigo.parentmoe.domain.controllers.communicator;

public interface OnShowUserGuideCallback
{
    void onShowUserGuideClicked();
}
