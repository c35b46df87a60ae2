/*
 * A BaseResult carrying an UpdateEntity given at construction. The field is public, so holders may
 * also replace it.
 */
package com.torvenia.eric.event.avatar;

import com.torvenia.eric.event.BaseResult;
import com.torvenia.eric.model.update.UpdateEntity;

public class UpdateEvent extends BaseResult {
    public UpdateEntity updateEntity;

    public UpdateEvent(UpdateEntity updateEntity) {
        this.updateEntity = updateEntity;
    }
}
