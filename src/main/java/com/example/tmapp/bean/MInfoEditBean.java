/*
 * Declares an empty class with no fields or methods.
 */
package com.example.tmapp.bean;

public class MInfoEditBean {
}
