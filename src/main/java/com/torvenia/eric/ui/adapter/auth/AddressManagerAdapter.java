/*
 * Feeds a list of address entries into a load-more RecyclerView and turns row taps into callbacks.
 * setAddresses swaps the list and redraws. getDataCount and getDataItemType tell the base adapter
 * how many rows there are and that each one is an address row. onCreateDataViewHolder inflates the
 * row, and onBindDataViewHolder hands the entry at that position to ItemVH.bindData. Taps on a
 * row's edit, select and body areas go to the AddressActionListener set through setListener, and
 * with no listener they do nothing.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.model.social.AddressList;
import com.torvenia.eric.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerAdapter extends com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter {

    private Context context;
    /**
     * Starts empty, so getDataCount is 0 before setAddresses is called. Afterwards it is the
     * caller's list itself, because setAddresses assigns the reference instead of copying it.
     */
    public List<AddressList.BodyEntity.ListEntity> addresses = new ArrayList<>();

    public AddressManagerAdapter(Context context) {
        this.context = context;
    }

    public void setAddresses(List<AddressList.BodyEntity.ListEntity> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    // Returns the last address whose id matches, or null if none does
    public AddressList.BodyEntity.ListEntity findAddressById(String addressId) {
        AddressList.BodyEntity.ListEntity address = null;
        if (addresses.size() > 0) {
            for (AddressList.BodyEntity.ListEntity listEntity : addresses) {
                // Ids are compared as decimal strings, so an id of 42 matches "42" but not "042".
                // addressId must not be null, because equals is called on it.
                if (addressId.equals(String.valueOf(listEntity.getId()))) {
                    address = listEntity;
                }
            }
        }
        return address;

    }
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent,int dataType) {
        RecyclerView.ViewHolder holder = null;
        try {
            // Type 1 inflates the address row and any other type gets a plain separator row.
            // getDataItemType returns 1 for every position, so data rows are always ItemVH.
            switch (dataType) {
                case 1:
                    View view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.item_address,
                            parent,
                            false);
                    holder = new ItemVH(view);
                    break;
                default:
                    holder = new SeparatorViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_separator, parent, false));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder,int position) {
        switch (getDataItemType(position)) {
            case 1:
                ItemVH itemVH = (ItemVH) holder;
                itemVH.bindData(addresses.get(position));
                // The log text joins position and list size with nothing between them, so position
                // 3 in a list of 10 prints "position : 310".
                Logger.d("TAG",
                        "position : " + position + addresses.size() + "  "
                                + addresses.get(position).getUser_name(), new Object[0]);
                break;
            default:
                break;
        }
    }

    @Override
    public int getDataCount() {
        return addresses.size();
    }

    @Override
    public int getDataItemType(int position) {
        return 1;
    }

    /**
     * Read when a row is tapped, not when it is bound, so setting or replacing the listener later
     * also affects rows already on screen.
     */
    private AddressActionListener listener;

    public void setListener(AddressActionListener listener) {
        this.listener = listener;
    }

    class SeparatorViewHolder extends RecyclerView.ViewHolder {

        public SeparatorViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The fields are filled by the generated AddressManagerAdapter$ItemVH$$ViewBinder when the
     * constructor calls ButterKnife.bind.
     */
    class ItemVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_ll)
        LinearLayout item_ll;
        @Bind(R.id.item_name)
        TextView item_name;
        @Bind(R.id.item_phone)
        TextView item_phone;
        @Bind(R.id.item_address)
        TextView item_address;
        @Bind(R.id.item_edit_rl)
        RelativeLayout item_edit;
        @Bind(R.id.item_select_rl)
        RelativeLayout item_select;
        @Bind(R.id.item_rl)
        RelativeLayout item_rl;

        public ItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The click listeners are set again on every bind, so each one captures the entry shown
         * now; a recycled row would otherwise report its earlier address. An exception while
         * filling the row is printed and the remaining steps are skipped.
         */
        private void bindData(final AddressList.BodyEntity.ListEntity address) {
            try {
                item_name.setText(address.getUser_name());
                item_phone.setText(address.getMobile());
                // Area name and street address are joined with no space or separator.
                item_address.setText(address.getArea_name() + address.getAddress());
                // A row counts as the default address only when is_default equals "yes" ignoring
                // case; a null value counts as not default.
                item_ll.setSelected("yes".equalsIgnoreCase(address.getIs_default()));

                item_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onEdit(address);
                    }
                });

                item_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the numeric id goes to onSetDefault, while the edit and row taps
                        // pass the whole entry.
                        if (listener != null)
                            listener.onSetDefault(address.getId());
                    }
                });

                item_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onAddressClick(address);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Implemented by the owning screen. Each method matches one tap area of a row: the edit area,
     * the select area that sets the default, and the row body.
     */
    public interface AddressActionListener {

        void onEdit(AddressList.BodyEntity.ListEntity addressInfo);

        void onSetDefault(int addressId);

        void onAddressClick(AddressList.BodyEntity.ListEntity address);

    }
}
