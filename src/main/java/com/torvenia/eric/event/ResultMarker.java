/*
 * Empty class with no members, and unlike the others it does not extend BaseResult.
 */
package com.torvenia.eric.event;

public class ResultMarker {
}
