/*
 * Carries one list of AccessoryDateSet entries, stored and returned as the same reference with no
 * copying or null checks.
 */
package com.torvenia.eric.model.accessory;

import java.util.List;

public class AccessoryBody {
    private List<AccessoryDateSet> list;

    public List<AccessoryDateSet> getList() {
        return list;
    }

    public void setList(List<AccessoryDateSet> list) {
        this.list = list;
    }
}
