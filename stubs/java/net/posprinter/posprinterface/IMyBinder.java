// Stand-in for the Xprinter POS SDK (net.posprinter), written for this project.
package net.posprinter.posprinterface;

import android.content.Context;

public interface IMyBinder {
    void ConnectUsbPort(Context context, String usbPathName, TaskCallback callback);

    void WriteSendData(TaskCallback callback, ProcessData processData);
}
