/*
 * Decides where to go after the current element of a scene segment finishes on
 * AliyunPlayerActivity, using the server's element list for that segment. It finds the entry whose
 * element id equals videoElementId. If that entry's play count exceeds allowedPlayCount, the
 * player just closes. Otherwise, the next entry's element type picks the screen to open. If the
 * entry is the last in its segment, the lesson's records list gives the next segment's element or,
 * when no segment follows, a report or the lesson list. Most paths start one screen and finish the
 * player.
 */
package controller.home;

import android.content.Intent;

import app.constants.AppConstants;

import java.util.List;

import model.Bean.LessonRecordBean;
import model.Bean.SceneDetailBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;
import model.Utils.LogUtil;
import model.Utils.ToastUtils;

class SceneDetailCallback implements ResultCallback2<String> {
    final AliyunPlayerActivity activity;
    /**
     * Raw list whose items are cast to LessonRecordBean.DataBean.ElementsRecordsLazyBean when
     * read; an item of any other type throws ClassCastException.
     */
    final List records;
    /**
     * Scene id of the segment just played. It is compared with each record's element scene id to
     * find where the next segment starts.
     */
    final int sceneId;

    SceneDetailCallback(AliyunPlayerActivity activity, List records, int sceneId) {
        this.activity = activity;
        this.records = records;
        this.sceneId = sceneId;
    }

