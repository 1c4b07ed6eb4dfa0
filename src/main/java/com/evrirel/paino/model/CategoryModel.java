/*
 * Gson-mapped model of a JSON response with two top-level arrays. "category" holds entries with
 * image, name and thumb strings; "data" holds entries that each carry a "cat1" array of image-only
 * entries. Fields are filled only by deserialization, and the getters return the stored lists as
 * they are, so a key missing from the JSON yields null.
 */
package com.evrirel.paino.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class CategoryModel implements Serializable {

    @SerializedName("category")
    private ArrayList<category> category;

    @SerializedName("data")
    private ArrayList<data> data;

    @Keep
    public class category {
        @SerializedName("image")
        private String image;

        @SerializedName("name")
        private String name;

        @SerializedName("thumb")
        private String thumb;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }


        public String getThumb() {
            return thumb;
        }
    }

    @Keep
    public class data {
        /**
         * An image URL is reached as data[i].cat1[j].image.
         */
        @SerializedName("cat1")
        private ArrayList<cat1> cat1;

        public ArrayList<cat1> getCat1() {
            return cat1;
        }

        @Keep
        public class cat1 {
            @SerializedName("image")
            private String image;

            public String getImage() {
                return image;
            }
        }
    }

    public ArrayList<data> getData() {
        return data;
    }

    public ArrayList<category> getCategory() {
        return category;
    }

}
