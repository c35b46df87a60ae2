/*
 * Records the drawer selection as a chain of name and value pairs: one BodyBean per section holds
 * one chosen InfoBean, and that may hold one chosen ItemBean. Each level keeps a single chosen
 * child, where MarketDrawerEntity keeps a list. Every class here has setters and implements
 * Serializable, so a selection can be built in code and written with Java serialization.
 */
package com.torvenia.eric.model.marketv2;

import java.io.Serializable;
import java.util.List;

/**
 * The choices made in the market drawer: per section its name and value, the option chosen and,
 * for a paged section, the sub-option chosen.
 */
public class DrawerSelEntity implements Serializable {
    /**
     * Null until setBody is called. The list is kept by reference, so later changes to the
     * caller's list show up here. For Java serialization the list's own class must also be
     * serializable, as ArrayList is.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * No serialVersionUID is declared in any of these classes. The default one is computed from
     * the class shape, so changing a field makes selections serialized before the change fail to
     * read.
     */
    public static class BodyBean implements Serializable {
        private String name;
        private String value;
        /**
         * Null until setInfoBean is called, so a section with no choice yet has no InfoBean.
         */
        private InfoBean infoBean;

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

        public InfoBean getInfoBean() {
            return infoBean;
        }

        public void setInfoBean(InfoBean infoBean) {
            this.infoBean = infoBean;
        }

        public static class InfoBean implements Serializable {
            private String name;
            private String value;
            /**
             * Left null when the chosen option has no sub-option, so check it before reading its
             * name or value.
             */
            private ItemBean itemBean;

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

            public ItemBean getItemBean() {
                return itemBean;
            }

            public void setItemBean(ItemBean itemBean) {
                this.itemBean = itemBean;
            }

            public static class ItemBean implements Serializable {
                private String name;
                private String value;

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
            }
        }
    }
}
