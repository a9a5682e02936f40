/*
 * Serializable bean for one common question: an int id plus the question, content, answer and
 * outbound link as strings. The accessors add no checks. No rule links content to answer, so
 * either can be set or left null alone.
 */
package com.hikvision.security.support.model;

import java.io.Serializable;

/**常见问题bean
 */
public class QueAndAnsModel implements Serializable{

    public int qaId;
    public String qaQuestion;
    public String qaContent;
    public String qaAnswer;
    public String qaOutUrl;

    public String getQaAnswer() {
        return qaAnswer;
    }

    public String getQaContent() {
        return qaContent;
    }

    public int getQaId() {
        return qaId;
    }

    public String getQaOutUrl() {
        return qaOutUrl;
    }

    public String getQaQuestion() {
        return qaQuestion;
    }

    public void setQaAnswer(String qaAnswer) {
        this.qaAnswer = qaAnswer;
    }

    public void setQaContent(String qaContent) {
        this.qaContent = qaContent;
    }

    public void setQaId(int qaId) {
        this.qaId = qaId;
    }

    public void setQaOutUrl(String qaOutUrl) {
        this.qaOutUrl = qaOutUrl;
    }

    public void setQaQuestion(String qaQuestion) {
        this.qaQuestion = qaQuestion;
    }
}
