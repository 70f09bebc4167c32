/*
 * Routes a play tap from a lesson detail list item to a screen chosen by element type. For type 12
 * it compares the item's current count with a threshold from shared preferences. Once the
 * threshold is reached it opens the read-video result screen. Before that it shows a guidance
 * dialog whose action button opens the read-video player and closes this activity. Types 11 and 0
 * open the video player directly. Every other type first stores the next evaluation id and the
 * record id on the activity, then requests the element detail, for types 4 and 1 only after a
 * dialog confirms.
 */
package controller.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import controller.adapters.LessonDetailRVAdapter;

import app.constants.AppConstants;

import model.Utils.LogUtil;
import model.Utils.SPUtil;

import view.TipDialogBuilder;

/**
 * Acts as the adapter's play callback for the lesson detail screen; it reads lesson-wide ids from
 * static fields of LessonDetailsActivity and per-instance fields from the held activity.
 */
class ElementClickHandler implements LessonDetailRVAdapter.PlayListener {
    final LessonDetailsActivity activity;

    ElementClickHandler(LessonDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Each branch uses only part of these arguments; for example keyWordTxt and the evaluation
     * counters reach only the type 12 player, and elementRecordID is the only argument passed to
     * every destination.
     */
    @Override
    public void onPlay(final int videoID, int elementRecordID, final String vid, final String ccVid, final String name,
                       final int nextEvaluationID, final int videoCount, final int videoId, final int elementType,
                       final int countTime, final int currentCount, final int status, final String score,
                       final String scoreLevel, final int evaluationcurrent, final int evaluationtotal,
                       final int rightCount, final int exRightCount, final int audioCount, final int audioStatus,
                       final int evaluationId, final String keyWordTxt, final int isAnswer) {
        if (elementType == 12) {
            // Falls back to 2 when no value has been stored; the cast assumes the stored value is
            // an int.
            final int fifteenTime = (int) SPUtil.get("firstTimeFollowRead", 2);
            LogUtil.e("videoread", "视频阅读模块");
            // Example: with a threshold of 2, a currentCount of 2 gives 0 and opens the result
            // screen, while a currentCount of 1 gives 1 and shows the dialog instead.
            long remainingCount = fifteenTime - currentCount;
            if (remainingCount <= 0) {
                Intent intent = new Intent(activity, ReadVideoResultActivity.class);
                intent.putExtra("isAnswer", isAnswer);
                intent.putExtra("elementRecordID", elementRecordID);
                intent.putExtra("elementType", elementType);
                intent.putExtra("lessonRecordID", LessonDetailsActivity.lessonRecordID);
                // On this path isAllStudy is always true, and only five extras are sent, unlike
                // the player intent below.
                intent.putExtra("isAllStudy", true);
                activity.startActivity(intent);
            } else {
                // The activity builds the dialog and is also asked to hide it from the button
                // handlers, so showing and hiding stay with the activity.
                TipDialogBuilder builder = activity.showElementTip(elementRecordID, 12);
                builder.setTitle("学习指导");
                // This button only closes the dialog; no navigation or state change follows.
                builder.setFirstButton("休息一会儿", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.hideLessonTipDialog();
                    }
                });
                // The type 12 button set gets this action, which launches the player with the full
                // set of follow-read extras.
                builder.setButtonsForType(12, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, ReadVideoPlayerActivity.class);
                        intent.putExtra("elementRecordID", elementRecordID);
                        intent.putExtra("Type", LessonDetailsActivity.lessonType);
                        intent.putExtra("videoID", videoID);
                        intent.putExtra("videoId", videoId);
                        intent.putExtra("vid", vid);
                        intent.putExtra("ccVid", ccVid);
                        intent.putExtra("name", name);
                        intent.putExtra("nextEvaluationID", nextEvaluationID);
                        intent.putExtra("courseID", LessonDetailsActivity.courseID);
                        intent.putExtra("lessonID", LessonDetailsActivity.lessonID);
                        intent.putExtra("courseRecordID", LessonDetailsActivity.courseRecordID);
                        intent.putExtra("lessonRecordID", LessonDetailsActivity.lessonRecordID);
                        intent.putExtra("audioName", activity.audioName);
                        intent.putExtra("videoCount", videoCount);
                        intent.putExtra("courseStage", activity.courseStage);
                        //元素类型
                        intent.putExtra("elementType", elementType);
                        // The same currentCount that was compared with the threshold is passed on
                        // as "count".
                        intent.putExtra("count", currentCount);
                        //跟读类型的三个表现形式
                        intent.putExtra("status", status);
                        intent.putExtra("score", score);
                        intent.putExtra("scoreLevel", scoreLevel);
                        //待评测音频是第几个
                        intent.putExtra("evaluationcurrent", evaluationcurrent);
                        //待评测音频总数
                        intent.putExtra("evaluationtotal", evaluationtotal);
                        //跟读对的数量
                        intent.putExtra("rightCount", rightCount);
                        //跟读错的数量
                        intent.putExtra("exRightCount", exRightCount);
                        //跟读特殊点数量
                        intent.putExtra("audioCount", audioCount);
                        //跟读特殊点
                        intent.putExtra("audioStatus", audioStatus);
                        //当前跟读embiddedID
                        intent.putExtra("evaluationID", evaluationId);
                        intent.putExtra("keyWordTxt", keyWordTxt);
                        intent.putExtra("isAnswer", isAnswer);
                        activity.startActivity(intent);
                        // The dialog is hidden before finish() so it is not left attached to a
                        // closing activity; finishing means this detail screen is not kept behind
                        // the player.
                        activity.hideLessonTipDialog();
                        activity.finish();
                    }
                });
            }
        } else if (elementType == 11 || elementType == 0) {
            // A negative record id or an empty vid or name leaves the tap without effect;
            // TextUtils.isEmpty treats null as empty too.
            if (elementRecordID >= 0 && !TextUtils.isEmpty(vid) && !TextUtils.isEmpty(name)) {
                Intent intent = new Intent(activity, AliyunPlayerActivity.class);
                intent.putExtra("elementRecordID", elementRecordID);
                intent.putExtra("Type", LessonDetailsActivity.lessonType);
                intent.putExtra("videoID", videoID);
                intent.putExtra("videoId", videoId);
                intent.putExtra("vid", vid);
                intent.putExtra("ccVid", ccVid);
                intent.putExtra("name", name);
                intent.putExtra("nextEvaluationID", nextEvaluationID);
                intent.putExtra("courseID", LessonDetailsActivity.courseID);
                intent.putExtra("lessonID", LessonDetailsActivity.lessonID);
                intent.putExtra("courseRecordID", LessonDetailsActivity.courseRecordID);
                intent.putExtra("lessonRecordID", LessonDetailsActivity.lessonRecordID);
                intent.putExtra("audioName", activity.audioName);
                intent.putExtra("videoCount", videoCount);
                // Unlike the type 12 path, none of the evaluation or score extras are sent here.
                intent.putExtra("elementType", elementType);
                intent.putExtra("courseStage", activity.courseStage);
                activity.startActivity(intent);
            }
        } else {
            // These fields are set before any branch, so they hold the tapped item's ids even when
            // a dialog defers the detail request; elementId and evaluationID both receive
            // nextEvaluationID.
            activity.elementId = nextEvaluationID;
            activity.evaluationID = nextEvaluationID;
            activity.elementRecordID = elementRecordID;
            // For lessons of typeThree the detail is requested at once, whatever the element type,
            // with no dialog.
            if (LessonDetailsActivity.lessonType == AppConstants.typeThree) activity.requestElementDetail(nextEvaluationID);
            else if (elementType == 4 || elementType == 1) {
                TipDialogBuilder builder = activity.showElementTip(elementRecordID, elementType);
                builder.setTitle("学习指导");
                builder.setFirstButton("稍后学习", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.hideLessonTipDialog();
                    }
                });
                // The second button closes the dialog, then requests the detail with the
                // nextEvaluationID captured when the item was tapped.
                builder.setSecondButton("立即学习", new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        activity.hideLessonTipDialog();
                        activity.requestElementDetail(nextEvaluationID);
                    }
                });
            } else activity.requestElementDetail(nextEvaluationID);
        }
    }
}
