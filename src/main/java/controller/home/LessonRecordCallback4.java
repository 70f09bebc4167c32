/*
 * Handles the server's reply after a lesson record request made from ReadVideoResultActivity, and
 * decides which screen the learner goes to next. The reply is parsed into a LessonRecordBean and
 * ignored unless its code is 200. If the activity's isAnswer is 1, the learner goes straight to a
 * report. Otherwise the callback finds the current element among the lesson's element records:
 * after the last element it opens a report, and otherwise it opens the screen that matches the
 * next element's type. It reads the activity's package-visible fields, writes reserved and
 * elementType back into them, and finally calls activity.loadReadingResult.
 */
package controller.home;

import android.content.Intent;

import app.constants.AppConstants;

import java.util.List;

import model.Bean.LessonRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;
import model.Utils.LogUtil;

//课时记录回调：跳转到下一个元素或测评报告
class LessonRecordCallback4 implements ResultCallback2<String> {
    /**
     * The activity that started the request; the callback reads its ids and fields, writes some of
     * them, and navigates through it.
     */
    private final ReadVideoResultActivity activity;

    LessonRecordCallback4(ReadVideoResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs with the raw JSON text of the reply. GsonUtils turns it into a LessonRecordBean, and
     * every navigation choice below comes from that bean together with the activity's current
     * fields.
     */
    @Override
    public void onSuccess(String data) {
        LogUtil.e("cxd", "lessonRecord:" + data);
        LessonRecordBean restoreBean = GsonUtils.json2Bean(data, LessonRecordBean.class);
        // A reply whose code is anything other than 200 stops here, so there is no navigation and
        // loadReadingResult is not called.
        if (restoreBean.getCode() != 200) {
            return;
        }
        // The lesson type is stored on the activity before the branch, so both report paths below
        // can compare it with AppConstants.boxedTwo.
        activity.reserved = restoreBean.getData().getLessons().getType();
        // When isAnswer is 1, the element list is not checked at all: the report opens at once,
        // this callback does not finish the activity, and loadReadingResult is not called.
        if (activity.isAnswer == 1) {
            // A lesson type equal to boxedTwo opens LessonVoiceTestReportActivity, which needs
            // only the report type and the lesson record id. Any other type opens
            // LessonTestReportActivity, which also needs the course, course record and lesson ids.
            // Both pass 21 as origin.
            if(activity.reserved == AppConstants.boxedTwo) {
                activity.skip(new String[]{"ReportType", "lessonRecordID","origin"},
                        new int[]{activity.reserved, activity.lessonRecordId,21}, LessonVoiceTestReportActivity.class, -100, true);
            }else{
                activity.skip(new String[]{"ElementType", "courseID", "courseRecordID", "lessonID", "lessonRecordID","origin"},
                        new int[]{restoreBean.getData().getLessons().getType(), activity.courseId, activity.courseRecordId, activity.lessonId, activity.lessonRecordId,21}, LessonTestReportActivity.class, -100, true);

            }
        } else {
            // The lesson's element records in the order the server returned them; the position of
            // the current element in this list decides the next step.
            List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> elementsRecordsLazy = restoreBean.getData().getElementsRecordsLazy();

            // Elements are matched by element id, not by record id. If the current element's id is
            // not in the list, nothing is opened and control goes straight to loadReadingResult.
            // Example: with element ids [7, 9, 12] and a current id of 9, the match is at i = 1,
            // so index 2 decides the next screen.
            for (int i = 0; i < elementsRecordsLazy.size(); i++) {
                if (activity.readVideoData.getElement().getId() == elementsRecordsLazy.get(i).getElement().getId()) {
                    // With ids [7, 9, 12] and a current id of 12, i = 2 and i + 1 = 3, which is
                    // not below the size of 3, so this is the last element and the report path
                    // runs.
                    if (i + 1 >= elementsRecordsLazy.size()) {     //当前元素是最后一个
                        LogUtil.log_D("cxd", "跳转到最终测评");
                        activity.elementType = activity.readVideoData.getElement().getType();
                        activity.reserved = restoreBean.getData().getLessons().getType();
                        LogUtil.e(activity.TAG, "跟读测评报告 元素结束");
                        // This is the same report routing as in the isAnswer branch, so a change
                        // to the report extras has to be made in both places.
                        if(activity.reserved == AppConstants.boxedTwo) {
                            activity.skip(new String[]{"ReportType", "lessonRecordID","origin"},
                                    new int[]{activity.reserved, activity.lessonRecordId,21}, LessonVoiceTestReportActivity.class, -100, true);
                        }else{
                            activity.skip(new String[]{"ElementType", "courseID", "courseRecordID", "lessonID", "lessonRecordID","origin"},
                                    new int[]{restoreBean.getData().getLessons().getType(), activity.courseId, activity.courseRecordId, activity.lessonId, activity.lessonRecordId,21}, LessonTestReportActivity.class, -100, true);
                        }
                        // Unlike the isAnswer branch, this path closes the current activity after
                        // the report is opened.
                        activity.finish();
                    } else {    //不是最后一个元素，按下一个元素的类型跳转

                        // The type of the element after the current one chooses the target screen,
                        // and each case opens exactly one screen.
                        switch (elementsRecordsLazy.get(i + 1).getElement().getType()) {
                            case 1:

                            case 4:

                            case 5:

                            // Types 1, 4, 5 and 10 fall through to this one block. It opens
                            // LessonLoadingActivity through skip and passes the next element's id
                            // as evaluationID along with that element's record id. This case does
                            // not call finish here.
                            case 10: {
                                activity.skip(new String[]{"Type", "evaluationID", "courseID", "lessonRecordID", "elementRecordID", "lessonID"},
                                        new int[]{activity.type, (elementsRecordsLazy.get(i + 1).getElement().getId()), activity.courseId, activity.lessonRecordId, (elementsRecordsLazy.get(i + 1).getId()), activity.lessonId}, LessonLoadingActivity.class, -100, true);
                                break;
                            }
                            case 0:

                            // Types 0 and 11 share one player screen. It gets the next element's
                            // record id, its video details and play count, and the activity's
                            // course and lesson ids.
                            case 11: {
                                Intent intent = new Intent(activity, AliyunPlayerActivity.class);
                                intent.putExtra("elementRecordID", elementsRecordsLazy.get(i + 1).getId());
                                intent.putExtra("Type", activity.type);
                                // The keys "videoID" and "videoId" differ only in case: the first
                                // holds the element id, the second holds the id of the element's
                                // video.
                                intent.putExtra("videoID", elementsRecordsLazy.get(i + 1).getElement().getId());
                                intent.putExtra("videoId", elementsRecordsLazy.get(i + 1).getElement().getVideo().getId());
                                intent.putExtra("vid", elementsRecordsLazy.get(i + 1).getElement().getVideo().getVid());
                                intent.putExtra("ccVid", elementsRecordsLazy.get(i + 1).getElement().getVideo().getCcVid());
                                intent.putExtra("name", elementsRecordsLazy.get(i + 1).getElement().getVideo().getName());
                                intent.putExtra("courseID", activity.courseId);
                                intent.putExtra("lessonID", activity.lessonId);
                                intent.putExtra("courseRecordID", activity.courseRecordId);
                                intent.putExtra("lessonRecordID", activity.lessonRecordId);
                                intent.putExtra("audioName", activity.audioName);
                                intent.putExtra("videoCount", elementsRecordsLazy.get(i + 1).getCount());
                                intent.putExtra("elementType", elementsRecordsLazy.get(i + 1).getElement().getType());
                                intent.putExtra("courseStage", activity.courseStage);
                                activity.startActivity(intent);
                                activity.finish();
                                break;
                            }
                            // Type 12 opens ReadVideoPlayerActivity. Along with the video fields
                            // it gets the next record's progress and scoring fields, so that
                            // screen can continue from where that element stands.
                            case 12: {

                                Intent intent = new Intent(activity, ReadVideoPlayerActivity.class);
                                intent.putExtra("elementRecordID", elementsRecordsLazy.get(i + 1).getId());

                                intent.putExtra("Type", activity.type);
                                intent.putExtra("videoID", (elementsRecordsLazy.get(i + 1).getElement().getId()));
                                intent.putExtra("videoId", (elementsRecordsLazy.get(i + 1).getElement().getVideo().getId()));
                                intent.putExtra("vid", (elementsRecordsLazy.get(i + 1).getElement().getVideo().getVid()));
                                intent.putExtra("ccVid", (elementsRecordsLazy.get(i + 1).getElement().getVideo().getCcVid()));
                                intent.putExtra("name", (elementsRecordsLazy.get(i + 1).getElement().getVideo().getName()));

                                // This takes the first evaluation in the next element's evaluation
                                // package, so this case needs an evaluation package with at least
                                // one evaluation, or get(0) throws.
                                intent.putExtra("nextEvaluationID", elementsRecordsLazy.get(i + 1).getElement().getEvaluationPackage().getEvaluations().get(0).getId());
                                intent.putExtra("courseID", activity.courseId);
                                intent.putExtra("lessonID", activity.lessonId);
                                intent.putExtra("courseRecordID", activity.courseRecordId);
                                intent.putExtra("lessonRecordID", activity.lessonRecordId);
                                intent.putExtra("audioName", activity.audioName);

                                intent.putExtra("videoCount", elementsRecordsLazy.get(i + 1).getCount());
                                intent.putExtra("courseStage", activity.courseStage);
                                intent.putExtra("elementType", elementsRecordsLazy.get(i + 1).getElement().getType());
                                intent.putExtra("count", elementsRecordsLazy.get(i + 1).getCount());
                                intent.putExtra("status", elementsRecordsLazy.get(i + 1).getStatus());
                                intent.putExtra("score", elementsRecordsLazy.get(i + 1).getScore());
                                intent.putExtra("scoreLevel", elementsRecordsLazy.get(i + 1).getScoreLevel());
                                intent.putExtra("evaluationcurrent", elementsRecordsLazy.get(i + 1).getEvaluationcurrent());
                                intent.putExtra("evaluationtotal", elementsRecordsLazy.get(i + 1).getEvaluationtotal());
                                intent.putExtra("rightCount", elementsRecordsLazy.get(i + 1).getRightCount());
                                intent.putExtra("exRightCount", elementsRecordsLazy.get(i + 1).getExRightCount());
                                intent.putExtra("audioCount", elementsRecordsLazy.get(i + 1).getAudioCount());
                                intent.putExtra("audioStatus", elementsRecordsLazy.get(i + 1).getAudioStatus());
                                // evaluationID carries the same value as nextEvaluationID above,
                                // and keyWordTxt comes from that same first evaluation.
                                intent.putExtra("evaluationID", elementsRecordsLazy.get(i + 1).getElement().getEvaluationPackage().getEvaluations().get(0).getId());
                                intent.putExtra("keyWordTxt", elementsRecordsLazy.get(i + 1).getElement().getEvaluationPackage().getEvaluations().get(0).getKeyWordTxt());
                                activity.startActivity(intent);
                                activity.finish();

                                break;
                            }
                            // Type -1 opens LessonDetailsActivity in scene-detail mode, using the
                            // next element's scene id.
                            case -1: {
                                Intent intent = new Intent(activity, LessonDetailsActivity.class);
                                intent.putExtra("Type", activity.type);
                                intent.putExtra("elementRecordID", elementsRecordsLazy.get(i + 1).getId());
                                intent.putExtra("videoID", elementsRecordsLazy.get(i + 1).getElement().getId());
                                intent.putExtra("courseID", activity.courseId);
                                intent.putExtra("lessonID", activity.lessonId);
                                intent.putExtra("courseRecordID", activity.courseRecordId);
                                intent.putExtra("lessonRecordID", activity.lessonRecordId);
                                intent.putExtra("audioName", activity.audioName);
                                intent.putExtra("is_scene_detail", true);
                                intent.putExtra("readingSceneId", elementsRecordsLazy.get(i + 1).getElement().getSceneId());
                                intent.putExtra("courseStage", activity.courseStage);
                                activity.startActivity(intent);
                                activity.finish();
                                break;
                            }
                            // Any other next-element type opens nothing and leaves the current
                            // activity open.
                            default:
                                break;

                        }
                    }
                }
            }
            // This runs whether or not a screen was opened or finish was called above. It gets the
            // current element's scene id and the full record list.
            activity.loadReadingResult(activity.readVideoData.getElement().getSceneId(), elementsRecordsLazy);
        }
    }

    /**
     * A failed request is only logged: there is no navigation, no retry and no change to the
     * activity's fields.
     */
    @Override
    public void onFail(Throwable e) {
        LogUtil.log_I("cxd", "ex" + e);
    }
}
