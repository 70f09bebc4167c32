/*
 * Binds a horizontal list of lessons into card views, where each lesson may carry a learning
 * record, and turns taps into lesson starts or explanatory toasts. Callers feed data through
 * setLessons and setUnlockTimes. The setters for lessons, unlock times, filter type and selected
 * ids rebind every row, while setShowDuration, setLessonClickListener and clearData do not.
 * onBindViewHolder picks a card state from the record's status, task lock status, lesson type and
 * report flag, then fills the status area through showStatusText, showProgress or showStarLevel,
 * which leave only one of text, progress or stars visible. Unlock times are read at the same
 * position as lessons, and checks at the end of binding can hide the duration text set earlier.
 */
package controller.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.R;

import java.text.ParseException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Bean.LessonListBean;
import model.Bean.LessonRelatedRecord;
import model.Bean.UnLockTimeBean;
import model.Utils.SensorBean;
import model.Utils.TimerUtil;
import model.Utils.ToastUtil;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import view.RippleBackground;

/**
 * 课时列表
 */
public class HorizontalRVAdapter extends RecyclerView.Adapter<HorizontalRVAdapter.LessonViewHolder> {
    /**
     * Held by reference, not copied, so clearData empties the caller's own list, and the row count
     * follows this list's size at the moment it is asked.
     */
    private List<LessonRelatedRecord> lessons;

    private List<Integer> selectedIds;
    /**
     * Gates the approximate-minutes label and is false by default, so no duration is shown until
     * setShowDuration(true) is called and the rows are bound again.
     */
    private boolean showDuration = false;

    private Context context;

    /**
     * Public and read at the end of each bind: the value 1 hides the duration text whatever the
     * state branches decided.
     */
    public int displayMode;

    /**
     * Set to true only by setUnlockTimes, and back to false by setFilterType and setSelectedIds.
     */
    private boolean useUnlockTimes = false;
    /**
     * Read by row position, in step with lessons: entry i supplies the lock or unlock time shown
     * on row i, and rows at or beyond its size get no time text set.
     */
    private List<UnLockTimeBean.DataBean> unlockTimes;

    private int filterType;

    private LessonClickListener clickListener;


    public HorizontalRVAdapter(Context context) {
        this.context = context;
    }

