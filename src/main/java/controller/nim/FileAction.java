/*
 * Chat-input action that opens a file browser. When the browser returns a result, it builds a file
 * message for the current session and sends it.
 */
package controller.nim;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class FileAction extends BaseAction {

    public FileAction() {
        super(2131231352, 2131886415);
    }

    private void chooseFile() {
        Activity activity = getActivity();
        FileBrowserActivity.startActivityForResult(activity, makeRequestCode(3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the code 3, the value passed to makeRequestCode in chooseFile, is handled. The
        // picked path comes from the EXTRA_DATA_PATH extra, and the file's own name becomes the
        // display name.
        if (requestCode == 3) {
            String path = data.getStringExtra("EXTRA_DATA_PATH");
            File file = new File(path);
            IMMessage message = MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, file.getName());
            sendMessage(message);
        }
    }

    @Override
    public void onClick() {
        chooseFile();
    }

}
