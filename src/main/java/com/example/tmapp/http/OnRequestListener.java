/*
 * Receives the decoded result string or an error object, each with the Events tag the request was
 * sent with.
 */
package com.example.tmapp.http;

public interface OnRequestListener {

    public void success(Events<Enum<?>> typeString, String jy);

    public void fail(Events<Enum<?>> typeString, Object err);
}
