/*
 * Describes the drawer's filter tree as read from a reply: BodyBean sections hold InfoListBean
 * options, and those hold ItemListBean sub-options. Sections and all list fields have no setters,
 * so only code that writes private fields directly can fill them. A choice made in this tree is
 * kept separately, in DrawerSelEntity's single-child chain.
 */
package com.torvenia.eric.model.marketv2;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * The filter sections of the market drawer: each section holds its options, and an option may
 * hold a list of sub-options.
 */
public class MarketDrawerEntity extends VPModel {
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private String name;
        private String value;
        /**
         * Null when the reply leaves out the options, as with every list in this file, so iterate
         * only after a null check.
         */
        private List<InfoListBean> info_list;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public List<InfoListBean> getInfo_list() {
            return info_list;
        }

        public static class InfoListBean {
            private String name;
            private String value;
            /**
             * Kept as a String under this exact spelling, so any conversion to a number is up to
             * the caller.
             */
            private String logo_hight;
            /**
             * Null when the reply has no sub-options for this option.
             */
            private List<ItemListBean> item_list;

            public String getName() {
                return name;
            }

            /**
             * Options and sub-options can have their name and value rewritten in place; the
             * section level and logo_hight cannot.
             */
            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getLogo_hight() {
                return logo_hight;
            }

            public List<ItemListBean> getItem_list() {
                return item_list;
            }

            public static class ItemListBean {
                private String name;
                private String value;
                private String logo;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getLogo() {
                    return logo;
                }
            }
        }
    }
}
