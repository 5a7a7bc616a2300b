/*
 * Callback reporting a list row's position together with an integer state.
 */
package com.example.tmapp.utils;

public interface ListItemClickHelp {
    void onClick(int position,int state);
}
