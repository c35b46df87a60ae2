/*
 * Holds two field-less nested classes whose instances carry no data beyond their type.
 */
package com.torvenia.eric.marketV2.bean;

public interface EventBean {

    class ProEventBean {

        public ProEventBean() {
        }

    }

    class PayEventBean {

        public PayEventBean() {
        }
    }
}
