package controller.adapters;

// 空消费者，用于忽略值
class NoOpConsumer implements b.a.b.d_2<kotlin.h> {

    final LessonDetailRVAdapter adapter;

    NoOpConsumer(LessonDetailRVAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Receives events and discards them, so subscribing with it has no effect.
     */
    @Override
    public void accept(kotlin.h event) throws Exception {
        // 空实现：忽略值
    }
}
