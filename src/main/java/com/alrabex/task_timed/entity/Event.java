/*
 * Holds one event row's fields and carries them across a Parcel. The Parcel constructor must read
 * the fields in exactly the order writeToParcel writes them: id, six strings, then two ints.
 * Changing one side alone shifts every later value into the wrong field.
 */
package com.alrabex.task_timed.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One alarm event, a row of the event table (see DBOpenHelper). Passed between screens and to
 * ClockActivity as a Parcelable extra. The flags are 0/1 integers as stored.
 */
public class Event implements Parcelable {
    /**
     * new Event() leaves this at 0, which EventManager.saveOrUpdate takes as not yet stored and
     * inserts.
     */
    private int mId;
    private String mTitle;
    private String mContent;
    private String mCreatedTime;
    private String mUpdatedTime;
    private String mRemindDate;
    private String mRemindTime;
    private int mIsImportant;
    private int mIsClocked;

    public Event() {
    }

    protected Event(Parcel in) {
        mId = in.readInt();
        mTitle = in.readString();
        mContent = in.readString();
        mCreatedTime = in.readString();
        mUpdatedTime = in.readString();
        mRemindDate = in.readString();
        mRemindTime = in.readString();
        mIsImportant = in.readInt();
        mIsClocked = in.readInt();
    }

    /**
     * Android uses this to rebuild an Event from the Parcelable extra, for example the one
     * ClockService puts on the ClockActivity intent.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        // Parcel writes a null String as a marker that readString turns back into null, so unset
        // texts stay null.
        dest.writeString(mTitle);
        dest.writeString(mContent);
        dest.writeString(mCreatedTime);
        dest.writeString(mUpdatedTime);
        dest.writeString(mRemindDate);
        dest.writeString(mRemindTime);
        dest.writeInt(mIsImportant);
        dest.writeInt(mIsClocked);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmContent() {
        return mContent;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public void setmCreatedTime(String mCreatedTime) {
        this.mCreatedTime = mCreatedTime;
    }

    public void setmUpdatedTime(String mUpdatedTime) {
        this.mUpdatedTime = mUpdatedTime;
    }

    public String getmRemindDate() {
        return mRemindDate;
    }

    public void setmRemindDate(String mRemindDate) {
        this.mRemindDate = mRemindDate;
    }

    public String getmRemindTime() {
        return mRemindTime;
    }

    public void setmRemindTime(String mRemindTime) {
        this.mRemindTime = mRemindTime;
    }

    public int getmIsImportant() {
        return mIsImportant;
    }

    public void setmIsImportant(int mIsImportant) {
        this.mIsImportant = mIsImportant;
    }

    public int getmIsClocked() {
        return mIsClocked;
    }

    public void setmIsClocked(int mIsClocked) {
        this.mIsClocked = mIsClocked;
    }
}
