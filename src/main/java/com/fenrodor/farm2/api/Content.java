/*
 * Carries one gift's picture address and code as a Parcelable, so that a list of them can travel
 * as an Intent extra. Android rebuilds each one through CREATOR, which calls the Parcel
 * constructor.
 */
package com.fenrodor.farm2.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Content implements Parcelable {

    private String image;
    private String code;

    /**
     * Reads image and then code, the same order writeToParcel writes them; if either side changed
     * order alone, the two values would swap.
     */
    private Content(Parcel in) {
        image = in.readString();
        code = in.readString();
    }

    public String getImage() {
        return image;
    }

    public String getCode() {
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(code);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the parcelled contents.
        return 0;
    }

    /**
     * Android finds this field by name when unparcelling, so it has to stay public, static and
     * called CREATOR.
     */
    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
