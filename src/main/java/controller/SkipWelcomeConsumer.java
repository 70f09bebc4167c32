package controller;

import b.a.b.d_2;

/**
 * Goes to WelcomeActivity when the event fires, passing false as the third argument.
 */
class SkipWelcomeConsumer implements d_2<kotlin.h> {
    final SMSCodeLoginActivity activity;

    SkipWelcomeConsumer(SMSCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.h event) throws Exception {
        this.activity.skip(WelcomeActivity.class, -100, false);
    }
}
