/*
 * A plain data holder with getters and setters. It is an element of the history rather than a
 * whole answer, so it does not extend VPModel.
 */
package com.torvenia.eric.model.accessory;

import com.torvenia.eric.model.inventory.Inventorys;

import java.util.List;

/**
 * One dated entry of the item history: the event, whether items came in ("income") or went out,
 * how many, and the items themselves.
 */
public class AccessoryDateSet {
    /**
     * Time kept as text; it is not parsed here, so entries keep the order they are given in.
     */
    private String create_time;
    private String event_name;
    /**
     * Compare with "income" as text; any other value means items went out.
     */
    private String type;
    private int num;
    /**
     * Reuses the item type of the inventory answer, so items in the history have the same fields
     * as items in the inventory list.
     */
    private List<Inventorys.BodyEntity.ListEntity.ItemEntity> item;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<Inventorys.BodyEntity.ListEntity.ItemEntity> getItem() {
        return item;
    }

    public void setItem(List<Inventorys.BodyEntity.ListEntity.ItemEntity> item) {
        this.item = item;
    }
}
