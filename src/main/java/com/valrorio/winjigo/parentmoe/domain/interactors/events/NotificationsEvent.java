/*
 * Carries the notification count over EventBus; in the tests, zero here and zero announcements
 * hide the Updates badge.
 */
package com.valrorio.winjigo.parentmoe.domain.interactors.events;

public class NotificationsEvent
{
    private final int notificationsCount;

    public NotificationsEvent(int notificationsCount)
    {
        this.notificationsCount = notificationsCount;
    }

    public int getNotificationsCount()
    {
        return notificationsCount;
    }
}
