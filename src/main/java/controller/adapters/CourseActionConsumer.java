/*
 * Rx consumer that, when its event fires, passes the id of the course at the stored position,
 * together with that position, to the adapter's setTop.
 */
package controller.adapters;

class CourseActionConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final int position;
    final CourseRecordAdapter adapter;

    CourseActionConsumer(CourseRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(kotlin.Unit o) throws Exception {
        adapter.setTop(adapter.courses.get(position).getId(), position);
    }
}
