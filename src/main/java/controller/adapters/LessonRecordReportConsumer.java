/*
 * On each emission, calls the adapter's audio listener with the element id, element record id and
 * scene id, but only when the item's record has scene status 1; any other status does nothing.
 */
package controller.adapters;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

/**
 * 课程详情 item场景事件
 */
class LessonRecordReportConsumer implements Consumer<Unit> {

    final LessonDetailRVAdapter adapter;
    final int position;

    LessonRecordReportConsumer(LessonDetailRVAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        if (adapter.items.get(position).getElementsRecordsLazyBean().getSceneStatus() == 1) {
            adapter.audioListener.onAudio(adapter.items.get(position).getElementsBean().getId(),
                    adapter.items.get(position).getElementsRecordsLazyBean().getId(),
                    adapter.items.get(position).getElementsBean().getSceneId());
        }
    }
}
