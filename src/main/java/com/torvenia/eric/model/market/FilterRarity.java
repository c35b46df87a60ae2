/*
 * The outer class has no members and only scopes BodyEntity, which carries one option as name and
 * text strings; its setters let an option be built in code as well as parsed.
 */
package com.torvenia.eric.model.market;

/**
 * One option of a filter list: name is the value filtered by, text what the list shows.
 */
public class FilterRarity {

    public static class BodyEntity {
        private String name;
        private String text;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
