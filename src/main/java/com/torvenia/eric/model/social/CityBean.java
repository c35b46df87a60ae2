/*
 * Holds the regions for an address picker as three flat lists instead of a tree: provinces, cities
 * and areas. A city links to its province, and an area to its city, only through a parent code. So
 * each lower picker column is built by filtering the lower list by the code of the entry chosen
 * above it. Each entry implements the pickerview library's IPickerViewData and answers with its
 * name.
 */
package com.torvenia.eric.model.social;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * The regions an address can lie in: provinces, their cities (parent: the province) and the cities'
 * areas (parent: the city), each with its code and name.
 */
public class CityBean extends VPModel {
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        private List<ProvinceEntity> province;
        /**
         * Flat across all provinces. For a chosen province, keep the entries whose parent equals
         * that province's getProvince value.
         */
        private List<CityEntity> city;
        private List<AreaEntity> area;

        public List<ProvinceEntity> getProvince() {
            return province;
        }

        public List<CityEntity> getCity() {
            return city;
        }

        public List<AreaEntity> getArea() {
            return area;
        }

        public static class ProvinceEntity implements IPickerViewData {
            private String province;
            private String name;

            public String getProvince() {
                return province;
            }

            public String getName() {
                return name;
            }

            /**
             * The text the region picker shows for this entry.
             */
            @Override
            public String getPickerViewText() {
                return name;
            }
        }

        public static class CityEntity implements IPickerViewData {
            private String city;
            /**
             * Compared as a string with the province code, so a code that differs in spacing or
             * case finds no matching cities.
             */
            private String parent;
            private String name;

            public String getCity() {
                return city;
            }

            public String getParent() {
                return parent;
            }

            public String getName() {
                return name;
            }

            /**
             * The text the region picker shows for this entry.
             */
            @Override
            public String getPickerViewText() {
                return name;
            }
        }

        public static class AreaEntity implements IPickerViewData {
            private String area;
            /**
             * Holds the getCity code of the city this area lies in.
             */
            private String parent;
            private String name;

            public String getArea() {
                return area;
            }

            public String getParent() {
                return parent;
            }

            public String getName() {
                return name;
            }

            /**
             * The only setter in these lists. getPickerViewText reads name on every call, so
             * renaming an area changes its picker text at once.
             */
            public void setName(String name) {
                this.name = name;
            }

            /**
             * The text the region picker shows for this entry.
             */
            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
