/*
 * The outer class only wraps ListBean, which holds one url string.
 */
package com.example.tmapp.bean;

public class ImagePostBean {

    public static class ListBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
