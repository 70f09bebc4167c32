/*
 * On each emitted click, passes the title and introduction of the item at the captured position to
 * the adapter's listener, if one is set. The item is read from the adapter's list at click time.
 */
package controller.adapters;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

/**
 * 课程详情-中文列表 点击事件，回调标题和简介
 */
class ChineseItemOpenConsumer implements Consumer<Unit> {

    final LessonDetailChineseRvAdapter adapter;
    final int position;

    ChineseItemOpenConsumer(LessonDetailChineseRvAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(
                    adapter.items.get(position).getTitle(),
                    adapter.items.get(position).getIntroduction());
        }
    }
}
