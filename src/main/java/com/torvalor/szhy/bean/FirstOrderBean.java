package com.torvalor.szhy.bean;

/**
 * First-order reply; only the base fields are read.
 */
public class FirstOrderBean extends BaseBean {

}
