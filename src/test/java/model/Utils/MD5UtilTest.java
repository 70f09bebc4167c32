/*
 * Checks MD5Util's two digests against one expected value: the lowercase hex of text encoded in a
 * charset, and the hex of a file's bytes. The file holds the same three bytes as the text, so both
 * digests must agree, and a file that does not exist gives an empty string instead of an
 * exception.
 */
package model.Utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MD5UtilTest {

    @Test
    public void secretKeyIsLowercaseHexOfUtf8Text() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.MD5Encode("abc", "UTF-8"));
    }

    @Test
    public void packageFileDigestMatchesAndMissingFileGivesEmpty() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lesson.zip");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("abc".getBytes("UTF-8"));
        }
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.md5(file));
        assertEquals("", MD5Util.md5(new File(file.getParent(), "absent.zip")));
    }
}
