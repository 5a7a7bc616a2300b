// Stand-in for SerialPortLibrary (com.kongqw.serialportlibrary), written for this project.
package com.kongqw.serialportlibrary.listener;

/** onDataReceived 在读串口的后台线程回调 */
public interface OnSerialPortDataListener {
    void onDataReceived(byte[] bytes);

    void onDataSent(byte[] bytes);
}
