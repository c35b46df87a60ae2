/*
 * Connects a ChangeSellActivity to its layout through ButterKnife. bind looks up each required
 * view by resource id in the source, casts it to the field's widget type and stores it on the
 * target. It then attaches debounced click listeners that send the submit and back buttons to the
 * target's single onClick. unbind undoes the field assignments by setting each one to null. Both
 * methods first delegate to the swipe-back parent binder, and the field names here must match the
 * annotated fields of the activity.
 */
package com.torvenia.eric.marketV2.singlesale.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.SwipeBackActivity$$ViewBinder;
import com.torvenia.eric.ui.wigdets.CustomSwitchButton;
import com.torvenia.eric.ui.wigdets.FixWordTextView;
import com.torvenia.eric.ui.wigdets.QuantityView;

@SuppressWarnings("unchecked")
public class ChangeSellActivity$$ViewBinder<T extends ChangeSellActivity> extends SwipeBackActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs before the lookups so the parent binder's views on the same target are bound first.
        super.bind(finder, target, source);
        // findRequiredView throws when the id is absent from the source, and castView throws when
        // the found view is not the field's type; the quoted text names the field in that error.
        // Every lookup below follows this pattern.
        target.mTvSlot = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_slot, "field 'mTvSlot'"), R.id.tv_slot, "field 'mTvSlot'");
        target.mTvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'mTvTitle'"), R.id.tv_toolbar_title, "field 'mTvTitle'");
        target.mTvHero = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_hero, "field 'mTvHero'"), R.id.tv_hero, "field 'mTvHero'");
        target.mTvStatus = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
        target.mImgPic = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_pic, "field 'mImgPic'"), R.id.img_pic, "field 'mImgPic'");
        target.mTvRarity = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_rarity, "field 'mTvRarity'"), R.id.tv_rarity, "field 'mTvRarity'");
        target.mTvQuality = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_quality, "field 'mTvQuality'"), R.id.tv_quality, "field 'mTvQuality'");
        target.mTvMinPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_min_price, "field 'mTvMinPrice'"), R.id.tv_min_price, "field 'mTvMinPrice'");
        target.mEdtPrice = (EditText) finder.castView(finder.findRequiredView(source, R.id.edt_price, "field 'mEdtPrice'"), R.id.edt_price, "field 'mEdtPrice'");
        target.mTvInventory = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_inventory, "field 'mTvInventory'"), R.id.tv_inventory, "field 'mTvInventory'");
        target.mQvNum = (QuantityView) finder.castView(finder.findRequiredView(source, R.id.qv_num, "field 'mQvNum'"), R.id.qv_num, "field 'mQvNum'");
        target.mSbtn = (CustomSwitchButton) finder.castView(finder.findRequiredView(source, R.id.sbtn, "field 'mSbtn'"), R.id.sbtn, "field 'mSbtn'");
        target.mTvMeijian = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_meijian, "field 'mTvMeijian'"), R.id.tv_meijian, "field 'mTvMeijian'");
        target.mTvTotal = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'"), R.id.tv_total, "field 'mTvTotal'");
        View view;
        // One lookup serves both the mSubmit field and its click listener, so the description
        // names both uses.
        view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
        target.mSubmit = (TextView) finder.castView(view, R.id.submit, "field 'mSubmit'");
        // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the
        // main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvPrice = (FixWordTextView) finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
        target.mTvDollar = (FixWordTextView) finder.castView(finder.findRequiredView(source, R.id.tv_dollar, "field 'mTvDollar'"), R.id.tv_dollar, "field 'mTvDollar'");
        target.mQvMeijian = (QuantityView) finder.castView(finder.findRequiredView(source, R.id.qv_meijian, "field 'mQvMeijian'"), R.id.qv_meijian, "field 'mQvMeijian'");
        target.mImgStatus = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_status, "field 'mImgStatus'"), R.id.img_status, "field 'mImgStatus'");
        // The back button is looked up only to attach a listener; it has no field on the activity,
        // so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.imb_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Parent fields are cleared first; the lines below null each field set in bind so the
        // activity stops holding references to the views.
        super.unbind(target);
        target.mTvSlot = null;
        target.mTvTitle = null;
        target.mTvHero = null;
        target.mTvStatus = null;
        target.mImgPic = null;
        target.mTvRarity = null;
        target.mTvQuality = null;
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
    }
}
