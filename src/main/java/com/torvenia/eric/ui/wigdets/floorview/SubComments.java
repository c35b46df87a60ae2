/*
 * Takes the bean's reply list once at construction and keeps that reference. size and getFloorNum
 * are always equal.
 */
package com.torvenia.eric.ui.wigdets.floorview;

import com.torvenia.eric.vperspectives.bean.CommentBean;

import java.util.Iterator;
import java.util.List;

/**
 * The replies of one comment, as the floors a FloorView shows. The floor count is the number of
 * replies; with no reply list the iterator is null and FloorView shows nothing.
 */
public class SubComments {

    private final List<? extends Commentable> mReplies;

    public SubComments(CommentBean bean) {
        mReplies = bean.getReplies();
    }

    public Iterator<? extends Commentable> iterator() {
        return mReplies == null ? null : mReplies.iterator();
    }

    public int size() {
        return mReplies == null ? 0 : mReplies.size();
    }

    /**
     * Valid indexes run from 0 to size() minus 1.
     */
    public Commentable get(int index) {
        return mReplies.get(index);
    }

    public int getFloorNum() {
        return size();
    }
}
