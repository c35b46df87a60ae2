/*
 * Builds the market filter drawer for one category from a MarketDrawerEntity and turns the user's
 * picks into a DrawerSelEntity for a callback. selectCategory either rebuilds from the presenter's
 * cache or clears the views and asks the presenter to load; showFirstTabPage builds from an entity
 * handed to the view. Both paths run showDrawer and then restoreSelection. showDrawer lays out a
 * body with items as a tabbed ViewPager of radio groups kept in filterGroups. It adds every other
 * body as a section of text radio buttons in drawerView, and pagePositions tells the two kinds
 * apart by child index. Any check enables confirm, and restoreSelection reads the same shape that
 * confirmSelection writes.
 */
package com.torvenia.eric.ui.fragment.marketv2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.torvenia.eric.R;
import com.torvenia.eric.d.market.MarketDrawerPresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.model.marketv2.DrawerSelEntity;
import com.torvenia.eric.model.marketv2.MarketDrawerEntity;
import com.torvenia.eric.ui.adapter.ListPagerAdapter;
import com.torvenia.eric.ui.adapter.marketv2.MarketTabAdapter;
import com.torvenia.eric.ui.callback.ObjectCallback;
import com.torvenia.eric.ui.fragment.base.LazyLoadFragment;
import com.torvenia.eric.ui.wigdets.CommonRadioGroup;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  市场筛选侧边栏
 */


public class MarketDrawerFragment extends LazyLoadFragment implements View.OnClickListener, ThreeTabView {


    @Bind(R.id.common_view)
    ViewGroup drawerView;
    /**
     * The pager opens on this page in setupPager and onPageSelected updates it, so a rebuilt
     * drawer reopens at the last page index viewed.
     */
    public int currentPage = 0;
    /**
     * Holds the category whose drawer is shown or being loaded; starting at -1 makes the first
     * selectCategory call take the rebuild path.
     */
    private volatile int categoryId = -1;
    /**
     * Holds one CommonRadioGroup per info of the paged body, in info order; the same list object
     * is passed to the pager adapter in setupPager.
     */
    private List<View> filterGroups = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Gets an entry only for infos with a non-empty logo height, so it can hold fewer entries than
     * tabTitles.
     */
    private List<String> tabLogoHeights = new ArrayList<>();
    /**
     * Index into filterGroups of the group that last received a check, written by addInfoGroup's
     * listener; it is -1 until then.
     */
    private int checkedGroupIndex = -1;
    private FragmentActivity activity;
    private RecyclerTabLayout topTabLayout = null;
    private ViewPager viewPager = null;
    private ObjectCallback listener = null;
    /**
     * Keys are the indexes, as strings, of bodies shown as pages. The loops over drawerView treat
     * any child index not found here as a section holding R.id.filter_group. The two agree only
     * while each earlier body added exactly one child.
     */
    private Map<String, Integer> pagePositions = new HashMap<>();
    @Bind(R.id.btn_reset)
    TextView resetBtn;

    @Bind(R.id.btn_confirm)
    TextView confirmBtn;

    private MarketDrawerPresenter presenter;
    private MarketDrawerEntity drawerEntity = null;
    /**
     * Base for radio button ids in addInfoGroup; it is only ever incremented, so ids keep rising
     * across rebuilt drawers.
     */
    private int idCounter = -1;
    /**
     * The last body that showDrawer laid out as pages; its name and value head the paged entry in
     * confirmSelection.
     */
    private MarketDrawerEntity.BodyBean selectedBody=null;
    private DrawerSelEntity selection=null;

    /**
     * Call only after initViews, which creates the presenter. A new id rebuilds from the cache or
     * clears and loads. The same id keeps the views and only re-applies selection.
     */
    public synchronized void selectCategory(int id, ObjectCallback listener, DrawerSelEntity selection) {
        this.listener = listener;
        this.selection=selection;
        if (categoryId != id) {
            categoryId = id;
            // Confirm is disabled for the new category; only a check made through a group
            // listener, including one from restoreSelection, enables it again.
            confirmBtn.setEnabled(Boolean.FALSE);
            confirmBtn.setAlpha(0.5f);
            // The cache is keyed by the id as a string, and a key that is absent or mapped to null
            // both count as not cached.
            if (!presenter.getDrawerCache().containsKey(String.valueOf(id)) || presenter.getDrawerCache().get(String.valueOf(id)) == null) {
                clearViews();
                presenter.loadTab(categoryId);
            } else {
                // hideAll true keeps showDrawer from inserting another leading item into the
                // cached entity's lists.
                showDrawer((MarketDrawerEntity) presenter.getDrawerCache().get(String.valueOf(categoryId)), true);
                restoreSelection();
            }
        } else {
            restoreSelection();
        }
    }

