package controller.adapters;

import b.a.b.d_2;

import kotlin.h;

/**
 * 课程详情-中文列表 点击事件，回调标题和简介
 */
class ChineseItemOpenConsumer implements d_2<h> {

    final LessonDetailChineseRvAdapter adapter;
    final int position;

    ChineseItemOpenConsumer(LessonDetailChineseRvAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(h unit) throws Exception {
        // The item at the stored position is read when the click arrives; with no listener set,
        // the click is dropped.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(
                    adapter.items.get(position).getTitle(),
                    adapter.items.get(position).getIntroduction());
        }
    }
}
