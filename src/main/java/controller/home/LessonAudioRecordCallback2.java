/*
 * Handles the lesson record fetched after audio playback. If the record shows the lesson
 * unanswered, it resets saved audio progress, wires the confirm dialog, sorts element records by
 * level and looks for the element after activity.nextElementId. If that element exists, a guidance
 * tip offers either to rest, which stops playback and closes the screen, or to continue with that
 * element's type. If the lesson was answered, or the current element is the last one, the lesson
 * list is reloaded instead.
 */
package controller.home;

import android.view.View;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConstants;

import java.util.Collections;
import java.util.List;

import model.Bean.LessonRecordBean;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.Utils.SPUtil;

import view.TipDialogBuilder;

@NBSInstrumented
class LessonAudioRecordCallback2 implements ResultCallback2<String> {
    final LessonAudioActivity activity;

    LessonAudioRecordCallback2(LessonAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        LessonRecordBean record = NBSGsonInstrumentation.fromJson(gson, result, LessonRecordBean.class);
        // When isAnswer is 0, the stored progress for this local audio path is set back to 0.
        if (record.getData().getIsAnswer() == 0) {
            User.setAudioProgress(activity.localAudioPath, 0);
            // The dialog listener keeps this record, so its first button continues with the same
            // element records as the tip built below.
            activity.loadingDialog.setListener(new LessonAudioDialogListener(this, record));
            List elementsRecords = record.getData().getElementsRecordsLazy();
            record.getData();
            // Levels are compared as numbers; this order decides which
            // element counts as next.
            Collections.sort(elementsRecords, (lhs, rhs) -> Integer.compare(((LessonRecordBean.DataBean.ElementsRecordsLazyBean) lhs).getElement().getLevel(),
                    ((LessonRecordBean.DataBean.ElementsRecordsLazyBean) rhs).getElement().getLevel()));
            SPUtil.getInt("EvaluationAllowCount", 2);
            // Stops at the first element whose id equals nextElementId and steps i past it to the
            // next one in level order. For example, with levels 1, 2 and 3 and nextElementId on
            // level 2, the tip is built for the level 3 element; if it is on level 3, the list is
            // reloaded instead.
            for (int i = 0; i < elementsRecords.size(); i++) {
                if (((LessonRecordBean.DataBean.ElementsRecordsLazyBean) elementsRecords.get(i)).getElement().getId() == activity.nextElementId) {
                    i += 1;
                    if (i < elementsRecords.size()) {
                        TipDialogBuilder tipDialog = activity.showElementTip(activity.elementRecordId, 8);
                        tipDialog.setTitle("学习指导");
                        // The rest button hides the tip, pauses and releases the player, stops the
                        // service and closes the screen.
                        tipDialog.setFirstButton("休息一会", new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                activity.hideLessonTipDialog();
                                if (activity.player != null) {
                                    activity.player.setPlayWhenReady(false);
                                    activity.player.release();
                                }
                                if (activity.playerService != null) {
                                    activity.playerService.stopSelf();
                                }
                                activity.finish();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        // The second button's setup follows the next element's type; a click hides
                        // the tip and, except for typeThree audio, continues through
                        // handleElementRecords with this record.
                        tipDialog.setButtonsForType(((LessonRecordBean.DataBean.ElementsRecordsLazyBean) elementsRecords.get(i))
                                .getElement().getType(), new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                NBSActionInstrumentation.onClickEventEnter(view, this);
                                activity.hideLessonTipDialog();
                                if (activity.audioType != AppConstants.typeThree) {
                                    activity.handleElementRecords(record);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    } else {
                        activity.fetchLessonList(false);
                    }
                    // Returns after the first match, so later elements are never examined; if no
                    // element matches, the loop ends and nothing further happens on this path.
                    return;
                }
            }
        } else {
            // An answered lesson skips the guidance and goes straight to reloading the lesson
            // list.
            activity.fetchLessonList(false);
        }
    }

    /**
     * Failures are ignored: no dialog is shown and the list is not reloaded.
     */
    @Override
    public void onFail(Throwable ex) {

    }
}
