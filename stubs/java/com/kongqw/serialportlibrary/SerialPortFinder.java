// Stand-in for SerialPortLibrary (com.kongqw.serialportlibrary), written for this project.
package com.kongqw.serialportlibrary;

import java.io.File;
import java.util.ArrayList;

public class SerialPortFinder {
    /** 接上的设备（SerialPortManager.ATTACHED）与 /dev 下的串口设备文件：ttyS*、ttyUSB*、ttyACM* */
    public ArrayList<Device> getDevices() {
        ArrayList<Device> devices = new ArrayList<>();
        for (String path : SerialPortManager.ATTACHED.keySet()) devices.add(new Device(new File(path)));
        // Devices are found by listing /dev and matching fixed name prefixes, not by reading
        // driver prefixes from /proc/tty/drivers as the library does.
        File[] files = new File("/dev").listFiles();
        if (files == null) return devices;
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith("ttyS") || name.startsWith("ttyUSB") || name.startsWith("ttyACM")) devices.add(new Device(file));
        }
        return devices;
    }
}
