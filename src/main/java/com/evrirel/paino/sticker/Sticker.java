/*
 * Parcelable record of a sticker's image file name, its emoji list and a byte size. The size stays
 * 0 when the public constructor is used, until setSize is called. It crosses process or component
 * boundaries through CREATOR and writeToParcel.
 */
package com.evrirel.paino.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
class Sticker implements Parcelable {
    public final String imageFileName;
    public final List<String> emojis;
    public long size;

    /**
     * Fields must be read in the same order writeToParcel writes them: name, emoji list, size.
     * Changing either side alone corrupts the data.
     */
    private Sticker(Parcel in) {
        imageFileName = in.readString();
        emojis = in.createStringArrayList();
        size = in.readLong();
    }

    /**
     * The emoji list reference is stored as passed, and size defaults to 0.
     */
    public Sticker(String imageFileName, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageFileName);
        dest.writeStringList(emojis);
        dest.writeLong(size);
    }

    public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel in) {
            return new Sticker(in);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };
}
