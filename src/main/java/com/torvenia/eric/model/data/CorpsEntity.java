/*
 * A mutable record of a logo URL, a name, a description, an integer result, kda text, kda detail
 * text and date text, all set and read through plain accessors with no validation.
 */
package com.torvenia.eric.model.data;

public class CorpsEntity {

    private String logoUrl;

    private String corpsName;

    private String corpsDescription;

    /**
     * result is the only numeric field; it defaults to 0, and this class attaches no meaning to
     * its values.
     */
    private int result;

    private String kda;

    private String kdaDetail;

    /**
     * date is stored as text, so nothing here parses, compares or orders it.
     */
    private String date;

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getCorpsName() {
        return corpsName;
    }

    public void setCorpsName(String corpsName) {
        this.corpsName = corpsName;
    }

    public String getCorpsDescription() {
        return corpsDescription;
    }

    public void setCorpsDescription(String corpsDescription) {
        this.corpsDescription = corpsDescription;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getKda() {
        return kda;
    }

    public void setKda(String kda) {
        this.kda = kda;
    }

    public String getKdaDetail() {
        return kdaDetail;
    }

    public void setKdaDetail(String kdaDetail) {
        this.kdaDetail = kdaDetail;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
