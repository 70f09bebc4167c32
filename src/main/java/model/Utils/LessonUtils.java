/*
 * Finds the lesson that follows a given lesson in a course and reports whether its record allows
 * going on. getLessonList fetches the course's units, sorts each unit's lessons by level into
 * lessonsList and then calls getUserLessonList. That method fetches the user's lesson records, and
 * loadSkipData uses them to call OnHasnext or OnComplete. Fields carry the IDs, course type and
 * allow count between these asynchronous callbacks.
 */
package model.Utils;

import com.google.gson.Gson;
import com.obdera.lilyenglish.BaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import app.constants.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Bean.LessonListBean;
import model.Bean.OurLearnBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.NetworkUtils.ResultCallback2;

import org.json.JSONObject;

@NBSInstrumented
public class LessonUtils {
	/**
	 * Course type and evaluation allow count from the course response, handed on through
	 * OnHasnext.
	 */
	private int Type, AllowCount;
	private BaseActivity context;
	private int lessonID, courseID, elerId, courseRecordID,nextlessonID, nextlessonRecordID;
	private String lessonImagePath;
	private List<LessonListBean.DataBean.UnitsLazyBean.LessonsBean> lessonsBeans;
	private List<LessonListBean.DataBean.UnitsLazyBean.LessonsBean> lessonsList = new ArrayList<>();
	private OnGetLessonStatues onGetLessonStatues;

	public void getLessonList(int lessonID, int courseID, int courseRecordID, BaseActivity context, OnGetLessonStatues onGetLessonStatues) {
		this.lessonID = lessonID;
		this.courseID = courseID;
		this.courseRecordID = courseRecordID;
		this.context = context;
		this.onGetLessonStatues = onGetLessonStatues;
		// Body is {"id": "<courseID>", "lazy": [...]}, with the ID as a string and lazy as a JSON
		// array of the two names.
		String[] lazy = new String[]{"courseDetails", "units"};
		Map<String, Object> map = new HashMap<>();
		map.put("id", String.valueOf(courseID));
		map.put("lazy", lazy);
		JSONObject json = new JSONObject(map);
		LogUtil.log_I("LessonUtils", "json:" + NBSJSONObjectInstrumentation.toString(json));
		HttpUtils.getString(context, "https://api.example/api/courses/course", NBSJSONObjectInstrumentation.toString(json), User.getToken(), new ResultCallback2<String>() {
			@Override
			public void onSuccess(String result) {

				LogUtil.i("LessonUtils", "lessonList:" + result);
				Gson gson = new Gson();
				LessonListBean lessonListBean = NBSGsonInstrumentation.fromJson(gson, result, LessonListBean.class);
				// Without data or units nothing more is requested and the listener is never
				// called.
				if (lessonListBean.getData() != null && lessonListBean.getData().getUnits() != null) {
					setLessonList(lessonListBean.getData().getUnits());
					Type = lessonListBean.getData().getType();
					AllowCount = lessonListBean.getData().getEvaluationAllowCount();
				}
			}

			@Override
			public void onFail(Throwable e) {
				LogUtil.log_I("LessonUtils", "ex" + e);

			}

		});
	}

	private void getUserLessonList() {
		LogUtil.log_I("LessonUtils", "courseRecordID::" + courseRecordID);
		// invalidValue means no record ID was passed in, so the user's current one is used; a
		// non-positive ID ends here without calling the listener.
		if (courseRecordID == AppConstants.invalidValue) {
			courseRecordID = User.getInstance().getCourseRecordID();
		}
		if (courseRecordID <= 0) {
			return;
		}
		HttpUtils.getString(context, "https://api.example/api/lessonrecord/all/" + courseRecordID, null, User.getToken(), new ResultCallback2<String>() {

			@Override
			public void onSuccess(String result) {
				LogUtil.i("LessonUtils", "lessonRecordList:" + result);
				Gson gson = new Gson();
				OurLearnBean ourLearnBean = NBSGsonInstrumentation.fromJson(gson, result, OurLearnBean.class);
				loadSkipData(ourLearnBean.getData());
			}

			@Override
			public void onFail(Throwable e) {
				LogUtil.log_I("LessonUtils", "Throwable" + e);

			}
		});
	}

	private void loadSkipData(List<OurLearnBean.DataBean> courseadapterList) {

		// The successor of lessonID in the flattened list is the next lesson; e.g. lessons [5, 7,
		// 9] with lessonID 7 give 9, and the record for lesson 9 decides: status 1 gives OnHasnext
		// with its record ID and small cover, any other status gives OnComplete, and a last lesson
		// also gives OnComplete.
		for (int i = 0; i < lessonsList.size(); i++) {
			if (lessonID == lessonsList.get(i).getId()) {
				if (i < lessonsList.size() - 1) {
					nextlessonID = lessonsList.get(i + 1).getId();
					if (courseadapterList != null) {
						// The record search runs only when the record list has more than i + 1
						// entries, otherwise OnComplete is reported; a null list or no record for
						// nextlessonID calls nothing.
						if ((i + 1) < courseadapterList.size()) {
							for (int j = 0; j < courseadapterList.size(); j++) {
								if (courseadapterList.get(j).getLessons().getId() == nextlessonID) {
									if (courseadapterList.get(j).getStatus() == 1) {
										nextlessonRecordID = courseadapterList.get(j).getId();
										lessonImagePath = courseadapterList.get(j).getLessons().getCoverImageSmall();
										onGetLessonStatues.OnHasnext(nextlessonID, nextlessonRecordID, lessonImagePath,Type,AllowCount);
										break;
									} else {
										onGetLessonStatues.OnComplete();
										break;
									}
								}
							}
						} else {
							onGetLessonStatues.OnComplete();
						}
					}
				} else {
					onGetLessonStatues.OnComplete();
				}
			}
		}
	}

	private void setLessonList(List<LessonListBean.DataBean.UnitsLazyBean> units) {
		for (int i = 0; i < units.size(); i++) {
			lessonsBeans = units.get(i).getLessons();
			// Each unit's list is sorted in place by ascending level and then appended, so units
			// keep server order with lessons ordered inside each unit.
			Collections.sort(lessonsBeans, new Comparator<LessonListBean.DataBean.UnitsLazyBean.LessonsBean>() {
				@Override
				public int compare(LessonListBean.DataBean.UnitsLazyBean.LessonsBean o1, LessonListBean.DataBean.UnitsLazyBean.LessonsBean o2) {
					return o1.getLevel() - o2.getLevel();
				}
			});
			lessonsList.addAll(lessonsBeans);
		}
		getUserLessonList();

	}

	/**
	 * Result listener for loadSkipData.
	 */
	public interface OnGetLessonStatues {
		void OnComplete();
		void OnHasnext(int nextlessonID, int nextlessonRecordID, String lessonImagePath,int Type,int AllowCount);
	}
}
