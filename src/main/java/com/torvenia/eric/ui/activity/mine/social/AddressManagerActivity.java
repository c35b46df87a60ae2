/*
 * Shows the user's addresses in an AddressListFragment and opens AddressEditActivity to add or
 * edit them, reloading the list when that screen returns result 200. With a "type" extra, tapping
 * an address hands it back to the caller. With an "id" extra that matches a loaded address,
 * pressing back returns that address. Either result is one string joining id, name, area name plus
 * street, and mobile with "&&". Setting a default goes through the presenter and then reloads the
 * list through the pick path.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.social.AddressList;
import com.torvenia.eric.presenter.social.AddressListPresenter;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.auth.AddressManagerAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.ToastUtils;

public class AddressManagerActivity extends BaseActivity {
    @Bind(R.id.toolbar_left_imagebtn_back) ImageButton toolbarBack;
    @Bind(R.id.toolbar_middle_title) TextView toolbarTitle;
    @Bind(R.id.item_add) LinearLayout mAddLayout;
    AddressListFragment listFragment;
    /**
     * A non-empty value turns on pick mode in the fragment, where tapping a row returns it.
     */
    String addressType = "";//是否列表点击返回
    /**
     * Id of the address to return on back. Empty or unmatched means back returns nothing.
     */
    String selectedAddressId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initData() {
        //判断跳转进来是否需要选择地址模式(列表点击返回),否则为管理模式
        addressType = getIntent().getStringExtra("type");
        selectedAddressId = getIntent().getStringExtra("id");
        toolbarTitle.setText(getString(R.string.address_manager_title));

        // The tag lookup lets a recreated activity reuse the restored fragment instead of stacking
        // a second one in R.id.frame.
        listFragment = (AddressListFragment) getSupportFragmentManager().findFragmentByTag("fragment");
        if (listFragment == null) {
            listFragment = AddressListFragment.newInstance(addressType);
            getSupportFragmentManager().beginTransaction().add(R.id.frame, listFragment, "fragment").commitAllowingStateLoss();
        }
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mAddLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressManagerActivity.this, AddressEditActivity.class);
                if (listFragment != null) {
                    // The current row count goes to the editor, where 0 forces the new address to
                    // be the default.
                    intent.putExtra("address_number", listFragment.adapter.getDataCount());//当前列表条目数量
                }
                // Request code 200 is the one onActivityResult checks.
                startActivityForResult(intent, 200);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a save or delete that ended in AddressEditActivity's success callback returns 200.
        // Cancelling leaves the list as it is.
        if (requestCode == 200 && resultCode == 200) {
            if (listFragment != null) {
                listFragment.presenter.loadAddresses();
            }
        }
    }

    @Override
    public void onBackPressed() {
        //非管理收货地址模式(选择模式),按返回时返回所选地址数据
        if (!TextUtils.isEmpty(selectedAddressId) && listFragment != null && listFragment.adapter != null
                && listFragment.adapter.findAddressById(selectedAddressId) != null) {
            AddressList.BodyEntity.ListEntity selectedAddress = listFragment.adapter.findAddressById(selectedAddressId);
            // Area name and street have no separator between them. For example, id 7, name N, area
            // X, street Y and mobile M give "7&&N&&XY&&M".
            String selectAddressStr = selectedAddress.getId() + "&&" + selectedAddress.getUser_name() + "&&" + selectedAddress.getArea_name()
                    + selectedAddress.getAddress() + "&&" + selectedAddress.getMobile();
            Logger.d("TAG", " selectAddressStr : " + selectAddressStr);
            Intent intent = new Intent();
            intent.putExtra("address", selectAddressStr);
            setResult(200, intent);
        }
        finish();
    }

    public static class AddressListFragment extends LazyRecyclerFragment implements AddressListPresenter.AddressListView {
        public AddressListPresenter presenter;
        public AddressManagerAdapter adapter;
        private String addressType = "";//是否列表点击返回

        @Override
        protected void initViews() {
            super.initViews();
            setRefreshEnabled(true);//开启swipe刷新功能
            setLoadMoreEnabled(false);//取消滑动到底部自动加载
            setEmptyText("");
            setDividerColor(ContextCompat.getColor(getContext(), R.color.app_line_color));
            // The mode comes from the arguments set in newInstance, so it survives fragment
            // recreation.
            addressType = getArguments().getString("type");
            presenter = new AddressListPresenter(this);
            this.setLifecycleCallback(presenter);
            // The first load shows the loading state and ends in onAddressesLoaded or
            // onLoadFailed.
            showLoading();//开启正在加载
            presenter.loadAddresses();//拉取数据
        }

        /**
         * Keeping the type in arguments instead of a field is what lets the framework restore it.
         */
        public static AddressListFragment newInstance(String type) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            AddressListFragment fragment = new AddressListFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        protected LoadMoreAdapter createAdapter() {
            // The adapter is kept in a public field so the activity can read its row count and
            // look up addresses by id.
            adapter = new AddressManagerAdapter(getContext());
            adapter.setListener(new AddressManagerAdapter.AddressActionListener() {
                @Override
                public void onEdit(AddressList.BodyEntity.ListEntity address) {
                    Intent intent = new Intent(getContext(), AddressEditActivity.class);
                    intent.putExtra("address", address);
                    intent.putExtra("address_number", adapter.getDataCount());//当前列表条目数量
                    // The editor is started from the activity, so its result reaches the
                    // activity's onActivityResult with request code 200.
                    getActivity().startActivityForResult(intent, 200);
                }

                @Override
                public void onSetDefault(int position) {
                    DialogUtils.showLoading(getContext());
                    // Success arrives in onDefaultSet, failure in onSetDefaultFailed; both close
                    // the dialog opened here.
                    presenter.setDefaultAddress2(position);//设为默认地址,成功后重新拉取列表数据
                }

                @Override
                public void onAddressClick(AddressList.BodyEntity.ListEntity address) {//点击列表返回地址数据
                    // In management mode the type is empty, so tapping a row does nothing.
                    if (!TextUtils.isEmpty(addressType)) {
                        String selectAddressStr = address.getId() + "&&" + address.getUser_name() + "&&" + address.getArea_name()
                                + address.getAddress() + "&&" + address.getMobile();
                        Logger.d("TAG", " selectAddressStr : " + selectAddressStr);
                        Intent intent = new Intent();
                        intent.putExtra("address", selectAddressStr);
                        getActivity().setResult(200, intent);
                        getActivity().finish();
                    }
                }
            });
            return adapter;
        }

        @Override
        protected RecyclerView.LayoutManager createLayoutManager() {
            return new LinearLayoutManager(getContext());
        }

        @Override
        protected void onFirstVisible() {
            super.onFirstVisible();
        }

        @Override
        protected void onLoadMore() {
            // Load-more is disabled in initViews, so this mainly runs through onDefaultSet. It
            // replaces the whole list rather than appending.
            presenter.loadAddressesForPick();
        }

        @Override
        protected void onRetry() {
        }

        @Override
        protected void onRefresh() {
            // A swipe refresh uses the same load path as the first load.
            showLoading();//开启正在加载
            presenter.loadAddresses();//拉取数据
        }

        @Override
        public void onAddressesLoaded(AddressList addressList) {
            // The loaded list replaces the adapter's rows instead of being added to them.
            adapter.setAddresses(addressList.getBody().getList());
            finishLoad(false);
        }

        @Override
        public void onLoadFailed(String errMsg) {
            // A failed load swaps the list for the error state.
            showError();
        }

        @Override
        public void onAddressesForPickLoaded(AddressList addressList) {
            // The pick path also replaces all rows, and both its success and failure end with
            // finishLoadMore.
            adapter.setAddresses(addressList.getBody().getList());
            finishLoadMore(false);
        }

        @Override
        public void onPickLoadFailed(String errMsg) {
            finishLoadMore(false);
        }

        @Override
        public void onDefaultSet(VPModel vpModel) {
            // The dialog closes before the reload, so the list refreshes after a short delay with
            // no spinner.
            DialogUtils.goneLoading();
            presenter.loadAddressesForPick();
        }

        @Override
        public void onSetDefaultFailed(String errMsg) {
            // On failure the list is left unchanged and the server message is shown.
            DialogUtils.goneLoading();
            ToastUtils.showToast(getContext(), errMsg);
        }

    }

}
