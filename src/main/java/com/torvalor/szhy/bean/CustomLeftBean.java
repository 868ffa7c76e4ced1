/*
 * Wraps one CustomBean answer as an ItemType entry; typeId stays 0 until setTypeId is called.
 */
package com.torvalor.szhy.bean;

public class CustomLeftBean extends ItemType {
    private CustomBean answer;

    public CustomLeftBean(CustomBean answer) {
        this.answer = answer;
    }

    public CustomBean getAnswer() {
        return answer;
    }

    public void setAnswer(CustomBean answer) {
        this.answer = answer;
    }
}
