/*
 * One font a user can pick and download, carried between Android components as a Parcelable. The
 * constructor reads the fields in the same order writeToParcel writes them, so a change to one
 * must be made to the other. The id is filled in by FontNativer.downloadFont.
 */
package com.evdeto.maoer.remotefont;

import android.os.Parcel;
import android.os.Parcelable;

public class FontSelect implements Parcelable {
    public int id = 0;
    public String desPath;
    public String FileName;
    public String ShowName;
    public String DownloadUrl;
    public String fontSize;
    public int percent;
    public boolean isChecked;
    public boolean isDownload;

    public FontSelect() {
    }

    public FontSelect(Parcel in) {
        id = in.readInt();
        desPath = in.readString();
        FileName = in.readString();
        ShowName = in.readString();
        DownloadUrl = in.readString();
        fontSize = in.readString();
        percent = in.readInt();
        // Booleans travel as one byte each: 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        isChecked = in.readByte() != 0;
        isDownload = in.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(desPath);
        dest.writeString(FileName);
        dest.writeString(ShowName);
        dest.writeString(DownloadUrl);
        dest.writeString(fontSize);
        dest.writeInt(percent);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isDownload ? 1 : 0));
    }

    /**
     * Android finds this public static field to rebuild entries from a parcel, or to make arrays
     * of them.
     */
    public static final Creator<FontSelect> CREATOR = new Creator<FontSelect>() {
        public FontSelect createFromParcel(Parcel in) {
            return new FontSelect(in);
        }

        public FontSelect[] newArray(int size) {
            return new FontSelect[size];
        }
    };
}
