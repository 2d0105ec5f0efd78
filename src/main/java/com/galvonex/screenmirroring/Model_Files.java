package com.galvonex.screenmirroring;

import java.io.File;

/**
 * One file row for VideoListAdapter: the file and whether it is selected.
 */
public class Model_Files {
    private File file;
    private boolean selected;

    public Model_Files(File file, boolean selected) {
        this.file = file;
        this.selected = selected;
    }

    public File getFile() {
        return file;
    }
}
