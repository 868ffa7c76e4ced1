/*
 * Declares no members; everything it holds comes from BaseBean.
 */
package com.torvalor.szhy.bean;

public class OperationBean extends BaseBean {
}
