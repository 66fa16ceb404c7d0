/*
 * Holds one enabled switch as a numeric type plus its string data; lists of these objects are what
 * gets serialized to JSON.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

/**
 * 情景页面所有开关的数据bean类
 */
public class ContextualEntry {

    private String data;
    private int type;     // 类型

    public String getData() {
        return data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }
}
