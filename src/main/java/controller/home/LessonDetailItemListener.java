/*
 * Handles a tap on a lesson item that needs earlier work first. A dialog names the item to finish,
 * and its watch button either asks the activity for the next evaluation's details or opens the
 * video player with the item's ids. Both buttons close over onItem's arguments, and the record id
 * is stored on the activity before either can run.
 */
package controller.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.adapters.LessonDetailRVAdapter;

import model.Utils.DialogLoader;

class LessonDetailItemListener implements LessonDetailRVAdapter.ItemListener {

    final LessonDetailsActivity activity;

    LessonDetailItemListener(LessonDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(final int videoID, final int elementRecordId, final String vid
            , final String ccVideoId, final String name, final int nextEvaluationID, final int videoCount
            , final int elementId) {
        View dialogView = LayoutInflater.from(activity).inflate(2131558605, null);
        TextView tv_tip = dialogView.findViewById(2131362174);
        TextView tv_watch = dialogView.findViewById(2131362164);
        TextView tv_cancel = dialogView.findViewById(2131362161);
        tv_tip.setText("分数较低，请先完成 " + name + " 的学习");
        // Stored on the activity rather than kept local, because the watch handler reads
        // activity.elementRecordID when clicked and also sends it as the player's
        // "elementRecordID" extra.
        activity.elementRecordID = elementRecordId;
        final DialogLoader dialog = new DialogLoader.Builder(activity)
                .canTouchout(false)
                .style(2131951848)
                .view(dialogView)
                .build();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Each click body sits between the enter and exit calls of the instrumentation
                // hooks, with the analytics click record made just before exit.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_watch.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                // A negative record id, or an empty vid or name, means there is nothing to play,
                // so the next evaluation is loaded instead; elementRecordId -1 takes this path
                // even with a valid vid.
                if(activity.elementRecordID < 0 || TextUtils.isEmpty(vid) || TextUtils.isEmpty(name)) {
                    activity.evaluationID = nextEvaluationID;
                    activity.requestElementDetail(nextEvaluationID);
                }else {
                    // The extras mix the tapped item's values, fields of this activity and static
                    // fields of LessonDetailsActivity; elementId travels under the key
                    // "elementType".
                    Intent intent = new Intent(activity, AliyunPlayerActivity.class);
                    intent.putExtra("elementRecordID", activity.elementRecordID);
                    intent.putExtra("Type", LessonDetailsActivity.lessonType);
                    intent.putExtra("videoID", videoID);
                    intent.putExtra("vid", vid);
                    intent.putExtra("ccVid", ccVideoId);
                    intent.putExtra("name", name);
                    intent.putExtra("nextEvaluationID", nextEvaluationID);
                    intent.putExtra("courseID", LessonDetailsActivity.courseID);
                    intent.putExtra("lessonID", LessonDetailsActivity.lessonID);
                    intent.putExtra("courseRecordID", LessonDetailsActivity.courseRecordID);
                    intent.putExtra("lessonRecordID", LessonDetailsActivity.lessonRecordID);
                    intent.putExtra("audioName", activity.audioName);
                    intent.putExtra("videoCount", videoCount);
                    intent.putExtra("courseStage", activity.courseStage);
                    intent.putExtra("elementType", elementId);
                    activity.startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog.show();
    }
}
