package com.torvenia.eric.model.data;

/**
 * Empty base type, so a Schedule header and its ScheduleChildren rows can sit in one list.
 */
public class BaseSchedule {
}
