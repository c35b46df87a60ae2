/*
 * Lets the user add a new delivery address, or edit or delete one passed in the "address" extra,
 * and sends the form through an AddressPresenter. initData reads the extras, fills the form, wires
 * the click handlers and asks the presenter for region data. onCitiesLoaded hands that data to a
 * CityLoadThread, which rebuilds it into three parallel nested lists: provinces, the cities of
 * each province, and the areas of each city. The region row opens a three-level picker only after
 * that thread has ended, and the chosen code is kept in areaId for the save request. Presenter
 * callbacks either finish with result 200 or re-enable the save button.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.social.AddressList;
import com.torvenia.eric.model.social.CityBean;
import com.torvenia.eric.presenter.social.AddressPresenter;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.wigdets.CustomSwitchButton;
import com.torvenia.eric.utils.AppUtils;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.ToastUtils;

import java.util.ArrayList;

public class AddressEditActivity extends BaseActivity implements View.OnClickListener, AddressPresenter.AddressView {
    @Bind(R.id.toolbar_left_imagebtn_back) ImageButton toolbarBack;
    @Bind(R.id.toolbar_middle_title) TextView toolbarTitle;
    @Bind(R.id.toolbar_right_text_next) TextView toolbarNext;
    @Bind(R.id.address_et_name) EditText mEtName;
    @Bind(R.id.address_et_phone) EditText mEtPhone;
    @Bind(R.id.address_rl_city) RelativeLayout mRlCity;
    @Bind(R.id.address_tv_city) TextView mTxCity;
    @Bind(R.id.address_et_detail) EditText mEtAddressDetail;
    @Bind(R.id.address_switch_btn_default) CustomSwitchButton mSwitchBtnDefault;
    @Bind(R.id.address_default_rl) RelativeLayout mDefaultRl;
    @Bind(R.id.address_delete) TextView mDelete;

    //地址数据
    private ArrayList<CityBean.BodyEntity.ProvinceEntity> provinces = new ArrayList<>();
    /**
     * Entry i holds the cities of provinces.get(i), so both lists must grow in step.
     */
    private ArrayList<ArrayList<CityBean.BodyEntity.CityEntity>> cities = new ArrayList<>();
    /**
     * areas.get(i).get(j) holds the areas of cities.get(i).get(j), and each such list has at least
     * one entry.
     */
    private ArrayList<ArrayList<ArrayList<CityBean.BodyEntity.AreaEntity>>> areas = new ArrayList<>();
    /**
     * The three selected positions start at 0 and record the last picker choice. They are passed
     * back to the picker each time it is built, so it reopens where the user left it.
     */
    private int selectedProvince;
    private int selectedCity;
    private int selectedArea = 0;
    /**
     * Region code sent on save. It stays "0" until an edited address or a picker choice replaces
     * it.
     */
    private String areaId = "0";
    private AddressList.BodyEntity.ListEntity editingAddress;
    private AddressPresenter presenter;
    /**
     * Number of addresses the caller already has. At 0 (also when the extra is absent),
     * populateForm forces the default switch on.
     */
    private int addressNumber = 0;
    /**
     * Stays null until region data arrives. onClick treats an existing, finished thread as "the
     * lists are complete".
     */
    private Thread cityThread = null;//地址解析线程

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initData() {
        // A null extra means add mode, and setupToolbar, populateForm and onClick all branch on
        // this field. Both extras must be read before those calls.
        editingAddress = (AddressList.BodyEntity.ListEntity) getIntent().getSerializableExtra("address");
        addressNumber = getIntent().getIntExtra("address_number", 0);
        setupToolbar();
        populateForm();
        mRlCity.setOnClickListener(this);
        mSwitchBtnDefault.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        // The presenter is created only after the form is filled, so the region request starts
        // last. Its answer comes back through onCitiesLoaded or onLoadFailed.
        presenter = new AddressPresenter(this);
        this.setLifecycleCallback(presenter);
        presenter.loadCities();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;
            case R.id.toolbar_right_text_next:
                String name = mEtName.getText().toString().trim();
                String phone = mEtPhone.getText().toString();
                String detail = mEtAddressDetail.getText().toString().trim();
                // The checks run in order and only the first failure shows a toast, so an empty
                // name and an empty phone together report only the name.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(this, this.getResources().getString(R.string.toast_address_username_null_tips));
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, this.getResources().getString(R.string.toast_address_phone_null_tips));//请输入手机号码
                } else if (!AppUtils.isPhoneNumberValid(phone) || phone.length() > 11) {
                    ToastUtils.showToast(this, this.getResources().getString(R.string.toast_phonenumber_error_format));//手机号码错误
                } else if (TextUtils.isEmpty(mTxCity.getText())) {
                    ToastUtils.showToast(this, this.getResources().getString(R.string.toast_address_city_null_tips));//所在地区不能为空
                } else if (TextUtils.isEmpty(detail)) {
                    ToastUtils.showToast(this, this.getResources().getString(R.string.toast_address_detail_null_tips));//详细地址不能为空
                } else if (detail.length() < 5) {
                    ToastUtils.showToast(this, this.getResources().getString(R.string.address_add_detail_hint));//详细地址不能少于5个字符
                } else {
                    try {
                        // The loading dialog and the disabled save button block a second submit.
                        // onAddressSaved or onActionFailed restore them, or the catch below does
                        // if the call throws at once.
                        DialogUtils.showLoading(AddressEditActivity.this);
                        toolbarNext.setEnabled(false);
                        if (editingAddress != null) {
                            // Edit mode sends the existing id. Both paths send the default flag as
                            // the string "yes" or "no" taken from the switch.
                            presenter.editAddress2(String.valueOf(editingAddress.getId()), name, phone, areaId, detail, mSwitchBtnDefault.isOn() ? "yes" : "no");
                        } else {
                            presenter.addAddress2(name, phone, areaId, detail, mSwitchBtnDefault.isOn() ? "yes" : "no");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        toolbarNext.setEnabled(true);
                        DialogUtils.goneLoading();
                    }
                }
                break;
            case R.id.address_rl_city:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden first so it does not cover the picker.
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // provinces fills before the thread finishes its loops, so sizes alone could
                // expose half-built lists. The picker also waits for the thread to have ended.
                // Until then a tap does nothing and is not queued.
                if (provinces.size() > 0 && cities.size() > 0 && areas.size() > 0) {
                    if (cityThread != null && !cityThread.isAlive()) {
                        showCityPicker();
                    }
                }
                break;
            case R.id.address_delete:
                // Delete acts only in edit mode. populateForm already hides the button in add
                // mode.
                if (editingAddress != null) {
                    DialogUtils.showLoading(this);
                    presenter.deleteAddress(String.valueOf(editingAddress.getId()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置Toolbar
     */
    private void setupToolbar() {
        // The title depends on the mode. The save text and both toolbar listeners are the same in
        // either mode.
        if (editingAddress != null) {
            toolbarTitle.setText(getString(R.string.address_add_title_edit));
        } else {
            toolbarTitle.setText(getString(R.string.address_add_title));//添加收货地址
        }
        toolbarBack.setOnClickListener(this);
        toolbarNext.setText(getResources().getString(R.string.address_add_save));//保存
        toolbarNext.setOnClickListener(this);
    }

    /**
     * 填充表单
     */
    private void populateForm() {
        if (editingAddress != null) {
            mEtName.setText(editingAddress.getUser_name());
            mEtPhone.setText(editingAddress.getMobile());
            mEtAddressDetail.setText(editingAddress.getAddress());
            mTxCity.setText(editingAddress.getArea_name());
            // When the edited address is already the default, the switch shows on and the whole
            // default row is hidden, so this screen cannot unset it.
            mSwitchBtnDefault.setOn(editingAddress.getIs_default().equals("yes") ? true : false);
            if (editingAddress.getIs_default().equals("yes")) {
                mDefaultRl.setVisibility(View.GONE);
            }
            mDelete.setVisibility(View.VISIBLE);
            // areaId takes the stored address's area id, so saving without reopening the picker
            // keeps the current region.
            if (!TextUtils.isEmpty(String.valueOf(editingAddress.getArea_id()))) {
                areaId = String.valueOf(editingAddress.getArea_id());
            }
        } else {
            mDelete.setVisibility(View.GONE);
        }
        // With no existing addresses the switch is forced on and disabled, so the first address is
        // always saved as default. This runs after the edit branch and overrides its value.
        if (addressNumber == 0) {
            mSwitchBtnDefault.setOn(true);
            mSwitchBtnDefault.setEnabled(false);
        }

    }

    @Override
    public void onCitiesLoaded(CityBean cityBean) {
        // A null response or body starts no thread. cityThread then stays null and the region row
        // never opens the picker.
        if (cityBean != null && cityBean.getBody() != null) {
            startCityParsing(cityBean);
        }
    }

    @Override
    public void onLoadFailed(String errMsg) {
        // A failure is only logged. The user sees no message, and the picker stays unavailable.
        Logger.d("TAG", "onCityLoadedError.errMsg : " + errMsg);
    }

    @Override
    public void onAddressSaved(VPModel vpModel, int type) {
        DialogUtils.goneLoading();
        // Result 200 with an empty intent is what AddressManagerActivity waits for before it
        // reloads its list. The same callback ends add, edit and delete.
        setResult(200, new Intent());
        if (this == null || isFinishing()) return;
        finish();
    }

    @Override
    public void onActionFailed(String errMsg, int type) {
        // Any failed action hides the dialog, shows the server message and re-enables save so the
        // user can retry.
        DialogUtils.goneLoading();
        Logger.d("TAG", "errMsg : " + errMsg);
        ToastUtils.showToast(this, errMsg);
        toolbarNext.setEnabled(true);
    }

    /**
     * 解析地址选择数据
     */
    private void startCityParsing(CityBean cityBean) {
        // A fresh thread is made on each load. Its reference is what onClick checks before opening
        // the picker.
        cityThread = new CityLoadThread(cityBean);
        cityThread.start();
    }

    /**
     * 选择所在地
     */
    private void showCityPicker() {
        // The picker build and display are wrapped, so any exception is printed and the screen
        // stays open without a picker.
        try {
            //条件选择器
            com.bigkoo.pickerview.a_2 pvOptions = new com.bigkoo.pickerview.a_2.a_3(this, new com.bigkoo.pickerview.a_2.b_2() {
                @Override
                public void a(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = provinces.get(options1).getPickerViewText()
                            + cities.get(options1).get(options2).getPickerViewText()
                            + areas.get(options1).get(options2).get(options3).getPickerViewText();
                    // The shown text joins the three names with no separator, so province "A",
                    // city "B" and area "C" give "ABC".
                    mTxCity.setText(tx);
                    selectedProvince = options1;
                    selectedCity = options2;
                    selectedArea = options3;
                    // The positions index the same lists handed to the picker, so they stay within
                    // range as long as those lists are not changed while it is open.
                    areaId = areas.get(selectedProvince).get(selectedCity).get(selectedArea).getArea();
                    // A city without districts has a placeholder area with no code, so the city code is used.
                    if (areaId == null) {
                        areaId = cities.get(selectedProvince).get(selectedCity).getCity();
                    }
                }
            }).c("")
                    .c(ContextCompat.getColor(this, R.color.transparent))
                    .d(Color.BLACK)
                    .b(17)
                    .a(true)
                    .a(14)
                    .b(getResources().getString(R.string.btn_cancel))
                    .a(getResources().getString(R.string.btn_submit))
                    .a();
            pvOptions.a(provinces, cities, areas);//三级选择器
            pvOptions.a(selectedProvince, selectedCity, selectedArea);
            pvOptions.f();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 在内存中解析地址选择数据
     * <p/>
     * 把cityBean中的地址数据结构转换到provinces,cities,areas中
     */
    private class CityLoadThread extends Thread {
        /**
         * The response to rebuild; it is read only on the worker thread.
         */
        CityBean cityBean;

        public CityLoadThread(CityBean cityBean) {
            this.cityBean = cityBean;
        }

        /**
         * Each province is matched to every city whose parent equals its code, and each matched
         * city to every area whose parent equals that city's code. For example, province P with
         * cities C1 (areas A1, A2) and C2 (none) yields cities [C1, C2] and areas [[A1, A2],
         * [placeholder]].
         */
        @Override
        public void run() {
            // Thread.run with no Runnable does nothing, so the real work is below.
            super.run();
            // All provinces are added up front. The per-province lists appended at the end of each
            // outer pass then line up with them by index.
            provinces.addAll(cityBean.getBody().getProvince());//添加省
            //解析省下的市和区
            for (int i = 0; i < cityBean.getBody().getProvince().size(); i++) {
                ArrayList<CityBean.BodyEntity.CityEntity> cityList = new ArrayList<>();
                ArrayList<ArrayList<CityBean.BodyEntity.AreaEntity>> areaList = new ArrayList<>();
                //市
                for (int j = 0; j < cityBean.getBody().getCity().size(); j++) {
                    if (cityBean.getBody().getProvince().get(i).getProvince().equals(cityBean.getBody().getCity().get(j).getParent())) {
                        cityList.add(cityBean.getBody().getCity().get(j));
                        ArrayList<CityBean.BodyEntity.AreaEntity> areaEntityArrayList = new ArrayList<>();
                        //区
                        boolean isFindCity = false;
                        for (int k = 0; k < cityBean.getBody().getArea().size(); k++) {
                            if (cityBean.getBody().getCity().get(j).getCity().equals(cityBean.getBody().getArea().get(k).getParent())) {
                                areaEntityArrayList.add(cityBean.getBody().getArea().get(k));
                                isFindCity = true;
                            }
                        }
                        //无区时设置一个空的区对象
                        if (!isFindCity) {
                            CityBean.BodyEntity.AreaEntity emptyArea = new CityBean.BodyEntity.AreaEntity();
                            emptyArea.setName("");
                            areaEntityArrayList.add(emptyArea);
                        }
                        areaList.add(areaEntityArrayList);
                    }
                }
                // These are appended even when a province has no cities, which keeps indices
                // aligned with provinces.
                cities.add(cityList);
                areas.add(areaList);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A thread still running when the screen is destroyed is interrupted, and the reference is
        // dropped.
        if (cityThread != null && cityThread.isAlive()) {
            cityThread.interrupt();
            cityThread = null;
        }
    }

}
