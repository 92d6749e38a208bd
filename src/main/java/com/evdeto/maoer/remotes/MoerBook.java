/*
 * A shelf book and the reader's place in it, passed between Android components as a Parcelable. It
 * also serves as a plain bean through its getters and setters. writeToParcel writes the fields in
 * a fixed order and the Parcel constructor reads them back in the same order. Adding, removing or
 * reordering a field in one of the two without the other shifts every later read. actor and
 * chapterList are neither written nor read, so a book rebuilt from a parcel has actor null and an
 * empty chapter list. The all-fields constructor fills every parceled field except label.
 */
package com.evdeto.maoer.remotes;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;

import java.util.ArrayList;
import java.util.List;

public class MoerBook implements Parcelable {
    /**
     * Typed as Object and left out of the parcel and of both constructors that set fields, so only
     * direct assignment gives it a value.
     */
    public Object actor;
    public String _id;         // 书籍ID
    public boolean ok;
    public String bkIntro;
    public String topTime = "";  // 置顶的时间戳, 没有置顶的书是 ""
    public boolean check = false; // 选中
    public String bkName;
    public String lastSection; // 最新章节
    public String bkAuthor;
    public String bkImg;
    /**
     * Like firstTime and lastTime, this starts as an empty string on the no-arg constructor. A
     * parcel that carried null brings back null.
     */
    public String readTime = "";
    public long readMills;
    public String lastTime = "";
    public String firstTime = "";
    public int readChapter;
    public int currChar = 0; // 当前章节的位置
    public int currPage = 0; // 当前的页码
    public String currChaName;  //当前章节名
    public boolean bookHasUpdate;
    public boolean readed;
    public int realSize;
    public int chaptersCount;      // 书总章节数
    public boolean clearCacheFlag;
    public String minSort;
    public int isEnd;
    /**
     * A float here, written and read with writeFloat and readFloat; BkEvery holds the same name as
     * a double.
     */
    public float bkIndex;
    public int amount;
    public String chapterName;
    public int chapterNum;
    public int sex;

    /**
     * The only list that goes into the parcel. It is written with writeStringList and read back
     * with createStringArrayList as a new ArrayList.
     */
    public List<String> label;

    /**
     * The chapters of the open book, as the reader's page engine loads them. Neither the shelf
     * table nor the parcel carries them.
     */
    public List<ChapterInfo> chapterList = new ArrayList<>();

    /**
     * Reads fields in exactly the order writeToParcel writes them: strings, one byte per boolean,
     * a long for readMills, a float for bkIndex. Field defaults such as topTime "" are overwritten
     * by whatever the parcel holds.
     */
    public MoerBook(Parcel in) {
        _id = in.readString();
        ok = in.readByte() != 0;
        bkIntro = in.readString();
        topTime = in.readString();
        check = in.readByte() != 0;
        bkName = in.readString();
        lastSection = in.readString();
        bkAuthor = in.readString();
        bkImg = in.readString();
        readTime = in.readString();
        readMills = in.readLong();
        lastTime = in.readString();
        firstTime = in.readString();
        readChapter = in.readInt();
        currChar = in.readInt();
        currPage = in.readInt();
        currChaName = in.readString();
        bookHasUpdate = in.readByte() != 0;
        readed = in.readByte() != 0;
        realSize = in.readInt();
        chaptersCount = in.readInt();
        clearCacheFlag = in.readByte() != 0;
        minSort = in.readString();
        isEnd = in.readInt();
        bkIndex = in.readFloat();
        amount = in.readInt();
        chapterName = in.readString();
        chapterNum = in.readInt();
        // label sits between chapterNum and sex in the stream, matching its place in
        // writeToParcel.
        label = in.createStringArrayList();
        sex = in.readInt();
    }

    /**
     * Copies each argument into the field of the same name. label stays null, actor stays null,
     * and chapterList keeps its empty default.
     */
    public MoerBook(String _id, boolean ok, String bkIntro, String topTime, boolean check, String bkName,
                    String lastSection, String bkAuthor, String bkImg, String readTime, long readMills, String lastTime,
                    String firstTime, int readChapter, int currChar, int currPage, String currChaName, boolean bookHasUpdate,
                    boolean readed, int realSize, int chaptersCount, boolean clearCacheFlag, String minSort, int isEnd,
                    float bkIndex, int amount, String chapterName, int chapterNum, int sex) {
        this._id = _id;
        this.ok = ok;
        this.bkIntro = bkIntro;
        this.topTime = topTime;
        this.check = check;
        this.bkName = bkName;
        this.lastSection = lastSection;
        this.bkAuthor = bkAuthor;
        this.bkImg = bkImg;
        this.readTime = readTime;
        this.readMills = readMills;
        this.lastTime = lastTime;
        this.firstTime = firstTime;
        this.readChapter = readChapter;
        this.currChar = currChar;
        this.currPage = currPage;
        this.currChaName = currChaName;
        this.bookHasUpdate = bookHasUpdate;
        this.readed = readed;
        this.realSize = realSize;
        this.chaptersCount = chaptersCount;
        this.clearCacheFlag = clearCacheFlag;
        this.minSort = minSort;
        this.isEnd = isEnd;
        this.bkIndex = bkIndex;
        this.amount = amount;
        this.chapterName = chapterName;
        this.chapterNum = chapterNum;
        this.sex = sex;
    }

