package controller;

import b.a.b.d_2;

/**
 * Closes the SMS login screen whenever the subscribed event fires.
 */
class FinishConsumer implements d_2<kotlin.h> {
    final SMSCodeLoginActivity activity;

    FinishConsumer(SMSCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.h event) throws Exception {
        this.activity.finish();
    }
}
