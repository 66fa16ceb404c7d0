/*
 * Plain mutable holder pairing a name and a string value with an int type; the fields start as
 * null, null and 0 until set.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

public class ContextualSettings2 {
    private String name;
    private String value;
    private int    type;

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }
}
