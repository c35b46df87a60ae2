/*
 * Holds six String ratings of a team and implements Android's Parcelable so an instance can be
 * flattened into a Parcel and rebuilt. writeToParcel writes the fields in a fixed order, the
 * protected constructor reads them back in that same order, and CREATOR calls that constructor
 * when Android unparcels the object.
 */
package com.torvenia.eric.model.team;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamAbility implements Parcelable{
    String all;
    String online;
    /**
     * Capitalised unlike the other fields; setEconomics assigns it without "this." because the
     * parameter name differs only in case.
     */
    String Economics;
    String regank;
    String attack;
    String field;

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getEconomics() {
        return Economics;
    }

    public void setEconomics(String economics) {
        Economics = economics;
    }

    public String getRegank() {
        return regank;
    }

    public void setRegank(String regank) {
        this.regank = regank;
    }

    public String getAttack() {
        return attack;
    }

    public void setAttack(String attack) {
        this.attack = attack;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor, since swapping two lines
        // would put each value into the other field; writeString accepts null and readString gives
        // it back as null.
        dest.writeString(this.all);
        dest.writeString(this.online);
        dest.writeString(this.Economics);
        dest.writeString(this.regank);
        dest.writeString(this.attack);
        dest.writeString(this.field);
    }

    public TeamAbility() {
    }

    protected TeamAbility(Parcel in) {
        this.all = in.readString();
        this.online = in.readString();
        this.Economics = in.readString();
        this.regank = in.readString();
        this.attack = in.readString();
        this.field = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate instances, and newArray returns an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<TeamAbility> CREATOR = new Parcelable.Creator<TeamAbility>() {
        public TeamAbility createFromParcel(Parcel source) {
            return new TeamAbility(source);
        }

        public TeamAbility[] newArray(int size) {
            return new TeamAbility[size];
        }
    };
}
