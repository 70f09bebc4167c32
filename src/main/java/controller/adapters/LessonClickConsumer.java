/*
 * Handles a click from the nested class-progress list. When the owning ClassProgressAdapter's mode
 * is 1, it opens the lesson list for the clicked item's course id; otherwise it shows a
 * course-locked toast. The adapter's context, mode and progressList are read when the click
 * arrives, not when the consumer is built.
 */
package controller.adapters;

import android.content.Intent;
import android.widget.Toast;

import controller.home.LessonListActivity;

import model.Utils.ToastUtil;

class LessonClickConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final ClassProgressAdapter adapter;
    final int position;


    LessonClickConsumer(ClassProgressAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(kotlin.Unit unit) throws Exception {
        if(adapter.mode == 1){
            Intent intent2 = new Intent(adapter.context, LessonListActivity.class);
            intent2.putExtra("id", adapter.progressList.get(position).getCourseId());
            adapter.context.startActivity(intent2);
        } else{
            ToastUtil.show(adapter.context, "课程锁定", Toast.LENGTH_SHORT);
        }
    }
}