    /**
     * Requires a FragmentActivity host, failing with a RuntimeException otherwise, and stores it
     * before the superclass runs.
     */
    @Override
    public void onAttach(Context context) {
        if (!(context instanceof FragmentActivity)) {
            throw new RuntimeException(context.toString()
                    + " must implement ABC_Listener");
        }
        activity = (FragmentActivity) context;

        super.onAttach(context);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below SDK level 23 the same host check and assignment are repeated here; from 23 on only
        // the Context overload does them.
        if (Build.VERSION.SDK_INT < 23) {
            if (!(activity instanceof FragmentActivity)) {
                throw new RuntimeException(activity.toString()
                        + " must implement ABC_Listener");
            }
            this.activity = (FragmentActivity) activity;
        }
    }

    /**
     * Both adapters get this fragment's own lists: filterGroups for pages, and tabTitles with
     * tabLogoHeights for tabs. Entries added later appear once the adapters are notified.
     */
    public void setupPager(View view) {
        topTabLayout = (RecyclerTabLayout) view.findViewById(R.id.drawer_top_tab);
        viewPager = (ViewPager) view.findViewById(R.id.exchange_viewpager);
        viewPager.setAdapter(new ListPagerAdapter(filterGroups));
        viewPager.setCurrentItem(currentPage);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // When a check exists on another page, the group of the page just reached is
                // cleared. Example: after a check on page 0, checkedGroupIndex is 0; moving to
                // page 2 clears page 2's group, while page 0 keeps its check and the index stays
                // 0.
                if (position != checkedGroupIndex && checkedGroupIndex > -1) {
                    ((CommonRadioGroup) filterGroups.get(position)).clearCheck();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        topTabLayout.setUpWithAdapter(new MarketTabAdapter(getContext(), viewPager, tabTitles, tabLogoHeights));
    }


    @Override
    protected void initViews() {
        // The presenter gets this fragment as its view and receives lifecycle callbacks.
        presenter = new MarketDrawerPresenter(this, getContext());
        setLifecycleCallback(presenter);

        resetBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        confirmBtn.setEnabled(Boolean.FALSE);
        confirmBtn.setAlpha(0.5f);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_drawer_fragment;
    }


    /**
     * LayerDrawable draws index 0 first, so in the checked look the colorId drawable is painted
     * over the logo.
     */
    public LayerDrawable buildCheckedLayer(Context context, BitmapDrawable logoDrawable, int colorId) {
        Drawable[] layers = new Drawable[2];
        layers[0] = logoDrawable;
        layers[1] = context.getResources().getDrawable(colorId);
        LayerDrawable ld = new LayerDrawable(layers);
        return ld;
    }

    /**
     * Reverses buildCheckedLayer's order: the colorId background is drawn first and the logo over
     * it.
     */
    public LayerDrawable buildUncheckedLayer(Context context, BitmapDrawable logoDrawable, int colorId) {
        Drawable[] layers = new Drawable[2];
        layers[0] = context.getResources().getDrawable(colorId);
        layers[1] = logoDrawable;
        LayerDrawable ld = new LayerDrawable(layers);
        return ld;
    }

    /**
     * When checked and enabled, the background shows colorId over the logo. When unchecked and
     * enabled, it shows the logo over filter_bk_image. Each state wraps the same bitmap in its own
     * BitmapDrawable.
     */
    private StateListDrawable buildStateDrawable(int colorId, Bitmap logoMap) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{
                        android.R.attr.state_checked,
                        android.R.attr.state_enabled},
                buildCheckedLayer(getContext(),
                        new BitmapDrawable(getResources(), logoMap),
                        colorId)
        );
        stateListDrawable.addState(new int[]{
                        -android.R.attr.state_checked,
                        android.R.attr.state_enabled},
                buildUncheckedLayer(getContext(),
                        new BitmapDrawable(getResources(), logoMap),
                        R.mipmap.filter_bk_image)
        );
        return stateListDrawable;
    }

    /**
     * Builds the radio group for the info at position index, with one button per item. The group
     * is tagged with filterObj and each button with its item, which restoreSelection and
     * confirmSelection read back.
     */
    private void addInfoGroup(final int index, MarketDrawerEntity.BodyBean.InfoListBean filterObj, boolean needHideAll) {
        final CommonRadioGroup group = new CommonRadioGroup(getContext());
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
        );

        params.setMargins(
                ScreenUtil.instance(getContext().getApplicationContext()).dip2px(9),
                ScreenUtil.instance(getContext().getApplicationContext()).dip2px(10),
                0, 0
        );

        group.setLayoutParams(params);
        group.setTag(filterObj);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // clearCheck also fires this listener with -1, which is ignored, so clearing never
                // enables confirm.
                if (radioGroup.getCheckedRadioButtonId() > -1) {
                    checkedGroupIndex = index;
                    confirmBtn.setEnabled(Boolean.TRUE);
                    confirmBtn.setAlpha(1f);
                }
            }
        });
        // The group is added before its buttons exist; the pager adapter is notified after the
        // last button.
        filterGroups.add(group);
        // Inserts the leading item into the entity's own list, so the loop below counts it and it
        // becomes button 0.
        if (!needHideAll) {
            MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean b = new MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean();
            b.setName("全部");
            b.setValue("");
            filterObj.getItem_list().add(0, b);
        }

        for (int i = 0; i < filterObj.getItem_list().size(); i++) {
            final RadioButton button = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.text_radio_item, null);
            MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean listBean = (MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean) filterObj.getItem_list().get(i);
            button.setTag(listBean);

            // Within a group, ids rise by two per button because idCounter and i both grow by one.
            // Example: in a fragment's first group, idCounter goes 0, 1, 2 and the ids are 0, 2,
            // 4. The ids stay distinct inside the group, as RadioGroup needs.
            button.setId(++idCounter + index + i);

            button.setButtonDrawable(null);
            // Infos whose value is other get wrap-content text buttons; all others get fixed 48 by
            // 25 dp logo buttons.
            if(filterObj.getValue().equals("other")){
                button.setTag(listBean);
                button.setText(listBean.getName());
                button.setPadding(ScreenUtil.instance(getContext().getApplicationContext()).dip2px(13), ScreenUtil.instance(getContext().getApplicationContext()).dip2px(5), ScreenUtil.instance(getContext().getApplicationContext()).dip2px(13), ScreenUtil.instance(getContext().getApplicationContext()).dip2px(5));
                RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                params1.setMargins(0, 20, 20, 0);
                button.setLayoutParams(params1);
                group.addView(button);

                if (i == filterObj.getItem_list().size() - 1) {
                    viewPager.getAdapter().notifyDataSetChanged();
                }

            }else{
                RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(
                        ScreenUtil.instance(getContext().getApplicationContext()).dip2px(48),
                        ScreenUtil.instance(getContext().getApplicationContext()).dip2px(25)
                );
                params1.setMargins(0,
                        ScreenUtil.instance(getContext().getApplicationContext()).dip2px(6),
                        ScreenUtil.instance(getContext().getApplicationContext()).dip2px(6), 0
                );
                // Button 0 is always a text button with the all-selector background, whether it
                // holds the inserted item or, with needHideAll, the first real item.
                if (i == 0) {
                    button.setText(((MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean) filterObj.getItem_list().get(0)).getName());
                    button.setBackground(getResources().getDrawable(R.drawable.radio_check_all_drawable_selector));
                    group.addView(button, params1);
                } else {
                    String logoUrl = ((MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean) filterObj.getItem_list().get(i)).getLogo();
                    if (TextUtils.isEmpty(logoUrl)) {
                        StateListDrawable defaultDrawable = buildStateDrawable(
                                R.mipmap.radio_checked,
                                BitmapFactory.decodeResource(getResources(), R.mipmap.default_vp_logo)
                        );
                        button.setBackground(defaultDrawable);
                    }

                    group.addView(button, params1);
                    if (i == filterObj.getItem_list().size() - 1) {
                        viewPager.getAdapter().notifyDataSetChanged();
                    }
                    // A load starts for every logo button, an empty url included. An exception
                    // thrown while starting it is swallowed so the remaining buttons are still
                    // built.
                    try {

                        Glide.with(getContext().getApplicationContext())
                                .load(logoUrl)
                                .asBitmap()
                                .placeholder(R.mipmap.default_vp_logo)
                                .into(new SimpleTarget<Bitmap>(48, 25) {

                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        // buildStateDrawable needs getContext and getResources, so
                                        // a bitmap that arrives after detaching is dropped.
                                        if (isAdded()) {
                                            StateListDrawable defaultDrawable = buildStateDrawable(
                                                    R.mipmap.radio_checked,
                                                    resource
                                            );
                                            button.setBackground(defaultDrawable);
                                        }
                                    }
                                });
                    } catch (Exception ignore) {
                    }
                }
            }




        }
    }

    @Override
    public void showFirstTabPage(Object object,boolean needHideAll) {
        showDrawer((MarketDrawerEntity) object,false);
        restoreSelection();
    }

    @Override
    public void showFirstTabError(String msg) {

    }

    @Override
    public void showSecondTabPage(Object object,boolean needHideAll) {

    }

    @Override
    public void showSecondTabError(String msg) {

    }

    @Override
    public void showThirdTabPage(Object object,boolean needHideAll) {

    }

    @Override
    public void showThirdTabError(String msg) {

    }

    @Override
    public void showEmpty() {
    }

    /**
     * pagePositions is reset here; tabTitles is emptied by the tab adapter's clear, which holds the
     * same list, so neither keeps entries from earlier drawers.
     */
    private void clearViews() {
        // viewPager and topTabLayout stay null until a drawer with a paged body has gone through
        // setupPager.
        if (viewPager != null) {
            ((ListPagerAdapter) viewPager.getAdapter()).clear();
        }
        if (topTabLayout != null) {
            ((MarketTabAdapter) topTabLayout.getAdapter()).clear();
        }
        drawerView.removeAllViews();
        filterGroups.clear();
        tabLogoHeights.clear();
        pagePositions.clear();
    }

    /**
     * A body whose first info has items becomes the pager, with one page and tab per info. A body
     * with a null info list is skipped. Any other becomes a text-button section appended to
     * drawerView. hideAll false inserts a leading item into each list, changing the entity itself.
     */
    public void showDrawer(final MarketDrawerEntity entity,boolean hideAll) {
        drawerEntity = entity;
        clearViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < entity.getBody().size(); i++) {
            final MarketDrawerEntity.BodyBean bodyObj = entity.getBody().get(i);
            if (bodyObj.getInfo_list() != null && bodyObj.getInfo_list().size() > 0&&bodyObj.getInfo_list().get(0).getItem_list() != null && bodyObj.getInfo_list().get(0).getItem_list().size() > 0) {
                selectedBody=bodyObj;
                pagePositions.put(String.valueOf(i), i);
                // With a root given, inflate attaches the item to drawerView and returns
                // drawerView itself, so the lookups below and in setupPager search the whole
                // drawer.
                View rootView = inflater.inflate(R.layout.drawer_filter_pager_item, drawerView);
                ((TextView) rootView.findViewById(R.id.top_title)).setText(bodyObj.getName());
                setupPager(rootView);
                // Offscreen limit is the paged body's own info count.
                viewPager.setOffscreenPageLimit(bodyObj.getInfo_list().size());
                for (int j = 0; j < bodyObj.getInfo_list().size(); j++) {
                    final MarketDrawerEntity.BodyBean.InfoListBean filterObj = bodyObj.getInfo_list().get(j);
                    addInfoGroup(j, filterObj,hideAll);
                    tabTitles.add(bodyObj.getInfo_list().get(j).getName());
                    if (!TextUtils.isEmpty(bodyObj.getInfo_list().get(j).getLogo_hight())) {
                        tabLogoHeights.add(bodyObj.getInfo_list().get(j).getLogo_hight());
                    }
                }
                topTabLayout.getAdapter().notifyDataSetChanged();
            } else {
                // A section with no options is left out.
                if (bodyObj.getInfo_list() == null) {
                    // A skipped body adds no child, so later child indexes no longer equal body
                    // indexes.
                    continue;
                }
                final View child = inflater.inflate(R.layout.drawer_filter_item, null);
                ((TextView) child.findViewById(R.id.filter_title)).setText(bodyObj.getName());
                // The group is tagged with its body and each button with its info;
                // confirmSelection and restoreSelection read this pair back.
                final CommonRadioGroup group = (CommonRadioGroup) child.findViewById(R.id.filter_group);
                group.setTag(bodyObj);
                group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int id) {
                        if (radioGroup.getCheckedRadioButtonId() > -1) {
                            confirmBtn.setEnabled(Boolean.TRUE);
                            confirmBtn.setAlpha(1f);
                        }
                    }
                });
                if (!hideAll) {
                    MarketDrawerEntity.BodyBean.InfoListBean b = new MarketDrawerEntity.BodyBean.InfoListBean();
                    b.setName("全部");
                    b.setValue("");
                    bodyObj.getInfo_list().add(0, b);
                }
                for (int j = 0; j < bodyObj.getInfo_list().size(); j++) {
                    MarketDrawerEntity.BodyBean.InfoListBean obj = bodyObj.getInfo_list().get(j);

                    RadioButton button = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.text_radio_item, null);
                    // These ids are the info positions 0, 1, 2 and so on, unique within the group.
                    button.setId(j);
                    button.setTag(obj);
                    button.setText(obj.getName());
                    button.setPadding(ScreenUtil.instance(getContext().getApplicationContext()).dip2px(13), ScreenUtil.instance(getContext().getApplicationContext()).dip2px(5), ScreenUtil.instance(getContext().getApplicationContext()).dip2px(13), ScreenUtil.instance(getContext().getApplicationContext()).dip2px(5));
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 20, 20, 0);
                    button.setLayoutParams(params);
                    group.addView(button);
                }
                // Only a section built for the very last body hides its bottom line; if that body
                // is paged or skipped, every section keeps its line.
                if (i == entity.getBody().size() - 1) {
                    child.findViewById(R.id.filter_bottom_line).setVisibility(View.GONE);
                }
                drawerView.addView(child);
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_reset:
                clearSelection();
                break;
            case R.id.btn_confirm:
                confirmSelection();
                break;
        }
    }

    /**
     * Any drawerView child not in pagePositions must contain R.id.filter_group.
     */
    public void clearSelection(){
        for (int i = 0; i < filterGroups.size(); i++) {
            CommonRadioGroup g = (CommonRadioGroup) filterGroups.get(i);
            g.clearCheck();
        }
        for (int i = 0; i < drawerView.getChildCount(); i++) {
            if (!pagePositions.containsKey(String.valueOf(i))) {
                CommonRadioGroup g = (CommonRadioGroup) drawerView.getChildAt(i).findViewById(R.id.filter_group);
                g.clearCheck();
            }
        }
        confirmBtn.setEnabled(Boolean.FALSE);
        confirmBtn.setAlpha(0.5f);
	}

	/**
	 * Clearing first means a null selection leaves everything unchecked. An entry with an item
	 * matches a paged group by info value, then a button by item value. An entry without one
	 * matches a section by body value, then a button by info value. Each entry needs an InfoBean.
	 */
	private void restoreSelection() {
        clearSelection();
		if (selection == null||selection.getBody()==null){
			return;
		}
        for (int i=0;i<selection.getBody().size();i++){
            DrawerSelEntity.BodyBean body=selection.getBody().get(i);
            DrawerSelEntity.BodyBean.InfoBean infoBean=body.getInfoBean();
            if(infoBean.getItemBean()!=null){//type information
                DrawerSelEntity.BodyBean.InfoBean.ItemBean itemBean = infoBean.getItemBean();
                groupSearch:for (int j = 0; j < filterGroups.size(); j++) {
                    CommonRadioGroup g = (CommonRadioGroup) filterGroups.get(j);
                    if(((MarketDrawerEntity.BodyBean.InfoListBean)g.getTag()).getValue().equals(infoBean.getValue())){
                        if(itemBean==null) {
                            continue;
                        }
                        for(int k=0;k<g.getChildCount();k++){
                            if(((MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean)g.getChildAt(k).getTag()).getValue().equals(itemBean.getValue())){


                                // performClick checks the button as a tap would, so the group
                                // listener records checkedGroupIndex and enables confirm; the
                                // labeled break ends this entry's search at its first match.
                                g.getChildAt(k).performClick();
                                break groupSearch;
                            }
                        }
                    }
                }
            }
            else{
                viewSearch:for (int j = 0; j < drawerView.getChildCount(); j++) {
                    if (!pagePositions.containsKey(String.valueOf(j))) {
                        CommonRadioGroup g = (CommonRadioGroup) drawerView.getChildAt(j).findViewById(R.id.filter_group);
                        if(((MarketDrawerEntity.BodyBean)g.getTag()).getValue().equals(body.getValue())){

                            for(int k=0;k<g.getChildCount();k++){
                                if(((MarketDrawerEntity.BodyBean.InfoListBean)g.getChildAt(k).getTag()).getValue().equals(infoBean.getValue())){
                                    g.getChildAt(k).performClick();
                                    break viewSearch;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the group at checkedGroupIndex is read from the pages, under selectedBody's name and
     * value. Each checked section adds its own body. Example: one page check plus two section
     * checks give three bodies, the paged one first.
     */
    public void confirmSelection(){
        DrawerSelEntity result=new DrawerSelEntity();
        List<DrawerSelEntity.BodyBean> bodies=new ArrayList<>();
        DrawerSelEntity.BodyBean resultBody = new DrawerSelEntity.BodyBean();
        if(selectedBody!=null) {
            resultBody.setName(selectedBody.getName());
            resultBody.setValue(selectedBody.getValue());
        }
        // clearSelection leaves checkedGroupIndex as it is, so its group may hold no check; then
        // no paged body is added.
        if (checkedGroupIndex > -1) {
            CommonRadioGroup g = (CommonRadioGroup) filterGroups.get(checkedGroupIndex);
            if (g.getCheckedRadioButtonId() > -1) {
                MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean filterObj=(MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean) ((RadioButton)g.findViewById(g.getCheckedRadioButtonId())).getTag();
                MarketDrawerEntity.BodyBean.InfoListBean infoBody=(MarketDrawerEntity.BodyBean.InfoListBean)g.getTag();
                DrawerSelEntity.BodyBean.InfoBean infoBean=new DrawerSelEntity.BodyBean.InfoBean();
                infoBean.setName(infoBody.getName());
                infoBean.setValue(infoBody.getValue());
                DrawerSelEntity.BodyBean.InfoBean.ItemBean item=new DrawerSelEntity.BodyBean.InfoBean.ItemBean();
                item.setName(filterObj.getName());
                item.setValue(filterObj.getValue());
                infoBean.setItemBean(item);
                resultBody.setInfoBean(infoBean);
                bodies.add(resultBody);
            }
        }
        for (int i = 0; i < drawerView.getChildCount(); i++) {
            if (!pagePositions.containsKey(String.valueOf(i))) {
                CommonRadioGroup g = (CommonRadioGroup) drawerView.getChildAt(i).findViewById(R.id.filter_group);

                if (g.getCheckedRadioButtonId() > -1) {
                    MarketDrawerEntity.BodyBean.InfoListBean filterObj=(MarketDrawerEntity.BodyBean.InfoListBean)((RadioButton)g.findViewById(g.getCheckedRadioButtonId())).getTag();
                    MarketDrawerEntity.BodyBean bodyObj=(MarketDrawerEntity.BodyBean)g.getTag();
                    DrawerSelEntity.BodyBean body=new DrawerSelEntity.BodyBean();
                    body.setName(bodyObj.getName());
                    body.setValue(bodyObj.getValue());
                    DrawerSelEntity.BodyBean.InfoBean infoBean=new DrawerSelEntity.BodyBean.InfoBean();
                    infoBean.setName(filterObj.getName());
                    infoBean.setValue(filterObj.getValue());
                    body.setInfoBean(infoBean);
                    bodies.add(body);
                }
            }
        }
        // Nothing is passed on when no group has a check, and a null listener drops the result.
        if(bodies.size()>0) {
            result.setBody(bodies);
            if (listener != null)
                listener.accept(result);
        }
    }
}
