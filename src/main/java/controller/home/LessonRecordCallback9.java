/*
 * Handles the course-record response for LessonListActivity. The JSON is parsed and its records
 * stored on the activity. An empty list marks the lesson as started and sets a content state with
 * every flag off. A non-empty list is applied to the activity and checked for records with status
 * 1 and taskLockStatus 1; these can bring up a once-per-key task dialog and build a lesson name
 * range. The call then loads the lesson category for recordId. A failed request sets the content
 * state with only its third flag on.
 */
package controller.home;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.constants.AppConstants;

import java.util.List;

import model.Bean.OurLearnBean;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonRecordCallback9 implements ResultCallback2<String> {
    /**
     * Passed on unchanged to loadLessonCategory at the end of onSuccess.
     */
    final int recordId;
    final LessonListActivity activity;

    LessonRecordCallback9(LessonListActivity lessonListActivity, int i) {
        this.activity = lessonListActivity;
        this.recordId = i;
    }

    @Override // model.NetworkUtils.ResultCallback2
    public void onSuccess(String str) {
        LogUtil.I("cxd", "courseRecord=======" + str);
        OurLearnBean ourLearnBean = NBSGsonInstrumentation.fromJson(new Gson(), str, OurLearnBean.class);
        List<OurLearnBean.DataBean> data = ourLearnBean.getData();
        this.activity.learnRecords = ourLearnBean.getData();
        // A null or empty list returns early, so loadLessonCategory is not called in that case.
        if (data == null || data.size() == 0) {
            this.activity.isStarted = true;
            this.activity.setContentState(false, false, false);
            return;
        }
        this.activity.applyLearnRecords(ourLearnBean.getData());
        // isDialogShowing becomes true when any record has status 1 and taskLockStatus 1. This
        // loop only ever sets it, so a true value from before stays.
        for (OurLearnBean.DataBean dataBean : this.activity.learnRecords) {
            if (dataBean.getStatus() == 1 && dataBean.getTaskLockStatus() == 1) {
                this.activity.isDialogShowing = true;
                break;
            }
        }
        if (this.activity.isDialogShowing) {
            // pageNum comes from the first record's lesson type only.
            this.activity.pageNum = ((OurLearnBean.DataBean) this.activity.learnRecords.get(0)).getLessons().getType();
            if (this.activity.pageNum != AppConstants.boxedOne.intValue() && this.activity.selectedPosition != 1 && this.activity.isFirstEntry) {
                this.activity.isFirstEntry = false;
                // The key joins the user id and the course id, so the dialog flag is kept
                // separately for each user and course.
                String flagKey = "onlineTask" + User.getInstance().getUserId() + this.activity.courseId;
                // The dialog shows at most once per flag key and only on first entry. isFirstEntry
                // is cleared even when the flag is already set.
                if (!this.activity.isDailyFlagSet(flagKey)) {
                    this.activity.showTaskListDialog();
                    this.activity.saveDailyFlag(flagKey);
                }
            }
            String firstName = null;
            if (this.activity.pageNum == AppConstants.boxedOne.intValue() || this.activity.pageNum == 6) {
                int i = 0;
                String lastName = firstName;
                // Finds the first record with status 1 and taskLockStatus 1; the loop after it
                // finds the last such record.
                while (true) {
                    if (i >= this.activity.learnRecords.size()) {
                        break;
                    }
                    if (((OurLearnBean.DataBean) this.activity.learnRecords.get(i)).getStatus() == 1 && ((OurLearnBean.DataBean) this.activity.learnRecords.get(i)).getTaskLockStatus() == 1) {
                        firstName = ((OurLearnBean.DataBean) this.activity.learnRecords.get(i)).getLessons().getName();
                        break;
                    }
                    i++;
                }
                for (int i2 = 0; i2 < this.activity.learnRecords.size(); i2++) {
                    if (((OurLearnBean.DataBean) this.activity.learnRecords.get(i2)).getStatus() == 1 && ((OurLearnBean.DataBean) this.activity.learnRecords.get(i2)).getTaskLockStatus() == 1) {
                        lastName = ((OurLearnBean.DataBean) this.activity.learnRecords.get(i2)).getLessons().getName();
                    }
                }
                LogUtil.log_I("cxd", "firstName:" + firstName + "~" + lastName);
                // For matching lessons A, B and C this gives A~C; a single match, or equal names,
                // gives just A. If firstName is empty, noneText keeps its earlier value.
                if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
                    if (!firstName.equals(lastName)) {
                        this.activity.noneText = firstName + "~" + lastName;
                    } else {
                        this.activity.noneText = firstName;
                    }
                } else if (!TextUtils.isEmpty(firstName)) {
                    this.activity.noneText = firstName;
                }
                if (this.activity.classLeaderView != null) {
                    this.activity.classLeaderView.setText(this.activity.noneText);
                }
            }
        }
        Log.e("courseRecordID", this.recordId + "--");
        this.activity.loadLessonCategory(this.recordId);
    }

    @Override // model.NetworkUtils.ResultCallback2
    public void onFail(Throwable throwable) {
        this.activity.setContentState(false, false, true);
        LogUtil.log_I("cxd", "Throwable" + throwable);
    }
}
