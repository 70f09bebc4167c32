/*
 * Decides what opens after a read-along video result. The scene detail reply lists the scene's
 * elements in order. The callback finds the entry whose element id matches the activity's
 * readVideoData and opens the entry after it, choosing the target activity by element type. When
 * the current element is the scene's last, it walks the element records given at construction,
 * finds the one in sceneId and opens the record after it. When that record is the last one, it
 * opens a final report instead. Course, lesson and record ids come from the activity.
 */
package controller.home;

import android.content.Intent;

import app.constants.AppConstants;

import java.util.List;

import model.Bean.LessonRecordBean.DataBean.ElementsRecordsLazyBean;
import model.Bean.SceneDetailBean;
import model.Bean.SceneDetailBean.DataBean;
import model.Bean.SceneDetailBean.DataBean.ElementBean.EvaluationPackageBean.EvaluationsBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;
import model.Utils.LogUtil;

class ReadVideoSceneCallback implements ResultCallback2<String> {
    final ReadVideoResultActivity activity;
    /**
     * Lesson-wide element records, each cast to ElementsRecordsLazyBean; their order decides what
     * follows the finished scene.
     */
    final List elementRecords;
    /**
     * The scene being finished; it is compared with each record's element scene id.
     */
    final int sceneId;

    ReadVideoSceneCallback(ReadVideoResultActivity readVideoResultActivity, List list, int i) {
        this.activity = readVideoResultActivity;
        this.elementRecords = list;
        this.sceneId = i;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.e("sceneDetail", response);
        SceneDetailBean sceneDetailBean = GsonUtils.json2Bean(response, SceneDetailBean.class);
        // Any code other than 200 does nothing, and the user stays on the result screen.
        if (sceneDetailBean.getCode() == 200) {
            Intent intent;
            // Example: with three entries whose element ids are 4, 7 and 9 and a current id of 7,
            // the match is at i = 1 and entry 2 opens. With a current id of 9 the match is at i =
            // 2; i + 1 = 3 is not below 3, so the scene-end branch runs.
            for (int i = 0; i < sceneDetailBean.getData().size(); i++) {
                // Matching is by element id, not by position, so nothing opens unless the reply
                // contains the current element.
                if (this.activity.readVideoData.getElement().getId() == ((DataBean) sceneDetailBean.getData().get(i)).getElement().getId()) {
                    if (i + 1 < sceneDetailBean.getData().size()) {
                        // Opens the next element of the scene according to its type
                        switch (((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getType()) {
                            // Type -1 opens LessonDetailsActivity and passes the next element's
                            // scene id as readingSceneId.
                            case -1:
                                intent = new Intent(this.activity, LessonDetailsActivity.class);
                                intent.putExtra("Type", this.activity.type);
                                intent.putExtra("elementRecordID", ((DataBean) sceneDetailBean.getData().get(i + 1)).getId());
                                intent.putExtra("videoID", ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getId());
                                intent.putExtra("courseID", this.activity.courseId);
                                intent.putExtra("lessonID", this.activity.lessonId);
                                intent.putExtra("courseRecordID", this.activity.courseRecordId);
                                intent.putExtra("lessonRecordID", this.activity.lessonRecordId);
                                intent.putExtra("audioName", this.activity.audioName);
                                // is_scene_detail is set to true in both places here that open
                                // LessonDetailsActivity.
                                intent.putExtra("is_scene_detail", true);
                                intent.putExtra("readingSceneId", ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getSceneId());
                                intent.putExtra("courseStage", this.activity.courseStage);
                                this.activity.startActivity(intent);
                                this.activity.finish();
                                break;
                            // Types 0 and 11 go to AliyunPlayerActivity. The element's own video
                            // supplies videoId, vid, ccVid and name, while videoID carries the
                            // element id, so two keys that differ only in case hold different ids.
                            case 0:
                            case 11:
                                intent = new Intent(this.activity, AliyunPlayerActivity.class);
                                intent.putExtra("elementRecordID", ((DataBean) sceneDetailBean.getData().get(i + 1)).getId());
                                intent.putExtra("Type", this.activity.type);
                                intent.putExtra("videoID", ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getId());
                                intent.putExtra("videoId", ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getVideo().getId());
                                intent.putExtra("vid", ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getVideo().getVid());
                                intent.putExtra("ccVid", ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getVideo().getCcVid());
                                intent.putExtra("name", ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getVideo().getName());
                                intent.putExtra("courseID", this.activity.courseId);
                                intent.putExtra("lessonID", this.activity.lessonId);
                                intent.putExtra("courseRecordID", this.activity.courseRecordId);
                                intent.putExtra("lessonRecordID", this.activity.lessonRecordId);
                                intent.putExtra("audioName", this.activity.audioName);
                                // videoCount comes from the entry's count, and elementType
                                // forwards the raw type value, 0 or 11.
                                intent.putExtra("videoCount", ((DataBean) sceneDetailBean.getData().get(i + 1)).getCount());
                                intent.putExtra("elementType", ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getType());
                                intent.putExtra("courseStage", this.activity.courseStage);
                                this.activity.startActivity(intent);
                                this.activity.finish();
                                break;
                            // Types 1, 4, 5 and 10 go through skip to LessonLoadingActivity, with
                            // keys and int values paired by position: evaluationID takes the next
                            // element's id and elementRecordID takes the entry's id.
                            case 1:
                            case 4:
                            case 5:
                            case 10:
                                ReadVideoResultActivity loadingActivity = this.activity;
                                loadingActivity.skip(new String[]{"Type", "evaluationID", "courseID", "lessonRecordID", "elementRecordID", "lessonID"}, new int[]{loadingActivity.type, ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getId(), this.activity.courseId, this.activity.lessonRecordId, ((DataBean) sceneDetailBean.getData().get(i + 1)).getId(), this.activity.lessonId}, LessonLoadingActivity.class, -100, true);
                                break;
                            case 12:
                                // Type 12 opens ReadVideoPlayerActivity with the video fields and
                                // the entry's progress fields. The first evaluation of the
                                // element's package is read three times, for nextEvaluationID,
                                // evaluationID and keyWordTxt, so the package needs at least one
                                // evaluation.
                                intent = new Intent(this.activity, ReadVideoPlayerActivity.class);
                                intent.putExtra("elementRecordID", ((DataBean) sceneDetailBean.getData().get(i + 1)).getId());
                                intent.putExtra("Type", this.activity.type);
                                intent.putExtra("videoID", ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getId());
                                intent.putExtra("videoId", ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getVideo().getId());
                                intent.putExtra("vid", ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getVideo().getVid());
                                intent.putExtra("ccVid", ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getVideo().getCcVid());
                                intent.putExtra("name", ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getVideo().getName());
                                intent.putExtra("nextEvaluationID", ((EvaluationsBean) ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getEvaluationPackage().getEvaluations().get(0)).getId());
                                intent.putExtra("courseID", this.activity.courseId);
                                intent.putExtra("lessonID", this.activity.lessonId);
                                intent.putExtra("courseRecordID", this.activity.courseRecordId);
                                intent.putExtra("lessonRecordID", this.activity.lessonRecordId);
                                intent.putExtra("audioName", this.activity.audioName);
                                intent.putExtra("videoCount", ((DataBean) sceneDetailBean.getData().get(i + 1)).getCount());
                                intent.putExtra("courseStage", this.activity.courseStage);
                                intent.putExtra("elementType", ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getType());
                                intent.putExtra("count", ((DataBean) sceneDetailBean.getData().get(i + 1)).getCount());
                                intent.putExtra("status", ((DataBean) sceneDetailBean.getData().get(i + 1)).getStatus());
                                // score is sent as a string through String.valueOf, unlike the
                                // other numeric extras.
                                intent.putExtra("score", String.valueOf(((DataBean) sceneDetailBean.getData().get(i + 1)).getScore()));
                                intent.putExtra("scoreLevel", ((DataBean) sceneDetailBean.getData().get(i + 1)).getScoreLevel());
                                intent.putExtra("evaluationcurrent", ((DataBean) sceneDetailBean.getData().get(i + 1)).getEvaluationcurrent());
                                intent.putExtra("evaluationtotal", ((DataBean) sceneDetailBean.getData().get(i + 1)).getEvaluationtotal());
                                intent.putExtra("rightCount", ((DataBean) sceneDetailBean.getData().get(i + 1)).getRightCount());
                                intent.putExtra("exRightCount", ((DataBean) sceneDetailBean.getData().get(i + 1)).getExRightCount());
                                intent.putExtra("audioCount", ((DataBean) sceneDetailBean.getData().get(i + 1)).getAudioCount());
                                intent.putExtra("audioStatus", ((DataBean) sceneDetailBean.getData().get(i + 1)).getAudioStatus());
                                intent.putExtra("evaluationID", ((EvaluationsBean) ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getEvaluationPackage().getEvaluations().get(0)).getId());
                                intent.putExtra("keyWordTxt", ((EvaluationsBean) ((DataBean) sceneDetailBean.getData().get(i + 1)).getElement().getEvaluationPackage().getEvaluations().get(0)).getKeyWordTxt());
                                this.activity.startActivity(intent);
                                this.activity.finish();
                                break;
                            // For any other type, continue moves to the next i of the outer loop.
                            // The cases above end with break, which leaves only the switch, so the
                            // loop also keeps going over the remaining entries after an activity
                            // starts.
                            default:
                                continue;
                        }
                    } else {
                        // Last element of the scene: go on with the next scene or to the final report
                        for (int j = 0; j < this.elementRecords.size(); j++) {
                            if (this.sceneId == ((ElementsRecordsLazyBean) this.elementRecords.get(j)).getElement().getSceneId()) {
                                // A match at the last record means the lesson's records are
                                // exhausted, which leads to the final report.
                                if (j + 1 < this.elementRecords.size()) {
                                    intent = new Intent(this.activity, LessonDetailsActivity.class);
                                    intent.putExtra("Type", this.activity.type);
                                    intent.putExtra("elementRecordID", ((ElementsRecordsLazyBean) this.elementRecords.get(j + 1)).getId());
                                    intent.putExtra("videoID", ((ElementsRecordsLazyBean) this.elementRecords.get(j + 1)).getElement().getId());
                                    intent.putExtra("courseID", this.activity.courseId);
                                    intent.putExtra("lessonID", this.activity.lessonId);
                                    intent.putExtra("courseRecordID", this.activity.courseRecordId);
                                    intent.putExtra("lessonRecordID", this.activity.lessonRecordId);
                                    intent.putExtra("audioName", this.activity.audioName);
                                    intent.putExtra("is_scene_detail", true);
                                    intent.putExtra("readingSceneId", ((ElementsRecordsLazyBean) this.elementRecords.get(j + 1)).getElement().getSceneId());
                                    intent.putExtra("courseStage", this.activity.courseStage);
                                    this.activity.startActivity(intent);
                                    // The LessonDetailsActivity held in its static instance field
                                    // is finished as well as this activity, so that field must be
                                    // set when this runs.
                                    LessonDetailsActivity.instance.finish();
                                    this.activity.finish();
                                } else {
                                    LogUtil.e(this.activity.TAG, "跟读测评报告 情景段解结束");
                                    LogUtil.log_D("dbg", "跳转到最终测评");
                                    // elementType takes the current element's type before the
                                    // report is opened.
                                    this.activity.elementType = this.activity.readVideoData.getElement().getType();
                                    LogUtil.e(this.activity.TAG, "跟读测评报告 元素结束");
                                    // reserved picks the report. When it equals boxedTwo,
                                    // LessonVoiceTestReportActivity receives it as ReportType;
                                    // otherwise LessonTestReportActivity receives it as
                                    // ElementType, with course and lesson ids. Both pass origin
                                    // 21.
                                    if (this.activity.reserved == AppConstants.boxedTwo.intValue()) {
                                        ReadVideoResultActivity readVideoResultActivity = this.activity;
                                        readVideoResultActivity.skip(new String[]{"ReportType", "lessonRecordID", "origin"}, new int[]{readVideoResultActivity.reserved, this.activity.lessonRecordId, 21}, LessonVoiceTestReportActivity.class, -100, true);
                                    } else {
                                        ReadVideoResultActivity readVideoResultActivity2 = this.activity;
                                        readVideoResultActivity2.skip(new String[]{"ElementType", "courseID", "courseRecordID", "lessonID", "lessonRecordID", "origin"}, new int[]{readVideoResultActivity2.reserved, this.activity.courseId, this.activity.courseRecordId, this.activity.lessonId, this.activity.lessonRecordId, 21}, LessonTestReportActivity.class, -100, true);
                                        // This branch also finishes the activity itself after
                                        // calling skip.
                                        this.activity.finish();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Failures are ignored, so no message is shown and the screen stays as it is.
     */
    @Override
    public void onFail(Throwable e) {
    }
}
