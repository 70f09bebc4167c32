/*
 * Takes each click event and ignores it, holding the adapter it was built with without reading it
 * in accept.
 */
package controller.adapters;

// 空消费者，用于忽略值
class PlaceholderConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {

    final LessonDetailRVAdapter adapter;

    PlaceholderConsumer(LessonDetailRVAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {// 空实现：忽略值
    }
}