    @Override
    public void onSuccess(String data) {
        LogUtil.e("sceneDetail", data);
        SceneDetailBean sceneDetailBean = GsonUtils.json2Bean(data, SceneDetailBean.class);
        // A response code other than 200 ends here with no navigation and no message, and the
        // player stays open.
        if (sceneDetailBean.getCode() != 200) return;
        // Walks the segment's entries in server order; using i + 1 as the next element depends on
        // that order being the play order.
        for (int i = 0; i < sceneDetailBean.getData().size(); i++) {

            if (activity.videoElementId == sceneDetailBean.getData().get(i).getElement().getId()) {
                // A count above allowedPlayCount closes the player and returns at once, skipping
                // all navigation.
                if (sceneDetailBean.getData().get(i).getCount() > activity.allowedPlayCount) {
                    activity.finish();
                    return;
                }
                // For example, with 3 entries and the match at i = 2, index is 3, which is not
                // below the size, so the segment-end branch runs. A match at i = 0 gives index 1,
                // and the switch then chooses by entry 1's element type.
                int index = i + 1;
                // 判断当前元素是否是本情景段中的最后一个元素
                if (index >= sceneDetailBean.getData().size()) {
                    //进入下一个场景段/元素
                    for (int n = 0; n < records.size(); n++) {
                        // For a record in this segment, the record right after it (end) is the
                        // element to open next.
                        if (sceneId == ((LessonRecordBean.DataBean.ElementsRecordsLazyBean) records.get(n)).getElement().getSceneId()) {
                            int end = n + 1;
                            // Reaching the end of records means no segment follows. For example,
                            // with 4 records and the match at n = 3, end is 4 and this branch
                            // runs.
                            if (end >= records.size()) {
                                LogUtil.e(activity.TAG, "aliyun测评报告 情景段解结束");
                                LogUtil.e(activity.TAG, "跟读测评报告 元素结束");
                                //情景段全部加载完毕跳转到情景段报告
                                if (activity.lessonExtendType == 2) {
                                    // For lessonExtendType 2, the lesson list loads only when the
                                    // count equals allowedPlayCount exactly, and it receives the
                                    // entry's record id. A lower count leaves the player open with
                                    // no navigation.
                                    if (sceneDetailBean.getData().get(i).getCount() == activity.allowedPlayCount) {
                                        activity.loadLessonList(activity.lessonId, activity.courseId, activity.courseRecordId, sceneDetailBean.getData().get(i).getId());
                                    } else if (sceneDetailBean.getData().get(i).getCount() > activity.allowedPlayCount) {
                                        activity.finish();
                                    }
                                } else {
                                    // A lessonType equal to AppConstants.boxedTwo opens the voice
                                    // test report, keyed by lessonType and lessonRecordId. Any
                                    // other type opens the test report with the full course and
                                    // lesson ids. Both send origin 21.
                                    if (activity.lessonType == AppConstants.boxedTwo) {
                                        activity.skip(new String[]{"ReportType", "lessonRecordID", "origin"}, new int[]{activity.lessonType, activity.lessonRecordId, 21}, LessonVoiceTestReportActivity.class, -100, false);
                                    } else {
                                        activity.skip(new String[]{"ElementType", "courseID", "courseRecordID", "lessonID", "lessonRecordID", "origin"}, new int[]{activity.elementType, activity.courseId, activity.courseRecordId, activity.lessonId, activity.lessonRecordId, 21}, LessonTestReportActivity.class, -100, false);
                                    }
                                    // Both report paths close the player after starting the
                                    // report.
                                    activity.finish();
                                }
                            } else {
                                // Opens the next record's element in a new detail screen. It is
                                // flagged as a scene detail and tagged with that record's own
                                // scene id, so the next round works on the new segment.
                                Intent intent = new Intent(activity, LessonDetailsActivity.class);
                                intent.putExtra("Type", activity.videoType);
                                intent.putExtra("elementRecordID", ((LessonRecordBean.DataBean.ElementsRecordsLazyBean) records.get(end)).getId());
                                intent.putExtra("videoID", ((LessonRecordBean.DataBean.ElementsRecordsLazyBean) records.get(end)).getElement().getId());
                                intent.putExtra("courseID", activity.courseId);
                                intent.putExtra("lessonID", activity.lessonId);
                                intent.putExtra("courseRecordID", activity.courseRecordId);
                                intent.putExtra("lessonRecordID", activity.lessonRecordId);
                                intent.putExtra("audioName", activity.audioName);
                                intent.putExtra("is_scene_detail", true);
                                intent.putExtra("readingSceneId", ((LessonRecordBean.DataBean.ElementsRecordsLazyBean) records.get(end)).getElement().getSceneId());
                                intent.putExtra("courseStage", activity.courseStage);
                                activity.startActivity(intent);
                                // The current detail screen instance is finished along with the
                                // player.
                                LessonDetailsActivity.instance.finish();
                                activity.finish();
                            }
                        }
                    }

                } else {
                    //还有元素待解锁
                    switch (sceneDetailBean.getData().get(index).getElement().getType()) {
                        // Types 1, 4, 5 and 10 go through the loading screen first, with the
                        // element id sent as evaluationID and the entry's record id as
                        // elementRecordID. A type with no case here starts nothing and leaves the
                        // player open.
                        case 1:
                        case 4:
                        case 5:
                        case 10:
                            // 先进入加载页
                            activity.skip(new String[]{"Type", "evaluationID", "courseID", "lessonRecordID", "elementRecordID", "lessonID"},
                                    new int[]{activity.videoType, sceneDetailBean.getData().get(index).getElement().getId(), activity.courseId, activity.lessonRecordId
                                            , sceneDetailBean.getData().get(index).getId(), activity.lessonId}, LessonLoadingActivity.class, -100, true);
                            break;
                        // Type -1 opens a detail screen for the next entry within the same
                        // segment, flagged as a scene detail.
                        case -1:
                            Intent intent = new Intent(activity, LessonDetailsActivity.class);
                            intent.putExtra("Type", activity.videoType);
                            intent.putExtra("elementRecordID", sceneDetailBean.getData().get(index).getId());
                            intent.putExtra("videoID", sceneDetailBean.getData().get(index).getElement().getId());
                            intent.putExtra("courseID", activity.courseId);
                            intent.putExtra("lessonID", activity.lessonId);
                            intent.putExtra("courseRecordID", activity.courseRecordId);
                            intent.putExtra("lessonRecordID", activity.lessonRecordId);
                            intent.putExtra("audioName", activity.audioName);
                            intent.putExtra("is_scene_detail", true);
                            intent.putExtra("readingSceneId", sceneDetailBean.getData().get(index).getElement().getSceneId());
                            intent.putExtra("courseStage", activity.courseStage);
                            activity.startActivity(intent);
                            activity.finish();
                            break;
                        // Types 0 and 11 open this player screen again for the next entry's video.
                        // The entry's count goes as videoCount and its element type as
                        // elementType.
                        case 0:
                        case 11:
                            Intent intent2 = new Intent(activity, AliyunPlayerActivity.class);
                            intent2.putExtra("elementRecordID", sceneDetailBean.getData().get(index).getId());
                            intent2.putExtra("Type", activity.videoType);
                            intent2.putExtra("videoID", sceneDetailBean.getData().get(index).getElement().getId());
                            // "videoID" carries the element id and "videoId" carries the video's
                            // own id; the two keys differ only in case.
                            intent2.putExtra("videoId", sceneDetailBean.getData().get(index).getElement().getVideo().getId());
                            intent2.putExtra("vid", sceneDetailBean.getData().get(index).getElement().getVideo().getVid());
                            intent2.putExtra("ccVid", sceneDetailBean.getData().get(index).getElement().getVideo().getCcVid());
                            intent2.putExtra("name", sceneDetailBean.getData().get(index).getElement().getVideo().getName());
                            intent2.putExtra("courseID", activity.courseId);
                            intent2.putExtra("lessonID", activity.lessonId);
                            intent2.putExtra("courseRecordID", activity.courseRecordId);
                            intent2.putExtra("lessonRecordID", activity.lessonRecordId);
                            intent2.putExtra("audioName", activity.audioName);
                            intent2.putExtra("videoCount", sceneDetailBean.getData().get(index).getCount());
                            intent2.putExtra("elementType", sceneDetailBean.getData().get(index).getElement().getType());
                            intent2.putExtra("courseStage", activity.courseStage);
                            activity.startActivity(intent2);
                            activity.finish();
                            break;
                        // Type 12 opens ReadVideoPlayerActivity with the next entry's video data
                        // plus its evaluation progress, counts and scores.
                        case 12:
                            Intent intent3 = new Intent(activity, ReadVideoPlayerActivity.class);
                            intent3.putExtra("elementRecordID", sceneDetailBean.getData().get(index).getId());
                            intent3.putExtra("Type", activity.videoType);
                            intent3.putExtra("videoID", sceneDetailBean.getData().get(index).getElement().getId());
                            intent3.putExtra("videoId", sceneDetailBean.getData().get(index).getElement().getVideo().getId());
                            intent3.putExtra("vid", sceneDetailBean.getData().get(index).getElement().getVideo().getVid());
                            intent3.putExtra("ccVid", sceneDetailBean.getData().get(index).getElement().getVideo().getCcVid());
                            intent3.putExtra("name", sceneDetailBean.getData().get(index).getElement().getVideo().getName());
                            // Takes the first evaluation in the element's package, which is also
                            // sent as evaluationID below; an empty evaluation list throws
                            // IndexOutOfBoundsException here.
                            intent3.putExtra("nextEvaluationID", sceneDetailBean.getData().get(index).getElement().getEvaluationPackage().getEvaluations().get(0).getId());
                            intent3.putExtra("courseID", activity.courseId);
                            intent3.putExtra("lessonID", activity.lessonId);
                            intent3.putExtra("courseRecordID", activity.courseRecordId);
                            intent3.putExtra("lessonRecordID", activity.lessonRecordId);
                            intent3.putExtra("audioName", activity.audioName);
                            intent3.putExtra("videoCount", sceneDetailBean.getData().get(index).getCount());
                            intent3.putExtra("courseStage", activity.courseStage);
                            intent3.putExtra("elementType", sceneDetailBean.getData().get(index).getElement().getType());
                            intent3.putExtra("count", sceneDetailBean.getData().get(index).getCount());
                            intent3.putExtra("status", sceneDetailBean.getData().get(index).getStatus());
                            // Only the score is sent as a String, via String.valueOf, so the
                            // receiving screen must read it with getStringExtra.
                            intent3.putExtra("score", String.valueOf(sceneDetailBean.getData().get(index).getScore()));
                            intent3.putExtra("scoreLevel", sceneDetailBean.getData().get(index).getScoreLevel());
                            intent3.putExtra("evaluationcurrent", sceneDetailBean.getData().get(index).getEvaluationcurrent());
                            intent3.putExtra("evaluationtotal", sceneDetailBean.getData().get(index).getEvaluationtotal());
                            intent3.putExtra("rightCount", sceneDetailBean.getData().get(index).getRightCount());
                            intent3.putExtra("exRightCount", sceneDetailBean.getData().get(index).getExRightCount());
                            intent3.putExtra("audioCount", sceneDetailBean.getData().get(index).getAudioCount());
                            intent3.putExtra("audioStatus", sceneDetailBean.getData().get(index).getAudioStatus());
                            intent3.putExtra("evaluationID", sceneDetailBean.getData().get(index).getElement().getEvaluationPackage().getEvaluations().get(0).getId());
                            intent3.putExtra("keyWordTxt", sceneDetailBean.getData().get(index).getElement().getEvaluationPackage().getEvaluations().get(0).getKeyWordTxt());
                            activity.startActivity(intent3);
                            activity.finish();
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onFail(Throwable ex) {
        // A failed request shows the shared server error toast and leaves the player where it is.
        ToastUtils.serverError();
    }
}
