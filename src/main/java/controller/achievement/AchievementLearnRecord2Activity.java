/*
 * Shows a learner's lesson record for one class as an expandable list. Each group is a class
 * session, labelled by its Chinese ordinal and its status, and its children are first the
 * session's online lessons, then its offline classes. initView reads the class and record ids from
 * the launching intent and creates the adapter. onResume fetches the records over HTTP with the
 * user token, and showRecords hands the list to the adapter. showState switches between the
 * loading, empty and failed overlays, and row taps are throttled and passed to separate action
 * objects.
 */
package controller.achievement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.constants.AppConstants;
import controller.adapters.TagLabelAdapter;
import com.andview.refreshview.XRefreshView;
import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.willy.ratingbar.ScaleRatingBar;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Bean.AllLearnBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

/**
 * The lifecycle overrides wrap their super calls in tracing hooks; the screen logic itself lives
 * in initView, setListener, the adapter and the request and display methods.
 */
@NBSInstrumented
public class AchievementLearnRecord2Activity extends BaseActivity {
  private ImageButton backButton;
  private TextView titleView;
  ExpandableListView expandableListView;
  XRefreshView refreshView;
  private FrameLayout contentContainer;
  private FrameLayout loadingView;
  private ImageView loadingImage;
  private LinearLayout emptyLayout;
  private LinearLayout loadFailedLayout;

