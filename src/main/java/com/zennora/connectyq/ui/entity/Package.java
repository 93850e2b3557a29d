package com.zennora.connectyq.ui.entity;

import java.io.File;

/**
 * A file the clean scan found, with its check flag.
 */
public class Package {
    private boolean check;
    private File file;

    public void setCheck(boolean check) {
        this.check = check;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
