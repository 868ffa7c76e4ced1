/*
 * question is set once in the constructor and has no setter, so it never changes afterward.
 */
package com.torvalor.szhy.bean;

/**
 * A question the user asked in the customer-service chat.
 */
public class CustomRightBean extends ItemType {

    private String question;

    public CustomRightBean(String question) {
        this.question = question;
    }

    public String getQuestion() {
        return question;
    }
}
