/*
 * Groups contract interfaces; ContractView extends BaseView and adds no methods.
 */
package com.torvalor.szhy.base;

public interface BaseContract {

    interface ContractView extends BaseView {

    }
}
