package controller.home;

import b.a.b.d_2;

import kotlin.h;

class PayOptionsConsumer implements d_2<h> {
    final LessonPayOptionsActivity activity;

    PayOptionsConsumer(LessonPayOptionsActivity activity) { this.activity = activity; }

    /**
     * Each emitted event runs the activity's click handling; the value is ignored.
     */
    @Override public void accept(h unit) throws Exception { activity.handleClick();}
}
