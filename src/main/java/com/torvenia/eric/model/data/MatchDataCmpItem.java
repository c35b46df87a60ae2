/*
 * Pairs a name, an image URL and a checked flag with an AgainstDataEntity holding six doubles and
 * a DetailDataEntity.
 */
package com.torvenia.eric.model.data;

public class MatchDataCmpItem {
    private String name;
    /**
     * isChecked starts false and is exposed as the bean property checked through
     * isChecked()/setChecked.
     */
    private boolean isChecked;
    private String imgUrl;
    /**
     * Both nested entities are null until set, and the getters return the stored references.
     */
    private AgainstDataEntity against_data;
    private DetailDataEntity detail_data;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public AgainstDataEntity getAgainst_data() {
        return against_data;
    }

    public void setAgainst_data(AgainstDataEntity against_data) {
        this.against_data = against_data;
    }

    public DetailDataEntity getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(DetailDataEntity detail_data) {
        this.detail_data = detail_data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



}
