/*
 * Decides what a click on one lesson element row does, using that row's record bean, the adapter's
 * scene type, required count, scene flag and review mode, and the row's lock icon. In scene types
 * 6 to 8 an unlocked row plays while attempts remain and shows the score once they are used up. In
 * other scenes a record with status 1 plays; otherwise the click shows the score, opens the
 * previous element in review mode, or shows the hint. Rows without a record bean only show the
 * hint.
 */
package controller.adapters;

import android.widget.Toast;
import android.view.View;

import app.constants.AppConstants;
import model.Utils.SensorBean;
import model.Utils.ToastUtil;

/**
 * 课程条目点击事件消费者
 */
class LessonItemClickConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {

    /**
     * Index and holder come from the bind that built this consumer; items are read at this index
     * when the click arrives, and the holder is used only for its lock icon.
     */
    final int position;
    final LessonDetailRVAdapter.LessonViewHolder holder;
    final LessonDetailRVAdapter adapter;

    LessonItemClickConsumer(LessonDetailRVAdapter adapter, int position, LessonDetailRVAdapter.LessonViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        // Every branch below reads this row's record bean again, so this one check guards all of
        // them.
        if (adapter.items.get(position).getElementsRecordsLazyBean() != null) {
            // Scene types 6, 7 and 8 ignore the record's status and decide on the lock
            // icon and the remaining count alone.
            if (adapter.sceneType == 6 || adapter.sceneType == 7 || adapter.sceneType == 8) {
                // Only GONE counts as unlocked; a VISIBLE or INVISIBLE lock icon leads to the hint
                // toast.
                if (holder.lockIcon.getVisibility() == View.GONE) {
                    // 剩余可测试次数
                    int residueCount = adapter.requiredCount - adapter.items.get(position).getElementsRecordsLazyBean().getCount();
                    // Negative remainders clamp to 0. With requiredCount 3, a count of 5 gives -2,
                    // then 0, and the score is shown; a count of 1 gives 2 and the element plays.
                    int attemptsLeft = (residueCount < 0) ? 0 : residueCount;
                    if (attemptsLeft > 0) {
                        // Both video id slots get noVideoId and the three string slots get null.
                        // Only the first evaluation in the element's package supplies the
                        // evaluation id and keyword text, so that list needs at least one entry;
                        // the record's counts, status, best score and level, and audio fields
                        // follow in the listener's order.
                        adapter.playListener.onPlay(
                                AppConstants.noVideoId,
                                adapter.items.get(position).getElementsRecordsLazyBean().getId(),  //elementrecordid
                                null,
                                null,
                                null,
                                adapter.items.get(position).getElementsBean().getId(), //elementid
                                AppConstants.invalidValue,
                                AppConstants.noVideoId,
                                adapter.items.get(position).getElementsBean().getType(),
                                -1,
                                adapter.items.get(position).getElementsRecordsLazyBean().getCount(),  //测评次数
                                adapter.items.get(position).getElementsRecordsLazyBean().getStatus(),     //状态
                                adapter.items.get(position).getElementsRecordsLazyBean().getScore(), //当前最高成绩
                                adapter.items.get(position).getElementsRecordsLazyBean().getScoreLevel(), //当前最高级别
                                adapter.items.get(position).getElementsRecordsLazyBean().getEvaluationcurrent(),
                                adapter.items.get(position).getElementsRecordsLazyBean().getEvaluationtotal(),//当前测试总数
                                adapter.items.get(position).getElementsRecordsLazyBean().getRightCount(),
                                adapter.items.get(position).getElementsRecordsLazyBean().getExRightCount(),
                                adapter.items.get(position).getElementsRecordsLazyBean().getAudioCount(),
                                adapter.items.get(position).getElementsRecordsLazyBean().getAudioStatus(),

                                adapter.items.get(position).getElementsBean().getEvaluationPackage().getEvaluations().get(0).getId(),
                                adapter.items.get(position).getElementsBean().getEvaluationPackage().getEvaluations().get(0).getKeyWordTxt(),
                                adapter.sceneFlag);

                    } else {
                        // Same arguments as the used-up call further down: evaluation total, extra
                        // right count, lesson record id (sourceId) and package type.
                        adapter.scoreListener.onScore(
                                adapter.items.get(position).getElementsRecordsLazyBean().getId(),  //elementrecordid
                                adapter.items.get(position).getElementsBean().getId(),
                                adapter.items.get(position).getElementsRecordsLazyBean().getEvaluationtotal(),
                                adapter.items.get(position).getElementsRecordsLazyBean().getExRightCount(),
                                adapter.sourceId,
                                adapter.items.get(position).getElementsBean().getEvaluationPackage().getType()
                        );
                    }
                } else {
                    // Locked rows in these scenes never play or score, whatever the record holds.
                    ToastUtil.show(adapter.context, adapter.hintText, Toast.LENGTH_SHORT);
                }
            }
            else {
                // 判断当前课程测试状态
                if (adapter.items.get(position).getElementsRecordsLazyBean().getStatus() == 1) {
                    // Status 1 plays whatever the remaining attempts, and unlike scenes 6 to 8 the
                    // lock icon is not consulted here.
                    adapter.playListener.onPlay(
                            AppConstants.noVideoId,
                            adapter.items.get(position).getElementsRecordsLazyBean().getId(),  //elementrecordid
                            null,
                            null,
                            null,
                            adapter.items.get(position).getElementsBean().getId(), //elementid
                            AppConstants.invalidValue,
                            AppConstants.noVideoId,
                            adapter.items.get(position).getElementsBean().getType(),
                            -1,
                            adapter.items.get(position).getElementsRecordsLazyBean().getCount(),  //测评次数
                            adapter.items.get(position).getElementsRecordsLazyBean().getStatus(),     //状态
                            adapter.items.get(position).getElementsRecordsLazyBean().getScore(), //当前最高成绩
                            adapter.items.get(position).getElementsRecordsLazyBean().getScoreLevel(), //当前最高级别
                            adapter.items.get(position).getElementsRecordsLazyBean().getEvaluationcurrent(),
                            adapter.items.get(position).getElementsRecordsLazyBean().getEvaluationtotal(),//当前测试总数
                            adapter.items.get(position).getElementsRecordsLazyBean().getRightCount(),
                            adapter.items.get(position).getElementsRecordsLazyBean().getExRightCount(),
                            adapter.items.get(position).getElementsRecordsLazyBean().getAudioCount(),
                            adapter.items.get(position).getElementsRecordsLazyBean().getAudioStatus(),

                            adapter.items.get(position).getElementsBean().getEvaluationPackage().getEvaluations().get(0).getId(),
                            adapter.items.get(position).getElementsBean().getEvaluationPackage().getEvaluations().get(0).getKeyWordTxt(),
                            adapter.sceneFlag);

                }
                else { // 未进行测评
                    // 剩余可测试次数
                    int residueCount = adapter.requiredCount - adapter.items.get(position).getElementsRecordsLazyBean().getCount();
                    // Clamped the same way as above; requiredCount 2 and count 2 give 0.
                    int attemptsLeft = (residueCount < 0) ? 0 : residueCount;

                    // Exhausted attempts block only when sceneFlag is non-zero. With
                    // sceneFlag 0 and no attempts left, the trial or toast branch runs
                    // instead.
                    if (attemptsLeft <= 0 && adapter.sceneFlag != 0) { // 测评次数用完
                        // These locals carry the same values that the scene 6 to 8 score call
                        // reads inline.
                        int recordsId = adapter.items.get(position).getElementsRecordsLazyBean().getId();
                        int elementId = adapter.items.get(position).getElementsBean().getId();
                        int evaluationCount = adapter.items.get(position).getElementsRecordsLazyBean().getEvaluationtotal();
                        int exRightCount = adapter.items.get(position).getElementsRecordsLazyBean().getExRightCount();
                        int evaluationType = adapter.items.get(position).getElementsBean().getEvaluationPackage().getType();
                        // sourceId comes from the adapter, not the row, so every row in one
                        // adapter passes the same value.
                        adapter.scoreListener.onScore(recordsId, elementId, evaluationCount, exRightCount, adapter.sourceId, evaluationType);
                    }
                    else if (adapter.isReviewMode) { // 是体验元素
                        if (position > 0) {
                            if (adapter.items.get(position - 1).getElementsRecordsLazyBean().getStatus() == 1) { // 上一个元素已经测评通过
                                // A type 0 previous element hands over its own video vid, ccVid
                                // and name, its record id and count, together with the clicked
                                // element's id.
                                if (adapter.items.get(position - 1).getElementsBean().getType() == 0) {
                                    // 元素id
                                    int id = adapter.items.get(position).getElementsBean().getId();

                                    // 上一个元素id
                                    final int previousElementId = adapter.items.get(position - 1).getElementsBean().getId();
                                    // 上一个元素记录id
                                    final int recordId = adapter.items.get(position - 1).getElementsRecordsLazyBean().getId();
                                    // 观看视频vid
                                    String vid = adapter.items.get(position - 1).getElementsBean().getVideo().getVid();
                                    // 观看视频ccVid
                                    String ccVid = adapter.items.get(position - 1).getElementsBean().getVideo().getCcVid();
                                    // 观看视频名称
                                    String name = adapter.items.get(position - 1).getElementsBean().getVideo().getName();
                                    // count and type both come from the previous row, and type is
                                    // 0 here since that was just tested.
                                    int count = adapter.items.get(position - 1).getElementsRecordsLazyBean().getCount();
                                    int type = adapter.items.get(position - 1).getElementsBean().getType();

                                    // Order: previous element id, its record id, its video vid,
                                    // ccVid and name, the clicked element id, then the previous
                                    // record's count and the previous element's type.
                                    adapter.itemListener.onItem(previousElementId, recordId, vid, ccVid, name, id, count, type);
                                } else {
                                    // This call's argument order differs from the type 0 call.
                                    // noVideoId comes first, and the previous element's id fills
                                    // the slot that carries the current id above.
                                    int elementId = adapter.items.get(position - 1).getElementsBean().getId();
                                    // 上一个元素记录id
                                    final int recordId = adapter.items.get(position - 1).getElementsRecordsLazyBean().getId();
                                    // Only the type, record id and element id come from the
                                    // previous row here; the clicked element's own id is not
                                    // passed.
                                    int type = adapter.items.get(position - 1).getElementsBean().getType();
                                    adapter.itemListener.onItem(
                                            AppConstants.noVideoId,
                                            recordId,
                                            null,
                                            null, null, elementId, AppConstants.invalidValue, type);
                                }
                            }

                            // Runs for every review-mode click past position 0, whether or not the
                            // previous row passed, and leaves the previous row's count in the
                            // shared SensorBean.
                            SensorBean.getInstance().setCount(adapter.items.get(position - 1).getElementsRecordsLazyBean().getCount());

                        }
                    }
                    else {
                        // 提示弹窗
                        ToastUtil.show(adapter.context, adapter.hintText, Toast.LENGTH_SHORT);
                    }
                }
            }

        } else {
            // Without a record bean nothing is played or scored; the hint text alone is shown.
            ToastUtil.show(adapter.context, adapter.hintText, Toast.LENGTH_SHORT);
        }
    }

}