    /**
     * Hides the x/y progress block; showStatusText and showStarLevel call it so the status area
     * shows a single kind of result.
     */
    private void hideProgress(LessonViewHolder lessonViewHolder) {
        lessonViewHolder.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the filter type, clears the unlock-times flag and rebinds every row.
     */
    public void setFilterType(int filterType) {
        useUnlockTimes = false;

        this.filterType = filterType;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference, clears the unlock-times flag and rebinds every row.
     */
    public void setSelectedIds(List<Integer> selectedIds) {
        useUnlockTimes = false;

        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag, without notifying, so rows already on screen keep their duration label
     * until they are bound again.
     */
    public void setShowDuration(boolean showDuration) {
        this.showDuration = showDuration;
    }

    /**
     * Raises the unlock-times flag, keeps the list by reference and rebinds, so each row picks up
     * the time at its own position.
     */
    public void setUnlockTimes(List<UnLockTimeBean.DataBean> unLockTimes) {
        this.useUnlockTimes = true;

        this.unlockTimes = unLockTimes;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place without notifying; because the list is shared, the caller's
     * list empties too, and a null list is left alone.
     */
    public void clearData() {
        if (lessons != null) {
            lessons.clear();
        }
    }

    @Override
    public int getItemCount() {
        // Zero until a non-empty list has been passed to setLessons.
        return lessons != null ? lessons.size() : 0;
    }

    /**
     * A null or empty list is ignored and the previous lessons stay, yet the display mode is still
     * updated and all rows rebound; for example setLessons(emptyList, 1) keeps the old rows but
     * hides their duration text.
     */
    public void setLessons(List<LessonRelatedRecord> lessons, int displayMode) {
        if (lessons != null && lessons.size() != 0) {
            this.lessons = lessons;
        }
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    @Override
    public HorizontalRVAdapter.LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same card layout, so viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.item_lessons_container_layout, null);
        return new LessonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HorizontalRVAdapter.LessonViewHolder holder, int position) {
        // The last row hides its connecting line; INVISIBLE rather than GONE keeps its space in
        // the layout. Other rows show the line again, which matters because holders are recycled.
        if (position == this.lessons.size() - 1) {
            holder.lineImage.setVisibility(View.INVISIBLE);
        } else {
            holder.lineImage.setVisibility(View.VISIBLE);
        }
        // Baseline duration visibility; later branches and the checks after the state logic may
        // hide it again for this row.
        if (showDuration) {
            holder.durationText.setVisibility(View.VISIBLE);
        } else {
            holder.durationText.setVisibility(View.GONE);
        }

        // 学习记录可能为空，为空时按未解锁显示
        if (lessons.get(position).getLessonRecordBean() != null) {
            // The duration is treated as milliseconds and divided by 1000 and by 60 to get whole
            // minutes.
            int duration = lessons.get(position).getLessonsBean().getLessonsDuration();
            if (showDuration) {
                // Rounds up when more than one millisecond remains past a whole minute: 150000
                // gives 150000 % 60000 = 30000, so 2 + 1 = 3 and the text reads about 3 minutes,
                // while 120000 leaves 0 and reads about 2 minutes.
                if (duration % (1000 * 60) > 1) {
                    holder.durationText.setText("约" + ((int) (duration / 1000 / 60) + 1) + "分钟");
                } else {
                    holder.durationText.setText("约" + (int) (duration / 1000 / 60) + "分钟");
                }

            }
            // Status 1 marks an open lesson; any other status on an existing record falls to the
            // expired or not-started branch further down.
            if (lessons.get(position).getLessonRecordBean().getStatus() == 1) {
                // Task lock status 1 lets the lesson be studied, so the lock marks and status icon
                // are cleared and the text colours reset, which recycled views need after showing
                // a locked lesson.
                if (lessons.get(position).getLessonRecordBean().getTaskLockStatus() == 1) {
                    holder.lockIcon.setVisibility(View.GONE);
                    holder.lockBadge.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.GONE);
                    holder.timeText.setTextColor(context.getResources().getColor(R.color.white));
                    holder.lessonName.setTextColor(context.getResources().getColor(R.color.nim_text_black));
                    // For boxedOne and boxedFive lessons the card shows attendance or a to-study
                    // label instead of counts or scores.
                    if (lessons.get(position).getLessonRecordBean().getLessons().getType() == AppConstants.boxedOne || lessons.get(position).getLessonRecordBean().getLessons().getType() == AppConstants.boxedFive) {
                        /**
                         * 根据 LearnStatus 显示出勤状态或【待学习】
                         */
                        if (lessons.get(position).getLessonRecordBean().getLearnStatus() != AppConstants.countZero) {
                            // A non-zero learn status means attendance has been recorded, so the
                            // ripple stops and the score becomes an attendance word.
                            holder.rippleBackground.setVisibility(View.GONE);
                            holder.rippleBackground.stopRippleAnimation();
                            int score = lessons.get(position).getLessonRecordBean().getScore();
                            String scoreString;
                            // Scores 5, 4, 3 and 2 map to leave, absence, rescheduled and late; 1
                            // and 0 both mean attended, and any other value gives an empty label.
                            switch (score) {
                                case 5:
                                    scoreString = "请假";
                                    break;
                                case 4:
                                    scoreString = "缺勤";
                                    break;
                                case 3:
                                    scoreString = "调课";
                                    break;
                                case 2:
                                    scoreString = "迟到";
                                    break;
                                case 1:
                                case 0:
                                    scoreString = "出勤";
                                    break;
                                default:
                                    scoreString = "";
                                    break;
                            }
                            showStatusText(holder, scoreString);

                        } else {
                            // With learn status zero the ripple pulses to draw attention, and the
                            // status area asks the learner to study the lesson.
                            holder.rippleBackground.setVisibility(View.VISIBLE);
                            holder.rippleBackground.startRippleAnimation();
                            int type = lessons.get(position).getLessonRecordBean().getLessons().getType();
                            if (type != AppConstants.boxedOne && type != AppConstants.boxedFive) {
                                showProgress(holder, lessons.get(position).getLessonRecordBean().getLearnCount(), lessons.get(position).getLessonRecordBean().getElementsCount());
                            } else {
                                showStatusText(holder, "待学习");
                            }
                        }
                    } else {

                        // 所有元素都已学习时显示结果
                        if (lessons.get(position).getLessonRecordBean().getLearnCount() >= lessons.get(position).getLessonRecordBean().getElementsCount() && lessons.get(position).getLessonRecordBean().getElementsCount() > 0) {
                            // The result view is used only when the learn count has reached the
                            // element count and that count is above zero: 8 of 8 shows the result,
                            // 5 of 8 shows progress, and 0 of 0 falls to the unfinished branch.
                            holder.rippleBackground.setVisibility(View.GONE);
                            holder.rippleBackground.stopRippleAnimation();
                            // The duration is hidden once the lesson is finished, even when
                            // showDuration is set.
                            holder.durationText.setVisibility(View.GONE);

                            // Each result type has its own display: stars for boxedZero, the score
                            // level for boxedThree, boxedSix, boxedSeven and boxedEight, and a
                            // performance score for boxedTwo; other types leave the status area as
                            // it was.
                            if (lessons.get(position).getLessonRecordBean().getLessons().getType() == AppConstants.boxedZero) {
                                // 获取达到的星星的数量
                                int starNum = lessons.get(position).getLessonRecordBean().getStart();
                                showStarLevel(holder, starNum);
                            } else if (lessons.get(position).getLessonRecordBean().getLessons().getType() == AppConstants.boxedThree) {
                                showStatusText(holder, String.valueOf(lessons.get(position).getLessonRecordBean().getScoreLevel()));
                            } else if (lessons.get(position).getLessonRecordBean().getLessons().getType() == AppConstants.boxedSix) {
                                showStatusText(holder, String.valueOf(lessons.get(position).getLessonRecordBean().getScoreLevel()));
                            } else if (lessons.get(position).getLessonRecordBean().getLessons().getType() == AppConstants.boxedTwo) {
                                showStatusText(holder, "表现" + lessons.get(position).getLessonRecordBean().getScore() + "分");
                            } else if (lessons.get(position).getLessonRecordBean().getLessons().getType() == AppConstants.boxedSeven || lessons.get(position).getLessonRecordBean().getLessons().getType() == AppConstants.boxedEight) {
                                showStatusText(holder, String.valueOf(lessons.get(position).getLessonRecordBean().getScoreLevel()));
                            }
                            // Runs after the type-specific result, so an extend type of 2 replaces
                            // any stars or score with a completed label.
                            if (lessons.get(position).getLessonsBean().getExtendType() == 2) {
                                showStatusText(holder, "已完成");
                            }
                            if (lessons.get(position).getLessonsBean().getExtendType() == AppConstants.boxedFour) {
                                // 保持上面的显示
                            }
                        } else {
                            // Unfinished lessons pulse the ripple; boxedOne shows the to-study
                            // label and every other type shows learned over total elements.
                            holder.rippleBackground.setVisibility(View.VISIBLE);
                            holder.rippleBackground.startRippleAnimation();
                            if (lessons.get(position).getLessonRecordBean().getLessons().getType() == AppConstants.boxedOne) {
                                showStatusText(holder, "待学习");
                            } else {
                                if (showDuration) {

                                    holder.durationText.setVisibility(View.VISIBLE);
                                }


                                // 显示已学习数/总数
                                showProgress(holder, lessons.get(position).getLessonRecordBean().getLearnCount(), lessons.get(position).getLessonRecordBean().getElementsCount());

                            }
                        }
                    }
                } else {
                    // 前一课时任务未完成，课时锁定
                    holder.lockIcon.setVisibility(View.VISIBLE);
                    // The previous lesson's task is unfinished, so this lesson shows the lock
                    // image and badge while the status text still invites study.
                    holder.lockIcon.setImageResource(R.drawable.icon_lesson_status_lock);
                    holder.lockBadge.setVisibility(View.VISIBLE);
                    holder.rippleBackground.setVisibility(View.GONE);
                    holder.rippleBackground.stopRippleAnimation();
                    holder.statusIcon.setVisibility(View.GONE);

                    holder.timeText.setTextColor(context.getResources().getColor(R.color.white));
                    holder.lessonName.setTextColor(context.getResources().getColor(R.color.nim_text_black));
                    showStatusText(holder, "待学习");
                }
            } else {
                if (lessons.get(position).getLessonRecordBean().getStatus() != 1) {
                    holder.rippleBackground.stopRippleAnimation();
                    holder.rippleBackground.setVisibility(View.GONE);
                    holder.timeText.setTextColor(context.getResources().getColor(R.color.white));
                    holder.lessonName.setTextColor(context.getResources().getColor(R.color.nim_text_black));
                    // Status 2 marks a lesson whose window has passed: it shows a completed icon
                    // with its result if the learner took part, otherwise an expired icon and
                    // label.
                    if (lessons.get(position).getLessonRecordBean().getStatus() == 2) {
                        holder.lockIcon.setVisibility(View.GONE);
                        holder.lockBadge.setVisibility(View.GONE);
                        // For boxedOne the learn status decides: non-zero maps the score to an
                        // attendance word as in the open branch, and zero shows the lesson as
                        // expired.
                        if (lessons.get(position).getLessonRecordBean().getLessons().getType() == AppConstants.boxedOne) {
                            if (lessons.get(position).getLessonRecordBean().getLearnStatus() != AppConstants.countZero) {
                                holder.statusIcon.setVisibility(View.VISIBLE);
                                holder.statusIcon.setImageResource(R.drawable.ic_lesson_status_complete);
                                int score = lessons.get(position).getLessonRecordBean().getScore();
                                String scoreString;
                                switch (score) {
                                    case 5:
                                        scoreString = "请假";
                                        break;
                                    case 4:
                                        scoreString = "缺勤";
                                        break;
                                    case 3:
                                        scoreString = "调课";
                                        break;
                                    case 2:
                                        scoreString = "迟到";
                                        break;
                                    case 1:
                                    case 0:
                                        scoreString = "出勤";
                                        break;
                                    default:
                                        scoreString = "";
                                        break;
                                }
                                showStatusText(holder, scoreString);
                            } else {
                                holder.statusIcon.setVisibility(View.VISIBLE);
                                holder.statusIcon.setImageResource(R.drawable.ic_lesson_status_nolearn);
                                showStatusText(holder, "已过期");
                            }
                        } else {
                            /**
                             * 没有反馈时显示【已过期】，否则显示结果
                             */
                            if (lessons.get(position).getLessonRecordBean().getIsReport() != AppConstants.countZero) {
                                // Other types look at the report flag; a non-zero flag shows the
                                // completed icon and the same type-specific result as a finished
                                // open lesson.
                                holder.statusIcon.setVisibility(View.VISIBLE);
                                holder.statusIcon.setImageResource(R.drawable.ic_lesson_status_complete);

                                if (lessons.get(position).getLessonRecordBean().getLessons().getType() == AppConstants.boxedZero) {
                                    int starNum = lessons.get(position).getLessonRecordBean().getStart();
                                    showStarLevel(holder, starNum);
                                    holder.durationText.setVisibility(View.GONE);
                                } else if (lessons.get(position).getLessonRecordBean().getLessons().getType() == AppConstants.boxedThree) {
                                    // For boxedThree a missing score level shows the completed
                                    // label instead of the text null.
                                    showStatusText(holder, String.valueOf(lessons.get(position).getLessonRecordBean().getScoreLevel() == null ? "已完成" : lessons.get(position).getLessonRecordBean().getScoreLevel()));
                                } else if (lessons.get(position).getLessonRecordBean().getLessons().getType() == AppConstants.boxedSix) {
                                    showStatusText(holder, String.valueOf(lessons.get(position).getLessonRecordBean().getScoreLevel()));
                                } else if (lessons.get(position).getLessonRecordBean().getLessons().getType() == AppConstants.boxedTwo) {
                                    showStatusText(holder, "表现" + lessons.get(position).getLessonRecordBean().getScore() + "分");
                                } else if (lessons.get(position).getLessonRecordBean().getLessons().getType() == AppConstants.boxedSeven || lessons.get(position).getLessonRecordBean().getLessons().getType() == AppConstants.boxedEight) {
                                    showStatusText(holder, String.valueOf(lessons.get(position).getLessonRecordBean().getScoreLevel()));
                                }
                                // As in the open branch, extend type 2 overrides the result with a
                                // completed label.
                                if (lessons.get(position).getLessonsBean().getExtendType() == 2) {
                                    showStatusText(holder, "已完成");
                                }
                            } else {
                                // No report means the lesson lapsed unstudied, so it is marked
                                // expired.
                                holder.statusIcon.setVisibility(View.VISIBLE);
                                holder.statusIcon.setImageResource(R.drawable.ic_lesson_status_nolearn);
                                showStatusText(holder, "已过期");
                            }
                        }
                    } else {
                        // A status other than 1 or 2 means the lesson has not started yet, shown
                        // with the not-started icon, lock badge and a not-unlocked label.
                        holder.lockIcon.setVisibility(View.VISIBLE);
                        holder.lockIcon.setImageResource(R.drawable.ic_lesson_status_nostart);
                        holder.lockBadge.setVisibility(View.VISIBLE);
                        showStatusText(holder, "未解锁");
                    }
                }
            }
            // Shows when the lesson locks or lapses, unless the course type is typeThree, which
            // hides the time badge and text altogether.
            try {
                if (lessons.get(position).getCourseType() == AppConstants.typeThree) {
                    holder.timeBadge.setVisibility(View.GONE);
                    holder.timeText.setVisibility(View.GONE);
                } else {
                    if (unlockTimes != null) {
                        if (unlockTimes.size() > 0 && position < unlockTimes.size()) {
                            // The lock time at this row's position is formatted as month-day
                            // hour:minute; a ParseException is printed and the row keeps its
                            // earlier time text.
                            String time = TimerUtil.longToString(unlockTimes.get(position).getLockTime(), "MM-dd HH:mm");
                            holder.timeText.setVisibility(View.VISIBLE);
                            holder.timeBadge.setVisibility(View.VISIBLE);
                            // A lesson with a report or with status 1 gets the locking suffix,
                            // otherwise the expiry suffix.
                            if (lessons.get(position).getLessonRecordBean().getIsReport() != AppConstants.countZero || lessons.get(position).getLessonRecordBean().getStatus() == 1) {
                                holder.timeText.setText(time + "锁定");
                            } else {
                                holder.timeText.setText(time + "过期");
                            }
                        }
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Without a record the lesson is treated as not unlocked: lock image and badge shown,
            // ripple stopped, colours reset and the not-unlocked label set.
            holder.lockIcon.setVisibility(View.VISIBLE);
            holder.lockIcon.setImageResource(R.drawable.ic_lesson_status_nostart);
            holder.lockBadge.setVisibility(View.VISIBLE);
            holder.rippleBackground.stopRippleAnimation();
            holder.rippleBackground.setVisibility(View.GONE);

            holder.timeText.setTextColor(context.getResources().getColor(R.color.white));
            holder.lessonName.setTextColor(context.getResources().getColor(R.color.nim_text_black));
            showStatusText(holder, "未解锁");
            // Here the minutes are truncated without rounding up, so 150000 ms reads about 2
            // minutes, whereas the record branch shows 3 for the same value.
            if (showDuration) {

                /**
                 * 显示约多少分钟
                 * */
                holder.durationText.setText("约" + (int) (lessons.get(position).getLessonsBean().getLessonsDuration() / 1000 / 60) + "分钟");
            }

            try {
                // typeThree courses hide the time and the duration; others show the unlock time at
                // the row's position with an unlock suffix.
                if (lessons.get(position).getCourseType() == AppConstants.typeThree) {
                    holder.timeText.setVisibility(View.GONE);
                    holder.timeBadge.setVisibility(View.GONE);
                    holder.durationText.setVisibility(View.GONE);
                } else {
                    if (unlockTimes != null) {
                        if (unlockTimes.size() > 0 && position < unlockTimes.size()) {
                            String time = TimerUtil.longToString(unlockTimes.get(position).getUnlockTime(), "MM-dd HH:mm");
                            holder.timeText.setText(time + "解锁");
                            holder.timeText.setVisibility(View.VISIBLE);
                            holder.timeBadge.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The name is set for every row, whichever state branch ran.
        holder.lessonName.setText(lessons.get(position).getLessonsBean().getName());

        // The cover is loaded only when a small cover path exists; it is drawn circular,
        // centre-cropped and decoded in RGB_565, with the default rectangle shown while loading or
        // on failure.
        if (!TextUtils.isEmpty(lessons.get(position).getLessonsBean().getCoverImageSmall())) {
            ImageOptions options = new ImageOptions.Builder()
                    .setFadeIn(true)
                    .setCircular(true)
                    .setConfig(Bitmap.Config.RGB_565)
                    .setPlaceholderScaleType(ImageView.ScaleType.MATRIX)
                    .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    .setLoadingDrawableId(R.drawable.icon_rectangle_default)
                    .setFailureDrawableId(R.drawable.icon_rectangle_default)
                    .build();
            // The path is appended to a fixed base address with an image-processing query that
            // asks for a 400-pixel-wide version.
            x.image().bind(holder.coverImage, "http://cdn.example/" + lessons.get(position).getLessonsBean().getCoverImageSmall() + "?x-oss-process=image/resize,w_400/", options);
        }
        // This check and the two below it run after all state branches, so each one overrides any
        // earlier decision to show the duration.
        if (displayMode == 1) {
            holder.durationText.setVisibility(View.GONE);
        }

        // A first element of type 3 hides the duration; a null or empty element list skips the
        // check.
        if (lessons.get(position).getLessonsBean().getElements() != null && lessons.get(position).getLessonsBean().getElements().size() > 0) {
            if (lessons.get(position).getLessonsBean().getElements().get(0).getType() == 3) {
                holder.durationText.setVisibility(View.GONE);
            }
        }

        // Each bind subscribes to taps on the click layout; throttleFirst lets the first tap
        // through and drops further taps for 3 seconds. The handler reads lessons at the captured
        // position when the tap happens.
        RxView.clicks(holder.clickLayout).throttleFirst(3, TimeUnit.SECONDS).subscribe(aVoid -> {
            /**
             * 异常防护：lessons.get(position).getLessonRecordBean()有时为NULL
             */
            if (lessons.get(position).getLessonRecordBean() != null && lessons.get(position).getLessonRecordBean().getStatus() == 1) {
                // Only an open lesson whose task lock status is 1 starts; otherwise a toast asks
                // the learner to finish the previous lesson first.
                if (lessons.get(position).getLessonRecordBean().getTaskLockStatus() == 1) {
                    // Lessons other than boxedFive pass the lesson id as the third argument;
                    // boxedFive passes its first element's id instead and shows a toast if there
                    // are no elements.
                    if (lessons.get(position).getLessonRecordBean().getLessons().getType() != AppConstants.boxedFive) {
                        clickListener.onStartLesson(lessons.get(position).getLessonRecordBean().getLessons().getType(), lessons.get(position).getLessonsBean().getCoverImageSmall(), lessons.get(position).getLessonsBean().getId(), lessons.get(position).getLessonRecordBean().getId());
                    } else {
                        List<LessonListBean.DataBean.UnitsLazyBean.LessonsBean.ElementsBean> elements = lessons.get(position).getLessonsBean().getElements();
                        if (elements != null && elements.size() > 0) {
                            clickListener.onStartLesson(lessons.get(position).getLessonRecordBean().getLessons().getType(), lessons.get(position).getLessonsBean().getCoverImageSmall(), elements.get(0).getId(), lessons.get(position).getLessonRecordBean().getId());
                        } else {
                            ToastUtil.show(context, "获取Elements-Id失败", Toast.LENGTH_SHORT);
                        }
                    }
                } else {

                    ToastUtil.show(context, "完成前一课时的学习任务，才能开启本课时呦", Toast.LENGTH_SHORT);
                }
            } else if (lessons.get(position).getLessonRecordBean() != null && lessons.get(position).getLessonRecordBean().getStatus() != 0) {
                // Status 2 shows an expired or already-studied toast depending on the report flag;
                // non-zero statuses other than 1 and 2 show no toast.
                if (lessons.get(position).getLessonRecordBean().getStatus() == 2) {
                    if (lessons.get(position).getLessonRecordBean().getIsReport() == AppConstants.countZero) {
                        ToastUtil.show(context, "当前课时已过期，去学习解锁课时吧", Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil.show(context, "已经学习过啦，去学习解锁课时吧", Toast.LENGTH_SHORT);
                    }
                }
            } else {
                // Reached for a null record or for status 0.
                ToastUtil.show(context, "课时还未解锁呦，还请耐心等待", Toast.LENGTH_SHORT);
            }
            // The lesson id and name are stored on the shared sensor object for every tap that
            // passes the throttle, whichever branch ran above.
            SensorBean.getInstance().setLessonID(lessons.get(position).getLessonsBean().getId());
            SensorBean.getInstance().setLessonName(lessons.get(position).getLessonsBean().getName());
        });


        // Holds the course stage; together with lessons type 1, stage 3 hides the duration text.
        int lessonType = lessons.get(position).getLessonsBean().getCourseStage();

        if (lessons.get(position).getLessonsBean().getLessonsType() == 1 && lessonType == 3) {
            holder.durationText.setVisibility(View.GONE);
        }
    }

    /**
     * Used by showStatusText and showProgress to clear the star row.
     */
    private void hideStarLayout(LessonViewHolder holder) {
        holder.starLayout.setVisibility(View.GONE);
    }

    /**
     * Shows text in the status area after hiding stars and progress, so the last helper called for
     * a row decides what the status area holds.
     */
    private void showStatusText(LessonViewHolder holder, String text) {
        hideStarLayout(holder);
        hideProgress(holder);
        holder.statusText.setVisibility(View.VISIBLE);
        holder.statusText.setText(text);
    }

    private void hideStatusText(LessonViewHolder holder) {
        holder.statusText.setVisibility(View.GONE);
    }

    /**
     * Sets the label and the bar from the same pair: 3 learned of 8 elements gives the text 3/8
     * and a bar with max 8 at progress 3.
     */
    private void showProgress(LessonViewHolder holder, int progress, int total) {
        holder.progressLayout.setVisibility(View.VISIBLE);
        hideStarLayout(holder);
        hideStatusText(holder);
        String progressText = progress + "/" + total;
        holder.progressText.setText(progressText);
        holder.progressBar.setMax(total);
        holder.progressBar.setProgress(progress);
    }

    /**
     * Shows num orange stars followed by grey ones, after hiding the text and progress blocks.
     */
    private void showStarLevel(LessonViewHolder holder, int num) {
        hideStatusText(holder);
        hideProgress(holder);
        holder.starLayout.setVisibility(View.VISIBLE);
        holder.progressLayout.setVisibility(View.GONE);
        // For example num 3 colours stars one to three orange and four and five grey; every case
        // sets all five images, so a recycled row keeps no stale colours.
        switch (num) {
            case 0:
                holder.star1.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                holder.star2.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                holder.star3.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                holder.star4.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                holder.star5.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                break;
            case 1:
                holder.star1.setImageResource(R.drawable.icon_lesson_grey_record_orange);
                holder.star2.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                holder.star3.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                holder.star4.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                holder.star5.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                break;
            case 2:

                holder.star1.setImageResource(R.drawable.icon_lesson_grey_record_orange);
                holder.star2.setImageResource(R.drawable.icon_lesson_grey_record_orange);
                holder.star3.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                holder.star4.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                holder.star5.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                break;
            case 3:

                holder.star1.setImageResource(R.drawable.icon_lesson_grey_record_orange);
                holder.star2.setImageResource(R.drawable.icon_lesson_grey_record_orange);
                holder.star3.setImageResource(R.drawable.icon_lesson_grey_record_orange);
                holder.star4.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                holder.star5.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                break;
            case 4:
                holder.star1.setImageResource(R.drawable.icon_lesson_grey_record_orange);
                holder.star2.setImageResource(R.drawable.icon_lesson_grey_record_orange);
                holder.star3.setImageResource(R.drawable.icon_lesson_grey_record_orange);
                holder.star4.setImageResource(R.drawable.icon_lesson_grey_record_orange);
                holder.star5.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                break;
            case 5:
                holder.star1.setImageResource(R.drawable.icon_lesson_grey_record_orange);
                holder.star2.setImageResource(R.drawable.icon_lesson_grey_record_orange);
                holder.star3.setImageResource(R.drawable.icon_lesson_grey_record_orange);
                holder.star4.setImageResource(R.drawable.icon_lesson_grey_record_orange);
                holder.star5.setImageResource(R.drawable.icon_lesson_grey_record_orange);
                break;
            // Values outside 0 to 5, negatives included, show five grey stars as 0 does.
            default:
                holder.star1.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                holder.star2.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                holder.star3.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                holder.star4.setImageResource(R.drawable.icon_lesson_grey_record_gray);
                holder.star5.setImageResource(R.drawable.icon_lesson_grey_record_gray);
        }
    }

    /**
     * Must be set before an unlocked lesson is tapped, since the tap handler calls the listener
     * without a null check.
     */
    public void setLessonClickListener(LessonClickListener listener) {
        clickListener = listener;
    }

    /**
     * Receives the lesson type, the small cover path, an id that is the lesson id or, for
     * boxedFive, the first element's id, and the record id.
     */
    public interface LessonClickListener {
        void onStartLesson(int type, String coverImageSmall, int elementsID, int lessonRecordId);
    }

    /**
     * Caches the card's child views once per inflated card, so binding does not look them up
     * again.
     */
    class LessonViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout lessonContainer;
        private RelativeLayout clickLayout;
        private ImageView coverImage;
        private ImageView lockIcon;
        private ImageView lockBadge;
        private TextView lessonName;
        private ImageView statusIcon;
        private FrameLayout timeBadge;
        private TextView timeText;
        private ImageView lineImage;
        private TextView durationText;
        private LinearLayout starLayout;
        private ImageView star1;
        private ImageView star2;
        private ImageView star3;
        private ImageView star5;
        private ImageView star4;

        private RippleBackground rippleBackground;
        private TextView statusText;

        private RelativeLayout progressLayout;
        private ProgressBar progressBar;
        private TextView progressText;

        /**
         * Each view is looked up by id in the card layout; the casts assume the layout's view
         * classes match these field types.
         */
        private LessonViewHolder(View itemView) {
            super(itemView);

            lessonContainer = (RelativeLayout) itemView.findViewById(R.id.lesson_container);
            clickLayout = (RelativeLayout) itemView.findViewById(R.id.rl_lesson_click);

            coverImage = (ImageView) itemView.findViewById(R.id.cover_image);
            lockIcon = (ImageView) itemView.findViewById(R.id.lock_icon);
            lessonName = (TextView) itemView.findViewById(R.id.text_name);
            statusIcon = (ImageView) itemView.findViewById(R.id.status_icon);
            timeBadge = (FrameLayout) itemView.findViewById(R.id.time_badge);
            lockBadge = (ImageView) itemView.findViewById(R.id.lock_badge);
            rippleBackground = (RippleBackground) itemView.findViewById(R.id.ripple_background);

            timeText = (TextView) itemView.findViewById(R.id.text_time);
            lineImage = (ImageView) itemView.findViewById(R.id.line_image);
            durationText = (TextView) itemView.findViewById(R.id.text_duration);

            statusText = (TextView) itemView.findViewById(R.id.status_text);
            progressLayout = (RelativeLayout) itemView.findViewById(R.id.progress_layout);

            starLayout = (LinearLayout) itemView.findViewById(R.id.ll_lesson_start);
            star1 = (ImageView) itemView.findViewById(R.id.iv_lesson_start_1);
            star2 = (ImageView) itemView.findViewById(R.id.iv_lesson_start_2);
            star3 = (ImageView) itemView.findViewById(R.id.iv_lesson_start_3);
            star5 = (ImageView) itemView.findViewById(R.id.iv_lesson_start_5);
            star4 = (ImageView) itemView.findViewById(R.id.iv_lesson_start_4);

            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            progressText = (TextView) itemView.findViewById(R.id.progress_text);
        }
    }
}
