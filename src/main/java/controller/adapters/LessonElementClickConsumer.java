/*
 * Handles a tap on one lesson element row. When the row is unlocked, it either starts playback
 * through the adapter's play listener or opens a quiz evaluation through its evaluate listener;
 * when locked, it shows the adapter's hint text. Everything is read from the adapter's items at
 * the captured position at click time. Every path ends by storing the element id and name in the
 * SensorBean singleton.
 */
package controller.adapters;

import android.view.View;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

import app.constants.AppConstants;

import kotlin.Unit;

import model.Utils.SensorBean;
import model.Utils.ToastUtil;

/**
 * 课程详情 LessonViewHolder点击回调
 */
class LessonElementClickConsumer implements Consumer<Unit> {

    /**
     * The holder is kept only to read its lock icon's visibility, which decides whether the row
     * may be opened.
     */
    final LessonDetailRVAdapter adapter;
    final LessonDetailRVAdapter.LessonViewHolder holder;
    final int position;

    LessonElementClickConsumer(LessonDetailRVAdapter adapter, LessonDetailRVAdapter.LessonViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // 锁图标未显示
        if (holder.lockIcon.getVisibility() == View.GONE) {
            // 最后一题时无焦点
            int focusId = AppConstants.minLevel;
            // focusId stays minLevel unless a next item exists and carries an element bean. For
            // example, with 5 items a tap on position 4 fails 5 < 5 and keeps minLevel.
            if (position + 1 < adapter.items.size()) {
                if (adapter.items.get(position + 1).getElementsBean() != null) {
                    focusId = adapter.items.get(position + 1).getElementsBean().getId();
                }
            }

            // 测评信息
            int evaluationId = -1;
            String keyword = "";
            // Only element type 12 supplies evaluation data, taken from the first evaluation in
            // its package; other types pass -1 and an empty keyword.
            if (adapter.items.get(position).getElementsBean().getType() == 12) {
                evaluationId = adapter.items.get(position).getElementsBean().getEvaluationPackage()
                        .getEvaluations().get(0).getId();
                keyword = adapter.items.get(position).getElementsBean()
                        .getEvaluationPackage().getEvaluations().get(0).getKeyWordTxt();
            }
            // 非随堂测
            if (adapter.items.get(position).getElementsRecordsLazyBean() != null
                    && !adapter.items.get(position).isSuiTang()) {

                // 播放视频
                adapter.playListener.onPlay(adapter.items.get(position).getElementsBean().getId(),
                        adapter.items.get(position).getElementsRecordsLazyBean().getId(),
                        adapter.items.get(position).getElementsBean().getVideo().getVid(),
                        adapter.items.get(position).getElementsBean().getVideo().getCcVid(),
                        adapter.items.get(position).getElementsBean().getVideo().getName(),
                        focusId,
                        adapter.items.get(position).getElementsRecordsLazyBean().getCount(),
                        adapter.items.get(position).getElementsBean().getVideo().getId(),
                        adapter.items.get(position).getElementsBean().getType(),
                        -1,
                        adapter.items.get(position).getElementsRecordsLazyBean().getCount(),
                        adapter.items.get(position).getElementsRecordsLazyBean().getStatus(),
                        adapter.items.get(position).getElementsRecordsLazyBean().getScore(),
                        adapter.items.get(position).getElementsRecordsLazyBean().getScoreLevel(),
                        adapter.items.get(position).getElementsRecordsLazyBean().getEvaluationcurrent(),
                        adapter.items.get(position).getElementsRecordsLazyBean().getEvaluationtotal(),
                        adapter.items.get(position).getElementsRecordsLazyBean().getRightCount(),
                        adapter.items.get(position).getElementsRecordsLazyBean().getExRightCount(),
                        adapter.items.get(position).getElementsRecordsLazyBean().getAudioCount(),
                        adapter.items.get(position).getElementsRecordsLazyBean().getAudioStatus(),
                        evaluationId,
                        keyword,
                        adapter.sceneFlag);


                // 神策数据 - 精准访问第几次
                SensorBean.getInstance().setCount(adapter.items.get(position).getElementsRecordsLazyBean().getCount());
            } else if (adapter.items.get(position).getElementsRecordsLazyBean() != null
                    && adapter.items.get(position).isSuiTang()) {
                // 随堂测：音频URL、名称、记录ID、次数
                if (adapter.evaluateListener != null) {
                    // The quiz path runs only for an isSuiTang item that has a records bean and a
                    // set evaluate listener. It passes the audio url, element name, duration as
                    // text, record id, audio count, element id and the adapter's mode.
                    String url = adapter.items.get(position).getElementsBean().getVideo().getAudio();
                    String title = adapter.items.get(position).getElementsBean().getName();
                    String videoDuration = String.valueOf(adapter.items.get(position).getElementsBean().getVideo().getDuration());
                    // 随堂测音频条目
                    if (adapter.items.get(position) != null && adapter.items.get(position).getElementsRecordsLazyBean() != null) {
                        // The invalidValue defaults are replaced from the records bean, which the
                        // enclosing checks already require to be non-null.
                        int elementRecordId = AppConstants.invalidValue;
                        int evaluateCount = AppConstants.invalidValue;
                        if (adapter.items.get(position).getElementsRecordsLazyBean() != null) {
                            elementRecordId = adapter.items.get(position).getElementsRecordsLazyBean().getId();
                            evaluateCount = adapter.items.get(position).getElementsRecordsLazyBean().getAudioCount();
                        }

                        int elementId = adapter.items.get(position).getElementsBean().getId();
                        adapter.evaluateListener.onEvaluate(url, title, elementRecordId, evaluateCount, videoDuration, elementId, adapter.mode);
                    }
                }
            } else {
                // Reached when the item has no records bean, whatever its isSuiTang flag. The play
                // path above handles items with a records bean that are not isSuiTang. It calls
                // playListener without a null check and passes the record count twice plus a fixed
                // -1.
                ToastUtil.show(adapter.context, "数据异常，id错乱", Toast.LENGTH_SHORT);
            }
        } else {
            // Locked rows only show the adapter's hint text.
            ToastUtil.show(adapter.context, adapter.hintText, Toast.LENGTH_SHORT);
        }
        // Runs after every branch, locked ones included, so the current item's elements bean must
        // be non-null for any tap.
        SensorBean.getInstance().setElementID(String.valueOf(adapter.items.get(position).getElementsBean().getId()));
        SensorBean.getInstance().setElementName(adapter.items.get(position).getElementsBean().getName());
    }
}
