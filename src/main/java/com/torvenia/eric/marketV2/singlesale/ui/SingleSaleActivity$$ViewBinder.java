/*
 * Wires SingleSaleActivity's layout views into its fields and routes clicks on the back button and
 * the submit view to the activity's onClick. bind runs the base binder first and then looks up
 * each required view by id and casts it to the field's declared type. unbind reverses this: it
 * clears the base fields and then nulls every field bind set, so bind must run before the activity
 * touches these views and nothing may use them after unbind.
 */
package com.torvenia.eric.marketV2.singlesale.ui;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.SwipeBackActivity$$ViewBinder;
import com.torvenia.eric.ui.wigdets.CustomSwitchButton;
import com.torvenia.eric.ui.wigdets.FixWordTextView;
import com.torvenia.eric.ui.wigdets.QuantityView;

/**
 * Binds the views and click handlers of {@link SingleSaleActivity}.
 *
 * @param <T> The activity type to bind to.
 */
public class SingleSaleActivity$$ViewBinder<T extends SingleSaleActivity> extends SwipeBackActivity$$ViewBinder<T> {
  /**
   * Calls the base binder first so the inherited fields are filled before this class's fields.
   * Each findRequiredView call fails at once with its description string if the layout lacks that
   * id, so a missing or retyped view shows up when the screen opens, not later as a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Keeps the found view in a local so the same instance becomes the field and gets the click
    // listener; the description names both uses so a lookup failure points at both.
    view = finder.findRequiredView(source, R.id.imb_back, "field 'mImgLeft' and method 'onClick'");
    target.mImgLeft = finder.castView(view, R.id.imb_back, "field 'mImgLeft'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the main thread
    // has handled the previous one, so a quick double tap on back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // castView casts to the field's declared type and reports the description if the layout's view
    // is of another class, for example if tv_slot stopped being a TextView.
    target.mTvSlot = finder.castView(finder.findRequiredView(source, R.id.tv_slot, "field 'mTvSlot'"), R.id.tv_slot, "field 'mTvSlot'");
    target.mTvHero = finder.castView(finder.findRequiredView(source, R.id.tv_hero, "field 'mTvHero'"), R.id.tv_hero, "field 'mTvHero'");
    target.mTvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
    target.mImgPic = finder.castView(finder.findRequiredView(source, R.id.img_pic, "field 'mImgPic'"), R.id.img_pic, "field 'mImgPic'");
    target.mTvRarity = finder.castView(finder.findRequiredView(source, R.id.tv_rarity, "field 'mTvRarity'"), R.id.tv_rarity, "field 'mTvRarity'");
    target.mTvQuality = finder.castView(finder.findRequiredView(source, R.id.tv_quality, "field 'mTvQuality'"), R.id.tv_quality, "field 'mTvQuality'");
    target.mAppBarLayout = finder.castView(finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'"), R.id.app_bar_layout, "field 'mAppBarLayout'");
    target.mTvMinPrice = finder.castView(finder.findRequiredView(source, R.id.tv_min_price, "field 'mTvMinPrice'"), R.id.tv_min_price, "field 'mTvMinPrice'");
    target.mEdtPrice = finder.castView(finder.findRequiredView(source, R.id.edt_price, "field 'mEdtPrice'"), R.id.edt_price, "field 'mEdtPrice'");
    target.mTvInventory = finder.castView(finder.findRequiredView(source, R.id.tv_inventory, "field 'mTvInventory'"), R.id.tv_inventory, "field 'mTvInventory'");
    target.mQvNum = finder.castView(finder.findRequiredView(source, R.id.qv_num, "field 'mQvNum'"), R.id.qv_num, "field 'mQvNum'");
    target.mSbtn = finder.castView(finder.findRequiredView(source, R.id.sbtn, "field 'mSbtn'"), R.id.sbtn, "field 'mSbtn'");
    target.mTvMeijian = finder.castView(finder.findRequiredView(source, R.id.tv_meijian, "field 'mTvMeijian'"), R.id.tv_meijian, "field 'mTvMeijian'");
    target.mTvTotal = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'"), R.id.tv_total, "field 'mTvTotal'");
    // The submit view goes to the same onClick as the back button, and onClick tells the two apart
    // by view id, so both ids must stay in that switch.
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    // Debounced like the back button, so a double tap on submit starts at most one submitSale
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.mTvDollar = finder.castView(finder.findRequiredView(source, R.id.tv_dollar, "field 'mTvDollar'"), R.id.tv_dollar, "field 'mTvDollar'");
    target.mQvMeijian = finder.castView(finder.findRequiredView(source, R.id.qv_meijian, "field 'mQvMeijian'"), R.id.qv_meijian, "field 'mQvMeijian'");
    target.mImgStatus = finder.castView(finder.findRequiredView(source, R.id.img_status, "field 'mImgStatus'"), R.id.img_status, "field 'mImgStatus'");
    target.mTvToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'"), R.id.tv_toolbar_title, "field 'mTvToolbarTitle'");
  }

  /**
   * Calls the base unbind first, then clears every field bind assigned so the activity holds no
   * view references afterwards. A field added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mImgLeft = null;
    target.mTvSlot = null;
    target.mTvHero = null;
    target.mTvStatus = null;
    target.mImgPic = null;
    target.mTvRarity = null;
    target.mTvQuality = null;
    target.mAppBarLayout = null;
    target.mTvMinPrice = null;
    target.mEdtPrice = null;
    target.mTvInventory = null;
    target.mQvNum = null;
    target.mSbtn = null;
    target.mTvMeijian = null;
    target.mTvTotal = null;
    target.mSubmit = null;
    target.mTvPrice = null;
    target.mTvDollar = null;
    target.mQvMeijian = null;
    target.mImgStatus = null;
    target.mTvToolbarTitle = null;
  }
}
