/*
 * Shows the leaderboard rules as one fixed full-screen text, with a back button that closes the
 * screen.
 */
package controller.home;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import app.constants.AppConstants;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;

/**
 * Ranking rules of the lesson leaderboard, opened from its two rule buttons (extras
 * lessonRecordID and lessonID). The ranks there are dense: equal scores share a place.
 */
public class LessonRuleActivity extends BaseActivity {
    int lessonRecordId;
    int lessonId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the rules page opens without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.lesson_audio_rule_text);
        // Both ids fall back to AppConstants.invalidValue when the opener did not put the extra.
        lessonRecordId = getIntent().getIntExtra("lessonRecordID", AppConstants.invalidValue);
        lessonId = getIntent().getIntExtra("lessonID", AppConstants.invalidValue);
        ImageButton backButton = (ImageButton) findViewById(R.id.lesson_detail_back);
        backButton.setOnClickListener(v -> finish());
        TextView ruleText = (TextView) findViewById(R.id.lesson_rule_text);
        // The rule text is built in code rather than taken from a string resource: a title line, a
        // blank line and four numbered rules, separated by newlines.
        ruleText.setText("排行榜规则\n\n"
                + "1. 排行榜展示同班同学本课时的成绩，按得分从高到低排列。\n"
                + "2. 得分相同的同学名次相同，下一个得分排在下一名。\n"
                + "3. 完成本课时的测评后即可上榜，成绩以最近一次提交为准。\n"
                + "4. 只统计本班同学，每节课时单独排名。");
    }
}
