package com.evdeto.maoer.assign;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One chapter download task of a book: the reader's range [startIndex, endIndex] (both inclusive
 * chapter indexes), and the counts that BkAssignService reports while it runs. Travels as the
 * "BK_ASSIGN_ONE" extra; the field order in writeToParcel matches the read order below.
 */
public class AssignBean implements Parcelable {
    public String bookName;
    public String bookId;
    public String bookImage;
    /** Creation time in milliseconds. */
    public long createdAt;
    /** Given by BkAssignService when it takes the task. */
    public String assignId;
    public int startIndex;
    public int endIndex;
    /** Chapters of the range still to fetch when the task began. */
    public int total;
    /** Chapters fetched so far, at most total. */
    public int progress;
    /** False when nothing of the range was left to fetch. */
    public boolean hasTask;

    public AssignBean() {
    }

    public AssignBean(Parcel in) {
        bookName = in.readString();
        bookId = in.readString();
        bookImage = in.readString();
        createdAt = in.readLong();
        assignId = in.readString();
        startIndex = in.readInt();
        endIndex = in.readInt();
        total = in.readInt();
        progress = in.readInt();
        hasTask = in.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookName);
        dest.writeString(bookId);
        dest.writeString(bookImage);
        dest.writeLong(createdAt);
        dest.writeString(assignId);
        dest.writeInt(startIndex);
        dest.writeInt(endIndex);
        dest.writeInt(total);
        dest.writeInt(progress);
        dest.writeByte((byte) (hasTask ? 1 : 0));
    }

    public static final Creator<AssignBean> CREATOR = new Creator<AssignBean>() {
        public AssignBean createFromParcel(Parcel in) {
            return new AssignBean(in);
        }

        public AssignBean[] newArray(int size) {
            return new AssignBean[size];
        }
    };
}
