/*
 * Binds a list of ElementRelatedRecord rows into RecyclerView cards. Each card's icons, texts,
 * ripple animation and score badge are chosen from the element type code, the row's record bean
 * and the adapter's mode, review and scene settings. A caller supplies the list with setData and
 * may set the scene type and listeners. onBindViewHolder then takes one large branch per type
 * group: -1 for a scene summary, 1/4/5/10 for evaluation packages, 3/6 for notices and 0/11/12 for
 * videos. Clicks are routed through RxBinding streams throttled to one per three seconds into
 * consumer objects built with this adapter, and some targets come from counts stored through
 * SPUtil.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;

import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Bean.ElementRelatedRecord;
import model.Utils.Formatter;
import model.Utils.SPUtil;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import view.RippleBackground;
import com.obdera.lilyenglish.R;

public class LessonDetailRVAdapter extends RecyclerView.Adapter<LessonDetailRVAdapter.LessonViewHolder> {
  /**
   * Callback fields filled by the setters at the end of the class; they have package visibility,
   * and the click consumers are constructed with a reference to this adapter.
   */
  ItemListener itemListener;
  PlayListener playListener;
  AudioListener audioListener;
  ScoreListener scoreListener;
  private ClickListener clickListener;
  EvaluateListener evaluateListener;
  int sourceId;
  Context context;
  List<ElementRelatedRecord> items;
  /**
   * isReviewMode, mode and sceneFlag are replaced on each setData call and steer the bind
   * branches: mode equal to AppConstants.typeThree switches rows to the evaluate layout, and a
   * sceneFlag of zero keeps a locked evaluation with no attempts left from showing the done text.
   */
  boolean isReviewMode = false;
  int mode;
  int sceneFlag;
  /**
   * Set by the constructor, but binding an evaluation row while mode is typeThree sets it to 1 for
   * that bind, every later bind and the score check, until a new adapter is built.
   */
  int requiredCount=2;//每阶段需要的学习次数 默认为2
  /**
   * Only the values 6, 7 and 8 change output, selecting different labels for finished video rows
   * and review-mode evaluation rows; it starts at AppConstants.invalidValue, so those labels stay
   * off until setSceneType is called.
   */
  int sceneType;
  /**
   * Adapter-level text, distinct from each holder's hintText view. Outside review mode, every bind
   * of an unlocked evaluation, video or audio row overwrites it with a message built from that
   * row's name, so it holds the name of the last such row bound.
   */
  String hintText="请学习解锁元素";
  /**
   * The context is used both to inflate rows and to load the tag background drawable.
   */
  public LessonDetailRVAdapter(Context context,int requiredCount, int sourceId) {
    this.context = context;
    this.requiredCount = requiredCount;
    this.sourceId = sourceId;
    sceneType= AppConstants.invalidValue;
  }

  /**
   * Empties the very list passed to setData, since only its reference is kept, so the caller's
   * list is cleared too; before the first setData it does nothing.
   */
  public void clearData(){
    if(items!=null){
      items.clear();
      notifyDataSetChanged();
    }
  }
  @Override public int getItemCount() {
    // A null list reports zero rows, so onBindViewHolder is only reached after setData has stored
    // a list.
    return items!=null?items.size():0;
  }
  /**
   * Keeps the caller's list by reference without copying it.
   */
  public void setData(List<ElementRelatedRecord> items, boolean isReviewMode, int mode,int flag){
    this.items = items;
    // notifyDataSetChanged only schedules the rebind, so the mode fields assigned after it on the
    // same thread are already in place when rows bind.
    notifyDataSetChanged();
    this.isReviewMode = isReviewMode;
    this.mode = mode;
    sceneFlag = flag;
  }

  @Override public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row view itself.
    View view = LayoutInflater.from(context).inflate(R.layout.item_lesson_detail_layout,parent,false);
    return new LessonViewHolder(view);
  }
  /**
   * The value is read only while binding, so it affects rows bound after this call.
   */
  public void setSceneType(int type){
    sceneType = type;
  }
  /**
   * Holders are recycled, so each branch sets the visibility of the views it uses explicitly; a
   * view left untouched keeps whatever state an earlier row gave it. Rows whose type matches none
   * of the listed codes get only the header click subscription at the end.
   */
  @Override public void onBindViewHolder(LessonViewHolder holder, final int position) {
    // Type -1 rows summarize a scene, with totals taken from the record bean's scene counts; this
    // branch reads that bean without a null check, so such rows need one.
    if(items.get(position).getElementsBean().getType()==-1){
      holder.scoreText.setVisibility(View.GONE);
      holder.scoreLevelText.setVisibility(View.GONE);
      holder.overlayLayout.setVisibility(View.GONE);
      holder.statusText.setVisibility(View.VISIBLE);
      holder.tagText.setVisibility(View.GONE);
      holder.noticeText.setVisibility(View.GONE);
      holder.coverImage.setImageDrawable(null);
      holder.countText.setVisibility(View.VISIBLE);
      holder.countText.setText("共"+items.get(position).getElementsRecordsLazyBean().getElementsCountInScene()+"个");
      holder.statusText.setText("当前进度为"+items.get(position).getElementsRecordsLazyBean().getLearnCountInScene()+"/"+items.get(position).getElementsRecordsLazyBean().getElementsCountInScene());
      holder.titleView.setText(items.get(position).getElementsBean().getSceneName());
      // Scene status 1 counts as open. A fully learned scene shows the completed check and stops
      // the ripple; otherwise the progress text stays and the ripple runs, e.g. 3 of 5 learned
      // shows 3/5 with the ripple.
      if(items.get(position).getElementsRecordsLazyBean().getSceneStatus()==1){
        holder.lockIcon.setVisibility(View.GONE);
        holder.progressIcon.setVisibility(View.GONE);
        holder.playIcon.setVisibility(View.GONE);
        holder.overlayLayout.setVisibility(View.GONE);
        holder.evaluateLayout.setVisibility(View.GONE);
        holder.hintText.setVisibility(View.GONE);
        if(items.get(position).getElementsRecordsLazyBean().getElementsCountInScene() ==items.get(position).getElementsRecordsLazyBean().getLearnCountInScene()){
          holder.checkIcon.setVisibility(View.VISIBLE);
          holder.checkIcon.setImageResource(R.drawable.icon_course_completed);
          holder.statusText.setText("学习完成");
          holder.rippleView.stopRippleAnimation();
          holder.rippleView.setVisibility(View.INVISIBLE);
        } else {
          holder.checkIcon.setVisibility(View.GONE);
          holder.statusText.setText("当前进度为"+items.get(position).getElementsRecordsLazyBean().getLearnCountInScene()+"/"+items.get(position).getElementsRecordsLazyBean().getElementsCountInScene());
          holder.rippleView.startRippleAnimation();
          holder.rippleView.setVisibility(View.VISIBLE);
        }
      } else {
        // Any other scene status shows the lock and play icons with an unlock prompt, but the
        // completed check still appears when the learned count equals the total.
        holder.lockIcon.setVisibility(View.VISIBLE);
        holder.progressIcon.setVisibility(View.GONE);
        holder.playIcon.setVisibility(View.VISIBLE);
        holder.overlayLayout.setVisibility(View.GONE);
        holder.evaluateLayout.setVisibility(View.GONE);
        holder.hintText.setVisibility(View.GONE);
        holder.statusText.setText("请学习解锁内容");
        holder.rippleView.stopRippleAnimation();
        holder.rippleView.setVisibility(View.INVISIBLE);
        if(items.get(position).getElementsRecordsLazyBean().getElementsCountInScene() ==items.get(position).getElementsRecordsLazyBean().getLearnCountInScene()){
          holder.checkIcon.setVisibility(View.VISIBLE);
          holder.checkIcon.setImageResource(R.drawable.icon_course_completed);
        } else {
          holder.checkIcon.setVisibility(View.GONE);
        }
      }
      // throttleFirst lets through only the first tap in each three-second window, so a quick
      // double tap on a scene card yields one event for LessonRecordReportConsumer.
      com.jakewharton.rxbinding3.view.RxView.clicks(holder.containerLayout)
              .throttleFirst(3L, TimeUnit.SECONDS)
              .subscribe(new LessonRecordReportConsumer(this,position));
    }else if(items.get(position).getElementsBean().getType() == 1 || items.get(position).getElementsBean().getType() == 4 || items.get(position).getElementsBean().getType() == 5 || items.get(position).getElementsBean().getType() == 10){
      holder.overlayLayout.setVisibility(View.GONE);
      holder.progressIcon.setVisibility(View.GONE);
      int total = items.get(position).getElementsBean().getEvaluationPackage().getEvaluationNum();
        holder.countText.setVisibility(View.VISIBLE);
      holder.countText.setText("共"+total+"题");
      holder.noticeText.setVisibility(View.GONE);
      holder.checkIcon.setVisibility(View.GONE);
      holder.tagText.setVisibility(View.GONE);

      // In typeThree mode the row shows its 1-based index in the evaluate layout instead of the
      // status text.
      if(mode == AppConstants.typeThree){
        requiredCount = 1;
        holder.statusText.setVisibility(View.GONE);
        holder.evaluateLayout.setVisibility(View.VISIBLE);
        String str = String.valueOf(position+1);
        holder.indexText.setText(str);
        holder.hintText.setText("请做配套测评");
      }else {
        holder.evaluateLayout.setVisibility(View.GONE);
      }
      // Types 4, 5 and 10 share the practice cover image, while type 1 uses a different cover.
      if(items.get(position).getElementsBean().getType() == 4 || items.get(position).getElementsBean().getType() == 5){
        holder.coverImage.setImageResource(R.drawable.practicetest_follow);
      }else if(items.get(position).getElementsBean().getType() == 10){
        holder.coverImage.setImageResource(R.drawable.practicetest_follow);
      }
      else {
        holder.coverImage.setImageResource(2131231063);
      }
      holder.titleView.setText(items.get(position).getElementsBean().getEvaluationPackage().getName());
      if(items.get(position).getElementsRecordsLazyBean()!=null){
        // Remaining attempts are requiredCount minus the recorded count, floored at zero: with
        // requiredCount 2, a count of 1 leaves 1, and a count of 3 gives -1, which is clamped to
        // 0.
        int lastCount =requiredCount - items.get(position).getElementsRecordsLazyBean().getCount();
        if(lastCount < 0){
          lastCount = 0;
        }else {
          lastCount = requiredCount - items.get(position).getElementsRecordsLazyBean().getCount();
        }
        // typeThree mode ignores lock status: the row is never shown locked, and the check appears
        // once the evaluation has been done at least once.
        if(mode == AppConstants.typeThree){
          holder.rippleView.stopRippleAnimation();
          holder.rippleView.setVisibility(View.INVISIBLE);
          holder.lockIcon.setVisibility(View.GONE);
          holder.playIcon.setVisibility(View.GONE);
          if(items.get(position).getElementsRecordsLazyBean().getCount()>0){
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.checkIcon.setImageResource(R.drawable.icon_course_completed);
          }else {
            holder.checkIcon.setVisibility(View.GONE);
          }

        }
        else if(items.get(position).getElementsRecordsLazyBean().getStatus() == 1){//已解锁
          holder.lockIcon.setVisibility(View.GONE);
          holder.playIcon.setVisibility(View.GONE);
          holder.statusText.setVisibility(View.VISIBLE);
          // A started evaluation (evaluationcurrent above zero) shows its step out of the package
          // total, e.g. 3/10. An unstarted one shows attempts left, and a type 10 row with none
          // left shows the done text instead.
          int currentStep = items.get(position).getElementsRecordsLazyBean().getEvaluationcurrent();
          String currentProgress =  "当前进度: "+currentStep +"/"+total;
          if(currentStep>0){
            holder.statusText.setText(currentProgress);
          }else {
            String leftCount = "剩余挑战："+lastCount+"次";
            holder.statusText.setText(leftCount);
            if(items.get(position).getElementsBean().getType() == 10){
              if(lastCount>0){
                holder.statusText.setText("剩余挑战："+lastCount+"次");
              }else {
                holder.statusText.setText("学习完成");
              }
            }
          }
          // The ripple runs only on an unlocked row that has never been attempted.
          if(items.get(position).getElementsRecordsLazyBean().getCount() == 0){
            holder.rippleView.startRippleAnimation();
            holder.rippleView.setVisibility(View.VISIBLE);
          }else {
            holder.rippleView.stopRippleAnimation();
            holder.rippleView.setVisibility(View.INVISIBLE);
          }
          if(!isReviewMode){
            hintText="请学习"+items.get(position).getElementsBean().getEvaluationPackage().getName()+"测评";
          }
        }else {
          // Locked evaluation rows: an unattempted one prompts to unlock, and one with no attempts
          // left shows done only when sceneFlag is nonzero. Otherwise review mode picks a label by
          // sceneType, while normal mode shows the finished-but-unlock text.
          holder.rippleView.stopRippleAnimation();
          holder.rippleView.setVisibility(View.INVISIBLE);
          holder.statusText.setVisibility(View.VISIBLE);
          if(items.get(position).getElementsRecordsLazyBean().getCount()==0){
            holder.statusText.setText("请学习解锁内容");
            holder.lockIcon.setVisibility(View.VISIBLE);
            holder.playIcon.setVisibility(View.VISIBLE);
          }
          else if(lastCount<=0 && sceneFlag != 0){
            holder.playIcon.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.GONE);
            holder.statusText.setText("学习已完成");
          }
          else if(isReviewMode){
            holder.lockIcon.setVisibility(View.VISIBLE);
            holder.playIcon.setVisibility(View.VISIBLE);
            if(sceneType == 6 ||sceneType == 7 ||sceneType == 8 ){
              holder.statusText.setText("学习完成");
            }else {
              holder.statusText.setText("分数较低,\n请先观看视频");
            }

          }
          else {
            holder.lockIcon.setVisibility(View.VISIBLE);
            holder.playIcon.setVisibility(View.VISIBLE);
            holder.statusText.setText("已完成，\n请学习解锁内容");
          }


        }
      }else {
        // Without a record, the row is shown as not yet available outside typeThree, and neither
        // score view appears.
        if(mode == AppConstants.typeThree) {
          holder.lockIcon.setVisibility(View.GONE);
          holder.playIcon.setVisibility(View.GONE);
        }else {
          holder.lockIcon.setVisibility(View.VISIBLE);
          holder.playIcon.setVisibility(View.VISIBLE);
          holder.statusText.setVisibility(View.VISIBLE);
          holder.statusText.setText("看完视频后进行答题");
        }
        holder.rippleView.stopRippleAnimation();
        holder.rippleView.setVisibility(View.INVISIBLE);
        holder.scoreText.setVisibility(View.GONE);
        holder.scoreLevelText.setVisibility(View.GONE);
      }
      // Evaluation card taps go to LessonItemClickConsumer, which also receives the holder.
      com.jakewharton.rxbinding3.view.RxView.clicks(holder.containerLayout)
              .throttleFirst(3L, TimeUnit.SECONDS)
              .subscribe(new LessonItemClickConsumer(this,position,holder));
      if(items.get(position).getElementsRecordsLazyBean()!=null){
        // The score badge is computed from requiredCount, so the value 1 set in typeThree changes
        // it. With requiredCount 2 and count 0 the result equals requiredCount and the badge
        // hides; with count 1 it is 1 and the badge shows. Types 4 and 10 show the score level,
        // and the others show the numeric score.
        int totalCount =requiredCount - items.get(position).getElementsRecordsLazyBean().getCount();
        if(totalCount < 0){
          totalCount = 0;
        }
        if(totalCount == requiredCount){
          holder.scoreText.setVisibility(View.GONE);
          holder.scoreLevelText.setVisibility(View.GONE);
        }else{
          if(items.get(position).getElementsBean().getType() == 4){
            holder.scoreText.setVisibility(View.GONE);
            holder.scoreLevelText.setVisibility(View.VISIBLE);
            holder.scoreLevelText.setText(String.valueOf(items.get(position).getElementsRecordsLazyBean().getScoreLevel()));
          }else if(items.get(position).getElementsBean().getType() == 10){
            holder.scoreText.setVisibility(View.GONE);
            holder.scoreLevelText.setVisibility(View.VISIBLE);
            holder.scoreLevelText.setText(String.valueOf(items.get(position).getElementsRecordsLazyBean().getScoreLevel()));
          }
          else {
            holder.scoreText.setVisibility(View.VISIBLE);
            holder.scoreText.setText(String.valueOf(items.get(position).getElementsRecordsLazyBean().getScore()));
          }
        }
      }else {
        holder.scoreText.setVisibility(View.GONE);
        holder.scoreLevelText.setVisibility(View.GONE);
      }
    }else if(items.get(position).getElementsBean().getType() == 3 || items.get(position).getElementsBean().getType() == 6){
      // Types 3 and 6 are notice rows: a fixed cover, the notice label, and lock and play icons
      // that are hidden only when the record status is 1.
      holder.overlayLayout.setVisibility(View.GONE);
      holder.statusText.setVisibility(View.GONE);
      holder.progressIcon.setVisibility(View.GONE);
      holder.checkIcon.setVisibility(View.GONE);
      holder.scoreText.setVisibility(View.GONE);
      holder.scoreLevelText.setVisibility(View.GONE);
      holder.noticeText.setVisibility(View.VISIBLE);
      holder.coverImage.setVisibility(View.VISIBLE);
      holder.coverImage.setImageResource(2131231767);
      holder.countText.setVisibility(View.GONE);
      holder.evaluateLayout.setVisibility(View.GONE);
      holder.tagText.setVisibility(View.GONE);
      holder.rippleView.stopRippleAnimation();
      holder.rippleView.setVisibility(View.INVISIBLE);
      holder.titleView.setText(items.get(position).getElementsBean().getName());
      if(items.get(position).getElementsRecordsLazyBean()!=null){
        if(items.get(position).getElementsRecordsLazyBean().getStatus() == 1){
          holder.lockIcon.setVisibility(View.GONE);
          holder.playIcon.setVisibility(View.GONE);
        }else {
          holder.lockIcon.setVisibility(View.VISIBLE);
          holder.playIcon.setVisibility(View.VISIBLE);
        }
      }else {
        holder.lockIcon.setVisibility(View.VISIBLE);
        holder.playIcon.setVisibility(View.VISIBLE);
      }
      holder.noticeText.setText("查看通知");
      // RxView.clicks installs itself as the view's click listener, so clearing it stops a
      // recycled holder from keeping an earlier row's card tap handler, and notice cards ignore
      // taps.
      holder.containerLayout.setOnClickListener(null);
    }else if( items.get(position).getElementsBean().getType() == 0 || items.get(position).getElementsBean().getType() == 11
            || items.get(position).getElementsBean().getType()==12) {
      // Types 0, 11 and 12 are video rows; the title comes from getVideo, which this branch
      // expects to be present.
      holder.scoreText.setVisibility(View.GONE);
      holder.scoreLevelText.setVisibility(View.GONE);
      holder.overlayLayout.setVisibility(View.GONE);
      holder.statusText.setVisibility(View.VISIBLE);
      if(isReviewMode&&items.get(position).isSuiTang()){
        holder.titleView.setText(items.get(position).getElementsBean().getVideo().getName());
        holder.noticeText.setVisibility(View.GONE);
      }else {
        holder.titleView.setText(items.get(position).getElementsBean().getVideo().getName());
        holder.noticeText.setVisibility(View.GONE);
      }

      // A non-empty small cover name is loaded through xUtils as a circular RGB_565 image with a
      // width-400 resize query, showing the default shape while loading or on failure. Without a
      // name, the local default depends on isSuiTang.
      if(!TextUtils.isEmpty(items.get(position).getElementsBean().getVideo().getCoverImageSmall())){
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setFadeIn(true)
                .setCircular(true)
                .setConfig(Bitmap.Config.RGB_565)
                .setPlaceholderScaleType(ImageView.ScaleType.MATRIX)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.drawable.shape_default_cover)
                .setFailureDrawableId(R.drawable.shape_default_cover)
                .build();
        x.image().bind(holder.coverImage,"http://media.example/"+items.get(position).getElementsBean().getVideo().getCoverImageSmall()+"?x-oss-process=image/resize,w_400/",imageOptions);
      }
      else {
        if(items.get(position).isSuiTang()){
          holder.coverImage.setImageResource(R.drawable.sing_along_default);
        }else {
          holder.coverImage.setImageResource(R.drawable.shape_default_cover);
        }
      }
      // With a record the check icon starts visible, and the branches below either hide it or set
      // its image.
      if(items.get(position).getElementsRecordsLazyBean() != null){
        holder.checkIcon.setVisibility(View.VISIBLE);
        // typeThree mode hides locks and status and shows the evaluate layout with a watch-video
        // hint; the completed check remains only once the video has been watched.
        if(mode == AppConstants.typeThree){
          holder.rippleView.stopRippleAnimation();
          holder.rippleView.setVisibility(View.INVISIBLE);
          holder.lockIcon.setVisibility(View.GONE);
          holder.playIcon.setVisibility(View.GONE);
          holder.statusText.setVisibility(View.GONE);
          holder.evaluateLayout.setVisibility(View.VISIBLE);
          holder.overlayLayout.setVisibility(View.GONE);
          holder.noticeText.setVisibility(View.GONE);
          holder.tagText.setVisibility(View.GONE);
          holder.hintText.setVisibility(View.VISIBLE);
          holder.hintText.setText("请先看视频");
          if(items.get(position).getElementsRecordsLazyBean().getCount()>0){
            holder.checkIcon.setImageResource(R.drawable.icon_course_completed);
          }else {
            holder.checkIcon.setVisibility(View.GONE);
          }
        }
        else if(items.get(position).getElementsRecordsLazyBean().getStatus() == 1 && !items.get(position).isSuiTang()){//已解锁


          holder.lockIcon.setVisibility(View.GONE);
          holder.progressIcon.setVisibility(View.VISIBLE);
          holder.playIcon.setVisibility(View.GONE);
          holder.overlayLayout.setVisibility(View.GONE);
          holder.evaluateLayout.setVisibility(View.GONE);
          holder.hintText.setVisibility(View.GONE);


          // The target count is read through SPUtil under a key chosen by type, and the cast
          // requires an Integer. Example: a stored 2 with count 1 leaves 1, which types 0 and 11
          // show on the still-needed tag; type 12 never shows it.
          int count = items.get(position).getElementsRecordsLazyBean().getCount();
          int leftCount;
          Object sp;
          if(items.get(position).getElementsBean().getType() == 0){
            sp = SPUtil.get("firstTimeLastReplay",2);
          }else if(items.get(position).getElementsBean().getType() == 11){
            sp = SPUtil.get("firstTimePointRead",2);

          }else if(items.get(position).getElementsBean().getType() == 12){
            sp =  SPUtil.get("firstTimeFollowRead",2);
          }else {
            sp = SPUtil.get("",2);
          }

          leftCount = ((Integer) sp).intValue()-count;
          String leftCountText = "还需学习:"+leftCount+"次";
          if(leftCount<=0 || items.get(position).isSuiTang()){
            holder.tagText.setVisibility(View.GONE);
          }else {
            if(items.get(position).getElementsBean().getType() == 12){
              holder.tagText.setVisibility(View.GONE);
            }
            else {
              holder.tagText.setBackground(context.getResources().getDrawable(R.drawable.shape_lock_tag));
              holder.tagText.setVisibility(View.VISIBLE);
              holder.tagText.setText(leftCountText);
            }
          }
          // Once the target is reached, types 0 and 11 show the completed check and type 12 swaps
          // the check for its score level. The status label depends on type and, for type 0, on
          // whether sceneType is 6 to 8.
          if(leftCount<=0){
            if(items.get(position).getElementsBean().getType() == 11 ||
                 items.get(position).getElementsBean().getType() == 0){
              holder.checkIcon.setImageResource(R.drawable.icon_course_completed);
            }
            else if(items.get(position).getElementsBean().getType() == 12){
              holder.checkIcon.setVisibility(View.GONE);
              holder.scoreLevelText.setVisibility(View.VISIBLE);
              holder.scoreLevelText.setText(String.valueOf(items.get(position).getElementsRecordsLazyBean().getScoreLevel()));
            }
            holder.statusText.setVisibility(View.VISIBLE);

            if(items.get(position).getElementsBean().getType() == 11){
              holder.statusText.setText("学习完成");
            }else if(items.get(position).getElementsBean().getType() == 12){
              holder.statusText.setText("学习完成");
            }
            else if(items.get(position).getElementsBean().getType() == 0){
              if(sceneType==6||sceneType==7||sceneType==8){
                holder.statusText.setText("视频学习");
              }else {
                holder.statusText.setText("新课视频");
              }

            }

            holder.noticeText.setVisibility(View.GONE);
          }
          else {
            // While short of the target the check stays hidden; type 12 shows its remaining
            // challenges, and its score level only after at least one attempt.
            holder.checkIcon.setVisibility(View.GONE);
            holder.overlayLayout.setVisibility(View.GONE);
            holder.noticeText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            if(items.get(position).getElementsBean().getType() == 11){
              holder.statusText.setText("视频学习");
            }else if(items.get(position).getElementsBean().getType() == 12){
              holder.statusText.setText("剩余挑战:"+leftCount+"次");
              if(count>=1){
                holder.scoreLevelText.setVisibility(View.VISIBLE);
                holder.scoreLevelText.setText(String.valueOf(items.get(position).getElementsRecordsLazyBean().getScoreLevel()));
              }else {
                holder.scoreLevelText.setVisibility(View.GONE);
              }
            }
            else if(items.get(position).getElementsBean().getType() == 0){
              if(sceneType==6||sceneType==7||sceneType==8){
                holder.statusText.setText("视频学习");
              }else {
                holder.statusText.setText("新课视频");
              }
            }
          }
          // As with evaluations, the ripple runs only until the first view is recorded.
          if(count == 0){
            holder.rippleView.startRippleAnimation();
            holder.rippleView.setVisibility(View.VISIBLE);
          }else {
            holder.rippleView.stopRippleAnimation();
            holder.rippleView.setVisibility(View.INVISIBLE);
          }
          if(!isReviewMode){
            hintText="请学习"+items.get(position).getElementsBean().getVideo().getName()+"视频";
          }
        }
        else if(items.get(position).isSuiTang()){
          // suiTang rows are driven by the audio status and audio count rather than the video
          // status and count.
          int coverstatus=items.get(position).getElementsRecordsLazyBean().getAudioStatus();
          int count=items.get(position).getElementsRecordsLazyBean().getAudioCount();
          holder.statusText.setText("随堂录音");
          holder.progressIcon.setVisibility(View.GONE);
          holder.overlayLayout.setVisibility(View.GONE);
          if(coverstatus==0){//未解锁
            holder.lockIcon.setVisibility(View.VISIBLE);
            holder.playIcon.setVisibility(View.VISIBLE);
            holder.rippleView.stopRippleAnimation();
            holder.rippleView.setVisibility(View.INVISIBLE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("请学习解锁内容");
            // Locked audio rows still show the completed check once at least one recording exists.
            holder.checkIcon.setImageResource(R.drawable.icon_course_completed);
            holder.tagText.setVisibility(View.GONE);
            if(count<1){
              holder.checkIcon.setVisibility(View.GONE);
            }else {
              holder.checkIcon.setVisibility(View.VISIBLE);
            }
          }else {//已解锁
            holder.lockIcon.setVisibility(View.GONE);
            holder.progressIcon.setVisibility(View.VISIBLE);
            holder.playIcon.setVisibility(View.GONE);
            int audiocount=items.get(position).getElementsRecordsLazyBean().getAudioCount();//当前次数

            // The audio target is also read through SPUtil. Example: a stored 2 with audioCount 0
            // leaves 2, so the tag shows 2, the ripple runs and the check hides; at 2 or more
            // recordings the check shows instead.
            Object spRead = SPUtil.get("firsVideoReplay",2);
            int totalCount= ((Integer) spRead).intValue();
            int leftCount = totalCount-audiocount;//剩余次数

            String tagText = "还需学习:"+leftCount+"次";
            if(leftCount>0 && items.get(position).isSuiTang()){
              holder.tagText.setBackground(context.getResources().getDrawable(R.drawable.shape_lock_tag));
              holder.tagText.setVisibility(View.VISIBLE);
              holder.tagText.setText(tagText);
            }else {
              holder.tagText.setVisibility(View.GONE);
            }

            if(leftCount>0){//还需要学习
              holder.rippleView.startRippleAnimation();
              holder.rippleView.setVisibility(View.VISIBLE);
              holder.checkIcon.setVisibility(View.GONE);
            }else {
              holder.rippleView.stopRippleAnimation();
              holder.rippleView.setVisibility(View.INVISIBLE);
              holder.checkIcon.setImageResource(R.drawable.icon_course_completed);
              holder.checkIcon.setVisibility(View.VISIBLE);
            }

            if(!isReviewMode){
              hintText="请学习"+items.get(position).getElementsBean().getVideo().getName()+"随堂录音";
            }

            holder.statusText.setVisibility(View.VISIBLE);
          }
          // Both audio states hide the evaluate layout and the hint view.
          holder.evaluateLayout.setVisibility(View.GONE);
          holder.hintText.setVisibility(View.GONE);
        }
        else {//未解锁
          // Locked video rows show lock and play. After at least one view the completed check
          // appears, or the score level for type 12.
          holder.lockIcon.setVisibility(View.VISIBLE);
          holder.playIcon.setVisibility(View.VISIBLE);
          holder.evaluateLayout.setVisibility(View.GONE);
          holder.progressIcon.setVisibility(View.GONE);
          holder.tagText.setVisibility(View.GONE);
          holder.rippleView.stopRippleAnimation();
          holder.rippleView.setVisibility(View.INVISIBLE);
          holder.statusText.setText("请学习解锁内容");
          if(items.get(position).getElementsRecordsLazyBean().getCount() >= 1){
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.checkIcon.setImageResource(R.drawable.icon_course_completed);
            holder.noticeText.setVisibility(View.GONE);
            holder.rippleView.stopRippleAnimation();
            holder.rippleView.setVisibility(View.INVISIBLE);
            holder.overlayLayout.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.VISIBLE);
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.playIcon.setVisibility(View.VISIBLE);
            if(items.get(position).getElementsBean().getType() == 12){
              holder.scoreLevelText.setVisibility(View.VISIBLE);
              holder.scoreLevelText.setText(String.valueOf(items.get(position).getElementsRecordsLazyBean().getScoreLevel()));
              holder.checkIcon.setVisibility(View.GONE);
            }
          } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.noticeText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
          }

          // A locked type 12 row that has reached the stored follow-read target is still shown as
          // done, overriding the lock and check set above; e.g. target 2 and count 2 gives 0.
          if(items.get(position).getElementsBean().getType() == 12){

            int count = items.get(position).getElementsRecordsLazyBean().getCount();
            int leftCount = ((Integer) SPUtil.get("firstTimeFollowRead",2)).intValue()-count;

            if(leftCount<=0){
              holder.checkIcon.setVisibility(View.GONE);
              holder.scoreLevelText.setVisibility(View.VISIBLE);
              holder.scoreLevelText.setText(String.valueOf(items.get(position).getElementsRecordsLazyBean().getScoreLevel()));
              holder.lockIcon.setVisibility(View.GONE);
              holder.progressIcon.setVisibility(View.VISIBLE);
              holder.playIcon.setVisibility(View.GONE);
              holder.statusText.setText("学习完成");
            }
          }
        }
      }else {
        // A video row without a record shows no check or tag, and outside typeThree it prompts to
        // unlock.
        if(mode == AppConstants.typeThree){
          holder.lockIcon.setVisibility(View.GONE);
          holder.playIcon.setVisibility(View.GONE);
          holder.evaluateLayout.setVisibility(View.VISIBLE);
          holder.noticeText.setVisibility(View.GONE);
        }else {
          holder.lockIcon.setVisibility(View.VISIBLE);
          holder.playIcon.setVisibility(View.VISIBLE);
          holder.evaluateLayout.setVisibility(View.GONE);
          holder.statusText.setVisibility(View.VISIBLE);
          holder.statusText.setText("请学习解锁内容");
          holder.noticeText.setVisibility(View.GONE);
          holder.progressIcon.setVisibility(View.GONE);
        }
        holder.tagText.setVisibility(View.GONE);
        holder.checkIcon.setVisibility(View.GONE);
        holder.rippleView.stopRippleAnimation();
        holder.rippleView.setVisibility(View.INVISIBLE);
      }
      // Rows without a video show a zero duration; getDuration is narrowed to int before
      // Formatter.formatTime renders it.
      int duration = 0;
      if(items.get(position).getElementsBean().getVideo() != null){
        duration = (int) items.get(position).getElementsBean().getVideo().getDuration();
      }

      // The index is 1-based, e.g. position 0 shows 1.
      String str = String.valueOf(position+1);
      holder.indexText.setText(str);
      holder.countText.setVisibility(View.VISIBLE);
      holder.countText.setText(Formatter.formatTime(duration));
      // Video rows get three throttled streams: card taps go to LessonElementClickConsumer, the
      // action view to AudioPlayConsumer and the notice view to NoOpConsumer, each built with this
      // adapter.
      com.jakewharton.rxbinding3.view.RxView.clicks(holder.containerLayout)
              .throttleFirst(3L, TimeUnit.SECONDS)
              .subscribe(new LessonElementClickConsumer(this,holder,position));
      com.jakewharton.rxbinding3.view.RxView.clicks(holder.actionView)
              .throttleFirst(3L, TimeUnit.SECONDS)
              .subscribe(new AudioPlayConsumer(this,position));
      com.jakewharton.rxbinding3.view.RxView.clicks(holder.noticeText)
              .throttleFirst(3L, TimeUnit.SECONDS)
              .subscribe(new NoOpConsumer(this));


    }
    // The header view gets a throttled subscription for every row type, including types matched by
    // no branch above.
    com.jakewharton.rxbinding3.view.RxView.clicks(holder.headerText)
            .throttleFirst(3L, TimeUnit.SECONDS)
            .subscribe(new PlaceholderConsumer(this));


  }


  /**
   * Looks up each child view once when the row is inflated, so binding only changes state. Note
   * that scoreText is bound to the progress id and scoreLevelText to the reading-score id.
   */
  class LessonViewHolder extends RecyclerView.ViewHolder{
    private TextView titleView;
    private RippleBackground rippleView;
    private RelativeLayout containerLayout;
    private ImageView coverImage;
    private ImageView playIcon;
    private ImageView checkIcon;
    private TextView scoreText;
    private TextView scoreLevelText;
    private ImageView progressIcon;
    ImageView lockIcon;
    private TextView countText;
    private FrameLayout overlayLayout;
    private TextView actionView;
    private TextView headerText;
    private TextView noticeText;
    private TextView statusText;
    private LinearLayout evaluateLayout;
    private TextView indexText;
    private TextView hintText;
    private TextView tagText;
    public LessonViewHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(R.id.tv_item_title);
      rippleView = (RippleBackground) itemView.findViewById(R.id.rv_item_lock_tag);
      containerLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item_container);
      coverImage = (ImageView) itemView.findViewById(R.id.iv_item_cover);
      playIcon = (ImageView) itemView.findViewById(R.id.iv_item_play);
      checkIcon = (ImageView) itemView.findViewById(R.id.iv_item_check);
      scoreText = (TextView) itemView.findViewById(R.id.tv_item_progress);
      progressIcon = (ImageView) itemView.findViewById(R.id.iv_item_progress);
      lockIcon = (ImageView) itemView.findViewById(R.id.iv_item_lock);
      countText = (TextView) itemView.findViewById(R.id.tv_item_count);
      overlayLayout = (FrameLayout) itemView.findViewById(R.id.fl_item_top);
      actionView = (TextView) itemView.findViewById(R.id.tv_item_more);
      headerText = (TextView) itemView.findViewById(R.id.tv_item_placeholder);
      noticeText = (TextView) itemView.findViewById(R.id.icon_notice);
      statusText = (TextView) itemView.findViewById(R.id.tv_item_status);
      evaluateLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_evaluate);
      indexText = (TextView) itemView.findViewById(R.id.tv_item_index);
      hintText = (TextView) itemView.findViewById(R.id.tv_item_hint);
      scoreLevelText = (TextView)itemView.findViewById(R.id.tv_reading_score);
      tagText = (TextView) itemView.findViewById(R.id.tv_last_learn_tag);
    }
  }

  /**
   * Callback contracts for the host screen, stored by the setters below and reachable through the
   * adapter reference each click consumer receives.
   */
  public interface ItemListener{
    void onItem(int videoID, int elementRecordId, String vid, String ccVideoId, String name, int nextEvaluationID, int videoCount, int elementId);
  }
  /**
   * Carries an element's ids, video keys, counts, status, scores, audio fields and evaluation
   * progress in a single call, matching the record fields read during binding.
   */
  public interface PlayListener{
    void onPlay(int videoID, int elementRecordID, String vid, String ccVid, String name, int nextEvaluationID, int videoCount, int videoId, int elementType, int countTime, int currentCount, int status, String score, String scoreLevel, int evaluationcurrent, int evaluationtotal, int rightCount, int exRightCount, int audioCount, int audioStatus, int evaluationId, String keyWordTxt, int isAnswer);
  }
  public interface AudioListener{
    void onAudio(int elementId, int elementRecordId, int sceneId);
  }
  public interface ClickListener{
    
  }
  public interface ScoreListener{
    void onScore(int elementRecordID, int embeddedID, int evaluationCount, int rightCount, int lessonRecordID, int elementType);
  }

  public interface EvaluateListener{
    void onEvaluate(String audioPath, String audioDescription, int elementRecordID, int audioCount, String duration, int elementID, int Type);
  }

  /**
   * Each setter replaces any previous listener of its kind.
   */
  public void setItemListener(ItemListener listener){
    itemListener = listener;
  }
  public void setPlayListener(PlayListener listener){
    playListener = listener;
  }

  public void setAudioListener(AudioListener listener){
    audioListener = listener;
  }
  public void setScoreListener(ScoreListener listener){
    scoreListener = listener;
  }
  public void setClickListener(ClickListener listener){
    clickListener = listener;
  }

  public void setEvaluateListener(EvaluateListener listener){
    this.evaluateListener = listener;
  }

}
