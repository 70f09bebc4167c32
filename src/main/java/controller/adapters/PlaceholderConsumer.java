package controller.adapters;

// 空消费者，用于忽略值
class PlaceholderConsumer implements b.a.b.d_2<kotlin.h> {

    final LessonDetailRVAdapter adapter;

    PlaceholderConsumer(LessonDetailRVAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void accept(kotlin.h event) throws Exception {// 空实现：忽略值
    }
}
