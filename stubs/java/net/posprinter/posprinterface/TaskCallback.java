// Stand-in for the Xprinter POS SDK (net.posprinter), written for this project.
package net.posprinter.posprinterface;

public interface TaskCallback {
    void OnSucceed();

    void OnFailed();
}
