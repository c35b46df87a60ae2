/*
 * Pairs a request type value with a display label for each constant; both are fixed at
 * construction and read through plain getters.
 */
package com.torvenia.eric.model.enums;

/**
 * A kind of replay event the replay list can be filtered by: type is the value sent as the
 * request's "type", name the label shown for it. The first commit names no kinds, so none are
 * declared here.
 */
public enum ReplayTypeEnum {
    /**
     * The lone semicolon ends an empty constant list, so values() returns an empty array.
     */
    ;

    private final String type;
    private final String name;

    ReplayTypeEnum(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
