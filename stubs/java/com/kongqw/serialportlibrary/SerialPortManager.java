// Stand-in for SerialPortLibrary (com.kongqw.serialportlibrary), written for this project.
package com.kongqw.serialportlibrary;

import com.kongqw.serialportlibrary.listener.OnOpenSerialPortListener;
import com.kongqw.serialportlibrary.listener.OnSerialPortDataListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SerialPortManager {
    /** 接在 /dev 之外的设备（如测试里的读卡器、地磅）：设备文件路径 → 设备送来的字节；SerialPortFinder 也列出它们 */
    public static final Map<String, InputStream> ATTACHED = new ConcurrentHashMap<>();

    private OnOpenSerialPortListener openListener;
    private OnSerialPortDataListener dataListener;
    private InputStream in;
    private OutputStream out;

    public SerialPortManager setOnOpenSerialPortListener(OnOpenSerialPortListener listener) {
        openListener = listener;
        return this;
    }

    public SerialPortManager setOnSerialPortDataListener(OnSerialPortDataListener listener) {
        dataListener = listener;
        return this;
    }

    /** 按文件读写串口；波特率要原生代码 (termios) 才能设置，这里不设，沿用设备当前的 */
    public boolean openSerialPort(File device, int baudRate) {
        InputStream attached = ATTACHED.get(device.getPath());
        // The library first tries to make an unreadable or unwritable device accessible with chmod
        // through su, but this stub reports NO_READ_WRITE_PERMISSION at once.
        if (attached == null && (!device.canRead() || !device.canWrite())) return fail(device, OnOpenSerialPortListener.Status.NO_READ_WRITE_PERMISSION);
        try {
            in = attached != null ? attached : new FileInputStream(device);
            out = attached != null ? null : new FileOutputStream(device);
        } catch (IOException e) {
            return fail(device, OnOpenSerialPortListener.Status.OPEN_FAIL);
        }
        if (openListener != null) openListener.onSuccess(device);
        InputStream input = in;
        Thread reader = new Thread(() -> {
            byte[] buf = new byte[1024];
            try {
                for (int n; (n = input.read(buf)) != -1; ) {
                    if (n > 0 && dataListener != null) dataListener.onDataReceived(Arrays.copyOf(buf, n));
                }
            } catch (IOException ignored) {
            }
        }, "SerialPortRead");
        reader.setDaemon(true);
        reader.start();
        return true;
    }

    /** 关闭串口，读线程随之结束 */
    public void closeSerialPort() {
        try {
            if (in != null) in.close();
            if (out != null) out.close();
        } catch (IOException ignored) {
        }
        in = null;
        out = null;
    }

    private boolean fail(File device, OnOpenSerialPortListener.Status status) {
        if (openListener != null) openListener.onFail(device, status);
        return false;
    }
}
