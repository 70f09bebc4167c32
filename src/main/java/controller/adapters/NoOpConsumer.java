/*
 * Accepts each click event and drops it; the stored adapter is not touched by accept.
 */
package controller.adapters;

// 空消费者，用于忽略值
class NoOpConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {

    final LessonDetailRVAdapter adapter;

    NoOpConsumer(LessonDetailRVAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        // 空实现：忽略值
    }
}
