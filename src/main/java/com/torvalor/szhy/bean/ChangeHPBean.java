package com.torvalor.szhy.bean;

/**
 * Avatar upload reply; only the base fields are read.
 */
public class ChangeHPBean extends BaseBean {

}
