package com.example.tmapp.bean;

/**
 * Declares no fields or methods, so an instance carries no data.
 */
public class ReviewBean {
}
