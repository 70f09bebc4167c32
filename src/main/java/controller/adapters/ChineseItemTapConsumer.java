/*
 * On each emission, when the adapter's listener is set, hands it the title and introduction of the
 * item at the fixed position, read from the adapter's items at click time.
 */
package controller.adapters;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

/**
 * 课程详情-中文列表 item点击事件，回调标题和简介
 */
class ChineseItemTapConsumer implements Consumer<Unit> {

    final LessonDetailChineseRvAdapter adapter;
    final int position;

    ChineseItemTapConsumer(LessonDetailChineseRvAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(adapter.items.get(position).getTitle(), adapter.items.get(position).getIntroduction());
        }
    }
}
