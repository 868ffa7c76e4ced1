/*
 * Declares no members; an instance carries only the inherited typeId.
 */
package com.torvalor.szhy.bean;

public class HomeOrderBean extends ItemType {
}
