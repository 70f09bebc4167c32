/*
 * Walks the app as a user would: it opens the launcher activity's intent, then applies each step
 * from the steps property to the current screen, or to its top dialog or popup. After each step,
 * follow moves on to whatever screen the step started, or back to the one beneath a screen that
 * finished. screens is the back stack of ActivityControllers and current is its top's activity;
 * open, follow and closeFinished keep the two in step, and removeFinished drops finished entries.
 * After every move, show prints the view tree of what is on top and writes a numbered screenshot
 * under target/screens.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import backend.Backend;
import controller.home.MediaSessionHost;
import controller.home.SpeechDevices;
import com.lanvatia.core.CoreService;
import model.NetworkUtils.DownloadHost;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import view.loopview.LoopView;

/** The app as a user runs it: its launcher activity, then the steps Start was given. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The system's media session service: the clip player's transport controls reach its session.
// The system's download service (DownloadHost): the update download is fetched.
@Config(shadows = {MediaSessionHost.Session.class, MediaSessionHost.Controls.class, DownloadHost.class})
public class StartRun {
    // The back stack, oldest first, with the last entry on top. open pauses and stops that entry
    // before pushing a new one.
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    // The activity of the top controller. Started intents and received results are read from its
    // shadow.
    private Activity current;
    // Numbers the screenshot files. It is incremented before use, so the first file is 01.
    private int screen;

    @Test
    public void run() throws Exception {
        Backend backend = TestApp.prepare();
        SpeechDevices.install();
        System.out.println("Backend replacement at " + backend.url());
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names this package's launcher activity, so open builds that screen
        // instead of handing the intent over.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        String steps = System.getProperty("steps", "").trim();
        // A missing or empty property gives no steps, so only the launcher screen is shown.
        // Because steps are split on whitespace, no TEXT value can contain a space.
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\s+")) {
            System.out.println("\n> " + step);
            // Toast count before the step, so only a toast that the step brought is printed.
            int toasts = ShadowToast.shownToastCount();
            if (step.equals("relaunch")) { // every screen closes, and the launcher starts the app again
                // The top is paused and stopped, then the stack is destroyed from the top down.
                // The launch intent goes through startActivity, so follow finds it as the next
                // started activity and opens it fresh.
                screens.get(screens.size() - 1).pause().stop();
                while (!screens.isEmpty()) {
                    screens.remove(screens.size() - 1).destroy();
                }
                app.startActivity(launch);
            } else if (step.equals("back") && dialog() != null) {
                dialog().onBackPressed();
            } else if (step.equals("back")) {
                // A down event then an up event, so the activity's key handling sees a complete
                // back press.
                current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (step.startsWith("tap:")) {
                tap(find(step.substring(4)));
            } else if (step.startsWith("type:")) {
                // The limit of 2 keeps any later = inside the text.
                String[] idText = step.substring(5).split("=", 2);
                ((TextView) find(idText[0])).setText(idText[1]);
            } else if (step.startsWith("wait:")) {
                TestApp.settle(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("tab:")) {
                String[] idIndex = step.substring(4).split("=", 2);
                ((TabLayout) find(idIndex[0])).getTabAt(Integer.parseInt(idIndex[1])).select();
            } else if (step.startsWith("code:")) {
                // The SMS code is whatever the backend stored for that phone, so a login can be
                // completed without reading the code from a screen.
                String[] idPhone = step.substring(5).split("=", 2);
                ((TextView) find(idPhone[0])).setText(backend.store().smsCode(idPhone[1]));
            } else if (step.startsWith("hear:")) {
                // Sets what the speech engine reports as heard the next time it listens.
                CoreService.setHeardText(step.substring(5));
            } else if (step.startsWith("link:")) { // the link (ClickableSpan) covering TEXT in the view
                String[] idText = step.substring(5).split("=", 2);
                TextView view = (TextView) find(idText[0]);
                // indexOf finds the first occurrence of TEXT, and the first ClickableSpan
                // overlapping that range is clicked.
                int at = view.getText().toString().indexOf(idText[1]);
                ((Spanned) view.getText()).getSpans(at, at + idText[1].length(), ClickableSpan.class)[0].onClick(view);
            } else if (step.startsWith("wheel:")) { // a scroll of the wheel that comes to rest on item N
                String[] idItem = step.substring(6).split("=", 2);
                // The wheel's settleTo is called by reflection with N as an int, standing in for a
                // scroll that comes to rest on item N.
                ReflectionHelpers.callInstanceMethod(find(idItem[0]), "settleTo",
                        ClassParameter.from(int.class, Integer.parseInt(idItem[1])));
            }
            // Every step, including an unrecognised one that does nothing, ends in follow, so
            // either a started screen opens or the top is printed again.
            follow();
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("(toast \"" + ShadowToast.getTextOfLatestToast() + "\")");
            }
        }
    }

    private void open(Intent intent) throws Exception {
        // An implicit intent, or one for another package, cannot be built here, so handOver prints
        // it instead.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            handOver(intent);
            return;
        }
        // The component's class is loaded by name and must be an Activity subclass.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!screens.isEmpty()) {
            // The current top goes to the background first. With keep 0, finished screens anywhere
            // in the stack, that stopped top included, are destroyed.
            screens.get(screens.size() - 1).pause().stop();
            removeFinished(0);
        }
        // TestApp.runServices comes after create, so services started while the screen was created
        // run before it goes on to start and resume.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).create();
        TestApp.runServices();
        current = screen.start().postCreate(null).resume().visible().topActivityResumed(true).get();
        screens.add(screen);
        // Lets the new screen's posted and delayed work run before its started intents are read.
        TestApp.settle(1500);
        Intent next = shadowOf(current).getNextStartedActivity();
        // A screen that started another and finished itself is shown once, then replaced by
        // opening the next. The recursion continues for as long as screens keep forwarding like
        // this.
        if (next != null && current.isFinishing()) {
            show();
            open(next);
            return;
        }
        show();
    }

    /**
     * An activity of another app: the intent is printed and the screen stays. One that was asked
     * for a result answers as a gallery or cropper does, with the start's small image: it writes
     * the image to the EXTRA_OUTPUT file it was given and hands back the image's uri.
     */
    private void handOver(Intent intent) throws Exception {
        System.out.println("\n(handed to another app) " + intent.getAction() + " " + intent.getData()
                + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        // A requestCode below zero marks a plain startActivity, which gets no answer.
        if (shadowOf(current).peekNextStartedActivityForResult().requestCode < 0) {
            show();
            return;
        }
        // The image comes from the test classpath and must be a plain file so that toURI can be
        // turned into a File.
        File image = new File(StartRun.class.getResource("/avatar.png").toURI());
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null && "file".equals(output.getScheme())) {
            // Only a file uri can be written to here; for other schemes the caller just receives
            // the image's uri.
            Files.copy(image.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The result reaches current as the onActivityResult for this intent, and follow then
        // shows what it led to.
        shadowOf(current).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        follow();
    }

    /** After a step: the screen it started opens, else a finished one closes and what is on top shows. */
    private void follow() throws Exception {
        // Settles first, so a screen that the step started or finished has done so before the
        // shadow is read.
        TestApp.settle(1500);
        // Reading the intent consumes it, so each started screen is opened only once.
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null) {
            open(next);
        } else {
            closeFinished();
            show();
        }
    }

    /** A screen that finished closes; the one left on top comes back, as the system brings it back. */
    private void closeFinished() throws InterruptedException {
        ActivityController<? extends Activity> top = screens.get(screens.size() - 1);
        // A finishing top with a screen beneath it is stopped and dropped, and the new top is
        // restarted and resumed. The last remaining screen is never closed, so there is always a
        // current.
        if (top.get().isFinishing() && screens.size() > 1) {
            top.pause().stop();
            removeFinished(1);
            // restart runs onRestart and onStart, as when the system returns to a stopped
            // activity.
            current = screens.get(screens.size() - 1).restart().resume().topActivityResumed(true).get();
            TestApp.settle(1500);
        } else {
            // Otherwise any finished screens below the top are still dropped, keeping at least one
            // entry.
            removeFinished(1);
        }
    }

    /** Destroys the finished screens (a finished one on top has been stopped), leaving at least keep. */
    private void removeFinished(int keep) {
        // Walks from the top down, so remove(i) never shifts entries still to be visited, and
        // stops once only keep screens remain. For example, [A, B finished, C] with keep 1 drops B
        // and leaves [A, C].
        for (int i = screens.size() - 1; i >= 0 && screens.size() > keep; i--) {
            if (screens.get(i).get().isFinishing()) {
                screens.remove(i).destroy();
            }
        }
    }

    /** What is on top: a showing popup window, else the last showing dialog, else the screen. */
    private View root() {
        // Only the latest popup is consulted, and only while it is showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView().getRootView();
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            // The decor view spans the dialog's whole window, so every id inside the dialog
            // resolves from it.
            return dialog.getWindow().getDecorView();
        }
        return current.getWindow().getDecorView();
    }

    /** The last showing dialog of this screen, or null. */
    private Dialog dialog() {
        // Searched newest first, so the dialog this screen showed last wins.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Activity owner = dialogs.get(i).getOwnerActivity();
            Context c = dialogs.get(i).getContext();
            // A dialog without an owner is traced through its context's wrappers until an Activity
            // turns up. A context that is not a wrapper ends the search with owner null.
            while (owner == null && c instanceof ContextWrapper) {
                if (c instanceof Activity) {
                    owner = (Activity) c;
                } else {
                    c = ((ContextWrapper) c).getBaseContext();
                }
            }
            // A dialog whose activity is not found still counts as this screen's, so dialogs built
            // on another context are reached too.
            if (dialogs.get(i).isShowing() && (owner == null || owner == current)) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The id of that name: the app's, else the system's (android.R.id.text1 of a plain list row). */
    private int id(String name) {
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        // getIdentifier returns 0 for an unknown name, which leads to the system package. A name
        // found in neither package also gives 0.
        return id != 0 ? id : current.getResources().getIdentifier(name, "id", "android");
    }

    private View find(String idName) throws InterruptedException {
        if (idName.contains("#")) { // row N of the list with that id, or the N-th view with that id
            String[] in = idName.split("#", 2);
            int id = id(in[0]);
            int n = Integer.parseInt(in[1]);
            View list = root().findViewById(id);
            // A RecyclerView is scrolled first, because a holder exists only for a bound row.
            // Settling lets it lay out before the holder is looked up.
            if (list instanceof RecyclerView) {
                ((RecyclerView) list).scrollToPosition(n);
                TestApp.settle(500);
                return ((RecyclerView) list).findViewHolderForAdapterPosition(n).itemView;
            }
            if (list instanceof AdapterView) {
                ((AdapterView<?>) list).setSelection(n);
                TestApp.settle(500);
                // An AdapterView's children are only its visible rows, so N is offset by the first
                // visible position. Row 12 with row 10 first visible is child 2.
                return ((AdapterView<?>) list).getChildAt(n - ((AdapterView<?>) list).getFirstVisiblePosition());
            }
            List<View> all = new ArrayList<>();
            // Otherwise N counts, from 0 in tree order, the views that carry the id.
            collect(root(), v -> v.getId() == id, all);
            if (n < all.size()) {
                return all.get(n);
            }
            // As a last resort, N is taken as an adapter position in every RecyclerView on top,
            // and the id is looked for on that row itself or inside it.
            List<View> lists = new ArrayList<>();
            collect(root(), v -> v instanceof RecyclerView, lists);
            for (View each : lists) {
                ((RecyclerView) each).scrollToPosition(n);
            }
            TestApp.settle(500);
            for (View each : lists) {
                RecyclerView.ViewHolder holder = ((RecyclerView) each).findViewHolderForAdapterPosition(n);
                View view = holder == null ? null : holder.itemView.getId() == id ? holder.itemView : holder.itemView.findViewById(id);
                if (view != null) {
                    return view;
                }
            }
            throw new IllegalArgumentException("no " + idName + " on " + current.getClass().getName());
        }
        int id = id(idName);
        // Searches what is on top first, with the screen's own tree as the fallback, for instance
        // for a view behind a dialog.
        View view = root().findViewById(id);
        if (view == null) {
            view = current.getWindow().getDecorView().findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("No view with id " + idName + " on this screen");
        }
        return view;
    }

    /** A click on the view; on a row of a list (ListView, GridView) with no listener, an item click. */
    private static void tap(View view) {
        // A ListView or GridView row without its own click listener is clicked as an item, which
        // is what reaches the list's item click listener.
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    private static void collect(View v, Predicate<View> wanted, List<View> out) {
        // Pre-order: a view comes before its children, so the N of NAME#N follows the tree's
        // order.
        if (wanted.test(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wanted, out);
            }
        }
    }

    private void show() throws Exception {
        View root = root();
        System.out.println("\n=== " + current.getClass().getName()
                + (root == current.getWindow().getDecorView() ? "" : " (dialog or popup)"));
        print(root, "");
        File dir = new File("target/screens");
        dir.mkdirs();
        // %02d keeps the files sorted in step order up to 99 screenshots.
        File png = new File(dir, String.format("%02d-%s.png", ++screen, current.getClass().getSimpleName()));
        // A root that has not been laid out has zero size, so its tree is printed but no image is
        // drawn.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(screenshot " + png + ")");
        }
    }

    private void print(View view, String indent) {
        // Gone views and their children are left out. Invisible ones are printed with a mark,
        // since they still take up space.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // The id's entry name is the form that tap:, type: and the other steps take, so
                // the printed tree shows what a step can name.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id generated at run time has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof WebView) {
            // A web view prints the last URL it loaded.
            line.append(' ').append(shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof LoopView) {
            // A wheel prints its current item, the value that wheel: steps change.
            line.append(" \"").append(((LoopView) view).getCurrentItemValue()).append('"');
        }
        if (view.getVisibility() == View.INVISIBLE) {
            line.append(" (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
