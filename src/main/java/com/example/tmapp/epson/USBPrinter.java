/*
 * Drives a USB receipt printer by sending raw command bytes to one bulk OUT endpoint through a
 * single shared instance. initPrinter picks the first attached device with a printer-class
 * interface. It either connects at once or asks for permission, and the grant comes back as a
 * broadcast that the receiver turns into connect. Connection, interface and endpoint are set
 * together, and only in connect. Every print method passes its bytes to write, which logs and
 * drops them until a connection exists; close releases the device and unregisters the receiver.
 */
package com.example.tmapp.epson;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.nio.charset.Charset;

/**
 * USB 小票打印机（ESC/POS 指令，中文按 GBK 编码）
 */
public class USBPrinter {
    private static final String TAG = "USBPrinter";
    private static final String ACTION_USB_PERMISSION = "com.example.tmapp.USB_PERMISSION";
    private static USBPrinter mInstance;

    private Context mContext;
    private UsbManager mUsbManager;
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private UsbEndpoint mEndpoint;

    /**
     * Handles the permission reply; a denial or missing device only logs, leaving the printer
     * unconnected.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device != null && intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                connect(device);
            } else {
                Log.e(TAG, "USB打印机权限被拒绝");
            }
        }
    };

    public static synchronized USBPrinter getInstance() {
        if (mInstance == null) {
            mInstance = new USBPrinter();
        }
        return mInstance;
    }

    /**
     * 查找 USB 打印机，没有权限时先申请权限，再打开连接
     */
    public static void initPrinter(Context context) {
        getInstance().init(context);
    }

    private synchronized void init(Context context) {
        // Registering only while mContext is null keeps repeated init calls from adding the
        // receiver twice; the application context is stored instead of the caller's.
        if (mContext == null) {
            mContext = context.getApplicationContext();
            mContext.registerReceiver(mUsbReceiver, new IntentFilter(ACTION_USB_PERMISSION));
        }
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        if (mUsbManager == null) {
            return;
        }
        for (UsbDevice device : mUsbManager.getDeviceList().values()) {
            if (findPrinterInterface(device) == null) {
                continue;
            }
            if (mUsbManager.hasPermission(device)) {
                connect(device);
            } else {
                mUsbManager.requestPermission(device, PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0));
            }
            // Only the first printer-class device is tried, even when it still waits for
            // permission.
            return;
        }
        Log.e(TAG, "未找到USB打印机");
    }

    private UsbInterface findPrinterInterface(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                return device.getInterface(i);
            }
        }
        return null;
    }

    private synchronized void connect(UsbDevice device) {
        UsbInterface usbInterface = findPrinterInterface(device);
        // An existing connection wins, so a later connect, for example after a permission grant,
        // does nothing.
        if (mConnection != null || usbInterface == null) {
            return;
        }
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint ep = usbInterface.getEndpoint(i);
            if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                UsbDeviceConnection connection = mUsbManager.openDevice(device);
                // Claiming with force true takes the interface from a kernel driver; if opening
                // succeeded but claiming failed, the connection is closed so it is not left open.
                if (connection != null && connection.claimInterface(usbInterface, true)) {
                    mConnection = connection;
                    mInterface = usbInterface;
                    mEndpoint = ep;
                } else if (connection != null) {
                    connection.close();
                }
                return;
            }
        }
    }

    private synchronized void write(byte[] data) {
        if (mConnection == null) {
            Log.e(TAG, "USB打印机未连接");
            return;
        }
        // Blocks up to 3000 ms; a negative result is logged and the bytes are not resent.
        if (mConnection.bulkTransfer(mEndpoint, data, data.length, 3000) < 0) {
            Log.e(TAG, "USB打印机写入失败");
        }
    }

    public synchronized void close() {
        if (mConnection != null) {
            mConnection.releaseInterface(mInterface);
            mConnection.close();
            mConnection = null;
        }
        if (mContext != null) {
            mContext.unregisterReceiver(mUsbReceiver);
            // Clearing mContext lets the next init register the receiver again.
            mContext = null;
        }
    }

    /**
     * 初始化打印机 ESC @
     */
    public void printinit() {
        write(new byte[]{0x1B, 0x40});
    }

    /**
     * 每页打印行数 ESC C n
     */
    public void printPageLength(int lines) {
        // The cast keeps only the low eight bits, so 300 becomes 44; the same holds in printLine.
        write(new byte[]{0x1B, 0x43, (byte) lines});
    }

    /**
     * 加粗 ESC E n
     */
    public void bold(boolean bold) {
        write(new byte[]{0x1B, 0x45, (byte) (bold ? 1 : 0)});
    }

    /**
     * 字体大小 GS ! n：size 第1位为倍宽，第2位为倍高（0 正常，3 倍宽倍高）
     */
    public void setTextSize(int size) {
        // Bit 0 of size becomes bit 4 and bit 1 becomes bit 0: size 3 gives 0x11, size 1 gives
        // 0x10, size 2 gives 0x01; higher bits are dropped.
        write(new byte[]{0x1D, 0x21, (byte) (((size & 1) << 4) | ((size >> 1) & 1))});
    }

    /**
     * 打印一行文字并换行
     */
    public void printTextNewLine(String text) {
        // Text and the trailing line feed go out in one transfer: "AB" becomes the three bytes
        // 0x41 0x42 0x0A.
        byte[] data = text.getBytes(Charset.forName("GBK"));
        byte[] line = new byte[data.length + 1];
        System.arraycopy(data, 0, line, 0, data.length);
        line[data.length] = 0x0A;
        write(line);
    }

    /**
     * 走纸 n 行 ESC d n
     */
    public void printLine(int lines) {
        write(new byte[]{0x1B, 0x64, (byte) lines});
    }

    /**
     * 走纸到切刀位置并切纸 GS V 66 0
     */
    public void cutPager() {
        write(new byte[]{0x1D, 0x56, 0x42, 0x00});
    }
}
