/*
 * A three-tab bar that inflates its own layout into itself, lets the generated binder fill the
 * view fields and route container clicks to clickTab, and keeps the highlighted tab's index in
 * selectedTab. clickTab turns a view id into an index of 0, 1 or 2. selectTab moves the highlight
 * by marking the label selected and showing its underline, then tells the listener. Construction
 * selects tab 0 with no callback.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvenia.eric.R;

public class TeamCompareAbilityTab extends LinearLayout {

    /**
     * tabIndex is the newly selected tab: 0 for tab_30, 1 for tab_100, 2 for the total tab.
     */
    public interface OnTabChangeListener {
        void onTabChanged(TeamCompareAbilityTab view, int tabIndex);
    }
    @Bind(R.id.tab_30_text)
    TextView tab30Text;
    @Bind(R.id.tab_30_line)
    View tab30Line;
    @Bind(R.id.tab_30)
    LinearLayout tab30;

    @Bind(R.id.tab_100_text)
    TextView tab100Text;
    @Bind(R.id.tab_100_line)
    View tab100Line;
    @Bind(R.id.tab_100)
    LinearLayout tab100;

    OnTabChangeListener tabChangeListener;


    @Bind(R.id.tab_total_text)
    TextView tabTotalText;
    @Bind(R.id.tab_total_line)
    View tabTotalLine;
    @Bind(R.id.tab_total)
    LinearLayout tabTotal;
    /**
     * -1 stands for nothing chosen yet, so the first selectTab call always passes the != check.
     */
    private int selectedTab = -1;


    public TeamCompareAbilityTab(Context context) {
        super(context);
        initView();
    }
    public TeamCompareAbilityTab(Context context, AttributeSet attrs){
        super(context, attrs);
        initView();
    }
    public TeamCompareAbilityTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }
    private void  initView(){
        this.setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.team_compare_ability_tab, this,true);
        // Has to follow inflate, because the binder looks up the ids in the views just added to
        // this layout.
        ButterKnife.bind(this, this);
        // The layout shows every underline; selectTab clears only the total tab's, so the middle
        // one is cleared here.
        deselectTab(1);
        selectTab(0, true);
    }
    public void setOnTabChangeListener(OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }


    /**
     * Selecting the tab that is already selected does nothing and fires no callback. Any index
     * other than 0 or 1 highlights the total tab. isSilent suppresses only the listener call; the
     * visual change happens either way.
     */
    private void selectTab(int tab, boolean isSilent) {
        if (tab != selectedTab) {
            deselectTab(selectedTab);
            switch (tab) {
                case 0:
                    tab30Text.setSelected(true);
                    tab30Line.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tab100Text.setSelected(true);
                    tab100Line.setVisibility(View.VISIBLE);
                    break;
                default:
                    tabTotalText.setSelected(true);
                    tabTotalLine.setVisibility(View.VISIBLE);
                    break;
            }
            
            selectedTab = tab;
            if (tabChangeListener != null && !isSilent){
                tabChangeListener.onTabChanged(this, selectedTab);
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the underline's space, so the labels do not shift when the
     * highlight moves. Every index except 0 and 1, including the initial -1, lands on the total
     * tab.
     */
    private void deselectTab(int tab) {
        switch (tab){
            case 0:
                tab30Text.setSelected(false);
                tab30Line.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tab100Text.setSelected(false);
                tab100Line.setVisibility(View.INVISIBLE);
                break;
            default:
                tabTotalText.setSelected(false);
                tabTotalLine.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @OnClick({R.id.tab_30, R.id.tab_100, R.id.tab_total})
    public void clickTab(View view){
        // Any id other than tab_30 or tab_100 counts as the total tab; a click on tab_total calls
        // selectTab(2, false) and notifies the listener.
        switch (view.getId()) {
            case R.id.tab_30:
                selectTab(0, false);
                break;
            case R.id.tab_100:
                selectTab(1, false);
                break;
            default:
                selectTab(2, false);
                break;
        }


    }


}
