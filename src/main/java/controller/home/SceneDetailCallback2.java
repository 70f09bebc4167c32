/*
 * Decides where a learner goes after a test result inside a scene. It parses the scene-detail
 * response, finds the element whose id equals the activity's evaluationId, and inspects the
 * element that follows it. If such an element exists, its type picks the next screen: the lesson
 * details, a video player, the read-along player or the loading screen. If the matched element is
 * the last one, it searches the lesson's element records for the finished scene and opens the next
 * record or a report. Each path that navigates starts the new activity and finishes
 * LessonTestResultActivity.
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
import model.Utils.SPUtil;

class SceneDetailCallback2 implements ResultCallback2<String> {
    final LessonTestResultActivity activity;
    /**
     * Raw list of lesson element records; each entry is cast to
     * LessonRecordBean.DataBean.ElementsRecordsLazyBean when read.
     */
    final List records;
    /**
     * Scene of the element just finished, matched against each record's element sceneId when the
     * scene has no further elements.
     */
    final int sceneId;

    SceneDetailCallback2(LessonTestResultActivity lessonTestResultActivity, List list, int i) {
        this.activity = lessonTestResultActivity;
        this.records = list;
        this.sceneId = i;
    }

    @Override
    public void onSuccess(String str) {
        LogUtil.e("sceneDetail", str);
        SceneDetailBean _data = GsonUtils.json2Bean(str, SceneDetailBean.class);
        // Any code other than 200 leaves the result screen as it is.
        if (_data.getCode() != 200) {
            return;
        }
        // The continue statements below only move on to the next index; the loop does not stop
        // after a navigation, so every element matching evaluationId is handled.
        for (int i2 = 0; i2 < _data.getData().size(); i2++) {
            if (this.activity.evaluationId == _data.getData().get(i2).getElement().getId()) {
                int i3 = i2 + 1;
                // Example: with 3 elements, a match at index 1 gives i3 = 2, which is in range, so
                // the next element is used; a match at index 2 gives 3, which falls to the
                // last-element branch.
                if (i3 < _data.getData().size()) {
                    // Type -1 opens the lesson details screen. Types 0, 1, 4, 5, 10, 11 and 12
                    // share one branch that is split below. Any other type navigates nowhere.
                    switch (_data.getData().get(i3).getElement().getType()) {
                        case -1:
                            Intent intent = new Intent(this.activity, LessonDetailsActivity.class);
                            intent.putExtra("Type", this.activity.type);
                            // elementRecordID is the next element's record id and videoID is the
                            // element's own id; readingSceneId lets the details screen open the
                            // next element's scene.
                            intent.putExtra("elementRecordID", _data.getData().get(i3).getId());
                            intent.putExtra("videoID", _data.getData().get(i3).getElement().getId());
                            intent.putExtra("courseID", this.activity.courseId);
                            intent.putExtra("lessonID", this.activity.lessonId);
                            intent.putExtra("courseRecordID", this.activity.courseIdFalg);
                            intent.putExtra("lessonRecordID", this.activity.lessonRecordId);
                            intent.putExtra("audioName", this.activity.audioName);
                            intent.putExtra("is_scene_detail", true);
                            intent.putExtra("readingSceneId", _data.getData().get(i3).getElement().getSceneId());
                            intent.putExtra("courseStage", this.activity.courseStageId);
                            this.activity.startActivity(intent);
                            this.activity.finish();
                            continue;
                        case 0:
                        case 1:
                        case 4:
                        case 5:
                        case 10:
                        case 11:
                        case 12:
                            // Types 0 and 11 go to the video player, 12 goes to the read-along
                            // player, and 1, 4, 5 and 10 go to the loading screen.
                            if (_data.getData().get(i3).getElement().getType() == 0
                                    || _data.getData().get(i3).getElement().getType() == 11) {
                                Intent intent2 = new Intent(this.activity, AliyunPlayerActivity.class);
                                intent2.putExtra("elementRecordID", _data.getData().get(i3).getId());
                                intent2.putExtra("Type", this.activity.type);
                                // videoID carries the element id and videoId carries the video's
                                // id; the keys differ only by case.
                                intent2.putExtra("videoID", _data.getData().get(i3).getElement().getId());
                                intent2.putExtra("videoId", _data.getData().get(i3).getElement().getVideo().getId());
                                intent2.putExtra("vid", _data.getData().get(i3).getElement().getVideo().getVid());
                                intent2.putExtra("ccVid", _data.getData().get(i3).getElement().getVideo().getCcVid());
                                intent2.putExtra("name", _data.getData().get(i3).getElement().getVideo().getName());
                                intent2.putExtra("courseID", this.activity.courseId);
                                intent2.putExtra("lessonID", this.activity.lessonId);
                                intent2.putExtra("courseRecordID", this.activity.courseIdFalg);
                                intent2.putExtra("lessonRecordID", this.activity.lessonRecordId);
                                intent2.putExtra("audioName", this.activity.audioName);
                                intent2.putExtra("videoCount", _data.getData().get(i3).getCount());
                                intent2.putExtra("elementType", _data.getData().get(i3).getElement().getType());
                                intent2.putExtra("courseStage", this.activity.courseStageId);
                                this.activity.startActivity(intent2);
                                this.activity.finish();
                                continue;
                            } else if (_data.getData().get(i3).getElement().getType() == 12) {
                                Intent intent3 = new Intent(this.activity, ReadVideoPlayerActivity.class);
                                intent3.putExtra("elementRecordID", _data.getData().get(i3).getId());
                                intent3.putExtra("Type", this.activity.type);
                                intent3.putExtra("videoID", _data.getData().get(i3).getElement().getId());
                                intent3.putExtra("videoId", _data.getData().get(i3).getElement().getVideo().getId());
                                intent3.putExtra("vid", _data.getData().get(i3).getElement().getVideo().getVid());
                                intent3.putExtra("ccVid", _data.getData().get(i3).getElement().getVideo().getCcVid());
                                intent3.putExtra("name", _data.getData().get(i3).getElement().getVideo().getName());
                                // The first evaluation in the element's package supplies this id;
                                // evaluationID below carries the same value. An empty package has
                                // no item at index 0.
                                intent3.putExtra("nextEvaluationID", _data.getData().get(i3).getElement().getEvaluationPackage().getEvaluations().get(0).getId());
                                intent3.putExtra("courseID", this.activity.courseId);
                                intent3.putExtra("lessonID", this.activity.lessonId);
                                intent3.putExtra("courseRecordID", this.activity.courseIdFalg);
                                intent3.putExtra("lessonRecordID", this.activity.lessonRecordId);
                                intent3.putExtra("audioName", this.activity.audioName);
                                intent3.putExtra("videoCount", _data.getData().get(i3).getCount());
                                intent3.putExtra("courseStage", this.activity.courseStageId);
                                intent3.putExtra("elementType", _data.getData().get(i3).getElement().getType());
                                intent3.putExtra("count", _data.getData().get(i3).getCount());
                                intent3.putExtra("status", _data.getData().get(i3).getStatus());
                                // score is passed as text, while the other counters keep their own
                                // types.
                                intent3.putExtra("score", String.valueOf(_data.getData().get(i3).getScore()));
                                intent3.putExtra("scoreLevel", _data.getData().get(i3).getScoreLevel());
                                intent3.putExtra("evaluationcurrent", _data.getData().get(i3).getEvaluationcurrent());
                                intent3.putExtra("evaluationtotal", _data.getData().get(i3).getEvaluationtotal());
                                intent3.putExtra("rightCount", _data.getData().get(i3).getRightCount());
                                intent3.putExtra("exRightCount", _data.getData().get(i3).getExRightCount());
                                intent3.putExtra("audioCount", _data.getData().get(i3).getAudioCount());
                                intent3.putExtra("audioStatus", _data.getData().get(i3).getAudioStatus());
                                intent3.putExtra("evaluationID", _data.getData().get(i3).getElement().getEvaluationPackage().getEvaluations().get(0).getId());
                                intent3.putExtra("keyWordTxt", _data.getData().get(i3).getElement().getEvaluationPackage().getEvaluations().get(0).getKeyWordTxt());
                                this.activity.startActivity(intent3);
                                this.activity.finish();
                                continue;
                            } else {
                                // skip pairs the keys with the int values by position, so
                                // evaluationID receives the next element's id and elementRecordID
                                // its record id; both arrays must stay the same length and in the
                                // same order.
                                this.activity.skip(new String[]{"Type", "evaluationID", "courseID", "lessonRecordID", "elementRecordID", "lessonID"}, new int[]{this.activity.type, _data.getData().get(i3).getElement().getId(), this.activity.courseId, this.activity.lessonRecordId, _data.getData().get(i3).getId(), this.activity.lessonId}, LessonLoadingActivity.class, -100, true);
                                continue;
                            }
                        default:
                            continue;
                    }
                } else {
                    // last element of the scene: go on with the next scene record or open the report
                    for (int i4 = 0; i4 < this.records.size(); i4++) {
                        // For each record in this scene, the record after it decides the route;
                        // when the scene's record is the last, one of the report branches runs.
                        if (this.sceneId == ((LessonRecordBean.DataBean.ElementsRecordsLazyBean) this.records.get(i4)).getElement().getSceneId()) {
                            int i5 = i4 + 1;
                            if (i5 < this.records.size()) {
                                Intent intent4 = new Intent(this.activity, LessonDetailsActivity.class);
                                intent4.putExtra("Type", this.activity.type);
                                intent4.putExtra("elementRecordID", ((LessonRecordBean.DataBean.ElementsRecordsLazyBean) this.records.get(i5)).getId());
                                intent4.putExtra("videoID", ((LessonRecordBean.DataBean.ElementsRecordsLazyBean) this.records.get(i5)).getElement().getId());
                                intent4.putExtra("courseID", this.activity.courseId);
                                intent4.putExtra("lessonID", this.activity.lessonId);
                                intent4.putExtra("courseRecordID", this.activity.courseIdFalg);
                                intent4.putExtra("lessonRecordID", this.activity.lessonRecordId);
                                intent4.putExtra("audioName", this.activity.audioName);
                                intent4.putExtra("is_scene_detail", true);
                                intent4.putExtra("readingSceneId", ((LessonRecordBean.DataBean.ElementsRecordsLazyBean) this.records.get(i5)).getElement().getSceneId());
                                intent4.putExtra("courseStage", this.activity.courseStageId);
                                this.activity.startActivity(intent4);
                                // Besides this screen, the LessonDetailsActivity held in the
                                // static instance field is also finished before moving to the next
                                // record.
                                LessonDetailsActivity.instance.finish();
                                this.activity.finish();
                            } else if (this.activity.elementType == 5) {
                                LessonTestResultActivity lessonTestResultActivity = this.activity;
                                lessonTestResultActivity.skip(new String[]{"lessonRecordID", "origin", "certificateLilyCoin"}, new int[]{lessonTestResultActivity.lessonRecordId, 20, this.activity.certificateLilyCoin}, new String[]{"certificateName", "certificateUrl"}, new String[]{this.activity.certificateName, this.activity.certificateUrl}, LessonVoiceTestReportActivity.class, -100, true);
                            } else if (_data.getData().get(i2).getType() == AppConstants.levelTwo || this.activity.elementType == 4) {
                                // The element record id is saved in SPUtil before the test report
                                // opens. The report's ElementType extra receives lessonType, not
                                // elementType.
                                SPUtil.put("elementRecordID", this.activity.elementRecordId);
                                this.activity.skip(new String[]{"ElementType", "courseID", "courseRecordID", "lessonID", "lessonRecordID", "elementRecordID", "origin", "certificateLilyCoin"}, new int[]{this.activity.lessonType, this.activity.courseId, this.activity.courseIdFalg, this.activity.lessonId, this.activity.lessonRecordId, this.activity.elementRecordId, 20, this.activity.certificateLilyCoin}, new String[]{"certificateName", "certificateUrl"}, new String[]{this.activity.certificateName, this.activity.certificateUrl}, LessonTestReportActivity.class, -100, true);
                            }
                        }
                    }
                    // Leaves this index and keeps scanning the remaining elements.
                    continue;
                }
            }
        }
    }

    /**
     * A failed request is ignored; the result screen stays open with no navigation and no log.
     */
    @Override
    public void onFail(Throwable th) {
    }
}
