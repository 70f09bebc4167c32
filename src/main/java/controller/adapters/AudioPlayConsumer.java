/*
 * Passes one lesson row's audio to the adapter's evaluate listener when a click event arrives: the
 * element's audio, name and duration as text, the record's id and audio count, the element id and
 * the adapter's mode. Nothing is sent when no evaluate listener is set or the row lacks a record
 * bean.
 */
package controller.adapters;

import app.constants.AppConstants;

// 点击元素后播放对应音频
class AudioPlayConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {

    /**
     * Set at construction; accept reads adapter.items at this index when the click arrives, not
     * when the consumer was built.
     */
    final int position;
    final LessonDetailRVAdapter adapter;

    AudioPlayConsumer(LessonDetailRVAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        if (adapter.evaluateListener != null) {
            String audio = adapter.items.get(position).getElementsBean().getVideo().getAudio();
            String name = adapter.items.get(position).getElementsBean().getName();
            String duration = String.valueOf(adapter.items.get(position).getElementsBean().getVideo().getDuration());

            // A row without a record bean ends the click here, so the listener only ever gets a
            // real record id and audio count.
            if (adapter.items.get(position) == null || adapter.items.get(position).getElementsRecordsLazyBean() == null) {
                return;
            }

            int elementsRecordsId = AppConstants.invalidValue;
            int audioPos = AppConstants.invalidValue;

            if (adapter.items.get(position).getElementsRecordsLazyBean() != null) {
                elementsRecordsId = adapter.items.get(position).getElementsRecordsLazyBean().getId();
                audioPos = adapter.items.get(position).getElementsRecordsLazyBean().getAudioCount();
            }

            int elementId = adapter.items.get(position).getElementsBean().getId();

            // The last argument is the lesson type, as LessonElementClickConsumer passes it.
            adapter.evaluateListener.onEvaluate(audio, name, elementsRecordsId, audioPos, duration, elementId, adapter.mode);
        }
    }
}
