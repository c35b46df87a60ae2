/*
 * Read-only reply listing filter options per game. body splits into a dota part with rarity and
 * quality lists and a csgo part with slot and quality lists. Both games share OptionEntity, so
 * every list is read the same way: an int key with a display name.
 */
package com.torvenia.eric.model.market;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * The attributes the inventory can be filtered by: rarities and qualities of dota2 items, slots and
 * qualities of csgo items. Each option has its key (sent back as the filter) and its name.
 */
public class FilterItem extends VPModel {
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        /**
         * Either game part may be null when the reply omits it, and so may any of its lists.
         */
        private DotaEntity dota;
        private CsgoEntity csgo;

        public DotaEntity getDota() {
            return dota;
        }

        public CsgoEntity getCsgo() {
            return csgo;
        }

        public static class DotaEntity {
            private List<OptionEntity> rarity;
            /**
             * Separate from the csgo quality list even though both use OptionEntity; the two are
             * never merged here.
             */
            private List<OptionEntity> quality;

            public List<OptionEntity> getRarity() {
                return rarity;
            }

            public List<OptionEntity> getQuality() {
                return quality;
            }
        }

        public static class CsgoEntity {
            private List<OptionEntity> slot;
            private List<OptionEntity> quality;

            public List<OptionEntity> getSlot() {
                return slot;
            }

            public List<OptionEntity> getQuality() {
                return quality;
            }
        }

        public static class OptionEntity {
            /**
             * A missing key reads as 0, which cannot be told apart from an option whose key really
             * is 0.
             */
            private int key;
            private String name;

            public int getKey() {
                return key;
            }

            public String getName() {
                return name;
            }
        }
    }
}
