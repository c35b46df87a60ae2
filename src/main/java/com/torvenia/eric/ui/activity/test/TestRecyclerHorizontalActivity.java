/*
 * Test screen that fills a RecyclerTabLayout with twenty entries. initData builds the strings "0"
 * to "19" and hands them to TextAdapter, which inflates one item_test_txt row for each entry and
 * reports the list's size as its count.
 */
package com.torvenia.eric.ui.activity.test;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

import java.util.ArrayList;

public class TestRecyclerHorizontalActivity extends BaseActivity {
    @Bind(R.id.container)
    RecyclerTabLayout mContainer;
    ArrayList<String> items;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_recycler_horizontal;
    }

    @Override
    protected void initData() {
        items = new ArrayList<String>();
        for (int i = 0; i < 20; i++) {
            items.add(String.valueOf(i));
        }
        mContainer.setAdapter(new TextAdapter(items));
    }

    /**
     * Keeps the caller's list by reference, so getItemCount follows later changes to it.
     */
    static class TextAdapter extends RecyclerView.Adapter<TextAdapter.TextViewHolder> {
        ArrayList<String> items;

        public TextAdapter(ArrayList<String> list) {
            this.items = list;
        }

        @Override public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params without adding it; the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_txt, parent, false);
            return new TextViewHolder(view);
        }

        @Override public void onBindViewHolder(TextViewHolder holder, int position) {

        }

        @Override public int getItemCount() {
            // The count is the list size: 20 for the list that initData builds.
            return items.size();
        }

        public class TextViewHolder extends RecyclerView.ViewHolder {
            public TextViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
