/*
 * Holds one page of delivery addresses as a body with a list of ListEntity entries. Only
 * ListEntity implements Serializable, so a single address can be written with Java serialization,
 * but the page and its body cannot.
 */
package com.torvenia.eric.model.social;

import com.torvenia.eric.model.VPModel;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's delivery addresses.
 */
public class AddressList extends VPModel {
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity implements Serializable {
            /**
             * Defaults to 0 when absent, so a missing id cannot be told apart from a sent 0.
             */
            private int id;
            private String user_name;
            private String mobile;
            private int area_id;
            private String area_name;
            private String address;
            /**
             * A String flag, not a boolean, so find the default address by comparing its text with
             * equals.
             */
            private String is_default;

            public int getId() {
                return id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getMobile() {
                return mobile;
            }

            public int getArea_id() {
                return area_id;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getAddress() {
                return address;
            }

            public String getIs_default() {
                return is_default;
            }
        }
    }
}