    /**
     * Fields keep their declared defaults: empty strings for topTime, readTime, lastTime and
     * firstTime, zero for currChar and currPage, check false, and an empty chapter list.
     */
    public MoerBook() {
    }

    /**
     * Android looks up this public static field to rebuild books from a parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<MoerBook> CREATOR = new Creator<MoerBook>() {
        @Override
        public MoerBook createFromParcel(Parcel in) {
            return new MoerBook(in);
        }

        @Override
        public MoerBook[] newArray(int size) {
            return new MoerBook[size];
        }
    };

    /**
     * The accessors below read and write the public fields directly, with no checks or conversion,
     * so direct field access and accessor calls see the same values.
     */
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getBkAuthor() {
        return bkAuthor;
    }

    public void setBkAuthor(String bkAuthor) {
        this.bkAuthor = bkAuthor;
    }

    public String getBkImg() {
        return bkImg;
    }

    public void setBkImg(String bkImg) {
        this.bkImg = bkImg;
    }

    public float getBkIndex() {
        return bkIndex;
    }

    public void setBkIndex(float bkIndex) {
        this.bkIndex = bkIndex;
    }

    public String getBkIntro() {
        return bkIntro;
    }

    public void setBkIntro(String bkIntro) {
        this.bkIntro = bkIntro;
    }

    public String getBkName() {
        return bkName;
    }

    public void setBkName(String bkName) {
        this.bkName = bkName;
    }

    public boolean getBookHasUpdate() {
        return bookHasUpdate;
    }

    public void setBookHasUpdate(boolean bookHasUpdate) {
        this.bookHasUpdate = bookHasUpdate;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public int getChaptersCount() {
        return chaptersCount;
    }

    public void setChaptersCount(int chaptersCount) {
        this.chaptersCount = chaptersCount;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean getClearCacheFlag() {
        return clearCacheFlag;
    }

    public void setClearCacheFlag(boolean clearCacheFlag) {
        this.clearCacheFlag = clearCacheFlag;
    }

    public String getCurrChaName() {
        return currChaName;
    }

    public void setCurrChaName(String currChaName) {
        this.currChaName = currChaName;
    }

    public int getCurrChar() {
        return currChar;
    }

    public void setCurrChar(int currChar) {
        this.currChar = currChar;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public String getLastSection() {
        return lastSection;
    }

    public void setLastSection(String lastSection) {
        this.lastSection = lastSection;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getMinSort() {
        return minSort;
    }

    public void setMinSort(String minSort) {
        this.minSort = minSort;
    }

    public boolean getOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public int getReadChapter() {
        return readChapter;
    }

    public void setReadChapter(int readChapter) {
        this.readChapter = readChapter;
    }

    public long getReadMills() {
        return readMills;
    }

    public void setReadMills(long readMills) {
        this.readMills = readMills;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public boolean getReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    /**
     * Returns the list itself, not a copy, so changes the caller makes show up in this book.
     */
    public List<ChapterInfo> getChapterList() {
        return chapterList;
    }

    /**
     * Replaces the reference, so a null argument removes the empty default list.
     */
    public void setChapterList(List<ChapterInfo> chapterList) {
        this.chapterList = chapterList;
    }

    public int getRealSize() {
        return realSize;
    }

    public void setRealSize(int realSize) {
        this.realSize = realSize;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTopTime() {
        return topTime;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as one byte each, 1 for true and 0 for false. The Parcel constructor
     * reads the fields back in this same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeByte((byte) (ok ? 1 : 0));
        dest.writeString(bkIntro);
        dest.writeString(topTime);
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeString(bkName);
        dest.writeString(lastSection);
        dest.writeString(bkAuthor);
        dest.writeString(bkImg);
        dest.writeString(readTime);
        dest.writeLong(readMills);
        dest.writeString(lastTime);
        dest.writeString(firstTime);
        dest.writeInt(readChapter);
        dest.writeInt(currChar);
        dest.writeInt(currPage);
        dest.writeString(currChaName);
        dest.writeByte((byte) (bookHasUpdate ? 1 : 0));
        dest.writeByte((byte) (readed ? 1 : 0));
        dest.writeInt(realSize);
        dest.writeInt(chaptersCount);
        dest.writeByte((byte) (clearCacheFlag ? 1 : 0));
        dest.writeString(minSort);
        dest.writeInt(isEnd);
        dest.writeFloat(bkIndex);
        dest.writeInt(amount);
        dest.writeString(chapterName);
        dest.writeInt(chapterNum);
        // A null label is written as a null list and reads back as null rather than empty.
        dest.writeStringList(label);
        dest.writeInt(sex);
    }
}
