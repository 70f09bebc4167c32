/*
 * Collects the child's name for registration and stores it on the shared User singleton for the
 * later steps; nothing is sent to the server from this screen. Input is filtered as it is typed,
 * and Next checks only for emptiness before moving on. The close button finishes the screen
 * without storing anything.
 */
package controller;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;

import model.Bean.User;
import model.Utils.ToastUtil;

/**
 * Registration step 2, after the birthday (WelcomeActivity): the child's Chinese name. Next stores
 * it as the baby name that the register request sends and opens the phone step (RegisterActivity).
 */
public class NameActivity extends BaseActivity {
    EditText nameInput;
    private Button nextButton;
    private ImageView closeButton;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_name);
        nameInput = (EditText) findViewById(R.id.nameET);
        nextButton = (Button) findViewById(R.id.nextBtn);
        closeButton = (ImageView) findViewById(R.id.closeBtn);
        // Only Chinese characters, at most 10 of them.
        nameInput.setFilters(new InputFilter[]{new ChineseNameInputFilter(this), new InputFilter.LengthFilter(10)});
    }

    @Override
    protected void setListener() {
        super.setListener();
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a name of only spaces counts as empty, and the stored name is the
                // trimmed one.
                String name = nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show(NameActivity.this, "请输入宝宝的中文名", Toast.LENGTH_SHORT);
                    return;
                }
                // Stored before skip so the next step already sees it. Coming back and pressing
                // Next again overwrites the earlier name.
                User.getInstance().setBabyname(name);
                skip(RegisterActivity.class, -100, false);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without touching User, so a name stored on an earlier pass through this
                // screen remains.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fixInputMethodManagerLeak(this);
    }
}
