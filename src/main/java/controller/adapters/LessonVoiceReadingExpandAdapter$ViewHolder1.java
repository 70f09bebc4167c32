/*
 * Holds the name and score text views that its binding class looks up by id and later clears.
 */
package controller.adapters;

import android.widget.TextView;

import butterknife.BindView;
import com.obdera.lilyenglish.R;

class LessonVoiceReadingExpandAdapter$ViewHolder1 {
    @BindView(R.id.lesson_voice_report_expand_name)
    TextView lessonVoiceReportExpandName;
    @BindView(R.id.lesson_voice_report_expand_score)
    TextView lessonVoiceReportExpandScore;
}
