/*
 * Goes to WelcomeActivity on each emitted event; it passes false as the third skip argument,
 * whereas the login paths pass true.
 */
package controller;

import io.reactivex.functions.Consumer;

class SkipWelcomeConsumer implements Consumer<kotlin.Unit> {
    final SMSCodeLoginActivity activity;

    SkipWelcomeConsumer(SMSCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        this.activity.skip(WelcomeActivity.class, -100, false);
    }
}
