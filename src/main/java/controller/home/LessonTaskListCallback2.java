/*
 * Turns a lesson element response into TaskBean entries on the task list activity, one or two per
 * element of a known type. It then passes the full element list and course stage to
 * buildElementRecords. Only a response with code 200 is used.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonElementBean;
import model.Bean.TaskBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonTaskListCallback2 implements ResultCallback2<String> {

    final LessonTaskListActivity activity;

    LessonTaskListCallback2(LessonTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.e("cxd", s);
        // lessonElement stays on the activity even when the code check below returns early.
        activity.lessonElement = NBSGsonInstrumentation.fromJson(new Gson(), s, LessonElementBean.class);
        // A non-200 response leaves courseStage, taskList and the element records untouched.
        if (activity.lessonElement.getCode() != 200) {
            return;
        }
        activity.courseStage = activity.lessonElement.getData().getCourseStage();
        // Tasks are appended to taskList. Nothing here clears the list first, so each successful
        // call adds to any earlier entries.
        for (int i = 0; i < activity.lessonElement.getData().getElementsLazy().size(); i++) {
            LessonElementBean.DataBean.ElementsLazyBean elementsLazyBean = activity.lessonElement.getData().getElementsLazy().get(i);
            // Type 0 becomes task type 1 and type 11 stays 11. The required count in the title
            // comes from firstTimeLastReplay for type 0 and firstTimePointRead for type 11.
            if (elementsLazyBean.getType() == 0 || elementsLazyBean.getType() == 11) {
                TaskBean taskBean = new TaskBean();
                taskBean.setElementId(elementsLazyBean.getId());
                taskBean.setTaskType(elementsLazyBean.getType() == 11 ? 11 : 1);
                taskBean.setTaskTitle(elementsLazyBean.getVideo().getName() + "视频至少观看" + (elementsLazyBean.getType() == 11 ? activity.lessonElement.getData().getFirstTimePointRead() : activity.lessonElement.getData().getFirstTimeLastReplay()) + "次");
                activity.taskList.add(taskBean);
                // Stages 6, 7 and 8 skip the second, type 3 task. For example, a type 0 element at
                // stage 3 adds two tasks (types 1 and 3); at stage 6 it adds only one.
                if (activity.courseStage != 6 && activity.courseStage != 7 && activity.courseStage != 8) {
                    TaskBean taskBean1 = new TaskBean();
                    taskBean1.setElementId(elementsLazyBean.getId());
                    taskBean1.setTaskType(3);
                    taskBean1.setSuiTang(true);
                    taskBean1.setTaskTitle(elementsLazyBean.getVideo().getName() + "随堂录音至少收听" + (activity.lessonElement.getData().getFirstAudioReplayNum()) + "次");
                    activity.taskList.add(taskBean1);
                }
            }
            // Types 1 and 4 both map to task type 2, titled from the evaluation package name.
            if (elementsLazyBean.getType() == 1 || elementsLazyBean.getType() == 4) {
                TaskBean taskBean = new TaskBean();
                taskBean.setElementId(elementsLazyBean.getId());
                taskBean.setTaskType(2);
                taskBean.setTaskTitle(elementsLazyBean.getEvaluationPackage().getName() + "测评题至少作答1次");
                activity.taskList.add(taskBean);
            }
            if (elementsLazyBean.getType() == 10) {
                TaskBean taskBean = new TaskBean();
                taskBean.setElementId(elementsLazyBean.getId());
                taskBean.setTaskType(10);
                taskBean.setTaskTitle(elementsLazyBean.getEvaluationPackage().getName() + "测评题至少作答1次");
                activity.taskList.add(taskBean);
            }
            // Types 10 and 12 keep their own number as the task type. An element whose type
            // matches no branch adds no task.
            if (elementsLazyBean.getType() == 12) {
                TaskBean taskBean = new TaskBean();
                taskBean.setElementId(elementsLazyBean.getId());
                taskBean.setTaskType(12);
                taskBean.setTaskTitle(elementsLazyBean.getVideo().getName() + "跟读至少作答1次");
                activity.taskList.add(taskBean);
            }
            // For a scene element, the element id holds the sceneId, not the element id.
            if (elementsLazyBean.getType() ==  -1) {//情景
                TaskBean taskBean = new TaskBean();
                taskBean.setElementId(elementsLazyBean.getSceneId());
                taskBean.setTaskType(-1);
                taskBean.setTaskTitle(elementsLazyBean.getSceneName());
                activity.taskList.add(taskBean);
            }
            LogUtil.log_I("cxd", "getVideo:" + elementsLazyBean.getVideo());
            LogUtil.log_I("cxd", "getEvaluationPackage:" + elementsLazyBean.getEvaluationPackage());
        }
        // Gets every element, including those that produced no task.
        activity.buildElementRecords(activity.lessonElement.getData().getElementsLazy(), activity.lessonElement.getData().getCourseStage());
    }

    /**
     * A failed request leaves taskList and the records as they were.
     */
    @Override
    public void onFail(Throwable ex) {

    }
}
