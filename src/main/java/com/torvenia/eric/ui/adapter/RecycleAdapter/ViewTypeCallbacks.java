/*
 * Collects a DividerProvider and an optional ViewTypeListener in its Builder and turns them into
 * an ItemDecorationProvider, the only way to create one outside its package.
 */
package com.torvenia.eric.ui.adapter.RecycleAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Builds the divider decoration for lists whose rows differ by view type.
 */
public class ViewTypeCallbacks {

    /**
     * Tells the decoration how many rows are data rows; rows after them (the load-more footer) get
     * no divider.
     */
    public interface ViewTypeListener {
        int getDataCount();
    }

    /**
     * Setters return the builder so calls can chain.
     */
    public static class Builder {

        private final Context context;
        private ItemDecorationProvider.DividerProvider dividerProvider;
        private ViewTypeListener viewTypeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDividerProvider(ItemDecorationProvider.DividerProvider dividerProvider) {
            this.dividerProvider = dividerProvider;
            return this;
        }

        public Builder setViewTypeListener(ViewTypeListener viewTypeListener) {
            this.viewTypeListener = viewTypeListener;
            return this;
        }

        /**
         * Each call makes a new decoration from the current settings. Nothing is checked here, and
         * a missing listener means every row gets a divider.
         */
        public RecyclerView.ItemDecoration build() {
            return new ItemDecorationProvider(dividerProvider, viewTypeListener);
        }
    }
}
