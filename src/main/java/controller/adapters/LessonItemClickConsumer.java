package controller.adapters;

import android.view.View;

import app.constants.AppConstants;
import model.Utils.SensorBean;
import model.Utils.ToastUtil;

/**
 * 课程条目点击事件消费者
 */
class LessonItemClickConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {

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
        // Without a lazy record, the click only shows the hint toast.
        if (adapter.records.get(position).getElementsRecordsLazyBean() != null) {
            // Permission statuses 6, 7 and 8 ignore the record's status and decide on the lock
            // icon and the remaining count alone.
            if (adapter.permissionStatus == 6 || adapter.permissionStatus == 7 || adapter.permissionStatus == 8) {
                // A visible lock icon means only the hint toast; evaluation needs the icon GONE.
                if (holder.lockIcon.getVisibility() == View.GONE) {
                    // 剩余可测试次数
                    int residueCount = adapter.evaluationCount - adapter.records.get(position).getElementsRecordsLazyBean().getCount();
                    // Remaining attempts are clamped at zero. For example, evaluationCount 3 with
                    // count 5 gives -2, which is stored as 0, so the used-up listener runs.
                    int drawable = (residueCount < 0) ? 0 : residueCount;
                    if (drawable > 0) {
                        // The id and keyword text come from the package's first evaluation, and
                        // get(0) throws on an empty evaluation list.
                        adapter.evaluationListener.openEvaluation(
                                AppConstants.successCode,
                                adapter.records.get(position).getElementsRecordsLazyBean().getId(),  //elementrecordid
                                null,
                                null,
                                null,
                                adapter.records.get(position).getElementsBean().getId(), //elementid
                                AppConstants.invalidValue,
                                AppConstants.successCode,
                                adapter.records.get(position).getElementsBean().getType(),
                                -1,
                                adapter.records.get(position).getElementsRecordsLazyBean().getCount(),  //测评次数
                                adapter.records.get(position).getElementsRecordsLazyBean().getStatus(),     //状态
                                adapter.records.get(position).getElementsRecordsLazyBean().getScore(), //当前最高成绩
                                adapter.records.get(position).getElementsRecordsLazyBean().getScoreLevel(), //当前最高级别
                                adapter.records.get(position).getElementsRecordsLazyBean().getEvaluationcurrent(),
                                adapter.records.get(position).getElementsRecordsLazyBean().getEvaluationtotal(),//当前测试总数
                                adapter.records.get(position).getElementsRecordsLazyBean().getRightCount(),
                                adapter.records.get(position).getElementsRecordsLazyBean().getExRightCount(),
                                adapter.records.get(position).getElementsRecordsLazyBean().getAudioCount(),
                                adapter.records.get(position).getElementsRecordsLazyBean().getAudioStatus(),

                                adapter.records.get(position).getElementsBean().getEvaluationPackage().getEvaluations().get(0).getId(),
                                adapter.records.get(position).getElementsBean().getEvaluationPackage().getEvaluations().get(0).getKeyWordTxt(),
                                adapter.challengeMode);

                    } else {
                        // Same arguments as the used-up call further down: evaluation total, extra
                        // right count, checkpoint id and package type.
                        adapter.countUsedUpListener.onCountUsedUp(
                                adapter.records.get(position).getElementsRecordsLazyBean().getId(),  //elementrecordid
                                adapter.records.get(position).getElementsBean().getId(),
                                adapter.records.get(position).getElementsRecordsLazyBean().getEvaluationtotal(),
                                adapter.records.get(position).getElementsRecordsLazyBean().getExRightCount(),
                                adapter.checkpointId,
                                adapter.records.get(position).getElementsBean().getEvaluationPackage().getType()
                        );
                    }
                } else {
                    // Locked element: hint only, no listener is called.
                    ToastUtil.show(adapter.context, adapter.hintText, 0);
                }
            }
            else {
                // 判断当前课程测试状态
                if (adapter.records.get(position).getElementsRecordsLazyBean().getStatus() == 1) {
                    adapter.evaluationListener.openEvaluation(
                            AppConstants.successCode,
                            adapter.records.get(position).getElementsRecordsLazyBean().getId(),  //elementrecordid
                            null,
                            null,
                            null,
                            adapter.records.get(position).getElementsBean().getId(), //elementid
                            AppConstants.invalidValue,
                            AppConstants.successCode,
                            adapter.records.get(position).getElementsBean().getType(),
                            -1,
                            adapter.records.get(position).getElementsRecordsLazyBean().getCount(),  //测评次数
                            adapter.records.get(position).getElementsRecordsLazyBean().getStatus(),     //状态
                            adapter.records.get(position).getElementsRecordsLazyBean().getScore(), //当前最高成绩
                            adapter.records.get(position).getElementsRecordsLazyBean().getScoreLevel(), //当前最高级别
                            adapter.records.get(position).getElementsRecordsLazyBean().getEvaluationcurrent(),
                            adapter.records.get(position).getElementsRecordsLazyBean().getEvaluationtotal(),//当前测试总数
                            adapter.records.get(position).getElementsRecordsLazyBean().getRightCount(),
                            adapter.records.get(position).getElementsRecordsLazyBean().getExRightCount(),
                            adapter.records.get(position).getElementsRecordsLazyBean().getAudioCount(),
                            adapter.records.get(position).getElementsRecordsLazyBean().getAudioStatus(),

                            adapter.records.get(position).getElementsBean().getEvaluationPackage().getEvaluations().get(0).getId(),
                            adapter.records.get(position).getElementsBean().getEvaluationPackage().getEvaluations().get(0).getKeyWordTxt(),
                            adapter.challengeMode);

                }
                else { // 未进行测评
                    // 剩余可测试次数
                    int residueCount = adapter.evaluationCount - adapter.records.get(position).getElementsRecordsLazyBean().getCount();
                    int drawable = (residueCount < 0) ? 0 : residueCount;

                    // Exhausted attempts block only when challengeMode is non-zero. With
                    // challengeMode 0 and no attempts left, the trial or toast branch runs
                    // instead.
                    if (drawable <= 0 && adapter.challengeMode != 0) { // 测评次数用完
                        int recordsId = adapter.records.get(position).getElementsRecordsLazyBean().getId();
                        int elementId = adapter.records.get(position).getElementsBean().getId();
                        int rightCount = adapter.records.get(position).getElementsRecordsLazyBean().getEvaluationtotal();
                        int erroRightCount = adapter.records.get(position).getElementsRecordsLazyBean().getExRightCount();
                        int evaluationType = adapter.records.get(position).getElementsBean().getEvaluationPackage().getType();
                        adapter.countUsedUpListener.onCountUsedUp(recordsId, elementId, rightCount, erroRightCount, adapter.checkpointId, evaluationType);
                    }
                    else if (adapter.isTrial) { // 是体验元素
                        // At position 0 a trial element does nothing, not even a toast.
                        if (position > 0) {
                            // If the previous element's status is not 1, no listener is called,
                            // but its count is still recorded below.
                            if (adapter.records.get(position - 1).getElementsRecordsLazyBean().getStatus() == 1) { // 上一个元素已经测评通过
                                // A type 0 previous element passes its video vid, ccVid and name,
                                // plus the current element's id.
                                if (adapter.records.get(position - 1).getElementsBean().getType() == 0) {
                                    // 元素id
                                    int id = adapter.records.get(position).getElementsBean().getId();

                                    // 上一个元素id
                                    final int previousElementId = adapter.records.get(position - 1).getElementsBean().getId();
                                    // 上一个元素记录id
                                    final int recordId = adapter.records.get(position - 1).getElementsRecordsLazyBean().getId();
                                    // 观看视频vid
                                    String vid = adapter.records.get(position - 1).getElementsBean().getVideo().getVid();
                                    // 观看视频ccVid
                                    String ccVid = adapter.records.get(position - 1).getElementsBean().getVideo().getCcVid();
                                    // 观看视频名称
                                    String name = adapter.records.get(position - 1).getElementsBean().getVideo().getName();
                                    int count = adapter.records.get(position - 1).getElementsRecordsLazyBean().getCount();
                                    int type = adapter.records.get(position - 1).getElementsBean().getType();

                                    adapter.previousElementListener.onPreviousElement(previousElementId, recordId, vid, ccVid, name, id, count, type);
                                } else {
                                    // This call's argument order differs from the type 0 call.
                                    // successCode comes first, and the previous element's id fills
                                    // the slot that carries the current id above.
                                    int elementId = adapter.records.get(position - 1).getElementsBean().getId();
                                    // 上一个元素记录id
                                    final int recordId = adapter.records.get(position - 1).getElementsRecordsLazyBean().getId();
                                    int type = adapter.records.get(position - 1).getElementsBean().getType();
                                    adapter.previousElementListener.onPreviousElement(
                                            AppConstants.successCode,
                                            recordId,
                                            null,
                                            null, null, elementId, AppConstants.invalidValue, type);
                                }
                            }

                            // Runs for every trial click past position 0, whether or not the
                            // previous element passed.
                            SensorBean.getInstance().setCount(adapter.records.get(position - 1).getElementsRecordsLazyBean().getCount());

                        }
                    }
                    else {
                        // 提示弹窗
                        ToastUtil.show(adapter.context, adapter.hintText, 0);
                    }
                }
            }

        } else {
            // Elements with no lazy record cannot be opened.
            ToastUtil.show(adapter.context, adapter.hintText, 0);
        }
    }

}
