/*
 * RxJava consumer for LoginActivity that hides the soft keyboard on each event. It starts a login
 * only when both the phone and password checks pass.
 */
package controller;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import io.reactivex.functions.Consumer;

class LoginKeyboardHideConsumer implements Consumer<kotlin.Unit> {

    private final LoginActivity loginActivity;

    LoginKeyboardHideConsumer(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        // getSystemService may return null, hence the check before hiding.
        InputMethodManager inputMethodManager = (InputMethodManager) this.loginActivity.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.loginActivity.loginButton.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The && short-circuits, so isPasswordValid is not called when validatePhone fails.
        if (this.loginActivity.validatePhone() && this.loginActivity.isPasswordValid()) {
            this.loginActivity.login();
        }
    }
}
