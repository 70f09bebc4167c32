/*
 * Holds the child name and child score text views that its binding class looks up by id and later
 * clears.
 */
package controller.adapters;

import android.widget.TextView;

import butterknife.BindView;
import com.obdera.lilyenglish.R;

class LessonVoiceReadingExpandAdapter$ViewHolder2 {
    @BindView(R.id.lesson_voice_report_expand_child_name)
    TextView lessonVoiceReportExpandChildName;
    @BindView(R.id.lesson_voice_report_expand_child_score)
    TextView lessonVoiceReportExpandChildScore;
}
