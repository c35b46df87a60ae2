/*
 * Models one cart entry: a store and the list of products bought from it, each product nested down
 * to item, hero, owner and store detail. Every class is a plain holder whose accessors read or
 * write one field with no checks, so any nested reference can be null. InfoEntity declares its own
 * StoreEntity, which declares its own LevelEntity and CreateTimeEntity; inside their scope these
 * shadow the outer classes with the same names. Same-shaped classes are still distinct types that
 * can't be assigned to one another.
 */
package com.torvenia.eric.model.market;

import java.util.List;

public class MarketCartListItem {
    /**
     * The cart-level store, typed as MarketCartListItem.StoreEntity; its type is unrelated to the
     * store held inside each product's info.
     */
    private StoreEntity store;
    /**
     * Null until set; to callers a store with an empty product list and one with a null list are
     * different states.
     */
    private List<ProductEntity> product;


    public void setStore(StoreEntity store) {
        this.store = store;
    }

    public void setProduct(List<ProductEntity> product) {
        this.product = product;
    }

    public StoreEntity getStore() {
        return store;
    }

    public List<ProductEntity> getProduct() {
        return product;
    }

    /**
     * Cart-level store record with string id, name, logo, status and description, a LevelEntity,
     * and an onwer string; every field starts null.
     */
    public static class StoreEntity {

