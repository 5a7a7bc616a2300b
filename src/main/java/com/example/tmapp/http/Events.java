/*
 * Wraps one public value that tags which request a listener result belongs to.
 */
package com.example.tmapp.http;

public class Events<T> {
	public T type;

	public Events(T type) {
		this.type = type;
	}
}
