/*
 * The signed-in parent's feature switches plus language and offering settings, published through
 * Member.parentDetails.
 */
package com.valrorio.winjigo.parentmoe.domain.models.details;

public class ParentDetails
{
    public boolean isEnableChatBetweenTeacherAndParent;
    public boolean isEnableChatBetweenTeacherAndLearner;
    public boolean isSpacesEnabled;
    /**
     * Never null on a new object, so callers set its fields directly.
     */
    public Settings settings = new Settings();

    public static class Settings
    {
        public String prefferedLanguage;
        public String offeringName;
    }
}
