/*
 * Callback pair for a confirm action that carries a string flag, or a cancel.
 */
package com.example.tmapp.http;

public interface InSListener {
    public void confirm(String flag);

    public void cancel();
}
