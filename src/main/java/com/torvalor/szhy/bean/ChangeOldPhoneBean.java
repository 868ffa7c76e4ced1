package com.torvalor.szhy.bean;

/**
 * 更换绑定手机
 */
public class ChangeOldPhoneBean extends BaseBean {
}
