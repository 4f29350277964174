/*
 * Builds the user guide as a TapTargetSequence over the home tabs, in a shared instance that
 * remembers the running sequence and its owning activity. startSequence cancels any running
 * sequence, adds a step for each tab view it finds, records the owner and starts. finishSequence
 * ends the sequence only for its owner.
 */
package com.valrorio.winjigo.parentmoe.utils.help;

import android.app.Activity;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.valrorio.winjigo.parentmoe.R;
import com.valrorio.winjigo.parentmoe.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The user guide: one step per tab present, each pointing at the tab's view. A step that is
 * tapped or dismissed shows the next one.
 */
public class GuideUtils
{
    private static GuideUtils sCurrentUtils;

    /**
     * The owner of the running sequence, or null when no sequence runs.
     */
    private Activity activity;
    private TapTargetSequence sequence;

    public static synchronized GuideUtils getCurrentUtils()
    {
        if (sCurrentUtils == null)
        {
            sCurrentUtils = new GuideUtils();
        }
        return sCurrentUtils;
    }

    /**
     * Reads "KEY_IS_ANNOUNCEMENTS_ENABLED" from the bundle to tell of announcements in the Updates
     * step.
     */
    public void startSequence(Activity activity, Map<String, Object> bundle)
    {
        // Passing the stored owner cancels any running sequence, whichever activity started it.
        finishSequence(this.activity);
        List<TapTarget> targets = new ArrayList<>();
        addTarget(activity, targets, R.id.tab_children_id, R.string.tab_title_children,
                ResourcesUtils.getString(activity, R.string.guide_children_text));
        addTarget(activity, targets, R.id.tab_spaces_id, R.string.spaces, activity.getString(R.string.guide_spaces_text));
        addTarget(activity, targets, R.id.tab_messaging_id, R.string.tab_title_messaging, activity.getString(R.string.guide_messaging_text));
        // Boolean.TRUE.equals treats a missing, null or non-Boolean value as false, so an empty
        // bundle gives the shorter Updates text.
        boolean isAnnouncementsEnabled = Boolean.TRUE.equals(bundle.get("KEY_IS_ANNOUNCEMENTS_ENABLED"));
        addTarget(activity, targets, R.id.tab_newsfeed_id, R.string.tab_title_newsfeed, activity.getString(isAnnouncementsEnabled
                ? R.string.guide_updates_announcements_text : R.string.guide_updates_text));
        addTarget(activity, targets, R.id.tab_more_id, R.string.tab_title_more, activity.getString(R.string.guide_more_text));
        this.activity = activity;
        // continueOnCancel makes a dismissed step go on to the next one rather than end the guide.
        sequence = new TapTargetSequence(activity).targets(targets).continueOnCancel(true);
        sequence.start();
    }

    private static void addTarget(Activity activity, List<TapTarget> targets, int viewId, int titleId, String text)
    {
        View view = activity.findViewById(viewId);
        // A tab that is turned off has no view, so its step is skipped and the remaining steps
        // keep their tab order.
        if (view != null)
        {
            targets.add(TapTarget.forView(view, activity.getString(titleId), text));
        }
    }

    /**
     * Dismisses the step the activity shows and drops the rest.
     */
    public void finishSequence(Activity activity)
    {
        // A call from any activity other than the owner does nothing.
        if (sequence != null && this.activity == activity)
        {
            sequence.cancel();
            sequence = null;
            this.activity = null;
        }
    }
}