        private String id;
        private String name;
        private String logo;
        /**
         * A plain String here, whereas InfoEntity uses a StatusEntity object with text and value,
         * so the two can't be copied across directly.
         */
        private String status;
        private LevelEntity level;
        private String description;
        private String onwer;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setLevel(LevelEntity level) {
            this.level = level;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setOnwer(String onwer) {
            this.onwer = onwer;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getStatus() {
            return status;
        }

        public LevelEntity getLevel() {
            return level;
        }

        public String getDescription() {
            return description;
        }

        public String getOnwer() {
            return onwer;
        }

        /**
         * num and shape are both Strings, so a numeric level has to be parsed by the reader. This
         * class is distinct from the LevelEntity nested in InfoEntity.StoreEntity even though the
         * fields match.
         */
        public static class LevelEntity {

            private String num;
            private String shape;

            public void setNum(String num) {
                this.num = num;
            }

            public void setShape(String shape) {
                this.shape = shape;
            }

            public String getNum() {
                return num;
            }

            public String getShape() {
                return shape;
            }
        }
    }

    /**
     * One cart line: a cart_id, a String num, an int bought_num and the InfoEntity describing what
     * is on offer.
     */
    public static class ProductEntity {

        /**
         * A String, so identifiers are compared with equals rather than ==; it is a separate value
         * from InfoEntity's id.
         */
        private String cart_id;
        /**
         * num is a String while bought_num is an int, so comparing the two means parsing num
         * first, and parsing fails on a non-numeric num.
         */
        private String num;
        private int bought_num;
        /**
         * Null until set; most product detail, including price and the item itself, is reached
         * only through this reference.
         */
        private InfoEntity info;

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setBought_num(int bought_num) {
            this.bought_num = bought_num;
        }

        public void setInfo(InfoEntity info) {
            this.info = info;
        }

        public String getCart_id() {
            return cart_id;
        }

        public String getNum() {
            return num;
        }

        public int getBought_num() {
            return bought_num;
        }

        public InfoEntity getInfo() {
            return info;
        }

        /**
         * Full listing detail for a product. Its store field refers to InfoEntity's own
         * StoreEntity, not the cart-level class, because the nearer nested declaration shadows the
         * outer one.
         */
        public static class InfoEntity {

            private String id;
            /**
             * The bean property named by isAvailably and setAvailably is availably; it defaults to
             * false.
             */
            private boolean availably;
            /**
             * An object with separate text and value strings rather than a single status string.
             */
            private StatusEntity status;
            private String type;
            /**
             * An int here, unlike ProductEntity's String num; the two are separate values and
             * nothing links them.
             */
            private int num;
            /**
             * An int on the listing, while ItemEntity keeps a double price and an int
             * market_price; the three are independent and none is derived from another here.
             */
            private int price;
            private int views;
            private int inventory;
            /**
             * A float with no range enforced; arithmetic that mixes it with the int price yields a
             * float, for example 100 * 0.8f is 80.0f, so casting back to int drops any fraction.
             */
            private float discount;
            /**
             * An int with no enforced link to inventory or to the cart num; nothing in this class
             * checks a quantity against it.
             */
            private int max_buy_num;
            private String description;
            /**
             * create_time and update_time use two separate classes with the same three string
             * fields, so a value of one can't be stored in the other.
             */
            private CreateTimeEntity create_time;
            private UpdateTimeEntity update_time;
            private ItemEntity item;
            private OwnerEntity owner;
            /**
             * Typed as InfoEntity.StoreEntity, which has sell and create_time but no status or
             * onwer field, unlike the cart-level store.
             */
            private StoreEntity store;

            public void setId(String id) {
                this.id = id;
            }

            public void setAvailably(boolean availably) {
                this.availably = availably;
            }

            public void setStatus(StatusEntity status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public void setInventory(int inventory) {
                this.inventory = inventory;
            }

            public void setDiscount(float discount) {
                this.discount = discount;
            }

            public void setMax_buy_num(int max_buy_num) {
                this.max_buy_num = max_buy_num;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setCreate_time(CreateTimeEntity create_time) {
                this.create_time = create_time;
            }

            public void setUpdate_time(UpdateTimeEntity update_time) {
                this.update_time = update_time;
            }

            public void setItem(ItemEntity item) {
                this.item = item;
            }

            public void setOwner(OwnerEntity owner) {
                this.owner = owner;
            }

            public void setStore(StoreEntity store) {
                this.store = store;
            }

            public String getId() {
                return id;
            }

            public boolean isAvailably() {
                return availably;
            }

            public StatusEntity getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public int getNum() {
                return num;
            }

            public int getPrice() {
                return price;
            }

            public int getViews() {
                return views;
            }

            public int getInventory() {
                return inventory;
            }

            public float getDiscount() {
                return discount;
            }

            public int getMax_buy_num() {
                return max_buy_num;
            }

            public String getDescription() {
                return description;
            }

            public CreateTimeEntity getCreate_time() {
                return create_time;
            }

            public UpdateTimeEntity getUpdate_time() {
                return update_time;
            }

            public ItemEntity getItem() {
                return item;
            }

            public OwnerEntity getOwner() {
                return owner;
            }

            public StoreEntity getStore() {
                return store;
            }

            /**
             * text and value are both strings, so checking a status value is a string comparison
             * and needs equals rather than ==.
             */
            public static class StatusEntity {

                private String text;
                private String value;

                public void setText(String text) {
                    this.text = text;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getText() {
                    return text;
                }

                public String getValue() {
                    return value;
                }
            }

            /**
             * Holds three independent strings, standard, friendly and original; none is parsed or
             * checked against the others.
             */
            public static class CreateTimeEntity {

                private String standard;
                private String friendly;
                private String original;

                public void setStandard(String standard) {
                    this.standard = standard;
                }

                public void setFriendly(String friendly) {
                    this.friendly = friendly;
                }

                public void setOriginal(String original) {
                    this.original = original;
                }

                public String getStandard() {
                    return standard;
                }

                public String getFriendly() {
                    return friendly;
                }

                public String getOriginal() {
                    return original;
                }
            }

            /**
             * Same fields as CreateTimeEntity but a separate class, so converting between them
             * means copying each string.
             */
            public static class UpdateTimeEntity {

                private String standard;
                private String friendly;
                private String original;

                public void setStandard(String standard) {
                    this.standard = standard;
                }

                public void setFriendly(String friendly) {
                    this.friendly = friendly;
                }

                public void setOriginal(String original) {
                    this.original = original;
                }

                public String getStandard() {
                    return standard;
                }

                public String getFriendly() {
                    return friendly;
                }

                public String getOriginal() {
                    return original;
                }
            }

            /**
             * Describes the item behind a listing. Every field except price, market_price and hero
             * is a String, so quality, rarity and bet are kept as text, unlike the int and boolean
             * fields with those names on SteamStock items.
             */
            public static class ItemEntity {

                private String id;
                private String name;
                private String image;
                private String quality;
                private String rarity;
                private String rarity_class;
                private String type;
                private String slot;
                private String game;
                private String belong;
                private String npc;
                /**
                 * A String here, unlike the boolean bet on SteamStock items, so its content is not
                 * checked as true or false.
                 */
                private String bet;
                /**
                 * price is a double but market_price is an int, so comparing them widens
                 * market_price to double; for example, 150 compared with 149.5 becomes 150.0 >
                 * 149.5.
                 */
                private double price;
                private int market_price;
                /**
                 * Null until set; hero and the item's own npc field are set separately, and
                 * HeroEntity has an npc string of its own.
                 */
                private HeroEntity hero;

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setQuality(String quality) {
                    this.quality = quality;
                }

                public void setRarity(String rarity) {
                    this.rarity = rarity;
                }

                public void setRarity_class(String rarity_class) {
                    this.rarity_class = rarity_class;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setSlot(String slot) {
                    this.slot = slot;
                }

                public void setGame(String game) {
                    this.game = game;
                }

                public void setBelong(String belong) {
                    this.belong = belong;
                }

                public void setNpc(String npc) {
                    this.npc = npc;
                }

                public void setBet(String bet) {
                    this.bet = bet;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setMarket_price(int market_price) {
                    this.market_price = market_price;
                }

                public void setHero(HeroEntity hero) {
                    this.hero = hero;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }

                public String getQuality() {
                    return quality;
                }

                public String getRarity() {
                    return rarity;
                }

                public String getRarity_class() {
                    return rarity_class;
                }

                public String getType() {
                    return type;
                }

                public String getSlot() {
                    return slot;
                }

                public String getGame() {
                    return game;
                }

                public String getBelong() {
                    return belong;
                }

                public String getNpc() {
                    return npc;
                }

                public String getBet() {
                    return bet;
                }

                public double getPrice() {
                    return price;
                }

                public int getMarket_price() {
                    return market_price;
                }

                public HeroEntity getHero() {
                    return hero;
                }

                /**
                 * Six string fields; hero_type and team stay as text and nothing here checks them.
                 */
                public static class HeroEntity {

                    private String id;
                    private String npc;
                    private String name;
                    private String hero_type;
                    private String image_url;
                    private String team;

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setNpc(String npc) {
                        this.npc = npc;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setHero_type(String hero_type) {
                        this.hero_type = hero_type;
                    }

                    public void setImage_url(String image_url) {
                        this.image_url = image_url;
                    }

                    public void setTeam(String team) {
                        this.team = team;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getNpc() {
                        return npc;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getHero_type() {
                        return hero_type;
                    }

                    public String getImage_url() {
                        return image_url;
                    }

                    public String getTeam() {
                        return team;
                    }
                }
            }

            /**
             * The listing's owner as an object with id, nickname, an int level and avatar; level
             * defaults to 0 when never set.
             */
            public static class OwnerEntity {

                private String id;
                private String nickname;
                private int level;
                private String avatar;

                public void setId(String id) {
                    this.id = id;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getLevel() {
                    return level;
                }

                public String getAvatar() {
                    return avatar;
                }
            }

            /**
             * Listing-level store with an int sell and its own nested LevelEntity and
             * CreateTimeEntity; within this class those names resolve to the nested classes, not
             * to the outer ones of the same name.
             */
            public static class StoreEntity {

                private String id;
                private String name;
                private String logo;
                /**
                 * An int defaulting to 0, with no unit or range fixed here.
                 */
                private int sell;
                private LevelEntity level;
                private String description;
                /**
                 * Typed as this class's own CreateTimeEntity, so an InfoEntity.CreateTimeEntity
                 * can't be assigned here without copying its three strings.
                 */
                private CreateTimeEntity create_time;

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setSell(int sell) {
                    this.sell = sell;
                }

                public void setLevel(LevelEntity level) {
                    this.level = level;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setCreate_time(CreateTimeEntity create_time) {
                    this.create_time = create_time;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getLogo() {
                    return logo;
                }

                public int getSell() {
                    return sell;
                }

                public LevelEntity getLevel() {
                    return level;
                }

                public String getDescription() {
                    return description;
                }

                public CreateTimeEntity getCreate_time() {
                    return create_time;
                }

                /**
                 * Same two String fields as the cart-level LevelEntity but a distinct type; values
                 * move between them only by copying num and shape.
                 */
                public static class LevelEntity {

                    private String num;
                    private String shape;

                    public void setNum(String num) {
                        this.num = num;
                    }

                    public void setShape(String shape) {
                        this.shape = shape;
                    }

                    public String getNum() {
                        return num;
                    }

                    public String getShape() {
                        return shape;
                    }
                }

                /**
                 * A third class with the standard, friendly and original strings, separate from
                 * both InfoEntity time classes.
                 */
                public static class CreateTimeEntity {

                    private String standard;
                    private String friendly;
                    private String original;

                    public void setStandard(String standard) {
                        this.standard = standard;
                    }

                    public void setFriendly(String friendly) {
                        this.friendly = friendly;
                    }

                    public void setOriginal(String original) {
                        this.original = original;
                    }

                    public String getStandard() {
                        return standard;
                    }

                    public String getFriendly() {
                        return friendly;
                    }

                    public String getOriginal() {
                        return original;
                    }
                }
            }
        }
    }
}
