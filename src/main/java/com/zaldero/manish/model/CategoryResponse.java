/*
 * Gson model of the getkey answer: a list of msg entries, each holding an image_url.
 */
package com.zaldero.manish.model;

import java.util.List;

public class CategoryResponse {

    public List<Msg> msg;

    public static class Msg {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }
}
