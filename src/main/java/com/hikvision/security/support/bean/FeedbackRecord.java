/*
 * Carries one feedback entry, with its id, text, time and answer as strings, and lets Android pass
 * it through a Parcel. writeToParcel packs the four fields into a Bundle under fixed keys, and the
 * Parcel constructor, reached through CREATOR, reads that Bundle back by the same keys, so both
 * sides must change together. A deprecated helper builds sample records.
 */
package com.hikvision.security.support.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalsabex.base.bean.Proguard;

import java.util.ArrayList;

public class FeedbackRecord implements Proguard, Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<FeedbackRecord> CREATOR = new Parcelable.Creator<FeedbackRecord>() {
        @Override
        public FeedbackRecord createFromParcel(Parcel source) {

            return new FeedbackRecord(source);
        }

        @Override
        public FeedbackRecord[] newArray(int size) {

            return new FeedbackRecord[size];
        }
    };

    public String id;
    public String feedback;
    public String timestamp;
    public String answer;

    public FeedbackRecord() {
    }

    /**
     * Builds two sample records with ids "0" and "1", fixed sample texts, and the current time in
     * milliseconds as a string.
     */
    @Deprecated
    public static ArrayList<FeedbackRecord> newTestDataList() {

        ArrayList<FeedbackRecord> feedbackRecords = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            FeedbackRecord feedbackRecord = new FeedbackRecord();

            feedbackRecord.setId(String.valueOf(i));
            feedbackRecord.setFeedback("反馈内容" + i);
            feedbackRecord.setTimestamp(String.valueOf(System.currentTimeMillis()));
            feedbackRecord.setAnswer("反馈内容答复");

            feedbackRecords.add(feedbackRecord);
        }
        return feedbackRecords;
    }

    public String getAnswer() {
        return answer;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getId() {
        return id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keying by name means the read side does not depend on write order; a null field is
        // stored as null and read back as null.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("feedback", feedback);
        bundle.putString("answer", answer);
        bundle.putString("timestamp", timestamp);

        dest.writeBundle(bundle);
    }

    /**
     * A null Parcel leaves every field null; a key absent from the Bundle also reads back as null.
     */
    public FeedbackRecord(Parcel in) {
        if (in != null) {
            Bundle bundle = in.readBundle();
            id = bundle.getString("id");
            feedback = bundle.getString("feedback");
            answer = bundle.getString("answer");
            timestamp = bundle.getString("timestamp");
        }
    }
}
