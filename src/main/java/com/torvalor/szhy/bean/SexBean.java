/*
 * Declares no members; it reuses BaseBean's fields under its own type.
 */
package com.torvalor.szhy.bean;

public class SexBean extends BaseBean {
}
