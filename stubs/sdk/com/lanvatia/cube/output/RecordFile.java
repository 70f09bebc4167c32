// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): the audio
// file of one recording.
package com.lanvatia.cube.output;

import java.io.File;

public class RecordFile {
    private final File file;

    public RecordFile(File file) {
        this.file = file;
    }

    @Override
    public String toString() {
        return file.getAbsolutePath();
    }
}
