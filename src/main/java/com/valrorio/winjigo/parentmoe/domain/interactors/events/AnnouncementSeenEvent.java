/*
 * An empty EventBus event; in the tests, posting it lowers the Updates badge by one.
 */
package com.valrorio.winjigo.parentmoe.domain.interactors.events;

public class AnnouncementSeenEvent
{
}
