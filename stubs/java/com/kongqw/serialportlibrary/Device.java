// Stand-in for SerialPortLibrary (com.kongqw.serialportlibrary), written for this project.
package com.kongqw.serialportlibrary;

import java.io.File;

public class Device {
    private final File file;

    public Device(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
