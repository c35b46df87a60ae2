/*
 * An empty class with no fields or methods; only its type name is usable.
 */
package com.torvenia.eric.model.data;

public class BaseScheduleIndex {

}
