/*
 * Binds SMSCodeLoginActivity's six view fields to views found by id and type in the given source
 * view, and clears them again on unbind. unbind works only once: it nulls target first, so a
 * second call throws.
 */
package controller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

/**
 * 短信验证码登录界面
 */
public class SMSCodeLoginActivity_ViewBinding implements Unbinder {
    private SMSCodeLoginActivity target;

    @UiThread
    public SMSCodeLoginActivity_ViewBinding(SMSCodeLoginActivity target, View source) {
        // Keeping the activity here lets unbind clear the same fields later.
        this.target = target;
        //返回按钮
        target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", ImageButton.class);
        //输入手机号
        target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", EditText.class);
        //输入验证码
        target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
        //获取验证码
        target.obtain_code = Utils.findRequiredViewAsType(source, R.id.obtain_code, "field 'obtain_code'", TextView.class);
        //欢迎登录
        target.welcome_login = Utils.findRequiredViewAsType(source, R.id.welcome_login, "field 'welcome_login'", Button.class);
        //转注册页面
        target.to_register = Utils.findRequiredViewAsType(source, R.id.to_register, "field 'to_register'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SMSCodeLoginActivity target = this.target;
        // A second unbind finds target already null and fails here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields drops the activity's references to these views.
        target.title_back = null;
        target.input_phone = null;
        target.input_code = null;
        target.obtain_code = null;
        target.welcome_login = null;
        target.to_register = null;
    }
}
