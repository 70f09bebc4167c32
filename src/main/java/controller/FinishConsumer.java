/*
 * Finishes SMSCodeLoginActivity each time the subscribed event stream emits; the Unit value
 * carries no data.
 */
package controller;

import io.reactivex.functions.Consumer;

class FinishConsumer implements Consumer<kotlin.Unit> {
    final SMSCodeLoginActivity activity;

    FinishConsumer(SMSCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        this.activity.finish();
    }
}
