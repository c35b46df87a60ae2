/*
 * A market search bar that works in one of two modes chosen by setEditTextVisiable: an editable
 * field that reports typing and submits, or a read-only hint box that opens the search screen.
 * Each mode's view sits in a ViewStub inflated the first time that mode is chosen, and the
 * matching click listeners are wired at that moment. Text typed is kept in searchText and passed
 * to whichever listener handles a submit or click. The screening button reports the stored
 * screening type to an IntCallback.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.marketv2.search.MarketSearchActivity;
import com.torvenia.eric.ui.callback.IntCallback;

public class CustomMarketSearchLayout extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.ib_screening)
    ImageButton ibScreening;
    /**
     * editText and nameText stay null until their stub is inflated, so hint and name setters need
     * the matching mode chosen first.
     */
    HideEditText editText;
    @Bind(R.id.iv_market_search)
    ImageView ivMarketSearch;
    @Bind(R.id.rl_market_search)
    RelativeLayout rlMarketSearch;
    TextView nameText;
    /**
     * A non-null stub field doubles as the marker that its mode has already been inflated and
     * wired.
     */
    ViewStub hintStub;
    ViewStub editStub;
    private Context context;
    private OnSearchListener searchListener;
    private OnSearchClickListener searchClickListener;
    /**
     * Updated on every text change in edit mode; in hint mode it is never set here, so clicks pass
     * its current value, which may be null.
     */
    private String searchText;
   private int screeningType;
    public CustomMarketSearchLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomMarketSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomMarketSearchLayout(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_market_search, this, true);
        ButterKnife.bind(this, CustomMarketSearchLayout.this);
        // Only the screening button is wired here; the search icon and container get listeners
        // when a mode is chosen.
        ibScreening.setOnClickListener(this);

    }

    public void setEditTextVisiable(boolean flag) {
        if (flag) {
            // Runs once: later calls with true find editStub set and leave the existing field and
            // listeners unchanged.
            if (editStub == null) {
                editStub = (ViewStub) findViewById(R.id.vs_market_et);
                editStub.inflate();
                editText = (HideEditText) findViewById(R.id.et_market_hint);
                editText.setVisibility(View.VISIBLE);
                editText.setOnClickListener(this);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // 文字改变的时候执行搜索
                        searchText = s.toString();
                        if (searchListener != null) {
                            searchListener.onSearchTextChanged(searchText);
                        }
                    }
                });
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the keyboard's search action submits; other editor actions fall
                        // through.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            // 软键盘搜索键提交搜索
                            if (searchListener != null) {
                                searchListener.onSearchSubmit(searchText);
                            }
                        }
                        // Returning false leaves the default IME handling in place, such as
                        // closing the keyboard where the action does that.
                        return false;
                    }
                });
                // In edit mode the search icon submits and the container stops taking clicks, so
                // taps reach the field and icon instead.
                ivMarketSearch.setOnClickListener(this);
                rlMarketSearch.setClickable(false);

            }

        } else {
            if (hintStub == null) {
                hintStub = (ViewStub) findViewById(R.id.vs_market_hint);
                hintStub.inflate();
                nameText = (TextView) findViewById(R.id.tv_market_hint);
                nameText.setVisibility(View.VISIBLE);
                // In hint mode the whole container opens search and the icon no longer takes
                // clicks on its own.
                rlMarketSearch.setOnClickListener(this);
                ivMarketSearch.setClickable(false);
            }

        }
    }

    public void setScreeningVisiable(boolean flag) {
        if (flag) {
            ibScreening.setVisibility(View.VISIBLE);
        } else {
            ibScreening.setVisibility(View.GONE);
        }
    }

    public void setSearchResultName(String name) {


        if (name != null) {
            // An empty name clears the text and shows the default search hint; any other non-null
            // name replaces the text; null changes nothing.
            if ("".equals(name)) {
                nameText.setText(name);
                nameText.setHint(context.getResources().getString(R.string.market_search_hint));
            } else {
                nameText.setText(name);
            }
        }
    }

    public void setSearchHint(String gameId) {
        // When gameId equals "570" one hint string is used; any other value, including null, gets
        // the other.
        if ("570".equals(gameId)) {
            editText.setHint(context.getResources().getString(R.string.market_search_hint_dota2));
        } else {
            editText.setHint(context.getResources().getString(R.string.market_search_hint_csgo));
        }

    }

    /**
     * Receives screeningType when the screening button is clicked; set together with that type
     * through setScreeningListener.
     */
    private IntCallback screeningListener;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_screening:
                if (screeningListener != null) {
                    screeningListener.accept(screeningType);
                }
                break;
            // A registered click listener takes precedence; only without one does the layout open
            // the search activity itself.
            case R.id.rl_market_search:
                if (searchClickListener != null) {
                    searchClickListener.onSearchClick(searchText);
                } else {
                    startSearch();
                }
                break;
            case R.id.iv_market_search:
                if (searchListener != null) {
                    searchListener.onSearchSubmit(searchText);
                }
                break;
        }

    }

    /**
     * Passes the current text under the "searchvalue" extra and reports a click event to the
     * analytics agent; the context must be able to start activities.
     */
    private void startSearch() {
        Intent intent = new Intent(context, MarketSearchActivity.class);
        intent.putExtra("searchvalue", searchText);
        context.startActivity(intent);
        com.umeng.analytics.MobclickAgent.onEvent(getContext(), "event_search_click");
    }


    public void setOnSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    /**
     * 外部调用，点击搜索框的跳转搜索页面事件
     */
    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.searchClickListener = listener;
    }

    /**
     * The type is stored as given and handed back unchanged on each screening click.
     */
    public void setScreeningListener(IntCallback screeningListener, int screeningType) {
        this.screeningListener = screeningListener;
        this.screeningType = screeningType;
    }

    public interface OnSearchListener {
        void onSearchSubmit(String value);

        void onSearchTextChanged(String value);
    }

    public interface OnSearchClickListener {
        void onSearchClick(String value);
    }
}
