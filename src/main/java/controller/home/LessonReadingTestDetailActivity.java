/*
 * Shows a fullscreen detail screen for one lesson record. initView reads the record id and two
 * type codes from the launching Intent. It makes either a flat list or an expandable list visible
 * according to the detail type, with a new adapter, and picks the title image from the element
 * type. Only then does it request the record from the server and hand the reply to
 * LessonRecordCallback6, which is given this activity. setListener wires the back button to
 * LessonReadingFinishConsumer.
 */
package controller.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;

import controller.adapters.LessonVoiceTestDetailAdapter;
import controller.adapters.LessonVoiceTestDetailExpandAdapter;

import app.constants.AppConstants;

import model.Bean.User;
import model.NetworkUtils.HttpUtils;

public class LessonReadingTestDetailActivity extends BaseActivity {

    ImageView testDetailTitle;
    ImageButton lessonDetailBack;
    ListView voiceTestDetailList;
    ExpandableListView voiceTestDetailExpandList;

    /**
     * Filled from Intent extras in initView; any extra the sender left out becomes
     * AppConstants.invalidValue.
     */
    int detailType;
    private int lessonRecordId;
    int elementRecordId;
    private int elementType;

    /**
     * Only the adapter that matches detailType is created; the other one stays null.
     */
    LessonVoiceTestDetailAdapter voiceTestAdapter;
    LessonVoiceTestDetailExpandAdapter voiceTestExpandAdapter;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lesson_voice_test_detail);
        // The view fields are null until this binds them, so lessonDetailBack can be used only
        // after this line.
        ButterKnife.bind(this);

        lessonDetailBack.setImageResource(R.drawable.white_fanhui);

        //获取Intent
        Intent intent = getIntent();
        detailType = intent.getIntExtra("DetailType", AppConstants.invalidValue);
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        elementRecordId = intent.getIntExtra("elementRecordID", AppConstants.invalidValue);
        elementType = intent.getIntExtra("ElementType", AppConstants.invalidValue);

        // A value of 11 shows the flat ListView and 12 shows the ExpandableListView with a group
        // click listener; any other value sets no adapter and leaves both lists at their layout
        // visibility.
        if (detailType == 11) {
            voiceTestDetailList.setVisibility(View.VISIBLE);
            voiceTestAdapter = new LessonVoiceTestDetailAdapter(this);
            voiceTestDetailList.setAdapter(voiceTestAdapter);
        } else if (detailType == 12) {
            voiceTestDetailExpandList.setVisibility(View.VISIBLE);
            voiceTestExpandAdapter = new LessonVoiceTestDetailExpandAdapter(this);
            voiceTestDetailExpandList.setAdapter(voiceTestExpandAdapter);
            voiceTestDetailExpandList.setOnGroupClickListener(new LessonReadingDetailGroupClickListener(this));
        }

        // Types 4 and 5 get different title images; any other type keeps the title image from the
        // layout.
        if (elementType == 4) {
            testDetailTitle.setImageResource(R.drawable.small_test_listen_txt);
        } else if (elementType == 5) {
            testDetailTitle.setImageResource(R.drawable.test_voice_txt);
        }

        loadLessonRecord();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the view fields after the base onCreate; initView binds them as well.
        ButterKnife.bind(this);

    }

    @Override
    protected void setListener() {
        super.setListener();

        // Each click on the back button is passed to LessonReadingFinishConsumer, which is given
        // this activity.
        RxView.clicks(lessonDetailBack).subscribe(new LessonReadingFinishConsumer(this));

    }

    /**
     * The id is appended as it stands: a lessonRecordId of 37 requests .../lessonrecord/37, and a
     * missing extra appends the invalidValue number instead. The user's token is sent with the
     * call.
     */
    private void loadLessonRecord() {
        String lessonRecordUrl = "https://service.learning.example/api/lessonrecord/" + lessonRecordId;
        HttpUtils.getString(this, lessonRecordUrl, null, User.getToken(), new LessonRecordCallback6(this));
    }
}
