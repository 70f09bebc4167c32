/*
 * Turns the stage-detail reply for LessonTaskListActivity into task rows. It rejects any code
 * other than 200. For each entry of the "data" array, it parses the entry as an element record,
 * kept in elementsRecords, and its nested "element" object as an element bean. Each element type
 * maps to zero, one or two TaskBean rows appended to taskList, with required counts taken from
 * preferences. Finally the elements and the course stage go to buildElementRecords.
 */
package controller.home;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import model.Bean.LessonElementBean;
import model.Bean.LessonRecordBean;
import model.Bean.TaskBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;
import model.Utils.LogUtil;
import model.Utils.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link LessonTaskListActivity} 阶段详情请求的回调
 */
@NBSInstrumented
class LessonTaskListCallback implements ResultCallback2<String> {
    final LessonTaskListActivity activity;

    LessonTaskListCallback(LessonTaskListActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取当前阶段的任务包详情列表
     */
    @Override
    public void onSuccess(String result) {
        LogUtil.e("sceneDetail", result);
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);
            int code = jsonObject.getInt("code");
            // A non-200 code returns before elementsRecords is replaced, so the old records and
            // taskList stay as they were.
            if (code != 200) {
                return;
            }
            // elementsRecords is recreated for each reply, but taskList is only appended to and is
            // never cleared here.
            activity.elementsRecords = new ArrayList<>();
            List<LessonElementBean.DataBean.ElementsLazyBean> elements = new ArrayList<>();

            // Each entry string is parsed twice: once whole as a record, and once for its
            // "element" field as the element. A malformed entry throws JSONException, which the
            // catch below logs; this skips both the task building and buildElementRecords.
            for (int i = 0; i < jsonObject.getJSONArray("data").length(); i++) {
                LessonRecordBean.DataBean.ElementsRecordsLazyBean item = GsonUtils.json2Bean(jsonObject.getJSONArray("data").getString(i), LessonRecordBean.DataBean.ElementsRecordsLazyBean.class);
                activity.elementsRecords.add(item);

                LessonElementBean.DataBean.ElementsLazyBean element = GsonUtils.json2Bean(NBSJSONObjectInstrumentation.init(jsonObject.getJSONArray("data").getString(i)).getString("element"), LessonElementBean.DataBean.ElementsLazyBean.class);
                elements.add(element);
            }

            // Required counts for the task titles are read from preferences with 2 as the default,
            // so an unset key gives a title saying at least 2 times. The keys are used as spelled.
            int item1 = (int) SPUtil.get("firstTimeLastReplay", 2);

            int item6 = (int) SPUtil.get("firsVideoReplay", 2);

            int item11 = (int) SPUtil.get("firstTimePointRead", 2);

            int item12 = (int) SPUtil.get("firstTimeFollowRead", 2);

            for (LessonElementBean.DataBean.ElementsLazyBean item : elements) {
                // Types 0 and 11 each give a watch task: task type 11 for element type 11,
                // otherwise task type 1, using item11 or item1 respectively. For example, a type 0
                // element with no stored count gets a title ending "视频至少观看2次".
                if (item.getType() == 0 || item.getType() == 11) {
                    TaskBean taskBean = new TaskBean();
                    taskBean.setElementId(item.getId());
                    taskBean.setTaskType(item.getType() == 11 ? 11 : 1);
                    taskBean.setTaskTitle(item.getVideo().getName() + "视频至少观看" + (item.getType() == 11 ? item11 : item1) + "次");
                    activity.taskList.add(taskBean);

                    // Outside course stages 6, 7 and 8, each such video also gets a type-3
                    // listening task that uses item6.
                    if (activity.courseStage != 6 && activity.courseStage != 7 && activity.courseStage != 8) {
                        TaskBean recordTask = new TaskBean();
                        recordTask.setElementId(item.getId());
                        recordTask.setTaskType(3);
                        recordTask.setSuiTang(true);
                        recordTask.setTaskTitle(item.getVideo().getName() + "随堂录音至少收听" + item6 + "次");
                        activity.taskList.add(recordTask);
                    }
                }
                if (item.getType() == 1 || item.getType() == 4) {
                    TaskBean taskBean = new TaskBean();
                    taskBean.setElementId(item.getId());
                    taskBean.setTaskType(2);
                    taskBean.setTaskTitle(item.getEvaluationPackage().getName() + "测评题至少作答1次");
                    activity.taskList.add(taskBean);
                }
                if (item.getType() == 10) {
                    TaskBean taskBean = new TaskBean();
                    taskBean.setElementId(item.getId());
                    taskBean.setTaskType(10);
                    taskBean.setTaskTitle(item.getEvaluationPackage().getName() + "测评题至少作答1次");
                    activity.taskList.add(taskBean);
                }
                if (item.getType() == 12) {
                    TaskBean taskBean = new TaskBean();
                    taskBean.setElementId(item.getId());
                    taskBean.setTaskType(12);
                    taskBean.setTaskTitle(item.getVideo().getName() + "跟读至少作答1次");
                    activity.taskList.add(taskBean);
                }
                // Type -1 rows use the scene id and scene name instead of the element id and a
                // built title.
                if (item.getType() == -1) {
                    TaskBean taskBean = new TaskBean();
                    taskBean.setElementId(item.getSceneId());
                    taskBean.setTaskType(-1);
                    taskBean.setTaskTitle(item.getSceneName());
                    activity.taskList.add(taskBean);
                }
            }

            activity.buildElementRecords(elements, activity.courseStage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable ex) {
    }
}
