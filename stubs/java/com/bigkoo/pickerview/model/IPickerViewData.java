// Replacement for the bigkoo pickerview library (not served by any registry here): an option that
// gives the text the picker shows for it (other options show their toString()).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
