package markup.token;

import app.async.ViewBindings;

import D8.c_2;

public abstract class TagToken extends Token {
    public String tagName;
    public String normalName;
    public final StringBuilder nameBuilder = new StringBuilder();
    public String pendingAttrName;
    public boolean hasPendingAttrName = false;
    public final StringBuilder valueBuilder = new StringBuilder();
    public boolean hasPendingValue = false;
    public boolean hasEmptyValue = false;
    public String pendingAttrValue;
    public boolean selfClosing = false;
    public c_2 attributes;

    public TagToken() {
        super(0);
    }

    @Override
    public Token reset() {
        return resetTag();
    }

    public final String getTagName() {
        if (tagName == null || tagName.length() == 0) {
            throw new IllegalArgumentException("Must be false");
        }
        return tagName;
    }

    public final void setTagName(final String name) {
        this.tagName = name;
        this.normalName = ViewBindings.normalize(name);
    }

    public final void finalizeAttribute() {
        if (this.attributes == null) {
            this.attributes = new c_2();
        }
        if (this.hasPendingAttrName) {
            if (this.attributes.X < 512) {
                String attrName = (this.nameBuilder.length() > 0 ? this.nameBuilder.toString() : this.pendingAttrName).trim();
                if (attrName.length() > 0) {
                    String attrValue = null;
                    if (this.hasPendingValue) {
                        attrValue = this.valueBuilder.length() > 0 ? this.valueBuilder.toString() : this.pendingAttrValue;
                    } else if (this.hasEmptyValue) {
                        attrValue = "";
                    }
                    this.attributes.b(attrName, attrValue);
                }
            }
        }
        clearBuilder(this.nameBuilder);
        this.pendingAttrName = null;
        this.hasPendingAttrName = false;
        clearBuilder(this.valueBuilder);
        this.pendingAttrValue = null;
        this.hasPendingValue = false;
        this.hasEmptyValue = false;
    }

    public TagToken resetTag() {
        this.tagName = null;
        this.normalName = null;
        clearBuilder(this.nameBuilder);
        this.pendingAttrName = null;
        this.hasPendingAttrName = false;
        clearBuilder(this.valueBuilder);
        this.pendingAttrValue = null;
        this.hasEmptyValue = false;
        this.hasPendingValue = false;
        this.selfClosing = false;
        this.attributes = null;
        return this;
    }

    public final void appendValueChar(final char c) {
        this.hasPendingValue = true;
        if (this.pendingAttrValue != null) {
            this.valueBuilder.append(this.pendingAttrValue);
            this.pendingAttrValue = null;
        }
        this.valueBuilder.append(c);
    }

    public final void appendValueString(final String text) {
        this.hasPendingValue = true;
        if (this.pendingAttrValue != null) {
            this.valueBuilder.append(this.pendingAttrValue);
            this.pendingAttrValue = null;
        }
        if (this.valueBuilder.length() == 0) {
            this.pendingAttrValue = text;
        } else {
            this.valueBuilder.append(text);
        }
    }

    public final void appendValueCodePoints(final int[] codePoints) {
        this.hasPendingValue = true;
        if (this.pendingAttrValue != null) {
            this.valueBuilder.append(this.pendingAttrValue);
            this.pendingAttrValue = null;
        }
        for (int codePoint : codePoints) {
            this.valueBuilder.appendCodePoint(codePoint);
        }
    }

    public final void appendTagName(final String name) {
        String appended = name.replace('\u0000', '\ufffd');
        if (this.tagName != null) {
            appended = this.tagName.concat(appended);
        }
        this.tagName = appended;
        this.normalName = ViewBindings.normalize(this.tagName);
    }

    public final boolean hasAttributes() {
        return this.attributes != null;
    }
}
