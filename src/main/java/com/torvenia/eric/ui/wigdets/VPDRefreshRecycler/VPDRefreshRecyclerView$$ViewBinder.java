/*
 * Fills the @Bind view fields of VPDRefreshRecyclerView from their layout ids through
 * ButterKnife's Finder, and clears them again on unbind. ButterKnife.bind(this) in the view's
 * initViews is what reaches this generated binder. Each lookup goes through findRequiredView, so
 * an id that is absent fails with the field description given in the string. castView then
 * converts the found view to the field's declared type.
 */
package com.torvenia.eric.ui.wigdets.VPDRefreshRecycler;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

@SuppressWarnings("unchecked")
public class VPDRefreshRecyclerView$$ViewBinder<T extends com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local reused for each lookup in turn.
        View view;
        // The id and field description match the @Bind annotation on mStickyHeaderFrame.
        view = (View) finder.findRequiredView(source, R.id.sticky_data_header, "field 'mStickyHeaderFrame'");
        target.mStickyHeaderFrame = (FrameLayout) finder.castView(view, R.id.sticky_data_header, "field 'mStickyHeaderFrame'");
        view = (View) finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'mContainerList'");
        target.mContainerList = (LoadMoreRecyclerView) finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'mContainerList'");
        view = (View) finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
        target.mPtrFrame = (VPPtrFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
        view = (View) finder.findRequiredView(source, R.id.data_frame, "field 'mDataFrame'");
        target.mDataFrame = (LinearLayout) finder.castView(view, R.id.data_frame, "field 'mDataFrame'");
        view = (View) finder.findRequiredView(source, R.id.init_loading, "field 'mInitLoading'");
        target.mInitLoading = (ProgressBar) finder.castView(view, R.id.init_loading, "field 'mInitLoading'");
        view = (View) finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingFrame'");
        target.mLoadingFrame = (FrameLayout) finder.castView(view, R.id.loading_view, "field 'mLoadingFrame'");
        view = (View) finder.findRequiredView(source, R.id.empty_container, "field 'mEmptyFrame'");
        target.mEmptyFrame = (FrameLayout) finder.castView(view, R.id.empty_container, "field 'mEmptyFrame'");
        view = (View) finder.findRequiredView(source, R.id.init_container, "field 'mInitFrame'");
        target.mInitFrame = (FrameLayout) finder.castView(view, R.id.init_container, "field 'mInitFrame'");
        // Assigned without castView because the field is a plain View. bindReloadButton later
        // replaces it with a view found by tag.
        view = (View) finder.findRequiredView(source, R.id.reload_btn, "field 'mReloadBtn'");
        target.mReloadBtn = view;
        view = (View) finder.findRequiredView(source, R.id.err_container, "field 'mErrFrame'");
        target.mErrFrame = (FrameLayout) finder.castView(view, R.id.err_container, "field 'mErrFrame'");
    }

    @Override
    public void unbind(T target) {
        target.mStickyHeaderFrame = null;
        target.mContainerList = null;
        target.mPtrFrame = null;
        target.mDataFrame = null;
        target.mInitLoading = null;
        target.mLoadingFrame = null;
        target.mEmptyFrame = null;
        target.mInitFrame = null;
        target.mReloadBtn = null;
        target.mErrFrame = null;
    }
}