  private String className;
  private int allowCount;
  private int courseId;
  private int courseRecordId;
  private int classType;
  private int classId;
  LearnRecordAdapter adapter;
  /**
   * Formats the online lessons' unlock and lock times as year.month.day; every child row of the
   * adapter shares this one instance.
   */
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Tracing starts before super.onCreate and is closed right after it.
    NBSTraceEngine.startTracing(AchievementLearnRecord2Activity.class.getName());
    super.onCreate(savedInstanceState);
    NBSAppInstrumentation.activityCreateEndIns();
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    setContentView(R.layout.learn_record_2);
    backButton = (ImageButton) findViewById(R.id.back);
    titleView = (TextView) findViewById(R.id.title);
    titleView.setText(R.string.title_learn_record);
    expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);

    // A missing extra falls back to AppConstants.invalidValue, except AllowCount, which falls back
    // to 0.
    Intent intent = getIntent();
    className = intent.getStringExtra("ClassName");
    allowCount = intent.getIntExtra("AllowCount", 0);
    courseId = intent.getIntExtra("courseID", AppConstants.invalidValue);
    courseRecordId = intent.getIntExtra("courseRecordID", AppConstants.invalidValue);
    classType = intent.getIntExtra("classType", AppConstants.invalidValue);
    classId = intent.getIntExtra("ClassId", AppConstants.invalidValue);
    LogUtil.log_I("learn_record", "classType:" + classType);
    LogUtil.log_I("learn_record", "courseRecordID:" + courseRecordId);

    refreshView = (XRefreshView) findViewById(R.id.refresh);
    refreshView.setPullRefreshEnable(true);
    contentContainer = (FrameLayout) findViewById(R.id.ll_content);
    loadingView = (FrameLayout) findViewById(R.id.loadingView);
    loadingImage = (ImageView) findViewById(R.id.loadingImage);
    emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
    loadFailedLayout = (LinearLayout) findViewById(R.id.request_failed);

    ImageLoader.getInstance().bindImage(this, loadingImage, R.drawable.loading,
        R.drawable.image_load_failed);
    // Starts in the loading state; either the invalid-id check below or showRecords replaces it.
    showState(true, false, false);

    // Without a course record id nothing can be requested, so the empty state is shown and no
    // adapter is created. requestLearnRecord repeats this check, so no request is sent in this
    // case.
    if (courseRecordId == AppConstants.invalidValue) {
      showState(false, true, false);
      return;
    }
    adapter = new LearnRecordAdapter(this);
    expandableListView.setAdapter(adapter);
  }

  @Override
  protected void onResume() {
    // Requests the records on every resume, so coming back to this screen reloads the list.
    NBSAppInstrumentation.activityResumeBeginIns(AchievementLearnRecord2Activity.class.getName());
    super.onResume();
    requestLearnRecord();
    NBSAppInstrumentation.activityResumeEndIns();
  }


  @Override
  protected void setListener() {
    super.setListener();
    // The back button just closes this screen.
    backButton.setOnClickListener(new View.OnClickListener() {
      @SensorsDataInstrumented
      @Override
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Keeps the pull-refresh header pinned for 1000 ms; the refresh callbacks go to
    // LearnRecord2RefreshListener with this activity.
    refreshView.setPinnedTime(1000);
    refreshView.setXRefreshViewListener(new LearnRecord2RefreshListener(this));
  }


  /**
   * Group views come from learn_record_list_item and child views from learn_record_list_subitem,
   * and a convert view is reused when the list offers one. records stays null until updateRecords
   * runs, and getGroupCount reports zero groups in that state.
   */
  public class LearnRecordAdapter extends BaseExpandableListAdapter {
    // The screen that starts the detail pages for the rows (used by the row actions).
    final AchievementLearnRecord2Activity activity = AchievementLearnRecord2Activity.this;
    private LayoutInflater inflater;

    private int selectedPosition = -1;
    private List<AllLearnBean.DataBean> records;

    public LearnRecordAdapter(Context context) {
      inflater = LayoutInflater.from(context);
    }

    /**
     * Builds a fresh list holding only sessions with at least one offline or online entry, so a
     * session with neither never shows as an empty group. It then asks the list to redraw.
     */
    public void updateRecords(List<AllLearnBean.DataBean> records) {
      this.records = new LinkedList<>();
      for (AllLearnBean.DataBean record : records) {
        if (record.getUnderlineClassArr().size() > 0 || record.getOnlineClassArr().size() > 0) {
          this.records.add(record);
        }
      }
      notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own filtered list, or null before the first update.
     */
    public List<AllLearnBean.DataBean> getRecords() {
      return records;
    }

    @Override
    public int getGroupCount() {
      if (records != null) {
        return records.size();
      } else {
        return 0;
      }
    }

    /**
     * Counts online lessons plus offline classes, adding each only when its list is non-null; for
     * example, 3 online and 2 offline give 5 children. A group position past the end yields 0.
     */
    @Override
    public int getChildrenCount(int groupPosition) {

      int count = 0;

      if (groupPosition >= records.size()) {
        return 0;
      } else {

        AllLearnBean.DataBean dataBean = records.get(groupPosition);

        if (dataBean.getOnlineClassArr() != null) {
          Log.i("???", "0 online:" + dataBean.getOnlineClassArr().size());
          count += dataBean.getOnlineClassArr().size();
        }

        if (dataBean.getUnderlineClassArr() != null) {
          Log.i("???", count + " unline:" + dataBean.getUnderlineClassArr().size());
          count += dataBean.getUnderlineClassArr().size();
        }

        Log.i("???", count + " :");
      }

      return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
      return records.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
      return groupPosition + childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
      return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
      return childPosition;
    }

    @Override
    public boolean hasStableIds() {
      return false;
    }



    /**
     * Labels the session 第N次课, with N from toChineseNumber on its cycle. The class time status
     * picks the label and background: 1 gives 学习中 on orange, 2 gives 已学完 on gray, 3 gives 已关闭 on
     * ice. Expanded groups use the plain backgrounds with the pointer_less indicator, and
     * collapsed ones use the _plus backgrounds with pointer_plus.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
        ViewGroup parent) {
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.learn_record_list_item, null);
      }
      View vTitle = convertView.findViewById(R.id.learn_record_list_item_title);
      TextView vClassName = convertView.findViewById(R.id.className);
      TextView vState = convertView.findViewById(R.id.state);
      ImageView vIndicator = convertView.findViewById(R.id.image_indicator);
      AllLearnBean.DataBean record = records.get(groupPosition);
      vClassName.setText("第" + toChineseNumber(record.getCycle()) + "次课");
      if (isExpanded) {
        vIndicator.setImageResource(R.drawable.pointer_less);
        if (record.getClassTimeStatus() == 1) {
          vState.setText("学习中");
          vTitle.setBackgroundResource(R.drawable.orange_normal);
        } else if (record.getClassTimeStatus() == 2) {
          vState.setText("已学完");
          vTitle.setBackgroundResource(R.drawable.gray_normal);
        } else if (record.getClassTimeStatus() == 3) {
          vState.setText("已关闭");
          vTitle.setBackgroundResource(R.drawable.ice_normal);
        }
      } else {
        vIndicator.setImageResource(R.drawable.pointer_plus);
        if (record.getClassTimeStatus() == 1) {
          vState.setText("学习中");
          vTitle.setBackgroundResource(R.drawable.orange_normal_plus);
        } else if (record.getClassTimeStatus() == 2) {
          vState.setText("已学完");
          vTitle.setBackgroundResource(R.drawable.gray_normal_plus);
        } else if (record.getClassTimeStatus() == 3) {
          vState.setText("已关闭");
          vTitle.setBackgroundResource(R.drawable.ice_normal_plus);
        }
      }
      return convertView;
    }

    /**
     * Child positions index the online lessons first and the offline classes after them. Each
     * branch sets the visibility of the views it uses, because a reused convert view still carries
     * the previous row's state. Each branch also binds its own throttled click handler on the
     * whole row.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
        ViewGroup parent) {
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.learn_record_list_subitem, null);
      }

      final AllLearnBean.DataBean record = records.get(groupPosition);

      final AllLearnBean.OnLineClassRecode onLineClassRecode;
      final AllLearnBean.UnderlineClassRecode underlineClassRecode;

      final View vBottomLine = convertView.findViewById(R.id.bottomline);
      final ImageView vImageView = (ImageView) convertView.findViewById(R.id.imageview);
      final TextView vName = (TextView) convertView.findViewById(R.id.name);
      final TextView vScore = (TextView) convertView.findViewById(R.id.score);
      final TextView vTime = (TextView) convertView.findViewById(R.id.time);
      ScaleRatingBar ratingBar = (ScaleRatingBar) convertView.findViewById(R.id.ratingbar_learn);
      final View vProgressLayout = convertView.findViewById(R.id.player_progress);
      final ProgressBar vProgressBar = (ProgressBar) convertView.findViewById(R.id.progress);
      final GridView vGridView = (GridView) convertView.findViewById(R.id.gridview);
      final TextView vProgressText = (TextView) convertView.findViewById(R.id.progressText);
      final TextView vButton = (TextView) convertView.findViewById(R.id.button);

      // Only the last child of a group gets the gray bottom line; with 5 children, that is
      // position 4.
      if (childPosition + 1 == getChildrenCount(groupPosition)) {
        vBottomLine.setBackgroundResource(R.drawable.gray_button_4);
      } else {
        vBottomLine.setBackgroundColor(Color.WHITE);
      }

      // Positions below the online count are online lessons.
      if (childPosition < record.getOnlineClassArr().size()) {


        vGridView.setVisibility(View.GONE);

        onLineClassRecode = (AllLearnBean.OnLineClassRecode) record.getOnlineClassArr().get(childPosition);
        vName.setText(onLineClassRecode.getLessonName());

        // The times arrive as whole seconds. Appending "000" turns them into milliseconds for the
        // formatter; for example, 86400 becomes 86400000.
        vTime.setText(dateFormat.format(Long.parseLong(onLineClassRecode.getUnlockTime() + "000"))
            + "~" + dateFormat.format(Long.parseLong(onLineClassRecode.getLockTime() + "000")));

        final AllLearnBean.LessonRecord lessonRecord = onLineClassRecode.getLessonRecord();
        ImageLoader.getInstance()
            .bindRoundImage(AchievementLearnRecord2Activity.this, vImageView, R.drawable.draft, 5,
                onLineClassRecode.getCoverImageSmall());

        // An isAnswer of 1 shows the result: stars from getStart, plus a score whose form depends
        // on the lesson type. Types 3 and 4 show the score level with stars. Type 2 shows a
        // numeric score in 分 without stars. The boxedSix, boxedSeven and boxedEight types show the
        // level without stars, and any other type shows a numeric score with stars.
        if (lessonRecord.getIsAnswer() == 1) {
          ratingBar.setVisibility(View.VISIBLE);
          ratingBar.setRating((float) lessonRecord.getStart());
          vScore.setVisibility(View.VISIBLE);
          if (onLineClassRecode.getLessonType() == 4) {
            vScore.setText(lessonRecord.getScoreLevel());
          }else if (onLineClassRecode.getLessonType() == 2) {
            vScore.setText(lessonRecord.getScore() + "分");
            ratingBar.setVisibility(View.GONE);
          }else if (onLineClassRecode.getLessonType() == 3) {
            vScore.setText(lessonRecord.getScoreLevel());
          }else if (onLineClassRecode.getLessonType() == AppConstants.boxedSix
              || onLineClassRecode.getLessonType() == AppConstants.boxedSeven
              || onLineClassRecode.getLessonType() == AppConstants.boxedEight) {
            vScore.setText(lessonRecord.getScoreLevel());
            ratingBar.setVisibility(View.GONE);
          }else {
            vScore.setText(lessonRecord.getScore() + "分");
          }
          vProgressLayout.setVisibility(View.GONE);
          vButton.setVisibility(View.VISIBLE);
          vButton.setText("查看详情");
          vButton.setTextColor(Color.parseColor("#FFFC6C21"));
          vButton.setBackgroundResource(R.drawable.orange_button_2);
          // throttleFirst passes only the first tap in each 3-second window, so a quick double tap
          // starts the action once.
          RxView.clicks(convertView).throttleFirst(3, TimeUnit.SECONDS).subscribe(new LessonRecordIntentAction(this, lessonRecord,onLineClassRecode));
        } else {
          // An unanswered lesson shows its progress as learned elements over total elements; 3 of
          // 8 gives a bar at 3 with max 8 and the text 3/8.
          ratingBar.setVisibility(View.GONE);
          vProgressLayout.setVisibility(View.VISIBLE);
          vProgressBar.setMax(lessonRecord.getElementsCount());
          vProgressBar.setProgress(lessonRecord.getLearnCount());
          vProgressText.setText(
              lessonRecord.getLearnCount() + "/" + lessonRecord.getElementsCount());
          vButton.setVisibility(View.VISIBLE);
          // When the session's status is 3, the lesson is marked 未完成, the button is hidden and
          // taps go to EmptyConsumeAction. Otherwise the 立即学习 button shows and taps go to
          // CourseListIntentAction with this lesson.
          if (record.getClassTimeStatus() == 3 ) {
            vButton.setTextColor(Color.WHITE);
            vButton.setBackgroundResource(R.drawable.ice_button_2);
            vScore.setVisibility(View.VISIBLE);
            vScore.setText("未完成");
            vButton.setVisibility(View.INVISIBLE);// 禁用按钮
            RxView.clicks(convertView).throttleFirst(3, TimeUnit.SECONDS).subscribe(new EmptyConsumeAction(this));//消费事件
          }else {
            vButton.setText("立即学习");
            vButton.setTextColor(Color.WHITE);
            vButton.setBackgroundResource(R.drawable.ice_button_2);
            vScore.setVisibility(View.GONE);
            RxView.clicks(convertView).throttleFirst(3, TimeUnit.SECONDS).subscribe(new CourseListIntentAction(this,onLineClassRecode));
          }
        }
      } else {
        // Offline classes start after the online lessons: with 3 online lessons, child position 4
        // maps to offline index 1. A null online list makes the child position the offline index
        // directly.
        final int index;
        if (record.getOnlineClassArr() != null) {
          index = childPosition - record.getOnlineClassArr().size();
        } else {
          index = childPosition;
        }
        underlineClassRecode = (AllLearnBean.UnderlineClassRecode) record.getUnderlineClassArr().get(index);
        ImageLoader.getInstance()
            .bindRoundImage(AchievementLearnRecord2Activity.this, vImageView, R.drawable.draft, 5,
                underlineClassRecode.getCoverImageSmall());
        // These are the defaults for an offline row: a fixed name, the class time text, only the
        // score shown, and taps consumed. The type switch below can override them.
        vName.setText("线下课");
        vTime.setText(underlineClassRecode.getClassTime());
        vProgressLayout.setVisibility(View.GONE);
        ratingBar.setVisibility(View.GONE);
        vGridView.setVisibility(View.GONE);
        vButton.setVisibility(View.GONE);
        vScore.setVisibility(View.VISIBLE);
        RxView.clicks(convertView).throttleFirst(3, TimeUnit.SECONDS).subscribe(new EmptyConsumeAction(this));//消费事件
        // Types 1, 2 and the empty string are regular classes. A non-empty score shows the
        // per-item score tags in the grid, the total in 分, and a 查看详情 button, with
        // OfflineDetailIntentAction bound for taps; no score shows 未开课. Type 5 shows 请假, 4 shows
        // 缺勤 and 3 shows 调课, each with the button hidden. Any other type keeps the defaults set
        // above.
        switch (underlineClassRecode.getType()) {
          case "1":
          case "2":
          case "": {
            if (underlineClassRecode.getScore() != null && underlineClassRecode.getScore().length() >= 1) {
              vGridView.setVisibility(View.VISIBLE);
              vGridView.setAdapter(new TagLabelAdapter(underlineClassRecode.getScoreDetails(),
                  AchievementLearnRecord2Activity.this));

              vScore.setVisibility(View.VISIBLE);
              vScore.setText(underlineClassRecode.getScore() + "分");
              vButton.setVisibility(View.VISIBLE);
              vButton.setText("查看详情");
              vButton.setTextColor(Color.parseColor("#FFFC6C21"));
              vButton.setBackgroundResource(R.drawable.orange_button_2);
              RxView.clicks(convertView).throttleFirst(3, TimeUnit.SECONDS).subscribe(new OfflineDetailIntentAction(this, underlineClassRecode));
            } else {
              vScore.setText("未开课");
              vButton.setVisibility(View.INVISIBLE);// 禁用按钮
            }

            break;
          }
          case "5": {
            vScore.setVisibility(View.VISIBLE);
            vScore.setText("请假");
            vButton.setVisibility(View.INVISIBLE);
            break;
          }
          case "4": {
            vScore.setVisibility(View.VISIBLE);
            vScore.setText("缺勤");
            vButton.setVisibility(View.INVISIBLE);
            break;
          }
          case "3": {
            vScore.setVisibility(View.VISIBLE);
            vScore.setText("调课");
            vButton.setVisibility(View.INVISIBLE);
            break;
          }
          default:
            break;
        }
      }
      return convertView;
    }



    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
      return true;
    }
  }
  /**
   * Picks one overlay by priority: loading wins over empty, and empty wins over failed. With all
   * three flags false, the content container and every overlay are hidden, which is the state
   * showRecords uses once there are rows to display.
   */
  final void showState(boolean loading, boolean isEmpty, boolean isFailed) {
    if (loading) {
      contentContainer.setVisibility(View.VISIBLE);
      loadingView.setVisibility(View.VISIBLE);
      emptyLayout.setVisibility(View.GONE);
      loadFailedLayout.setVisibility(View.GONE);
    } else if (isEmpty) {
      contentContainer.setVisibility(View.VISIBLE);
      loadingView.setVisibility(View.GONE);
      emptyLayout.setVisibility(View.VISIBLE);
      loadFailedLayout.setVisibility(View.GONE);
    } else if (isFailed) {
      contentContainer.setVisibility(View.VISIBLE);
      loadingView.setVisibility(View.GONE);
      emptyLayout.setVisibility(View.GONE);
      loadFailedLayout.setVisibility(View.VISIBLE);
    } else {
      contentContainer.setVisibility(View.GONE);
      loadingView.setVisibility(View.GONE);
      emptyLayout.setVisibility(View.GONE);
      loadFailedLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Fetches the records for classId and courseRecordId with the user's token and passes the
   * response to AllLearnCallback with this activity. It is skipped when the record id is invalid,
   * the same case in which initView created no adapter.
   */
  final void requestLearnRecord() {
    if (courseRecordId == AppConstants.invalidValue) {
      return;
    }
    String urlStr = "https://service.example/api/lessonrecord/" + classId + "/" + courseRecordId;

    LogUtil.e("learn_record", "OurLearnBean:" + urlStr);
    HttpUtils.getString(this, urlStr, null, User.getToken(), new AllLearnCallback(this));

  }

  /**
   * An empty list shows the empty state. Otherwise every overlay is hidden and the adapter
   * receives the list, which it filters further; the adapter must already exist at this point.
   */
  final void showRecords(List<AllLearnBean.DataBean> records) {

    if (records.size() == 0 ) {
      showState(false, true, false);
    } else {
      showState(false, false, false);
      adapter.updateRecords(records);
    }

  }
  /**
   * The characters for the digits 0 through 9, indexed by digit value.
   */
  private static String[] chineseDigits = new String[] {
      "零", "一", "二", "三", "四", "五", "六", "七", "八", "九"
  };
  /**
   * Place-unit characters indexed by how far a digit sits above the tens place: index 0 is tens, 1
   * hundreds, 2 thousands and 3 ten-thousands.
   */
  private static String[] chineseUnits = new String[] {
      "十", "百", "千", "万",
      "十", "白", "千",
      "亿",
      "十", "百", "千",
      };
  /**
   * Spells an integer in Chinese, reading digits from the left. A non-zero digit that is not the
   * last gets its character plus its place unit. A zero or the last digit gets only its character,
   * and only when the number is under 10 or does not end in 0. For example, 105 gives 一百零五, 100
   * gives 一百, and 20 gives 二十.
   */
  private static String toChineseNumber(Integer integer){
    String number = String.valueOf(integer);
    int i = 0;
    String tempNumber = "";
    tempNumber += number;
    String res = "";
    while(i<tempNumber.length()){
      // i is advanced here, so below, i-1 is this digit's index; for a two-digit number, the first
      // digit gets units index 2-2-0, which is 0, the tens unit.
      int tempNumberInt = tempNumber.charAt(i++)- '0';
      if (
          i==tempNumber.length()||
          tempNumberInt==0){
        if (integer>=10&&integer%10==0);
        else
          res+=chineseDigits[tempNumberInt];
        continue;
      }
      res+=chineseDigits[tempNumberInt];
      res+=chineseUnits[tempNumber.length()-2-(i-1)];//(i-1)对应正式字符串（无小数点）的索引值
      // For 10 to 19 this runs only after the leading 1 and strips its 一: for 12, 一十 becomes 十,
      // and then the last digit makes 十二.
      if(integer>=10&&integer<20){
        res = res.substring(1);
      }
    }
    return res;
  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Records the key press with the tracing hooks, then leaves all handling to the base class.
    NBSActionInstrumentation.onKeyDownAction(keyCode,AchievementLearnRecord2Activity.class.getName());
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(AchievementLearnRecord2Activity.class.getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
  }

  @Override
  protected void onStart() {
    // The tracing monitor is told of each start and stop, around the base class calls.
    NBSApplicationStateMonitor.getInstance().activityStarted(AchievementLearnRecord2Activity.class.getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }




  @Override
  protected void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(AchievementLearnRecord2Activity.class.getName());
    super.onStop();
  }
}
