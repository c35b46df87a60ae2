/*
 * Holds one page of news as a body with a list of ListsBean articles. Each article carries its id,
 * title, poster, post time, view and like counts, the is_picture flag and a list of picture
 * entries. No field has a setter, and each stays zero or null when the reply leaves it out.
 */
package com.torvenia.eric.model.news;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * A page of news; an article with is_picture "yes" is shown with its pictures.
 */
public class NewsEntity extends VPModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String id;
            private String title;
            private String poster;
            private String post_time;
            /**
             * Counts are ints and default to 0, so a missing count shows as 0 views or likes.
             */
            private int views;
            private int like;
            /**
             * A String flag, not a boolean, so compare it with equals, because == on strings
             * compares references, not text.
             */
            private String is_picture;
            /**
             * Null when the reply leaves it out, so check it before iterating or indexing.
             */
            private List<PicturesBean> pictures;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPoster() {
                return poster;
            }

            public String getPost_time() {
                return post_time;
            }

            public int getViews() {
                return views;
            }

            public int getLike() {
                return like;
            }

            public String getIs_picture() {
                return is_picture;
            }

            public List<PicturesBean> getPictures() {
                return pictures;
            }

            public static class PicturesBean {
                private String image;

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
