/*
 * Base of several beans here; holds one int typeId, 0 until setTypeId.
 */
package com.torvalor.szhy.bean;

public class ItemType {


    protected int typeId;

    public int getTypeId() {

        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
