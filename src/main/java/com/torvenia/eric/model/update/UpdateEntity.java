/*
 * Setters or the no-argument constructor fill it, then it is written to a Parcel and rebuilt on
 * the other side through CREATOR. writeToParcel and the Parcel constructor must visit url, forced,
 * instruction and version in the same order, or every field after the first mismatch reads the
 * wrong value.
 */
package com.torvenia.eric.model.update;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An update of the app that the server offers: where to download it, what it brings, its version
 * and whether the user must take it. Handed to the download dialog in a Bundle.
 */
public class UpdateEntity implements Parcelable {
    private String url;
    private boolean forced;
    private String instruction;
    private String version;

    /**
     * Leaves every string null and forced false until the setters are called.
     */
    public UpdateEntity() {
    }

    protected UpdateEntity(Parcel in) {
        url = in.readString();
        // forced travels as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        forced = in.readByte() != 0;
        instruction = in.readString();
        version = in.readString();
    }

    /**
     * Android finds this static field by its name CREATOR to rebuild instances, so it must stay
     * public, static and named exactly so.
     */
    public static final Creator<UpdateEntity> CREATOR = new Creator<UpdateEntity>() {
        @Override
        public UpdateEntity createFromParcel(Parcel in) {
            return new UpdateEntity(in);
        }

        @Override
        public UpdateEntity[] newArray(int size) {
            return new UpdateEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeByte((byte) (forced ? 1 : 0));
        dest.writeString(instruction);
        dest.writeString(version);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
