/*
 * An RxJava consumer for the throttled click stream of the exam result's complete button. Each
 * click that passes calls ExamResultActivity.proceed.
 */
package controller.home;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * The "complete" button of the exam result screen (throttled by the caller) goes on to the next
 * step.
 */
class CompleteClickListener implements Consumer<Unit> {
    final ExamResultActivity activity;

    CompleteClickListener(ExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.proceed();
    }
}
