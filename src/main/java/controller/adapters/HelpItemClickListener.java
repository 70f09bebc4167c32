/*
 * Opens the help detail screen for one help question when its item is clicked, taking the click as
 * a kotlin.Unit event from an RxJava stream. It holds the owning SystemHelpAdapter, a group type
 * and an item index. On each click it copies that question's fields from the adapter's help data
 * into Intent extras, then starts the activity from the adapter's context.
 */
package controller.adapters;

import android.content.Intent;

import controller.mine.MineHelpDetailActivity;

class HelpItemClickListener implements io.reactivex.functions.Consumer<kotlin.Unit> {

    /**
     * The adapter supplies the context, group titles and help data, all read at click time, so a
     * click reflects whatever data the adapter holds when it happens.
     */
    final SystemHelpAdapter host;
    /**
     * type selects the group: 0 means system problems, any other value teaching problems; index is
     * the position within that group's list.
     */
    final int type, index;

    HelpItemClickListener(SystemHelpAdapter host, int type, int index) {
        this.host = host;
        this.type = type;
        this.index = index;
    }

    @Override
    public void accept(kotlin.Unit f) throws Exception {
        Intent intent = new Intent(host.context, MineHelpDetailActivity.class);
        // The group title is taken from groupNames at index type, so type must be a valid index
        // into that array.
        intent.putExtra("HelpTitle", host.groupNames[type]);
        if (type == 0) {
            intent.putExtra("HelpId", host.helpBean.getData().getSystemProblems().get(index).getId());
            intent.putExtra("questionType", host.helpBean.getData().getSystemProblems().get(index).getQuestionType());
            intent.putExtra("contentType", host.helpBean.getData().getSystemProblems().get(index).getContentType());
            intent.putExtra("title", host.helpBean.getData().getSystemProblems().get(index).getTitle());
            intent.putExtra("details", host.helpBean.getData().getSystemProblems().get(index).getDetails());
            intent.putExtra("vid", host.helpBean.getData().getSystemProblems().get(index).getVid());
            intent.putExtra("ccVid", host.helpBean.getData().getSystemProblems().get(index).getCcid());
            intent.putExtra("vname", host.helpBean.getData().getSystemProblems().get(index).getVname());
            intent.putExtra("duration", host.helpBean.getData().getSystemProblems().get(index).getDuration());
            intent.putExtra("img", host.helpBean.getData().getSystemProblems().get(index).getImg());
            intent.putExtra("solve", host.helpBean.getData().getSystemProblems().get(index).getSolve());
            intent.putExtra("unsolved", host.helpBean.getData().getSystemProblems().get(index).getUnsolved());
        } else {
            // Both branches put the same twelve keys, so the detail screen reads one set of extras
            // either way; the ccVid extra comes from getCcid for system problems but from getCcVid
            // for teaching problems.
            intent.putExtra("HelpId", host.helpBean.getData().getTeachingProblems().get(index).getId());
            intent.putExtra("questionType", host.helpBean.getData().getTeachingProblems().get(index).getQuestionType());
            intent.putExtra("contentType", host.helpBean.getData().getTeachingProblems().get(index).getContentType());
            intent.putExtra("title", host.helpBean.getData().getTeachingProblems().get(index).getTitle());
            intent.putExtra("details", host.helpBean.getData().getTeachingProblems().get(index).getDetails());
            intent.putExtra("vid", host.helpBean.getData().getTeachingProblems().get(index).getVid());
            intent.putExtra("ccVid", host.helpBean.getData().getTeachingProblems().get(index).getCcVid());
            intent.putExtra("vname", host.helpBean.getData().getTeachingProblems().get(index).getVname());
            intent.putExtra("duration", host.helpBean.getData().getTeachingProblems().get(index).getDuration());
            intent.putExtra("img", host.helpBean.getData().getTeachingProblems().get(index).getImg());
            intent.putExtra("solve", host.helpBean.getData().getTeachingProblems().get(index).getSolve());
            intent.putExtra("unsolved", host.helpBean.getData().getTeachingProblems().get(index).getUnsolved());
        }
        host.context.startActivity(intent);
    }

}
