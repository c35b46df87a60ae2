/*
 * Nested types only: BodyBean and HerosBean hold no fields and only group the other types, while
 * the remaining classes each carry one read-only string.
 */
package com.torvenia.eric.model.market;

/**
 * The attributes a purchase request can be narrowed by: heroes with their items, qualities,
 * rarities and types.
 */
public class MarketAttributes {

    public static class BodyBean {

        public static class HerosBean {

            public static class ItemBean {
                /**
                 * Image address of one hero item; there is no setter, so it is filled only by
                 * reflection.
                 */
                private String image_url;

                public String getImage_url() {
                    return image_url;
                }
            }
        }

        public static class QualitiesBean {
            /**
             * QualitiesBean, RarityBean and TypeBean share this single-name shape but stay
             * separate types.
             */
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class RarityBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class TypeBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
