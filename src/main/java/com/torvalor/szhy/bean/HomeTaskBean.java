/*
 * Declares no members; an instance holds only ItemType's typeId.
 */
package com.torvalor.szhy.bean;

public class HomeTaskBean extends ItemType {
}
