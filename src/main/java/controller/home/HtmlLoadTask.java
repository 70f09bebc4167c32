/*
 * Renders activity.text as HTML on a background thread, loading images through
 * LessonHtmlImageGetter. The resulting Spanned is then set on contentView on the UI thread.
 */
package controller.home;

import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;

class HtmlLoadTask extends AsyncTask<Void, Void, Void> {
    final LessonPointTextActivity activity;
    private Spanned text;

    HtmlLoadTask(final LessonPointTextActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The result is kept in a field because doInBackground returns nothing; onPostExecute
        // reads it once parsing has finished.
        text = Html.fromHtml(activity.text, new LessonHtmlImageGetter(this), null);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        activity.contentView.setText(text);
    }
}
